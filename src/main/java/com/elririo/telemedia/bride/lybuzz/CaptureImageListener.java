/*
 * Opens the device camera for AddEvent on click, asking for JPEG output; the photo result returns
 * to AddEvent under request code 1008.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

class CaptureImageListener implements View.OnClickListener {
    final AddEvent event;

    CaptureImageListener(AddEvent event){
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        takePictureIntent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        // resolveActivity returns null when no app handles image capture; the click then does
        // nothing instead of throwing ActivityNotFoundException.
        if (takePictureIntent.resolveActivity(event.getPackageManager()) != null) {
            event.startActivityForResult(takePictureIntent, 1008);
        }
    }
}
