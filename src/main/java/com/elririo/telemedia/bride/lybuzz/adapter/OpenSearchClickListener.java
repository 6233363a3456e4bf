/*
 * Opens the search results screen when a comment author's name is tapped, sending type 0 and the
 * author's user id; DiggProfileClickListener also sends names and picture.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Comment;

class OpenSearchClickListener implements View.OnClickListener {
    final CommentsAdapter adapter;
    final Comment item;
    OpenSearchClickListener(final CommentsAdapter adapter, final Comment item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(adapter.activity, SearchResultsViewActivity.class);
        intent.putExtra("type", 0);
        intent.putExtra("id", item.getUserId());
        adapter.activity.startActivity(intent);
    }
}
