/*
 * Queues ProfilePictureUploadRequest to send the fragment's imagePath as the profile picture and
 * closes the picture dialog immediately. PictureResponseHandler and ErrorPrintListener receive the
 * outcome.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class ProfilePictureUploadClickListener implements View.OnClickListener
{
    final WhatsHotFragment fragment;

    ProfilePictureUploadClickListener(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        // Queued with the "httpRequest" argument, like the package's other requests.
        BridelyBuzzApplication.getInstance().addToRequestQueue(new ProfilePictureUploadRequest(this, Request.Method.POST, "http://server.example/updateProfilePicture.php", new PictureResponseHandler(this.fragment), new ErrorPrintListener(this.fragment)), "httpRequest");
        this.fragment.pictureDialog.dismiss();
    }
}
