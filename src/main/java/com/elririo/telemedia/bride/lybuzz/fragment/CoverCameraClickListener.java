package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

/**
 * Starts the camera for a cover picture; it shares request code 1008 with the other camera
 * listeners.
 */
class CoverCameraClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    CoverCameraClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            // With the same request code as profile capture, the result handler cannot tell cover
            // and profile photos apart by the code.
            fragment.startActivityForResult(takePictureIntent, 1008);
        }
    }
}
