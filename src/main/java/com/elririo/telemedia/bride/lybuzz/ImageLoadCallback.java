/*
 * Picasso callback for a page's main photo: success hides the page's loading spinner and refreshes
 * zoom, while failure only logs.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

import uk.co.senab.photoview.PhotoViewAttacher;

class ImageLoadCallback implements com.squareup.picasso.Callback {
    final ImagePagerAdapter adapter;
    private final View itemView;
    private final PhotoViewAttacher photoAttacher;

    ImageLoadCallback(ImagePagerAdapter imagePagerAdapter) {
        this.adapter = imagePagerAdapter;
        // View and attacher are copied now, because the adapter overwrites these fields for the
        // next page it builds.
        this.itemView = imagePagerAdapter.itemView;
        this.photoAttacher = imagePagerAdapter.photoAttacher;
    }

    @Override
    public void onSuccess() {
        View loading = itemView.findViewById(R.id.loading_spinner);
        loading.setVisibility(View.GONE);
        photoAttacher.update();
    }

    @Override
    public void onError() {
        System.out.println("onError()");
    }
}
