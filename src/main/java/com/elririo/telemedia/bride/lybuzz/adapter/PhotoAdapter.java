/*
 * Shows wedding photos in a RecyclerView as square tiles a third of one screen side wide. The
 * constructor works out that tile size and paints a single light gray placeholder bitmap of it,
 * which every row shares while Glide loads each image at the same size. Tapping a photo opens a
 * slideshow of the whole list, starting at that photo's position.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter {

    /**
     * SlideshowClickListener reads this and items directly, starting the slideshow from this
     * activity and passing this list.
     */
    final Activity activity;
    final ArrayList items;
    /**
     * One drawable is reused for every row, so its bitmap is built once per adapter rather than
     * once per bind.
     */
    private final Drawable placeholder;

    public PhotoAdapter(Activity activity, ArrayList items){
        this.activity = activity;
        this.items = items;

            // Placeholder for images that have yet to load.
            int targetWidth = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);
            int targetHeight = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);

            // In landscape the larger screen side is divided by three, in portrait the smaller
            // one. For example, width 1080 and height 1920 in portrait gives 360, while width 1920
            // and height 1080 in landscape gives 640.
            if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                if (BridelyBuzzApplication.getInstance().getScreenHeight() > BridelyBuzzApplication.getInstance().getScreenWidth()) {
                    targetWidth = (BridelyBuzzApplication.getInstance().getScreenHeight() / 3);
                    targetHeight = (BridelyBuzzApplication.getInstance().getScreenHeight() / 3);
                }else {
                    targetWidth = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);
                    targetHeight = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);
                }
            } else {
                if (BridelyBuzzApplication.getInstance().getScreenHeight() < BridelyBuzzApplication.getInstance().getScreenWidth()) {
                    targetWidth = (BridelyBuzzApplication.getInstance().getScreenHeight() / 3);
                targetHeight = (BridelyBuzzApplication.getInstance().getScreenHeight() / 3);
            }else {
                targetWidth = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);
                targetHeight = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);
            }
            }

            // Bitmap.createBitmap rejects zero sizes, so a screen side under three pixels would
            // throw here; RGB_565 uses two bytes per pixel, which is enough for an opaque fill.
            Bitmap bitmap = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.LTGRAY);
            // Filling the whole bitmap makes the placeholder an opaque light gray square of the
            // tile size.
            canvas.drawRect(0, 0, targetWidth, targetHeight, paint);
            placeholder = new BitmapDrawable(activity.getResources(), bitmap);
        }

        public PhotoViewHolder createPhotoViewHolder(final ViewGroup parent, int viewType) {
            final View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.photo_row, parent, false);
            return new PhotoViewHolder(view);
        }

        public void bindPhoto(final PhotoViewHolder holder, int position) {
            final Wedding2 item = (Wedding2)items.get(position);

            // The same tile-size rule as in the constructor is recomputed on each bind, so it
            // follows the orientation at bind time while the placeholder keeps the size it was
            // built with.
            int targetWidth = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);
            int targetHeight = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);

        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (BridelyBuzzApplication.getInstance().getScreenHeight() > BridelyBuzzApplication.getInstance().getScreenWidth()) {
                targetWidth = (BridelyBuzzApplication.getInstance().getScreenHeight() / 3);
                targetHeight = (BridelyBuzzApplication.getInstance().getScreenHeight() / 3);
            }else {
                targetWidth = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);
                targetHeight = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);
            }
        } else {
            if (BridelyBuzzApplication.getInstance().getScreenHeight() < BridelyBuzzApplication.getInstance().getScreenWidth()) {
                targetWidth = (BridelyBuzzApplication.getInstance().getScreenHeight() / 3);
                targetHeight = (BridelyBuzzApplication.getInstance().getScreenHeight() / 3);
            }else {
                targetWidth = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);
                targetHeight = (BridelyBuzzApplication.getInstance().getScreenWidth() / 3);
            }
        }

            try {
                System.out.println("PICTURE" + item.getImageUrl() + " DESC:::" + item.getId());
                // override decodes each image at tile size and centerCrop fills the square; the
                // catch only covers exceptions thrown while this request is being set up.
                Glide.with(activity).load(item
                        .getImageUrl()).centerCrop().override(targetWidth, targetHeight).placeholder(placeholder).crossFade().into(holder.image);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The position captured here is where the slideshow opens, so if the list changes
            // without a rebind, it still points at the old index.
            holder.image.setOnClickListener(new SlideshowClickListener(PhotoAdapter.this, position));

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
            bindPhoto((PhotoViewHolder)holder,position);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
            return createPhotoViewHolder(parent,viewType);
        }

}
