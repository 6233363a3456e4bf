/*
 * Button handler that closes the messageDialog of the fragment held by its
 * CommentsResponseListenerLookup parent.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class NotRegisteredDismissListener implements View.OnClickListener {

    final CommentsResponseListenerLookup parent;

    NotRegisteredDismissListener(CommentsResponseListenerLookup parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(View v) {
        parent.fragment.messageDialog.dismiss();
    }
}
