/*
 * Opens MoreGridActivity with type 2 from the news section's more link. Where the platform
 * supports it, the launch uses a thumbnail scale-up transition from the link's bounds.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.MoreGridActivity;

class MoreNewsClickListener implements View.OnClickListener {
    final WhatsHotAdapter adapter;
    final TextView titleView;


    MoreNewsClickListener(WhatsHotAdapter adapter, TextView titleView) {
        this.adapter = adapter;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(this.adapter.activity, MoreGridActivity.class);
        // MoreTrendingClickListener sends 1 to the same activity, so this value alone tells the
        // two launches apart.
        i.putExtra("type", 2);
        // ActivityOptions exists only from API 16 (JELLY_BEAN), so older devices take the plain
        // start below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The bitmap matches the link's size but is left blank. createBitmap throws if the
            // width or height is zero, so the link must already be laid out.
            Bitmap b = Bitmap.createBitmap(this.titleView.getWidth(),
                    this.titleView.getHeight(), Bitmap.Config.ARGB_8888);
            ActivityOptions opts = ActivityOptions.makeThumbnailScaleUpAnimation(
                    this.titleView, b, 0, 0);
            Bundle bundle = opts.toBundle();
            this.adapter.activity.startActivity(i, bundle);
        } else {
            this.adapter.activity.startActivity(i);
        }
    }
}
