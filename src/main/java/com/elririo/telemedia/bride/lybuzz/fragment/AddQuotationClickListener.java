/*
 * Opens the quotation editor for the fragment's current wedding, item and service, passed as
 * intent extras. The editor is started for a result so the reply comes back to the fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.QuotationActivity;

class AddQuotationClickListener implements android.view.View.OnClickListener {
    final QuotationListFragment fragment;

    AddQuotationClickListener(QuotationListFragment quotationlistfragment) {
        this.fragment = quotationlistfragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(fragment.getActivity(), QuotationActivity.class);
        intent.putExtra("weddingID", fragment.weddingId);
        intent.putExtra("desc", fragment.desc);
        intent.putExtra("itemID", fragment.itemId);
        intent.putExtra("serviceID", fragment.serviceId);
        // Starting from the fragment rather than its activity routes the result to
        // QuotationListFragment.onActivityResult, which accepts only request code 135.
        fragment.startActivityForResult(intent, 135);
    }
}
