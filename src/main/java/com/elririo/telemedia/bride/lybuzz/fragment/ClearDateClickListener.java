/*
 * Clears the wedding date. It hides the button, resets lastNameValue (which WeddingUpdateRequest
 * sends as weddingDate) and closes any open tooltip, then shows the spouse tooltip after a short
 * delay.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

class ClearDateClickListener implements View.OnClickListener
{
    final WhatsHotFragment fragment;
    final Button button;

    ClearDateClickListener(final WhatsHotFragment fragment, final Button button) {
        this.fragment = fragment;
        this.button = button;
    }
    
    public void onClick(final View view) {
        this.button.setVisibility(View.GONE);
        this.fragment.lastNameValue = "0000-00-00";
        if (this.fragment.tooltipView != null) {
            this.fragment.tooltipView.remove();
            this.fragment.tooltipView = null;
        }
        // Handler() binds to the click thread's looper, so the delayed call runs on the UI thread.
        new Handler().postDelayed(new DelayedClearDateRefresh(this), 400L);
    }
}
