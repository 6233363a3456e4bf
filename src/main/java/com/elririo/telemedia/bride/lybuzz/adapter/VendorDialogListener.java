/*
 * Shows a details dialog when a vendor row is tapped, for the vendor at groupPos and childPos in
 * the adapter's childItems. Each click builds a new Dialog from the guest_dialog layout and stores
 * it in adapter.dialog, replacing any earlier one. The vendor is looked up at click time, so the
 * dialog shows whatever the lists hold at those positions at that moment.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Dialog;
import android.text.util.Linkify;
import android.view.View;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Vendor;

import java.util.ArrayList;

class VendorDialogListener implements View.OnClickListener {
    final int groupPos, childPos;
    final VendorListAdapter adapter;

    VendorDialogListener(VendorListAdapter adapter, int groupPos, int childPos) {
        this.adapter = adapter;
        this.groupPos = groupPos;
        this.childPos = childPos;
    }

    @Override
    public void onClick(View view) {
        adapter.dialog = new Dialog(adapter.activity);
        adapter.dialog.setTitle("Vendor Information");
        adapter.dialog.setContentView(R.layout.guest_dialog);
        TextView mTextView4 = (TextView) adapter.dialog.findViewById(R.id.name_txt);
        mTextView4.setTypeface(BridelyBuzzApplication.fontThin);
        mTextView4.setText(((Vendor) ((ArrayList) adapter.childItems.get(groupPos)).get(childPos)).getName());
        TextView mTextView6 = (TextView) adapter.dialog.findViewById(R.id.phone_txt);
        mTextView6.setText(((Vendor) ((ArrayList) adapter.childItems.get(groupPos)).get(childPos)).getContact());
        mTextView6.setTypeface(BridelyBuzzApplication.fontRegular);
        // Linkify.ALL makes web addresses, email addresses, phone numbers and map addresses found
        // in the contact text tappable.
        Linkify.addLinks(mTextView6, Linkify.ALL);

        TextView serviceView = (TextView) adapter.dialog.findViewById(R.id.adults_txt);
        // The category gets a prefix, so "Catering" appears as Service: Catering.
        serviceView.setText("Service: " + ((Vendor) ((ArrayList) adapter.childItems.get(groupPos)).get(childPos)).getCategory());
        serviceView.setTypeface(BridelyBuzzApplication.fontRegular);
        TextView guestView = (TextView) adapter.dialog.findViewById(R.id.status_txt);
        // The layout's status field stays empty for vendors.
        guestView.setText("");
        guestView.setTypeface(BridelyBuzzApplication.fontRegular);


        adapter.dialog.show();
    }
}
