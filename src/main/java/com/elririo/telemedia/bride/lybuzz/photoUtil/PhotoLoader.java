package com.elririo.telemedia.bride.lybuzz.photoUtil;

import android.widget.ImageView;

/**
 * Pinch-zoom, double-tap zoom and pan for an ImageView (PhotoView's PhotoViewAttacher).
 */
public class PhotoLoader extends uk.co.senab.photoview.PhotoViewAttacher {

	public PhotoLoader(ImageView imageView) {
		super(imageView);
	}

	/**
	 * Fits the new picture after the view's drawable has changed; same as update().
	 */
	public void refresh() {
		update();
	}
}
