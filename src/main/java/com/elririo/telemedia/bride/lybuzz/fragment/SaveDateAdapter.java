/*
 * Array adapter for the save-date templates. It takes each item id from the index the string had
 * when the adapter was built, not from the row position.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.HashMap;
import java.util.List;

class SaveDateAdapter extends ArrayAdapter {
    final PasswordSettingsFragment fragment;
    /**
     * Maps template text to its list index. For duplicate strings, the later index wins.
     */
    HashMap positionMap = new HashMap();
    public SaveDateAdapter(PasswordSettingsFragment fragment,Context context, int textViewResourceId,List list){
        super(context,textViewResourceId, list);
        this.fragment = fragment;
        for(int i=0; i<list.size();i++){
            positionMap.put(list.get(i),i);
        }
    }
    @Override
    public long getItemId (int position){
        String item =(String)getItem(position);
        return (Integer)positionMap.get(item);
    }

    @Override
    public boolean hasStableIds(){
        return true;
    }

}
