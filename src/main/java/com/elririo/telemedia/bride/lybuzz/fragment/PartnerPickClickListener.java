/*
 * Starts the phone-number picker for WeddingFragment's partner, after closing the edit dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The edit dialog's phone-book button: picks the partner's number, which onActivityResult (request
 * 567) looks up before the wedding request is sent.
 */
class PartnerPickClickListener implements View.OnClickListener {
    final WeddingFragment fragment;

    PartnerPickClickListener(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // editDialog must exist when the button is tapped, since it is dismissed without a check.
        fragment.editDialog.dismiss();
        final Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        // setType clears the data Uri set just before, so the picker is chosen by the phone-number
        // MIME type alone.
        intent.setType("vnd.android.cursor.dir/phone_v2");
        fragment.startActivityForResult(intent, 567);
    }
}
