/*
 * Builds the wedding date from the main dialog's date picker, then hides the trigger button,
 * closes the dialog and saves the date under weddingDate.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

class WeddingDateSetListener implements View.OnClickListener {
   final WeddingPlannerFragment fragment;

   final Button btn;

  WeddingDateSetListener(WeddingPlannerFragment fragment, Button btn) {
    this.fragment = fragment;
    this.btn = btn;
  }

  @Override
  public void onClick(View v) {
    // DatePicker months are zero-based, hence the +1. Day 5 of the third month gives year-3-5,
    // with no zero padding on month or day.
    fragment.weddingDate =
        fragment.weddingDatePicker.getYear() + "-"
            + (fragment.weddingDatePicker.getMonth() + 1) + "-"
            + fragment.weddingDatePicker.getDayOfMonth();

    btn.setVisibility(View.GONE);
    fragment.mainDialog.dismiss();
    fragment.save("weddingDate", fragment.weddingDate);

  }
}
