/*
 * Binds ProfileFragment to GalleryPickListener with the code GalleryClickListener and
 * ProfilePictureGalleryClickListener also use.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Gallery icon of the update-picture dialog: picks a photo, shown in the dialog by request 1008.
 */
class PictureGalleryClickListener extends GalleryPickListener
{
    PictureGalleryClickListener(final ProfileFragment fragment) {
        super(fragment, 1008);
    }
}
