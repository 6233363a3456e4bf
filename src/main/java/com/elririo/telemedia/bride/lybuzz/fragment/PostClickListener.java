/*
 * Click handler for the post button: it passes the fragment's post text field to the vibes tab's
 * postComment, then hides the soft keyboard.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class PostClickListener implements View.OnClickListener {
  PostClickListener(ProfileFragment f) {
    profileFragment = f;
  }

  @Override
  public void onClick(View arg0) {

    profileFragment.vibesTab.postComment(profileFragment.postText);
    profileFragment.hideKeyboard();

  }

  final ProfileFragment profileFragment;
}
