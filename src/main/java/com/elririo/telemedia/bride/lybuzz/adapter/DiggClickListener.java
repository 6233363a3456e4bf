/*
 * Sends a digg for one post when tapped, by delegating to WhatsHotAdapter.digg, which queues the
 * network request.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

class DiggClickListener implements View.OnClickListener {
    final WhatsHotAdapter adapter;
    final Wedding2 item;


    DiggClickListener(WhatsHotAdapter adapter, Wedding2 item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        adapter.digg(item);
    }
}
