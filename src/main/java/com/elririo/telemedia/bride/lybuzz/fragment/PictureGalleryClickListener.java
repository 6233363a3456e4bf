package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Gallery icon of the update-picture dialog: picks a photo, shown in the dialog by request 1008.
 */
class PictureGalleryClickListener implements View.OnClickListener
{
    final ProfileFragment fragment;

    PictureGalleryClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.fragment.startActivityForResult(intent, 1008);
    }
}
