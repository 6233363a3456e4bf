/*
 * Supplies the item views for one horizontal strip of feed entries, in one of three styles chosen
 * by viewType, sizing each cell from the screen width divided by columnCount. Every call inflates
 * a fresh layout, fills in the text, and loads the entry's image with Glide at a size fitted to
 * the style. It then attaches that style's click listener, which opens the viewer at the same
 * position.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Feed;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

class NewsListAdapter extends BaseAdapter {
    final WhatsHotAdapter owner;

    /**
     * Number of cells meant to fit across the screen; every width here is a screen dimension
     * divided by it, so it must not be zero.
     */
    private final int columnCount;

    final Feed items;
    /**
     * Takes the value 0, 1 or 2 and picks the layout, the image height and the click listener; any
     * other value makes getView return null.
     */
    private final int viewType;

    public NewsListAdapter(WhatsHotAdapter whatsHotAdapter, Feed feed, int columnCount, int viewType) {
    this.owner = whatsHotAdapter;
        this.items = feed;
        this.columnCount = columnCount;
        this.viewType = viewType;
    }

    @Override
    public int getCount() {
        // The count follows the feed's list at call time, so the strip changes size when that list
        // does.
        return items.getItems().size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        View View = null;

        if (viewType == 0) {
            View = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem2, parent, false);

            TextView desc = (TextView) View.findViewById(R.id.desc);
            desc.setTypeface(BridelyBuzzApplication.fontScript);

            // Style 0 sizes its caption from the shorter side of the screen, so rotating does not
            // widen it: a 1080 by 1920 screen with 2 columns gives 1080 / 2 = 540 pixels.
            int smaller;
            int width = BridelyBuzzApplication.getInstance().getScreenWidth();
            int height = BridelyBuzzApplication.getInstance().getScreenHeight();

            if (width < height) {
                smaller = width;
            } else {
                smaller = height;
            }

            int styleSize = smaller / columnCount;
            desc.getLayoutParams().width = styleSize;

        } else if (viewType == 1) {
            View = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem3, parent, false);

            TableLayout tableLayout = (TableLayout) View.findViewById(R.id.table);
            // Style 1 divides the screen width even in landscape, unlike style 0.
            int styleSize = BridelyBuzzApplication.getInstance().getScreenWidth() / columnCount;
            tableLayout.getLayoutParams().width = styleSize;

            TextView time = (TextView) View.findViewById(R.id.share1);
            time.setText(items.getItems().get(position).getTime());

            TextView likeCount = (TextView) View.findViewById(R.id.digg1);
            // The like count is the size of the entry's likes list, turned into text by
            // concatenation.
            likeCount.setText("" + items.getItems().get(position).getLikes().size());

        } else if (viewType == 2) {
            View = LayoutInflater.from(parent.getContext()).inflate(R.layout.viewitem, parent, false);

            TextView desc = (TextView) View.findViewById(R.id.desc);
            desc.setTypeface(BridelyBuzzApplication.fontThin);


            int styleSize = BridelyBuzzApplication.getInstance().getScreenWidth() / columnCount;
            desc.getLayoutParams().width = styleSize;
            // In style 2 the caption shows the entry's id.
            desc.setText(items.getItems().get(position).getId());

        }

        if (View != null) {

            ImageView storyImg = (ImageView) View.findViewById(R.id.story_img);
            int styleSize = BridelyBuzzApplication.getInstance().getScreenWidth() / columnCount;
            storyImg.getLayoutParams().width = styleSize;


            // Square side for style 2: with a width of 1080 and 2 columns, 540 minus 6 dp in
            // pixels, which gives 522 at a density of 3.
            int pixels = (BridelyBuzzApplication.getInstance().getScreenWidth() / columnCount) - NetworkUtils.dpToPx(6, this.owner.activity);

            if (viewType == 0) {
                // Style 0 ignores columnCount for the image: a width of 1080 gives a 1080 by 518
                // image, since 518.4 is cut to an int.
                storyImg.getLayoutParams().height = (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.48f);

                Glide.with((Activity) owner.activity).load(items.getItems().get(position).getImageUrl()).centerCrop()
                        .override(BridelyBuzzApplication.getInstance().getScreenWidth(), (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * 0.48f))
                        .crossFade().into(storyImg);

                //clicking the open button expands to full view
                ImageView openBtn = (ImageView) View.findViewById(R.id.open_btn);
                openBtn.setOnClickListener(new NewsItemClickListener(this, position, storyImg));

            } else if (viewType == 2) {
                storyImg.getLayoutParams().height = pixels;

                Glide.with((Activity) owner.activity).load(items.getItems().get(position).getImageUrl()).centerCrop().override(pixels, pixels).crossFade()
                        .into(storyImg);

                storyImg.setOnClickListener(new NewsItemTypeTwoClickListener(this, position, storyImg));

            } else if (viewType == 1) {
                // Style 1 halves the screen whatever columnCount is: 1080 gives a width of 540 and
                // a height of (int) 378.0 = 378. Glide's override asks for the same size so the
                // decoded bitmap matches the view.
                storyImg.getLayoutParams().height = (int) ((BridelyBuzzApplication.getInstance().getScreenWidth() / 2) * 0.7f);

                Glide.with((Activity) owner.activity).load(items.getItems().get(position).getImageUrl()).centerCrop()
                        .override((BridelyBuzzApplication.getInstance().getScreenWidth() / 2), (int) (((BridelyBuzzApplication.getInstance().getScreenWidth() / 2)) * 0.7f))
                        .crossFade().into(storyImg);

                storyImg.setOnClickListener(new NewsItemTypeOneClickListener(this, position, storyImg));

            }
        }

        return View;
    }

}
