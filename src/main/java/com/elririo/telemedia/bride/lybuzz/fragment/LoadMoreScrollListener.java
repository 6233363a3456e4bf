/*
 * Calls loadMoreFeeds when the visible window of the feed nears the list's end.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.RecyclerView;

class LoadMoreScrollListener extends RecyclerView.OnScrollListener
{
    final WhatsHotFragment fragment;

    LoadMoreScrollListener(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onScrollStateChanged(final RecyclerView recyclerView, final int n) {
    }
    
    public void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
        this.fragment.requestCount = this.fragment.layoutManager.findFirstVisibleItemPosition();
        this.fragment.refreshPending = this.fragment.layoutManager.getChildCount();
        // Load the next page when the list is close to its end
        if (this.fragment.requestCount + this.fragment.refreshPending >= this.fragment.feedList.size() - 3 && !this.fragment.isNewUser && this.fragment.feedList.size() > 4) {
            this.fragment.pageCount = this.fragment.feedList.size();
            this.fragment.isNewUser = true;
            this.fragment.loadMoreFeeds();
        }
    }
}
