/*
 * Closes any open tooltip and then starts the contact picker. The tooltip field is set to null so
 * later checks in other listeners see it as closed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class ClosePickerAndRunListener implements View.OnClickListener
{
    final WhatsHotFragment fragment;

    ClosePickerAndRunListener(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        if (this.fragment.tooltipView != null) {
            this.fragment.tooltipView.remove();
            this.fragment.tooltipView = null;
        }
        this.fragment.pickContact();
    }
}
