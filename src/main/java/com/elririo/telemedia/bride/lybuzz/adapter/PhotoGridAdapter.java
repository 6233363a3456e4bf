/*
 * Shows Wedding2 items as a grid of cropped photos. gridType 2 gives square cells a third of the
 * screen wide; any other value gives cells half the screen wide and shorter than they are wide.
 * Sized placeholders are built once in the constructor so cells keep their size while Glide loads.
 * Each bound cell gets a PhotoGridClickListener, which reads this adapter's items, photoUrls and
 * activity to open the full viewer.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import java.util.ArrayList;

public class PhotoGridAdapter
        extends
        RecyclerView.Adapter<PhotoGridViewHolder> {

    /**
     * Raw list. Every element must be a Wedding2, since binding and the click listener cast it
     * without checks.
     */
    final ArrayList items;
    final Activity activity;
    private final Drawable largePlaceholder;
    private final Drawable smallPlaceholder;
    /**
     * Holds one image URL per item, index-aligned with items. It is shared with
     * PhotoGridClickListener, which rebuilds it on every tap.
     */
    String[] photoUrls;
    private int gridType = 0;

    public PhotoGridAdapter(Activity context, ArrayList items, int gridType) {
        this.items = items;
        this.activity = context;
        this.gridType = gridType;
        // Filled from the list as it is now, so items added later are only reflected once a photo
        // is tapped.
        photoUrls = new String[items.size()];
        for (int y = 0; y < items.size(); y++) {
            photoUrls[y] = ((Wedding2) items.get(y)).getImageUrl();
        }
        // The large placeholder is half the screen wide and 0.7 of that tall; for example, a 1080
        // px screen gives 540 by 378. ALPHA_8 stores only alpha at one byte per pixel, and nothing
        // draws into this bitmap.
        Bitmap b = Bitmap.createBitmap(BridelyBuzzApplication
                .getInstance().getScreenWidth() / 2,
                (int) (0.7f * (BridelyBuzzApplication.getInstance()
                        .getScreenWidth() / 2)), Bitmap.Config.ALPHA_8);
        largePlaceholder = new BitmapDrawable(context.getResources(), b);
        // The small placeholder is a square a third of the screen wide; for example, a 1080 px
        // screen gives 360 by 360.
        b = Bitmap.createBitmap(BridelyBuzzApplication.getInstance()
                .getScreenWidth() / 3, BridelyBuzzApplication.getInstance()
                .getScreenWidth() / 3, Bitmap.Config.ALPHA_8);
        smallPlaceholder = new BitmapDrawable(context.getResources(), b);
    }

    @Override
    public PhotoGridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemHolderView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.more_cell1, parent, false);
        return new PhotoGridViewHolder(itemHolderView);
    }

    @Override
    public void onBindViewHolder(PhotoGridViewHolder holder, int position) {
        bindPhotoHolder(holder, position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Inflates the same more_cell1 layout that onCreateViewHolder uses.
     */
    public PhotoGridViewHolder createPhotoHolder(ViewGroup parent, int viewType) {
        final View itemHolderView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.more_cell1, parent, false);
        return new PhotoGridViewHolder(itemHolderView);
    }

    public void bindPhotoHolder(PhotoGridViewHolder holder,
                               final int position) {
        final Wedding2 item = (Wedding2) (items.get(position));
        // The text views are filled as getId into the description, getTime into the share text and
        // getStatus into the digg text.
        holder.descText.setText(item.getId());
        holder.shareText.setText(item.getTime());
        holder.diggText.setText(item.getStatus());

        final int screenWidth = BridelyBuzzApplication.getInstance()
                .getScreenWidth();
        // Type 2 hides the social table and loads a square. For example, a 1080 px screen gives
        // width 360 and, since gridType is 2, height 360.
        if (gridType == 2) {
            holder.socialTable.setVisibility(View.INVISIBLE);
            int width = screenWidth / 3;
            int height = (gridType == 2 ? width : (int) (0.67f * width));
            // override makes Glide decode to exactly width by height, and centerCrop fills that
            // box without distortion.
            Glide.with(activity)
                    .load(item.getImageUrl()).centerCrop()
                    .placeholder(smallPlaceholder).override(width, height)
                    .crossFade().into(
                    holder.storyImage);
        } else {
            // Any other type hides the description and uses 0.67 of the width, truncated; for
            // example, 540 px wide gives (int) 361.8 = 361 tall.
            holder.descText.setVisibility(View.INVISIBLE);
            int width = screenWidth / 2;
            int height = (gridType == 2 ? width : (int) (0.67f * width));
            Glide.with(activity)
                    .load(item.getImageUrl()).centerCrop().override(width, height).placeholder(largePlaceholder).crossFade()
                    .into(holder.storyImage);
        }
        final ImageView imgView = holder.storyImage;
        // A new listener is created on every bind, capturing this position and the image view. The
        // view's laid-out size later drives the launch animation.
        holder.storyImage.setOnClickListener(
                new PhotoGridClickListener(this, item, position, imgView));
    }

}
