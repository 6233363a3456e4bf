/*
 * Feeds a RecyclerView of comments: onCreateViewHolder inflates news_comments_row into a
 * CommentViewHolder, and onBindViewHolder fills it from the Comment at that position. Binding
 * writes the author's name, a relative time, the text, and either a round photo or a round
 * placeholder with initials. It also sets fresh listeners that open a search for the author or the
 * photo viewer.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.ocpsoft.prettytime.PrettyTime;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Comment;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class CommentsAdapter extends RecyclerView.Adapter<CommentViewHolder> {

	/**
	 * Raw list held by reference and read on every bind; each entry is cast to Comment, so any
	 * other type throws ClassCastException.
	 */
	private final ArrayList items;
	final Activity activity;

	public CommentsAdapter(Activity activity, ArrayList items) {
		this.items = items;
		this.activity = activity;
	}

    public CommentViewHolder inflateCommentRow(ViewGroup parent, int viewType) {

        View view = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.news_comments_row, parent, false);

        CommentViewHolder vh = new CommentViewHolder(view);
        return vh;
    }
	
	public void bindComment(CommentViewHolder comment, final int position) {

		// A null entry skips all binding, so a recycled row keeps what the previous item left in
		// it.
		final Comment item = (Comment) items.get(position);

		if (item != null) {

			comment.name.setText(item.getFirstName() + " " + item.getLastName());
			comment.time.setText(NetworkUtils.formatTime(item.getTime()));
            try {
                // PrettyTime turns the parsed date into a phrase relative to now, replacing the
                // plain time set just above.
                PrettyTime timeAgoFormatter = new PrettyTime();
                // The pattern reads "yyyy-MM-dd HH:mm:ss" once joined; formatTime output must
                // match it or parse throws and the plain time stays.
                comment.time.setText(timeAgoFormatter.format(new SimpleDateFormat("yyyy-M" +
                        "" +
                        "M-dd HH:mm:ss").parse(NetworkUtils.formatTime(item.getTime()))));
            } catch(Exception MediaExc) {
                MediaExc.printStackTrace();
            }

			comment.comment.setText(item.getComment());

			// Listeners are rebuilt on each bind so they capture this position's item, not the one
			// the recycled row last showed.
			comment.name.setOnClickListener(new OpenSearchClickListener(this, item));

			comment.picture.setOnClickListener(new OpenPhotoClickListener(this, item));

			try {

				final CircleTransform circleTransform = new CircleTransform(activity);

				// A picture longer than ten characters after trimming is loaded as an address;
				// shorter or blank values get the placeholder with initials. A null picture throws
				// here and the outer catch skips the avatar and initials for this row.
				if (item.getPicture().trim().length() > 10) {
					Glide
                            .with(activity)
                            .load(item.getPicture())
							.centerCrop()
                            .crossFade()
                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circleTransform})
                            .into(comment.picture);
					// The initials overlay is hidden here because a recycled row may have shown
					// it.
					comment.initial.setVisibility(View.GONE);
				} else {
					Glide
                            .with(activity)
                            .load(Integer.valueOf(R.drawable.square_1))
							.centerCrop()
                            .crossFade()
							.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circleTransform})
                            .into(comment.picture);
					comment.initial.setVisibility(View.VISIBLE);

					// Without a picture, show the initials of the name
					String initials = "";
					try {
						if (!item.getFirstName().equals("")) {
							final String firstName = item.getFirstName().trim();
							// Writes the trimmed name back onto the shared Comment, so the list
							// item and its listeners see the trimmed value from now on.
							item.setFirstName(firstName);

							// A first name starting with a plus sign and a last name holding
							// parentheses take their initials from the first one or two words
							// between the parentheses.
							if (item.getLastName().contains(")") && item.getLastName().contains("(") && item.getFirstName().startsWith("+")) {
								try {
									final String dName = item.getLastName().substring(item.getLastName().indexOf("(") + 1, item.getLastName().indexOf(")"));
									final String[] dNames = dName.split(" ");
                                    initials = item.getFirstName().substring(0, 1).toUpperCase();
                                    initials = dNames[0].substring(0, 1).toUpperCase();
                                    if (dNames.length > 1) {
                                        initials += dNames[1].substring(0, 1).toUpperCase();
                                    }
								} catch (Exception MediaExc) {
									MediaExc.printStackTrace();
								}
							} else if (item.getFirstName().contains(")") && item.getFirstName().contains("(") && item.getFirstName().startsWith("+")) {
								// Same form with the parentheses in the first name; with one word
								// inside, the second index throws and the leading character set
								// just below stays.
								final String dName = item.getFirstName().substring(item.getFirstName().indexOf("(") + 1, item.getFirstName().indexOf(")"));
								String[] dNames = dName.split(" ");
								initials = item.getFirstName().substring(0, 1).toUpperCase();
								try {
									initials = dNames[0].substring(0, 1).toUpperCase() + dNames[1].substring(0, 1).toUpperCase();
								} catch (Exception MediaExc) {
									MediaExc.printStackTrace();
								}
							} else if (item.getFirstName().contains(" ")) {
								// Example: "Mary Ann" gives "MA". If the second part is empty, as
								// after a double space, substring throws and the single leading
								// letter stays.
								final String[] dName = item.getFirstName().split(" ");
								initials = item.getFirstName().substring(0, 1).toUpperCase();
								try {
									initials = dName[0].substring(0, 1).toUpperCase() + dName[1].substring(0, 1).toUpperCase();
								} catch (Exception MediaExc) {
									MediaExc.printStackTrace();
								}
							} else {
								initials = item.getFirstName().substring(0, 1).toUpperCase();
							}
						}
						// Appended in every branch, so "Ann" with last name "Lee" yields "AL", and
						// "Mary Ann" with "Lee" yields "MAL".
						if (!item.getLastName().equals("")) {
							initials += item.getLastName().substring(0, 1).toUpperCase();
						}
						// Both names empty leave nothing, so this fixed pair fills the circle
						// instead.
						if (initials.trim().length() == 0) {
							initials = "BB";
						}
						comment.initial.setText(initials);
					} catch (Exception MediaExc) {
						MediaExc.printStackTrace();
					}
				}
			} catch (Exception MediaExc) {
				MediaExc.printStackTrace();
			}
		}
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(CommentViewHolder holder, int position) {
		bindComment(holder, position);
	}

	@Override
	public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is passed on but not used, as every row uses the same layout.
		return inflateCommentRow(parent, viewType);
	}
}
