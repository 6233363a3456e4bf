package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Upload icon next to the post box: picks a photo to post, handled as request 1020 by both
 * fragments.
 */
class UploadClickListener implements View.OnClickListener
{
    final Fragment fragment;

    UploadClickListener(final ProfileFragment fragment) {
        this.fragment = fragment;
    }

    UploadClickListener(final WeddingFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.fragment.startActivityForResult(intent, 1020);
    }
}
