/*
 * Holds the views of one photo grid cell: the image, a description, and a social table with share
 * and digg texts. All are looked up once per inflated cell, with fonts applied at the same time.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class PhotoGridViewHolder extends RecyclerView.ViewHolder {

        /**
         * PhotoGridAdapter hides either socialTable or descText depending on its gridType, so both
         * must exist in more_cell1.
         */
        public final TableLayout socialTable;
        public final ImageView storyImage;
        public final TextView descText;
        public final TextView shareText;
        public final TextView diggText;

        public PhotoGridViewHolder(View itemView) {
            super(itemView);

            socialTable = (TableLayout) itemView.findViewById(R.id.social);
            storyImage = (ImageView) itemView.findViewById(R.id.story1_img);
            descText = (TextView) itemView.findViewById(R.id.desc1);
            shareText = (TextView) itemView.findViewById(R.id.share1);
            diggText = (TextView) itemView.findViewById(R.id.digg1);
            descText.setTypeface(BridelyBuzzApplication.fontRegular);
            // The share and digg texts use the thin font, while the description uses the regular
            // one.
            shareText.setTypeface(BridelyBuzzApplication.fontThin);
            diggText.setTypeface(BridelyBuzzApplication.fontThin);

        }
    }
