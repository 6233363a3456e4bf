/*
 * Opens the full news viewer for an item tapped in the second list style. It passes the feed list,
 * the item's key and its index so the viewer can start on that entry, and on Jelly Bean and later
 * it animates up from the tapped image.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;

import com.elririo.telemedia.bride.lybuzz.ViewNewsItemActivity2;

class NewsItemTypeOneClickListener implements View.OnClickListener {
    final NewsListAdapter adapter;
    final int position;
    final ImageView image;

    NewsItemTypeOneClickListener(NewsListAdapter newsListAdapter, int position, ImageView image) {
        this.adapter = newsListAdapter;
        this.position = position;
        this.image = image;
    }

    public void onClick(View v) {
        Intent i = new Intent(this.adapter.owner.activity, ViewNewsItemActivity2.class);
        // Type 1 marks the launch as coming from the style that shows time and like count.
        i.putExtra("type", 1);
        i.putExtra("id", this.adapter.items.getItems().get(position).getKey());
        i.putParcelableArrayListExtra("list", this.adapter.items.getItems());
        i.putExtra("position", position);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The thumbnail is a blank bitmap the size of the image, so the animation grows from
            // the image's bounds without copying its pixels.
            Bitmap Obmp = Bitmap.createBitmap(image.getWidth(),
                    image.getHeight(), Bitmap.Config.ARGB_8888);
            ActivityOptions options = ActivityOptions
                    .makeThumbnailScaleUpAnimation(image, Obmp, 0, 0);
            adapter.owner.activity.startActivity(i, options.toBundle());
        } else {
            adapter.owner.activity.startActivity(i);
        }
    }
}
