/*
 * Opens the camera app for a new profile picture, asking for JPEG output. The result returns to
 * the fragment under request code 1008, the same code the cover capture uses.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

class ProfilePictureCaptureClickListener implements View.OnClickListener
{
    final WhatsHotFragment fragment;

    ProfilePictureCaptureClickListener(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // Skipped when no camera activity resolves, avoiding ActivityNotFoundException.
        if (intent.resolveActivity(this.fragment.getActivity().getPackageManager()) != null) {
            this.fragment.startActivityForResult(intent, 1008);
        }
    }
}
