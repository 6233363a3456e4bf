/*
 * Binds ProfileFragment to GalleryPickListener with the same code CoverGalleryClickListener uses,
 * so ProfileFragment receives both picks under one code.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Gallery icon of the update-name dialog: picks a photo, handled as request 1003.
 */
class NameGalleryClickListener extends GalleryPickListener
{
    NameGalleryClickListener(final ProfileFragment fragment) {
        super(fragment, 1003);
    }
}
