/*
 * Applies a tapped save-date template: it shows the text on the settings screen, closes the picker
 * dialog and stores the message in the data store.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class SaveDateItemClickListener implements AdapterView.OnItemClickListener {
    final PasswordSettingsFragment fragment;

    SaveDateItemClickListener(PasswordSettingsFragment fragment){
        this.fragment=fragment;
    }
    /**
     * Needs saveDateDialog to have been built by showSaveDateDialog, which is the only place this
     * listener is attached.
     */
    public void onItemClick(android.widget.AdapterView<?>parent,View view,int positon,
                            long id){

        String item = (String)parent.getItemAtPosition(positon);
        fragment.saveDateText.setText(item);
        fragment.saveDateDialog.dismiss();
        BridelyBuzzApplication.dataStore.setSaveDateMessage(item);

    }
}
