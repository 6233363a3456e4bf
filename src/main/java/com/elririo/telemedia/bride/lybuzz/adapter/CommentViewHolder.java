/*
 * Holds the views of one comment row, looked up once when the row is created so later binds reuse
 * them, and sets the application's shared typefaces: thin for name, time and initials, regular for
 * the comment text.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

public class CommentViewHolder extends RecyclerView.ViewHolder {

    public final TextView name;
    public final TextView time;
    public final TextView comment;
    public final ImageView picture;
    public final TextView initial;

    /**
     * Each lookup expects its id in the news_comments_row layout; a missing id gives null and the
     * setTypeface call after it throws.
     */
    public CommentViewHolder(View itemView) {
        super(itemView);
        name = (TextView)itemView
                .findViewById(R.id.p1_name);
        name.setTypeface(BridelyBuzzApplication.fontThin);

        time = (TextView)itemView
                .findViewById(R.id.p1_time);
        time.setTypeface(BridelyBuzzApplication.fontThin);

        comment = (TextView)itemView
                .findViewById(R.id.p1_come);
        comment.setTypeface(BridelyBuzzApplication.fontRegular);

        picture = (ImageView)itemView
                .findViewById(R.id.p1);

        initial = (TextView)itemView.findViewById(R.id.p1_initial);
        initial.setTypeface(BridelyBuzzApplication.fontThin);
    }
}
