/*
 * Lets ProfileFragment and WeddingFragment reuse GalleryPickListener with one code, distinct from
 * the 1003 and 1008 other pickers use.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Upload icon next to the post box: picks a photo to post, handled as request 1020 by both
 * fragments.
 */
class UploadClickListener extends GalleryPickListener
{
    UploadClickListener(final ProfileFragment fragment) {
        super(fragment, 1020);
    }
    UploadClickListener(final WeddingFragment fragment) {
        super(fragment, 1020);
    }
}
