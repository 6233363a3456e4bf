/*
 * Positive-button handler for the invite dialog opened from a name tap. It opens an app chooser to
 * text the person the app's share message.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.elririo.telemedia.bride.lybuzz.R;

class ConfirmInviteListener implements DialogInterface.OnClickListener {
    final NameClickListener parent;

    ConfirmInviteListener(NameClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        String shareMessage = this.parent.adapter.activity.getResources().getString(R.string.share_message);

        // The smsto: scheme with the person's number fills in the recipient for ACTION_SENDTO.
        Uri uri = Uri.parse("smsto:" + this.parent.person.tel);
        Intent it = new Intent(Intent.ACTION_SENDTO, uri);
        // The text goes under both sms_body, which SMS apps read, and EXTRA_TEXT, so apps that
        // read either key receive it.
        it.putExtra("sms_body", shareMessage);
        it.putExtra(Intent.EXTRA_TEXT, shareMessage);
        this.parent.adapter.activity.startActivity(Intent.createChooser(it, "Share via..."));
    }
}
