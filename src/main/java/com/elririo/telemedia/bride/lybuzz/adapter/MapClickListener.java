/*
 * Click handler that opens a maps web page searching for the wedding's location text through an
 * ACTION_VIEW intent, letting the system choose the app.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.model.Wedding;

class MapClickListener implements View.OnClickListener {
    final EventDetailView holder;
    final Wedding item;

    MapClickListener(EventDetailView holder, Wedding item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        String str = "https://maps.google.co.in/maps?q=" + item.getLocationDesc();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(str));
        // Started from the holder's activity; if no app can view the URI, startActivity throws
        // ActivityNotFoundException.
        holder.activity.startActivity(intent);
    }
}
