/*
 * Opens the payment screen for one budget entry, found by group and child index in the
 * BudgetListAdapter's nested children list, and passes the adapter's wedding id along.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.os.Parcelable;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PaymentActivity;

import java.util.ArrayList;

class PaymentClickListener implements View.OnClickListener {
    final BudgetListAdapter adapter;
    final int groupIndex;
    final int childIndex;
    PaymentClickListener(final BudgetListAdapter adapter, final int groupIndex, final int childIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
        this.childIndex = childIndex;
    }

    @Override
    public void onClick(final View view) {
        final Intent intent = new Intent(adapter.activity, PaymentActivity.class);
        intent.putExtra("weddingID", adapter.weddingId);
        // Indices are fixed when the listener is built, and the entry there must be Parcelable or
        // the cast throws on tap.
        intent.putExtra("budget", (Parcelable)((ArrayList)adapter.children.get(groupIndex)).get(childIndex));
        adapter.activity.startActivity(intent);
    }
}
