package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Gallery button of the edit-wedding dialog: picks a photo, handled as request 1008.
 */
class GalleryClickListener implements View.OnClickListener
{
    final WeddingFragment fragment;

    GalleryClickListener(final WeddingFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.fragment.startActivityForResult(intent, 1008);
    }
}
