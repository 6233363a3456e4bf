/*
 * Click handler that opens SearchResultsViewActivity for the wedding's owner.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding;

class SearchByIdClickListener implements View.OnClickListener {
    final EventDetailView holder;
    final Wedding item;

    SearchByIdClickListener(EventDetailView holder, Wedding item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(holder.activity, SearchResultsViewActivity.class);
        // Type 0 with the owner under "id"; the vendor click listeners send the same pair for an
        // invite member's user id.
        intent.putExtra("type", 0);
        intent.putExtra("id", item.getOwner());
        holder.activity.startActivity(intent);
    }
}
