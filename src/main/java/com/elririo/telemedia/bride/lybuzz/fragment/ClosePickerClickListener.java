/*
 * Closes the fragment's open tooltip, if any, and nulls the field so other listeners know nothing
 * is showing; a second click does nothing.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ClosePickerClickListener implements View.OnClickListener
{
    final WhatsHotFragment fragment;

    ClosePickerClickListener(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        if (this.fragment.tooltipView != null) {
            this.fragment.tooltipView.remove();
            this.fragment.tooltipView = null;
        }
    }
}
