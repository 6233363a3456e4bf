/*
 * Watches the news grid as it scrolls and asks NewsListFragment for another page once the visible
 * rows come near the end of the list.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v7.widget.RecyclerView;

class NewsScrollListener extends RecyclerView.OnScrollListener {
    final NewsListFragment owner;
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

        // Stores the visible window in the fragment's fields for the check below.
        owner.firstVisible =  owner.layoutManager.findFirstVisibleItemPosition();
         owner.visibleCount =  owner.layoutManager.getChildCount();


        int totalItemCount =  owner.layoutManager.findFirstVisibleItemPosition();
        //Load more if we have reach the end to the recyclerView
        if (owner.firstVisible + owner.visibleCount >= owner.newsList.size() - 3 && !owner.loading) {
            owner.offset = owner.newsList.size();
            owner.loading = true;
            owner.loadMore();
        }


    }

    NewsScrollListener(NewsListFragment newslistfragment)
    {
        owner = newslistfragment;
    }
}
