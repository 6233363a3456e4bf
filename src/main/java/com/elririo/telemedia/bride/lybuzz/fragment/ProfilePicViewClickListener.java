package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;

/**
 * Opens the profile picture in the photo viewer, passing the same picture URL as "cImage", "image"
 * and "profilePic".
 */
class ProfilePicViewClickListener implements View.OnClickListener {
    final ProfileFragment profile;

    ProfilePicViewClickListener(final ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(final View v) {

        final Intent photoViewIntent = new Intent(profile.getActivity(), PhotoViewActivity.class);
        // "cImage" and "image" both get profilePic here, whereas the file-view listener passes
        // profilePicFile as "image".
        photoViewIntent.putExtra("cImage", profile.profile.profilePic);
        photoViewIntent.putExtra("image", profile.profile.profilePic);
        photoViewIntent.putExtra("msg", "Profile Picture");
        photoViewIntent.putExtra("comments", profile.profile.profilePicComments);
        photoViewIntent.putExtra("diggs", profile.profile.profilePicDiggs);
        photoViewIntent.putExtra("profilePic", profile.profile.profilePic);
        photoViewIntent.putExtra("profileID", profile.userId);
        photoViewIntent.putExtra("postID", profile.profile.profilePicPostId);
        // The name is first and last name joined by one space, so an empty last name leaves a
        // trailing space.
        photoViewIntent.putExtra("name", profile.profile.firstName + " " + profile.profile.lastName);
        profile.startActivity(photoViewIntent);
    }
}
