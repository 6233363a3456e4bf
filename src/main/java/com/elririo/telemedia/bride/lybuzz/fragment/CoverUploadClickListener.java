/*
 * Changes the cover picture: queues a CoverUploadRequest, then updates the screen at once without
 * waiting for the reply, closing the edit dialog, loading the local image into coverImage and
 * showing a wait dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

class CoverUploadClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    CoverUploadClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {

        final CoverUploadRequest changeCover = new CoverUploadRequest(this, Request.Method.POST, "https://backend.example/updateProfileCover.php", new UploadQueueListener(fragment), new ErrorLogListener3(fragment));
        BridelyBuzzApplication.getInstance().addToRequestQueue(changeCover, "httpRequest");

        fragment.editDialog.dismiss();
        // The preview is cropped to the full screen width by half of it, e.g. a width of 1080
        // gives 1080 by 540.
        Glide.with(fragment.getActivity()).load(fragment.imagePath).centerCrop().override(BridelyBuzzApplication.getInstance().getScreenWidth(), (int) (BridelyBuzzApplication.getInstance().getScreenWidth() * .5f)).centerCrop().crossFade().into(fragment.coverImage);
        // Stored on the fragment rather than in a local, so it outlives this click.
        fragment.secondaryDialog = DialogUtils.showWaitDialog(fragment.getActivity());

    }
}
