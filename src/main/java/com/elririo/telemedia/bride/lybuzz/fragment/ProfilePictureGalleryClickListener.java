package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.provider.MediaStore;
import android.view.View;

/**
 * Gallery row of the profile-photo dialog: picks a photo, shown in the dialog by request 1008.
 */
class ProfilePictureGalleryClickListener implements View.OnClickListener
{
    final WhatsHotFragment fragment;

    ProfilePictureGalleryClickListener(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        final Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        this.fragment.startActivityForResult(intent, 1008);
    }
}
