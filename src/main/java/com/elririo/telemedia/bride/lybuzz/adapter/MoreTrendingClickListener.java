/*
 * Opens MoreGridActivity with type 1 from the trending section's more link. It follows the same
 * transition logic as MoreNewsClickListener.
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

class MoreTrendingClickListener implements View.OnClickListener {
    final WhatsHotAdapter adapter;
    final TextView titleView;


    MoreTrendingClickListener(WhatsHotAdapter adapter, TextView titleView) {
        this.adapter = adapter;
        this.titleView = titleView;
    }

    @Override
    public void onClick(View view) {
        Intent i = new Intent(adapter.activity, MoreGridActivity.class);
        // Type 1 marks the trending launch; the news link sends 2.
        i.putExtra("type", 1);
        // Below API 16 ActivityOptions is unavailable, so the else branch starts the activity
        // without an animation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // The blank bitmap is sized to the link, so the link must have a non-zero laid-out
            // size or createBitmap throws.
            Bitmap b = Bitmap.createBitmap(titleView.getWidth(), titleView.getHeight(), Bitmap.Config.ARGB_8888);
            ActivityOptions opts = ActivityOptions.makeThumbnailScaleUpAnimation(titleView, b, 0, 0);
            Bundle bundle = opts.toBundle();
            adapter.activity.startActivity(i, bundle);
        } else {
            adapter.activity.startActivity(i);
        }
    }
}
