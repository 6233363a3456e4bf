/*
 * Closes the fragment's shared ok dialog when the budget prompt's button is tapped, reaching the
 * fragment through the save listener that opened it.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class BudgetDialogDismissListener implements View.OnClickListener {
   final BudgetSaveListener parent;

  BudgetDialogDismissListener(BudgetSaveListener parent) {
    this.parent = parent;
  }

  @Override
  public void onClick(View v) {
    // A failing dismiss, such as on a null okDialog, is printed rather than thrown.
    try {
      parent.fragment.okDialog.dismiss();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
