/*
 * Gates the profile dialog behind the same login check used for the title flow. When no usable
 * user id is set, it shows an ok prompt to log in.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class PlannerLoginListener implements View.OnClickListener {
   final WeddingPlannerFragment fragment;

  PlannerLoginListener(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // A null, empty or "-1" default id all count as logged out.
    if ((BridelyBuzzApplication.defaultId != null)
        && (BridelyBuzzApplication.defaultId.length() != 0)
        && (!BridelyBuzzApplication.defaultId.equals("-1"))) {
      fragment.showProfileDialog();
    } else {
      fragment.okDialog =
          DialogUtils.showOkDialog(fragment.getActivity(), "Login",
              "Kindly login to be continue", new PlannerLoginDismissListener(
                  this));
    }

  }

}
