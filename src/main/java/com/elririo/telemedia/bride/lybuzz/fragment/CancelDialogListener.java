/*
 * Closes the planner's main dialog without saving and hides the button that opened it, so
 * cancelling also removes that entry point.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

class CancelDialogListener implements View.OnClickListener {
   final WeddingPlannerFragment fragment;

   final Button btn;

  CancelDialogListener(WeddingPlannerFragment fragment, Button btn) {
    this.fragment = fragment;
    this.btn = btn;
  }

  @Override
  public void onClick(View v) {
    btn.setVisibility(View.GONE);
    fragment.mainDialog.dismiss();
  }
}
