/*
 * Changes the profile picture: queues a PictureUploadRequest, closes the edit dialog and at once
 * shows the local image in pictureImage as a 240 by 240 circle, before the server replies.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;

class PictureUploadClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    PictureUploadClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        final PictureUploadRequest changePic = new PictureUploadRequest(this, Request.Method.POST, "https://backend.example/updateProfilePicture.php", new UploadQueueListener(fragment), new ErrorLogListener3(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(changePic, "httpRequest");

        fragment.editDialog.dismiss();
        CircleTransform circleTransform = new CircleTransform(
                fragment.buzzActivity);
        // Unlike the cover path, no wait dialog is opened here.
        Glide.with(fragment.getActivity()).load(fragment.imagePath).centerCrop().override(240, 240).centerCrop().crossFade()
                .transform(circleTransform).into(fragment.pictureImage);
    }
}
