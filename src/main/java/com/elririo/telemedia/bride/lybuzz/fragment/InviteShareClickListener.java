/*
 * From the unregistered-number dialog, closes that dialog and opens a chooser to share a
 * plain-text invitation made of two string resources joined without a separator.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;

class InviteShareClickListener implements View.OnClickListener {
    final PartnerLookupListener host;

    InviteShareClickListener(final PartnerLookupListener host) {
        this.host = host;
    }

    @Override
    public void onClick(final View view) {
        this.host.fragment.shareDialog.dismiss();
        try {
            final String s = this.host.fragment.getActivity().getResources().getString(R.string.wedding_invite) + this.host.fragment.getActivity().getResources().getString(R.string.app_link);
            final Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_TEXT, s);
            // The fragment's profileId goes in the address extra; any failure, such as a detached
            // activity, is only printed.
            intent.putExtra("address", this.host.fragment.profileId);
            this.host.fragment.startActivity(Intent.createChooser(intent, "Share via..."));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
