/*
 * Forwards the share button's click to shareLink, which opens the share chooser and reports the
 * share.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ShareButtonClickListener implements View.OnClickListener {
    final ShareListFragment fragment;

    ShareButtonClickListener(ShareListFragment fragment){
        this.fragment=fragment;
    }
    public void onClick(View v){
       fragment.shareLink();
    }

}
