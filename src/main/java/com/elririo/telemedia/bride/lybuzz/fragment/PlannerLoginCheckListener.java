/*
 * Gates the wedding title dialog behind login. A tap opens that dialog for a logged-in user and
 * otherwise shows an ok prompt asking them to log in.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class PlannerLoginCheckListener implements View.OnClickListener {
   final WeddingPlannerFragment fragment;

  PlannerLoginCheckListener(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    // A user counts as logged in only if the application's default id is non-null, non-empty and
    // not "-1". Any of those three values leads to the login prompt instead.
    if ((BridelyBuzzApplication.defaultId != null)
        && (BridelyBuzzApplication.defaultId.length() != 0)
        && (!BridelyBuzzApplication.defaultId.equals("-1"))) {
      fragment.showTitleDialog();
    } else {

      fragment.okDialog =
          DialogUtils.showOkDialog(fragment.getActivity(), "Login",
              "Kindly login to be continue",
              new LoginDialogDismissListener3(this));
    }
  }
}
