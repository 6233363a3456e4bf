/*
 * Fills search_result_row views for a list of SearchResult objects, showing the name, the number
 * and a picture. Results of type "person" are drawn through the given ImageLoadListener transform
 * and fall back to a default avatar. Other types load without a transform and fall back to a
 * wedding cover image. Rows are recycled through convertView, but the views are looked up with
 * findViewById on every call.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.SearchResult;
import com.elririo.telemedia.bride.lybuzz.util.ImageLoadListener;

import java.util.ArrayList;

public class SearchResultAdapter extends ArrayAdapter {

    private ArrayList items;
    private Context context;
    private ImageLoadListener imageListener;

    /**
     * The same list goes to ArrayAdapter and is kept here, so getView reads items from it
     * directly.
     */
    public SearchResultAdapter(Context context, int id, ArrayList items, ImageLoadListener modelBitmapCallback) {
        super(context, id, items);
        this.items = items;
        this.context = context;
        imageListener = modelBitmapCallback;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so the layout parameters on the XML root are not
            // applied.
            v = vi.inflate(R.layout.search_result_row, null);
        }

        SearchResult result = (SearchResult) items.get(position);
        if (result != null) {

            TextView name = (TextView) v.findViewById(R.id.search_name);
            // Each view is null-checked, so a layout without one of these ids still shows the
            // rest.
            if(name != null){
                name.setText(result.getName());
                name.setTypeface(BridelyBuzzApplication.fontThin);
            }

            TextView number = (TextView) v.findViewById(R.id.search_number);
            if(number != null){
                number.setText(result.getNumber());
                number.setTypeface(BridelyBuzzApplication.fontRegular);
            }

            ImageView img = (ImageView) v.findViewById(R.id.search_img);

            if(result.getType().equals("person")){
                if(img != null){
                    // An empty or whitespace-only picture loads the default avatar through the
                    // same transform. A real URL shows that avatar while it loads and also if
                    // loading fails.
                    if (result.getPicture().trim().length() !=0)
                        com.squareup.picasso.Picasso.with(context)
                            .load(result.getPicture())
                            .transform(imageListener)
                            .placeholder(R.drawable.default_avatar_1)
                            .error(R.drawable.default_avatar_1)
                            .into(img);

                    else
                        com.squareup.picasso.Picasso.with(context)
                                .load(R.drawable.default_avatar_1)
                                .transform(imageListener)
                                .into(img);
                }
            } else {
                if(img != null){
                    // Non-person results with no picture show the wedding cover. With a picture,
                    // the default avatar is used as placeholder and error image, and no transform
                    // is applied.
                    if (result.getPicture().trim().length() != 0)
                        com.squareup.picasso.Picasso.with(context)
                                .load(result.getPicture())
                                .placeholder(R.drawable.default_avatar_1)
                                .error(R.drawable.default_avatar_1)
                                .into(img);

                    else
                        com.squareup.picasso.Picasso.with(context)
                                .load(R.drawable.wedding_cover2)
                                .into(img);
                }

            }

        }

        return v;
    }


}
