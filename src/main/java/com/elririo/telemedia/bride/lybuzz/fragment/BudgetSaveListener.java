/*
 * Checks the wedding budget typed into the planner's main dialog. It saves a valid entry, and
 * otherwise shows an ok prompt asking for it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Button;

import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class BudgetSaveListener implements View.OnClickListener {
   final WeddingPlannerFragment fragment;

   final Button btn;

  BudgetSaveListener(WeddingPlannerFragment fragment, Button btn) {
    this.fragment = fragment;
    this.btn = btn;
  }

  @Override
  public void onClick(View v) {
    // Only input longer than three characters is accepted: "5000" is saved, while "500" brings up
    // the prompt and leaves the main dialog open.
    if (fragment.titleEdit.getText().toString().length() > 3) {
      fragment.weddingTitle = fragment.titleEdit.getText().toString();
      fragment.mainDialog.dismiss();
      fragment.save("budget", fragment.weddingTitle);
      // The trigger button is hidden only after a successful save.
      btn.setVisibility(View.GONE);
    } else {
      fragment.okDialog =
                DialogUtils.showOkDialog(fragment.getActivity(),
                    "Enter Your Wedding Budget",
                    "Kindly enter your total wedding budget",
                    new BudgetDialogDismissListener(this));
    }
  }
}
