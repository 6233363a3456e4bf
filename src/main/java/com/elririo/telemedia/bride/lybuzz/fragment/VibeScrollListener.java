/*
 * Implements endless scrolling: after each scroll it records the visible range and, when no load
 * is already running, requests the next page.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.RecyclerView;

class VibeScrollListener extends RecyclerView.OnScrollListener {

    final WeddingVibeFragment fragment;

    VibeScrollListener(WeddingVibeFragment vibeFragment) {
        super();
        fragment = vibeFragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.firstVisibleItem = fragment.layoutManager.findFirstVisibleItemPosition();
        fragment.visibleItemCount = fragment.layoutManager.getChildCount();
        // load the next page once the list is scrolled close to its end
        if ((fragment.firstVisibleItem + fragment.visibleItemCount >= fragment.vibes.size() - 3) && !fragment.loading) {
            // The offset equals the number of items already held, e.g. with 9 loaded the next
            // request starts at 9. With item 4 first and 3 visible, 4 + 3 = 7 >= 9 - 3 = 6, so the
            // load fires. Setting loading first blocks repeat requests during later scrolls.
            fragment.offset = fragment.vibes.size();
            fragment.loading = true;
            fragment.loadVibes();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }
}
