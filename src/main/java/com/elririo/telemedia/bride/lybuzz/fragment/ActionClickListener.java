/*
 * Forwards a click on its view to the news item fragment, which then opens its comment dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ActionClickListener implements View.OnClickListener {
	
	final NewsItemFragment fragment;

    ActionClickListener(NewsItemFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {

        fragment.showCommentDialog();

    }
}
