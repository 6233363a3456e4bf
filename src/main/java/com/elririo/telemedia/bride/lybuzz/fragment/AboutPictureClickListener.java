/*
 * Fills PhotoViewActivity extras from ProfileFragment's loaded profile for its picture: URL,
 * comment and like counts, post id and owner name. The owner id comes from the fragment. All
 * values are read when the click happens.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;

/**
 * Opens the profile picture in the photo viewer, passing the same picture URL as "cImage", "image"
 * and "profilePic".
 */
class AboutPictureClickListener implements View.OnClickListener {
    /**
     * Despite its name, this field is the ProfileFragment, so profile.profile below is that
     * fragment's loaded profile data.
     */
    final ProfileFragment profile;

    AboutPictureClickListener(final ProfileFragment profile) {
        this.profile = profile;
    }

    @Override
    public void onClick(final View v) {

        final Intent photoViewIntent = new Intent(profile.getActivity(), PhotoViewActivity.class);
        // "cImage" and "image" both get picture here, whereas the file-view listener passes
        // pictureOriginalUrl as "image".
        photoViewIntent.putExtra("cImage", profile.profile.picture);
        photoViewIntent.putExtra("image", profile.profile.picture);
        photoViewIntent.putExtra("msg", "Profile Picture");
        // These counts belong to the picture post, matching the picturePostId sent as postID.
        photoViewIntent.putExtra("comments", profile.profile.pictureCommentCount);
        photoViewIntent.putExtra("diggs", profile.profile.pictureLikeCount);
        photoViewIntent.putExtra("profilePic", profile.profile.picture);
        // The owner id is the fragment's userId, which the profile object does not supply.
        photoViewIntent.putExtra("profileID", profile.userId);
        photoViewIntent.putExtra("postID", profile.profile.picturePostId);
        // The name is first and last name joined by one space, so an empty last name leaves a
        // trailing space.
        photoViewIntent.putExtra("name", profile.profile.firstName + " " + profile.profile.lastName);
        // Launched through the fragment, which must still be attached for getActivity and
        // startActivity to work.
        profile.startActivity(photoViewIntent);
    }
}
