/*
 * Holds the views of one select_people_row: the name, the role text held in timeText, the
 * initials, the avatar and the checkbox. They are looked up once per inflated row and given the
 * app's thin font, so SelectPeopleAdapter only sets content and listeners when it binds.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class SelectPersonViewHolder extends RecyclerView.ViewHolder {

        public final TextView timeText, nameText, initialText;
        public final ImageView avatar;
        public final CheckBox checkBox;

        public SelectPersonViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.p1_name);
            nameText.setTypeface(BridelyBuzzApplication.fontThin);

            timeText = (TextView) view.findViewById(R.id.p1_time);
            initialText = (TextView) view.findViewById(R.id.p1_initial);
            timeText.setTypeface(BridelyBuzzApplication.fontThin);

            avatar = (ImageView) view.findViewById(R.id.p1);
            // The checkbox gets a new listener and checked state on every bind, so nothing about a
            // person is stored in this holder.
            checkBox = (CheckBox) view.findViewById(R.id.person_checkbox);
            initialText.setTypeface(BridelyBuzzApplication.fontThin);
        }


    }
