package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Gallery icon of the update-name dialog: picks a photo, handled as request 1003.
 */
class NameGalleryClickListener implements View.OnClickListener
{
    final ProfileFragment fragment;

    NameGalleryClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.fragment.startActivityForResult(intent, 1003);
    }
}
