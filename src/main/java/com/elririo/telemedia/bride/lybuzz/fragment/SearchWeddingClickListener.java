/*
 * Opens SearchActivity from the fragment's search button and puts a "wedding" extra in the intent.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchActivity;

class SearchWeddingClickListener implements View.OnClickListener {
    SearchWeddingClickListener(WeddingListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), SearchActivity.class);
        intent.putExtra("wedding", "");
        // startActivity is called on the fragment, so the fragment must be attached to an
        // activity.
        fragment.startActivity(intent);
    }

    final WeddingListFragment fragment;
}
