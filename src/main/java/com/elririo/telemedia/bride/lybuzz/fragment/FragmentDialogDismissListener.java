/*
 * Click handler that closes the dialog currently stored in the fragment's okDialog field. That
 * field must be set before the click arrives.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class FragmentDialogDismissListener implements View.OnClickListener {
   final WeddingPlannerFragment fragment;

  FragmentDialogDismissListener(WeddingPlannerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    fragment.okDialog.dismiss();
  }
}
