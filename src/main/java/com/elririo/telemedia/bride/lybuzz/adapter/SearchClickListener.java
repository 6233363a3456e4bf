/*
 * Opens SearchResultsViewActivity for a tapped name, sending type 0 and the item's theme value as
 * id.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.SearchResultsViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

class SearchClickListener implements View.OnClickListener {
    final WhatsHotAdapter adapter;
    final Wedding2 item;

    SearchClickListener(WhatsHotAdapter adapter, Wedding2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View arg0) {
        Intent intent = new Intent(this.adapter.activity,
                SearchResultsViewActivity.class);
        intent.putExtra("type", 0);
        // id takes getTheme, the same value BuzzClickListener sends under userID.
        intent.putExtra("id", this.item.getTheme());
        this.adapter.activity.startActivity(intent);
    }
}
