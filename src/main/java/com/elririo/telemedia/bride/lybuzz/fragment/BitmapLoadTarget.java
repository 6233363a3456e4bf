/*
 * Glide target for the news item's image. Once the bitmap arrives, it hides the fragment's loading
 * spinner and makes the image zoomable through a photo view attacher kept on the fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.elririo.telemedia.bride.lybuzz.R;
import uk.co.senab.photoview.PhotoViewAttacher;

class BitmapLoadTarget extends com.bumptech.glide.request.target.BitmapImageViewTarget{

	final NewsItemFragment fragment;
	
	BitmapLoadTarget(NewsItemFragment fragment,ImageView view){
		super(view);
		this.fragment=fragment;
	}
	
	@Override
	public void onResourceReady(Bitmap resource, com.bumptech.glide.request.animation.GlideAnimation c) {
		// The super call puts the bitmap on the image view before the attacher is created or
		// updated for it.
		super.onResourceReady(resource, c);
		this.fragment.rootView.findViewById(R.id.loading_spinner).setVisibility(View.GONE);
		// One PhotoViewAttacher is made per fragment and reused; later loads only call update on it.
		if (this.fragment.photoAttacher != null)
				this.fragment.photoAttacher.update();
			else
				this.fragment.photoAttacher=new PhotoViewAttacher(this.fragment.photoView);
	}

	
}
