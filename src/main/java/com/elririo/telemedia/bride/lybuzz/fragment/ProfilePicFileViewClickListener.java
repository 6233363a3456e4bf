/*
 * Opens PhotoViewActivity for the profile picture, passing the thumbnail and full image urls,
 * comment and like counts, post id, owner picture, owner id and full name from fragment.profile.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;

/**
 * Like AboutPictureClickListener, but the full image is pictureOriginalUrl instead of picture.
 */
class ProfilePicFileViewClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    ProfilePicFileViewClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        final Intent photoViewIntent = new Intent(fragment.getActivity(), PhotoViewActivity.class);
        // The same picture url serves as both "cImage" and "profilePic", while "image" carries the
        // original-size url.
        photoViewIntent.putExtra("cImage", fragment.profile.picture);
        photoViewIntent.putExtra("image", fragment.profile.pictureOriginalUrl);
        photoViewIntent.putExtra("msg", "Profile Picture");
        photoViewIntent.putExtra("comments", fragment.profile.pictureCommentCount);
        photoViewIntent.putExtra("diggs", fragment.profile.pictureLikeCount);
        photoViewIntent.putExtra("profilePic", fragment.profile.picture);
        photoViewIntent.putExtra("profileID", fragment.userId);
        photoViewIntent.putExtra("postID", fragment.profile.picturePostId);
        // A null first or last name becomes the text "null" through string concatenation.
        photoViewIntent.putExtra("name", fragment.profile.firstName + " " + fragment.profile.lastName);
        fragment.startActivity(photoViewIntent);
    }
}
