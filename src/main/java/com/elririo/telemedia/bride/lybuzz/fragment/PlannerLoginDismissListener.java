/*
 * Closes the login prompt shown by the planner login listener by dismissing the fragment's current
 * okDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PlannerLoginDismissListener implements View.OnClickListener {
   final PlannerLoginListener listener;

  PlannerLoginDismissListener(PlannerLoginListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    listener.fragment.okDialog.dismiss();
  }
}
