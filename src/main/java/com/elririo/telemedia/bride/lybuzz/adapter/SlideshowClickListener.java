/*
 * Opens the slideshow pager on tap, passing the adapter's full item list and the index of the
 * tapped photo.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.ScreenSlidePagerActivity;

class SlideshowClickListener implements View.OnClickListener {

    final PhotoAdapter adapter;
    final int position;

    SlideshowClickListener(PhotoAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Intent slideshowIntent = new Intent(adapter.activity, ScreenSlidePagerActivity.class);

        slideshowIntent.putExtra("position", position);
        // Sending the list as a parcelable array list requires every item to be Parcelable, and
        // the whole list is sent on each tap.
        slideshowIntent.putParcelableArrayListExtra("list", adapter.items);

        adapter.activity.startActivity(slideshowIntent);
    }
}
