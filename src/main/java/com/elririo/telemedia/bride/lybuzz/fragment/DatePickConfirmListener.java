/*
 * Confirms the chosen wedding date and stores it in lastNameValue. It then hides the button,
 * closes the tooltip and shows the spouse tooltip 400 ms later via DelayedDatePickRefresh.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.Button;

class DatePickConfirmListener implements View.OnClickListener
{
    final WhatsHotFragment fragment;
    final Button button;

    DatePickConfirmListener(final WhatsHotFragment fragment, final Button button) {
        this.fragment = fragment;
        this.button = button;
    }
    
    public void onClick(final View view) {
        // DatePicker months are zero-based, hence the +1. Parts are not zero-padded, so the third
        // day of March becomes "YYYY-3-3".
        this.fragment.lastNameValue = this.fragment.weddingDatePicker.getYear() + "-" + (this.fragment.weddingDatePicker.getMonth() + 1) + "-" + this.fragment.weddingDatePicker.getDayOfMonth();
        this.button.setVisibility(View.GONE);
        if (this.fragment.tooltipView != null) {
            this.fragment.tooltipView.remove();
            this.fragment.tooltipView = null;
        }
        new Handler().postDelayed(new DelayedDatePickRefresh(this), 400L);
    }
}
