/*
 * Lets WhatsHotFragment and ProfileFragment each reuse GalleryPickListener; the two constructors
 * differ only in their parameter type.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Gallery button of the cover-picture dialogs: picks a photo, handled as request 1003 by both
 * fragments.
 */
class CoverGalleryClickListener extends GalleryPickListener
{
    CoverGalleryClickListener(final WhatsHotFragment fragment) {
        super(fragment, 1003);
    }
    CoverGalleryClickListener(final ProfileFragment fragment) {
        super(fragment, 1003);
    }
}
