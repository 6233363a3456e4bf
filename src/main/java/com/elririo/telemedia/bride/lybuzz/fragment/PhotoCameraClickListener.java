package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

/**
 * Starts the camera for a new photo post with request code 1008, so the result handler must decide
 * what the image is for.
 */
class PhotoCameraClickListener implements View.OnClickListener {
    final ProfileFragment fragment;

    PhotoCameraClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View v) {
        Intent takePictureIntent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            // The result arrives in the fragment's onActivityResult because the fragment starts
            // the activity.
            fragment.startActivityForResult(takePictureIntent, 1008);
        }
    }
}
