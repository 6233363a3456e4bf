package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

/**
 * Starts the camera for a profile picture, writing into the file getImageUri makes; request code
 * 1007 previews it.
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
        takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, fragment.getImageUri());

        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(fragment.getActivity().getPackageManager()) != null) {
            // The result arrives in the fragment's onActivityResult because the fragment starts
            // the activity.
            fragment.startActivityForResult(takePictureIntent, 1007);
        }
    }
}
