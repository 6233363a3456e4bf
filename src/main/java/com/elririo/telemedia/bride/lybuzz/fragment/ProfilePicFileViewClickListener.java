package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;

/**
 * Like ProfilePicViewClickListener, but the full image is profilePicFile instead of profilePic.
 */
class ProfilePicFileViewClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    ProfilePicFileViewClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        final Intent photoViewIntent = new Intent(fragment.getActivity(), PhotoViewActivity.class);
        photoViewIntent.putExtra("cImage", fragment.profile.profilePic);
        // Only this extra differs from the profile-picture view listener.
        photoViewIntent.putExtra("image", fragment.profile.profilePicFile);
        photoViewIntent.putExtra("msg", "Profile Picture");
        photoViewIntent.putExtra("comments", fragment.profile.profilePicComments);
        photoViewIntent.putExtra("diggs", fragment.profile.profilePicDiggs);
        photoViewIntent.putExtra("profilePic", fragment.profile.profilePic);
        photoViewIntent.putExtra("profileID", fragment.userId);
        photoViewIntent.putExtra("postID", fragment.profile.profilePicPostId);
        photoViewIntent.putExtra("name", fragment.profile.firstName + " " + fragment.profile.lastName);
        fragment.startActivity(photoViewIntent);
    }
}
