/*
 * Each instance launches the media-store image picker with the request code fixed at construction.
 * The fragment can tell which button started a pick only by that number, so subclasses just choose
 * a code and a fragment type.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;

/**
 * Picks a photo from the gallery for a fragment, whose onActivityResult gets it under requestCode.
 */
class GalleryPickListener implements View.OnClickListener
{
    final Fragment fragment;
    private final int requestCode;

    GalleryPickListener(final Fragment fragment, final int requestCode) {
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Started from the fragment rather than its activity, so the result is delivered to the
        // fragment's own onActivityResult.
        this.fragment.startActivityForResult(intent, requestCode);
    }
}
