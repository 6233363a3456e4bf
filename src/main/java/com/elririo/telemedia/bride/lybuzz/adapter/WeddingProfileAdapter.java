/*
 * ArrayAdapter for wedding rows that uses a view holder. The first inflation of
 * wedding_profile_row caches its child views in a WeddingRowHolder stored as the view's tag, and
 * recycled views reuse that holder. An active wedding shows a start label and a create button. Any
 * other wedding shows its title, date, couple names and a picture or initials. Because rows are
 * recycled, each branch sets the visibility of every view it touches.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;

public class WeddingProfileAdapter extends ArrayAdapter {
    private final ArrayList items;
    private final Context context;

    public WeddingProfileAdapter(Context context, int textViewResourceId, ArrayList items) {
        super(context, textViewResourceId, items);
        this.items = items;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = convertView;
        WeddingRowHolder holder;
        // A null convertView means a new row: inflate it, look up its children once, and keep the
        // holder as the tag.
        if (v == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = vi.inflate(R.layout.wedding_profile_row, parent, false);
            holder = new WeddingRowHolder();
            holder.title = (TextView) v.findViewById(R.id.wedding_title);
            holder.title.setTypeface(BridelyBuzzApplication.fontThin);
            holder.picture = (ImageView) v.findViewById(R.id.wedding_picture);
            holder.date = (TextView) v.findViewById(R.id.wedding_date);
            holder.names = (TextView) v.findViewById(R.id.b_n_g);
            holder.startLabel = (TextView) v.findViewById(R.id.start_wedding);
            holder.createButton = (Button) v.findViewById(R.id.create);
            holder.initial = (TextView) v.findViewById(R.id.p1_initial);
            holder.initial.setTypeface(BridelyBuzzApplication.fontThin);
            v.setTag(holder);
        } else {
            // Works because every row in this list is inflated and tagged by the branch above.
            holder = (WeddingRowHolder) v.getTag();
        }
        Wedding3 wedding = (Wedding3) items.get(position);
        // A null entry returns the view unchanged, so a recycled row keeps showing its previous
        // wedding.
        if (wedding != null) {
            // Active weddings show only the start prompt and the create button; every detail view
            // is hidden.
            if (wedding.active) {
                holder.date.setVisibility(View.GONE);
                holder.startLabel.setVisibility(View.VISIBLE);
                holder.createButton.setVisibility(View.VISIBLE);

                holder.title.setVisibility(View.GONE);
                holder.names.setVisibility(View.GONE);

                holder.picture.setVisibility(View.GONE);
                holder.initial.setVisibility(View.GONE);


                // A new listener is attached on each bind; its onClick does nothing.
                holder.createButton.setOnClickListener(new CreateWeddingListener(WeddingProfileAdapter.this));
            } else {
                holder.startLabel.setVisibility(View.GONE);
                holder.createButton.setVisibility(View.GONE);

                holder.title.setVisibility(View.VISIBLE);
                holder.date.setVisibility(View.VISIBLE);
                holder.picture.setVisibility(View.VISIBLE);
                holder.names.setVisibility(View.VISIBLE);

                if (holder.title != null) {
                    holder.title.setTypeface(BridelyBuzzApplication.fontThin);
                    holder.title.setText(wedding.getName());
                }
                if (holder.date != null) {
                    // The date "0000-00-00" is shown as empty text; any other date is shown as it
                    // is.
                    if (!wedding.getDate().equals("0000-00-00"))
                        holder.date.setText(wedding.getDate());
                    else
                        holder.date.setText("");
                }
                if (holder.names != null) {
                    // The names are joined with " and " only when both are non-blank. "Ann" and
                    // "Bob" gives "Ann and Bob", while "" and "Bob" gives "Bob". A blank name is
                    // still concatenated as it stands, whitespace included.
                    if (wedding.getSecondaryName().trim().length() == 0 || wedding.getPrimaryName().trim().length() == 0)
                        holder.names.setText(wedding.getSecondaryName() + wedding.getPrimaryName());
                    else
                        holder.names.setText(wedding.getSecondaryName() + " and " + wedding.getPrimaryName());
                    holder.names.setTypeface(BridelyBuzzApplication.fontRegular);
                }
                CircleTransform circle = new CircleTransform(context);
                // A non-blank picture hides the initials and is loaded as a circle, with
                // default_avatar_1 shown while it loads. Exceptions from Glide are printed.
                if (wedding.getPicture().trim().length() != 0) {
                    holder.initial.setVisibility(View.GONE);
                    try {
                        Glide.with(context).load(wedding.getPicture()).centerCrop().placeholder(R.drawable.default_avatar_1).crossFade()
                            .transform(circle).into(holder.picture);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    holder.initial.setVisibility(View.VISIBLE);
                    // Otherwise the initials come from NetworkUtils.getInitials, with the
                    // secondary name first and the primary name second, over a circular square_1
                    // background.
                    holder.initial.setText(NetworkUtils.getInitials(wedding.getSecondaryName(), wedding.getPrimaryName()));
                    try {
                        Glide.with(context).load(R.drawable.square_1).centerCrop().crossFade()
                            .transform(circle).into(holder.picture);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return v;
    }
}
