/*
 * Closes the login prompt opened by the planner login check, reaching the fragment's shared
 * okDialog through that listener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class LoginDialogDismissListener3 implements View.OnClickListener {
   final PlannerLoginCheckListener listener;

  LoginDialogDismissListener3(PlannerLoginCheckListener listener) {
    this.listener = listener;
  }

  @Override
  public void onClick(View v) {
    listener.fragment.okDialog.dismiss();
  }
}
