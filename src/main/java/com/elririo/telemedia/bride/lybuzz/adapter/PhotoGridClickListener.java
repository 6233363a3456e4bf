/*
 * Opens ViewNewsItemActivity2 for a tapped grid photo. It passes every photo URL, the adapter's
 * full item list and the tapped index. As in the More listeners, API 16 and above get a thumbnail
 * scale-up transition from the tapped image.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.elririo.telemedia.bride.lybuzz.ViewNewsItemActivity2;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

class PhotoGridClickListener implements View.OnClickListener {
    final PhotoGridAdapter adapter;
    final Wedding2 item;
    final int position;
    final ImageView imageView;

    PhotoGridClickListener(PhotoGridAdapter adapter, Wedding2 item, int position, ImageView imgView) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
        this.imageView = imgView;
    }

    @Override
    public void onClick(final View view) {
        Intent intent = new Intent(this.adapter.activity, ViewNewsItemActivity2.class);
        // Rebuilds the adapter's shared photoUrls from the current items, so the URL array stays
        // index-aligned with the list sent beside it even if items changed after the adapter was
        // built.
        this.adapter.photoUrls = new String[this.adapter.items.size()];
        for (int y = 0; y < this.adapter.items.size(); y++) {
            this.adapter.photoUrls[y] = ((Wedding2) this.adapter.items.get(y)).getImageUrl();
        }
        // The category must be a decimal integer string. Otherwise parseInt throws
        // NumberFormatException, which is not caught here, and the activity is never started.
        intent.putExtra("type", Integer.parseInt(this.item.getCategory()));
        intent.putExtra("photos", this.adapter.photoUrls);
        intent.putExtra("position", this.position);
        // Sends the adapter's own list, whose elements must be Parcelable at runtime for the
        // intent to be written.
        intent.putParcelableArrayListExtra("list", this.adapter.items);
        intent.putExtra("position", this.position);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The blank bitmap takes the image view's size, so the view must have been laid out
            // with a non-zero size or createBitmap throws.
            Bitmap b = Bitmap.createBitmap(this.imageView.getWidth(),
                    this.imageView.getHeight(), Bitmap.Config.ARGB_8888);
            ActivityOptions opts = ActivityOptions.makeThumbnailScaleUpAnimation(
                    this.imageView, b, 0, 0);
            Bundle bundle = opts.toBundle();
            this.adapter.activity.startActivity(intent, bundle);
        } else {
            this.adapter.activity.startActivity(intent);
        }
    }
}
