/*
 * Binds WhatsHotFragment to GalleryPickListener with the same code PictureGalleryClickListener
 * uses for its picture dialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Gallery row of the profile-photo dialog: picks a photo, shown in the dialog by request 1008.
 */
class ProfilePictureGalleryClickListener extends GalleryPickListener
{
    ProfilePictureGalleryClickListener(final WhatsHotFragment fragment) {
        super(fragment, 1008);
    }
}
