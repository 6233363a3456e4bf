/*
 * Opens PhotoViewActivity for the profile's cover picture, copying the cover url, comment and like
 * counts, post id, owner picture, owner id and full name from fragment.profile into intent extras.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;

/**
 * Like AboutCoverClickListener, but both "cImage" and "image" get cover.
 */
class CoverFileViewClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    CoverFileViewClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        final Intent photoViewIntent = new Intent(fragment.getActivity(), PhotoViewActivity.class);
        photoViewIntent.putExtra("cImage", fragment.profile.cover);
        photoViewIntent.putExtra("image", fragment.profile.cover);
        photoViewIntent.putExtra("msg", "Cover Picture");
        photoViewIntent.putExtra("comments", fragment.profile.coverCommentCount);
        photoViewIntent.putExtra("diggs", fragment.profile.coverLikeCount);
        photoViewIntent.putExtra("profilePic", fragment.profile.picture);
        // profileID is the fragment's userId, the profile being viewed, which need not be the
        // signed-in user.
        photoViewIntent.putExtra("profileID", fragment.userId);
        photoViewIntent.putExtra("postID", fragment.profile.coverPostId);
        // String concatenation turns a null first or last name into the text "null", e.g. "null
        // Smith".
        photoViewIntent.putExtra("name", fragment.profile.firstName + " " + fragment.profile.lastName);
        fragment.startActivity(photoViewIntent);
    }
}
