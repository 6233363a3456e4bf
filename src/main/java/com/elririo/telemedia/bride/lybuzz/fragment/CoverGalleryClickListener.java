package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Gallery button of the cover-picture dialogs: picks a photo, handled as request 1003 by both
 * fragments.
 */
class CoverGalleryClickListener implements View.OnClickListener
{
    final Fragment fragment;

    CoverGalleryClickListener(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }

    CoverGalleryClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.fragment.startActivityForResult(intent, 1003);
    }
}
