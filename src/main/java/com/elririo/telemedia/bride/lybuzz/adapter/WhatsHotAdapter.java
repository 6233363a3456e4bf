/*
 * Binds a list of Feed objects into a RecyclerView, where each Feed's count picks the section its
 * row shows: a single buzz card for 4, the best list for 0, trending for 1 and news for 2. The
 * package-private fields activity, items and commentDialog are shared with the click listeners in
 * this package, which start activities, rebind rows and dismiss the dialog through them. The
 * comment path runs from CommentDialogClickListener to showCommentDialog, then to
 * PostCommentClickListener and AddCommentRequest. A digg runs from DiggClickListener to digg.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.ocpsoft.prettytime.PrettyTime;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Feed;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class WhatsHotAdapter extends
        RecyclerView.Adapter<FeedViewHolder> {

    /**
     * Raw list. Every element must be a Feed, and rows whose count is 4 also need a Wedding2 as
     * the feed's first item.
     */
    final ArrayList items;
    final Activity activity;
    /**
     * Holds only the most recently shown comment dialog. Each showCommentDialog call replaces it,
     * so PostCommentClickListener dismisses whichever dialog opened last.
     */
    Dialog commentDialog;
    public WhatsHotAdapter(ArrayList items, Activity activity) {
        this.items = items;
        this.activity = activity;
    }

    @Override
    public FeedViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row inflates the same whats_hot_item_row layout and ignores the view type;
        // bindItem then toggles sections inside it.
        return createItemView(viewGroup,i);
    }

    @Override
    public void onBindViewHolder(FeedViewHolder feedHolder, int i) {
        bindItem(feedHolder,i);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Queues a POST for the item; exceptions are logged and the UI is not updated here.
     */
    final void digg(final Wedding2 item) {
        try {
            // The request is queued under the tag "httpRequest", the same tag
            // PostCommentClickListener uses.
            ReadPostRequest postRequest = new ReadPostRequest(this, Request.Method.POST,
                    "http://service.example/diggPost.php",
                    new ResponseListener(this),
                    new ErrorResponseListener3(this), item);
            BridelyBuzzApplication.getInstance().addToRequestQueue(
                    postRequest, "httpRequest");

        } catch (Exception ev) {
            ev.printStackTrace();
        }
    }

    void showCommentDialog(final Wedding2 item, final int position) {
        // A new Dialog is built on every call instead of reusing the previous one.
        commentDialog = new Dialog(this.activity);
        // Replacing the window background with a transparent one leaves only what comment_dialog
        // itself draws.
        commentDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        // requestWindowFeature must come before setContentView, because Android throws once the
        // content has been set.
        commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commentDialog.setContentView(R.layout.comment_dialog);
        EditText commentsInput = (EditText) commentDialog
                .findViewById(R.id.post_comment);
        Button postBtn = (Button) commentDialog.findViewById(R.id.post_btn);
        // The listener keeps the EditText and reads its text later, at post time, and passes the
        // position on for the count bump.
        postBtn.setOnClickListener(new PostCommentClickListener(this, position, item, commentsInput));
        commentDialog.show();
    }

    public FeedViewHolder createItemView(
            ViewGroup viewGroup, int i) {
        final View itemHolderView = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.whats_hot_item_row, viewGroup, false);
        return new FeedViewHolder(itemHolderView);
    }

    public void bindItem(FeedViewHolder feedHolder, int position) {
        // Every row first gets "TYPE:" plus its count on the secondary header, and only count 1
        // overwrites it with "Trending". For example, count 3 matches no branch below: the header
        // reads "TYPE:3" and the section visibilities stay as the recycled holder last had them.
        feedHolder.secondaryHeader.setText("TYPE:"
                + (((Feed) (items.get(position))).getCount()));
        final Feed feed = (Feed) (items.get(position));
        // the feed's count selects which section this row shows
        if (((Feed) (items.get(position))).getCount() == 4) {
            // The buzz card shows only the feed's first item; any further items are ignored.
            final Wedding2 item = (Wedding2) feed.getItems().get(0);
            feedHolder.buzzCard
                    .setOnClickListener(new BuzzClickListener(this, item));
            feedHolder.secondaryLayout.setVisibility(View.GONE);
            feedHolder.tertiaryLayout.setVisibility(View.GONE);
            feedHolder.primaryLayout.setVisibility(View.GONE);
            feedHolder.buzzCard.setVisibility(View.VISIBLE);
            feedHolder.nameText.setText(item.getCoupleName());
            // The time is first set to formatTime's output, so some text remains if the parsing
            // below fails.
            feedHolder.timeText.setText(NetworkUtils.formatTime(item.getSortDate()));
            try {
                PrettyTime formatter = new PrettyTime();
                // formatTime's output must match "yyyy-MM-dd HH:mm:ss" for PrettyTime to replace
                // it with relative text such as "3 hours ago". A parse failure is printed and the
                // plain time stays. A new formatter is built on every bind.
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy-MM-dd HH:mm:ss");
                feedHolder.timeText
                        .setText(formatter.format(sdf.parse(NetworkUtils
                                .formatTime(item.getSortDate()))));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            // A switch on a String throws NullPointerException for a null id, and this switch is
            // outside any try. Three codes map to fixed captions, and any other id is shown as it
            // is.
            switch (item.getId()) {
                case "0$0$":
                    feedHolder.comeText
                            .setText("Profile Picture");
                    break;
                case "0$1$":
                    feedHolder.comeText
                            .setText("Profile Cover Picture");
                    break;
                case "0$3$":
                    feedHolder.comeText
                            .setText("Wedding Cover Picture");
                    break;
                default:
                    feedHolder.comeText
                            .setText(item.getId());
                    break;
            }

            // Both labels are list sizes; for example, 5 likes shows "5 Diggs" and 0 vibes shows
            // "0 Vibes".
            feedHolder.diggText.setText(item.getLikes()
                    .size()
                    + " Diggs");
            feedHolder.commentsText.setText(item.getVibes()
                    .size()
                    + " Vibes");

            // Listeners are recreated on every bind and replace those from earlier binds, so a
            // recycled holder always acts on its current item and position.
            feedHolder.nameText
                    .setOnClickListener(new SearchClickListener(this, item));
            feedHolder.avatar
                    .setOnClickListener(new ProfilePicClickListener(this, item));
            feedHolder.diggImage.setOnClickListener(new DiggClickListener(this, item));
            feedHolder.commentOnImage
                    .setOnClickListener(new CommentDialogClickListener(this, item, position));
            // trim makes a whitespace-only URL count as empty, which hides the image view.
            // getImageUrl must not return null here.
            if (item.getImageUrl().trim().length() != 0) {
                feedHolder.commentImage.setVisibility(View.VISIBLE);
                // The image is resized to imageWidth by imageWidth / 2, so it is 2:1.
                Glide.with(this.activity).load(item.getImageUrl()).centerCrop().crossFade()
                        .override(BridelyBuzz.imageWidth,
                                (BridelyBuzz.imageWidth / 2))
                        .into(feedHolder.commentImage);
                feedHolder.commentImage
                        .setOnClickListener(new PostPhotoClickListener(this, item));
            } else {
                feedHolder.commentImage.setVisibility(View.GONE);
            }
            try {
                CircleTransform t = new CircleTransform(this.activity);
                // A non-empty venue is loaded as a circle-cropped avatar and the initials are
                // hidden. An empty one shows initials over the circle-cropped square_1 drawable
                // instead.
                if (item.getVenue().length() != 0) {
                    feedHolder.initialText.setVisibility(View.GONE);
                    Glide.with(this.activity)
                            .load(item.getVenue()).centerCrop().crossFade()
                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{t})
                            .into(feedHolder.avatar);
                } else {
                    feedHolder.initialText.setVisibility(View.VISIBLE);
                    // Initials are derived from the couple name, with an empty string as the
                    // second argument.
                    feedHolder.initialText.setText(NetworkUtils.getInitials(
                            item.getCoupleName(), ""));
                    try {
                        Glide.with(this.activity).load(R.drawable.square_1).centerCrop().crossFade()
                                .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{t})
                                .into(feedHolder.avatar);
                    } catch (Exception ex) {ex.printStackTrace();}
                }
            } catch (Exception ec) {ec.printStackTrace();}
        } else if (feed.getCount() == 0) {
            // Count 0 shows only primaryLayout, with bestListView fed by a NewsListAdapter built
            // over this feed.
            feedHolder.bestListView.setAdapter(new NewsListAdapter(this, feed, 1, 0));
            feedHolder.secondaryLayout.setVisibility(View.GONE);
            feedHolder.tertiaryLayout.setVisibility(View.GONE);
            feedHolder.buzzCard.setVisibility(View.GONE);
            feedHolder.bestListView.setVisibility(View.VISIBLE);
            feedHolder.primaryLayout.setVisibility(View.VISIBLE);
        } else if (feed.getCount() == 1) {
            feedHolder.buzzCard.setVisibility(View.GONE);
            feedHolder.secondaryHeader.setText("Trending");
            // Count 1 shows only tertiaryLayout, with the trending list and a more link that opens
            // the trending grid.
            feedHolder.trendingListView.setAdapter(new NewsListAdapter(this, feed, 2, 1));

            // The link view is passed to the listener because the launch transition is sized from
            // it.
            final TextView tv = feedHolder.secondaryMoreLink;
            feedHolder.secondaryMoreLink.setOnClickListener(new MoreTrendingClickListener(this, tv));
            feedHolder.primaryLayout.setVisibility(View.GONE);
            feedHolder.secondaryLayout.setVisibility(View.GONE);
            feedHolder.buzzCard.setVisibility(View.GONE);
            feedHolder.tertiaryLayout.setVisibility(View.VISIBLE);
        } else if (feed.getCount() == 2) {
            feedHolder.header.setText("News and Noteworthy");
            // Count 2 shows only secondaryLayout, with the news list under a fixed header and a
            // more link that opens the news grid.
            feedHolder.listView.setAdapter(new NewsListAdapter(this, feed, 3, 2));

            final TextView tvm = feedHolder.moreLink;
            feedHolder.moreLink.setOnClickListener(new MoreNewsClickListener(this, tvm));
            feedHolder.primaryLayout.setVisibility(View.GONE);
            feedHolder.tertiaryLayout.setVisibility(View.GONE);
            feedHolder.buzzCard.setVisibility(View.GONE);
            feedHolder.secondaryLayout.setVisibility(View.VISIBLE);
        }
    }


}
