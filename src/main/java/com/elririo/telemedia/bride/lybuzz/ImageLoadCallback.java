package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.photoUtil.PhotoLoader;

class ImageLoadCallback implements com.squareup.picasso.Callback {
    final ImagePagerAdapter adapter;

    ImageLoadCallback(ImagePagerAdapter imagePagerAdapter) {
        this.adapter = imagePagerAdapter;
    }

    @Override
    public void onSuccess() {
        View loading = adapter.itemView.findViewById(R.id.loading_spinner);
        if (adapter.photoAttacher != null) {
            adapter.photoAttacher.update();
            loading.setVisibility(View.GONE);
        } else {
            loading.setVisibility(View.GONE);
            adapter.photoAttacher = new PhotoLoader(adapter.photoView);
        }
    }

    @Override
    public void onError() {
        System.out.println("onError()");
    }
}
