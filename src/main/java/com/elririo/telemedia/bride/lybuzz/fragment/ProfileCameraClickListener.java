/*
 * Builds an image-capture intent with a JPEG output format hint and EXTRA_OUTPUT set to
 * fragment.getImageUri, and starts it for a result.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

/**
 * Starts the camera for a cover picture, writing into the file getImageUri makes; request code 1001
 * previews it.
 */
class ProfileCameraClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    ProfileCameraClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Bitmap.CompressFormat.JPEG.toString() is the text "JPEG".
        takePictureIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.getImageUri());
        // With no app that can handle the intent, resolveActivity returns null and the click does
        // nothing.
        if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            fragment.startActivityForResult(takePictureIntent, 1001);
        }
    }
}
