/*
 * Ties WeddingFragment to GalleryPickListener with a fixed code; all click behaviour comes from
 * the base class.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Gallery button of the edit-wedding dialog: picks a photo, handled as request 1008.
 */
class GalleryClickListener extends GalleryPickListener
{
    GalleryClickListener(final WeddingFragment fragment) {
        super(fragment, 1008);
    }
}
