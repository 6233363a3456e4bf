/*
 * Opens PaymentActivity when a kind "2" timeline row is tapped. The response's weddingId goes
 * under "weddingID" and the response object itself under "budget", both read from the Notice
 * captured when the row was bound.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PaymentActivity;
import com.elririo.telemedia.bride.lybuzz.model.Notice;

class OpenPaymentListener implements View.OnClickListener {
    final Notice item;
    final TimelineAdapter adapter;

    OpenPaymentListener(TimelineAdapter adapter, Notice item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, PaymentActivity.class);
        intent.putExtra("weddingID", item.response.weddingId);
        intent.putExtra("budget", item.response);
        adapter.activity.startActivity(intent);
    }
}
