/*
 * Sends the fragment's current imagePath to the server as the new profile cover via
 * CoverUploadRequest2. It dismisses the picture dialog right away, and CoverImageResponseHandler
 * and ErrorPrintListener handle the outcome.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

class CoverUploadClickListener2 implements View.OnClickListener
{
    final WhatsHotFragment fragment;

    CoverUploadClickListener2(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        BridelyBuzzApplication.getInstance().addToRequestQueue(new CoverUploadRequest2(this, Request.Method.POST, "http://server.example/updateProfileCover.php", new CoverImageResponseHandler(this.fragment), new ErrorPrintListener(this.fragment)), "httpRequest");
        this.fragment.pictureDialog.dismiss();
    }
}
