/*
 * Sends a digg for one photo page. The position is fixed when the page is built, and the item's
 * key and category are fetched from activity.items at click time.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class DiggButtonListener implements View.OnClickListener {
    final ImagePagerAdapter pagerAdapter;
    final int position;

    DiggButtonListener(ImagePagerAdapter pagerAdapter, int position){
        this.pagerAdapter = pagerAdapter;
        this.position = position;

    }
    @Override
    public void onClick(View v) {
        pagerAdapter.diggPost(pagerAdapter.activity.items.get(position).getKey(),pagerAdapter.activity.items.get(position).getCategory());
    }
}
