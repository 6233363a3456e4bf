/*
 * Lists PartyMember entries in a RecyclerView with a checkbox on each row, for choosing people.
 * Each row shows the full name, the role, and either a circular photo or, when there is no
 * picture, a placeholder under up to three generated initials. The checkbox state is taken from
 * each person's flagged field, so the selection stays with the PartyMember objects in the caller's
 * list rather than with the recycled views.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;

import java.util.ArrayList;

public class SelectPeopleAdapter extends RecyclerView.Adapter<SelectPersonViewHolder>{
    /**
     * Owned by the caller. The count and the rows read it on each call, so changes show once the
     * adapter is notified.
     */
    private final ArrayList items;
    private final Activity activity;


    public SelectPeopleAdapter(Activity activity, ArrayList items) {
        this.items = items;
        this.activity = activity;
    }

    public SelectPersonViewHolder createHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.select_people_row, parent, false);
        SelectPersonViewHolder holder = new SelectPersonViewHolder(view);
        return holder;
    }

    public void bindHolder(SelectPersonViewHolder holder, int position) {
        PartyMember person = (PartyMember) items.get(position);
        if (person != null) {
            holder.nameText.setText(person.firstName + " " + person.lastName);
            holder.timeText.setText(person.role);
            CircleTransform avatarTransform = new CircleTransform(activity);

            // A whitespace-only picture counts as none here, whereas the people list treats only
            // an exact empty string as none.
            if (person.picture.trim().length() != 0) {
                Glide.with(activity)
                        .load(person.picture)
                        .centerCrop()
                        .crossFade()
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{avatarTransform})
                        .into(holder.avatar);
                // The initials view is hidden so the photo shows. The else branch makes it visible
                // again, because rows are recycled.
                holder.initialText.setVisibility(View.GONE);
            } else {
                Glide.with(activity)
                        .load(Integer.valueOf(R.drawable.square_1))
                        .centerCrop()
                        .crossFade()
                        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{avatarTransform})
                        .into(holder.avatar);
                holder.initialText.setVisibility(View.VISIBLE);
                try {
                    String initials = "";
                    if (!person.firstName.equals(""))//The firstname part should always be existent but incase it isnt, the default value is set to an empty string,""
                    {
                        // Writes the trimmed first name back into the PartyMember object.
                        person.firstName = person.firstName.trim();
                        // The initials rules match PeopleExpandableAdapter. A "+" first name with
                        // a parenthesised last name uses up to two words inside the parentheses, a
                        // first name with an inner space uses its first two words, and any other
                        // first name gives one letter.
                        if (person.lastName.contains(")") && person.lastName.contains("(") && person.firstName.startsWith("+")) {
                            try{
                                String nameAbbr = person.lastName;
                                String abbr = nameAbbr.substring(nameAbbr.indexOf("(") + 1, nameAbbr.indexOf(")"));
                                String abbTokens[] = abbr.split(" ");
                                initials = person.firstName.substring(0, 1).toUpperCase();
                                initials = abbTokens[0].substring(0, 1).toUpperCase();
                                if (abbTokens.length > 1)
                                    initials += abbTokens[1].substring(0, 1).toUpperCase();
                            }catch (Exception e){e.printStackTrace();}
                        } else if (person.firstName.contains(")") && person.firstName.contains("(") && person.firstName.startsWith("+")) {
                            String abbr = person.firstName.substring(person.firstName.indexOf("("), person.firstName.indexOf(")"));
                            String abbTokens[] = abbr.split(" ");
                            initials = person.firstName.substring(0, 1).toUpperCase();
                            try{
                                initials = abbTokens[0].substring(0, 1).toUpperCase() + abbTokens[1].substring(0, 1).toUpperCase();
                            }catch (Exception e){e.printStackTrace();}
                        } else if (person.firstName.contains(" ")) {
                            String abbTokens[] = person.firstName.split(" ");
                            initials = person.firstName.substring(0, 1).toUpperCase();
                            try {
                                initials = abbTokens[0].substring(0, 1).toUpperCase() + abbTokens[1].substring(0, 1).toUpperCase();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            initials = person.firstName.substring(0, 1).toUpperCase();
                        }

                    } else {
                        initials = "";
                    }
                    // A non-empty last name adds its letter, so "Ada Grace" with "Lovelace" gives
                    // AGL and "Ada" with "Lovelace" gives AL. With both names empty the text falls
                    // back to BB.
                    if (!person.lastName.equals("")) {
                        initials += person.lastName.substring(0, 1).toUpperCase();
                    }
                    String twoStringLetter = initials.trim().length() == 0 ? "BB" : initials;
                    holder.initialText.setText(twoStringLetter);
                }catch (Exception e){e.printStackTrace();}
            }
            // The checkbox is set on every bind so recycled rows do not keep another person's
            // state; ticking it marks this row's person.
            holder.checkBox.setOnCheckedChangeListener(new PersonCheckedListener(person));
            // setChecked runs only after the new listener is attached, so any change callback it
            // fires reaches this person's listener with their own flagged value, not the listener
            // of the row's previous person.
            holder.checkBox.setChecked(person.flagged);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SelectPersonViewHolder view, int position) {
        bindHolder(view, position);
    }

    @Override
    public SelectPersonViewHolder onCreateViewHolder(ViewGroup parent, int position) {
        return createHolder(parent, position);
    }
}
