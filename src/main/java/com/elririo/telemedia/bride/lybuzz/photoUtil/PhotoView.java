package com.elririo.telemedia.bride.lybuzz.photoUtil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The full-size photo. Zoom and pan come from the PhotoLoader each screen attaches to it, so the
 * view itself holds no attacher of its own (a second one would fight the first over the matrix).
 */
public class PhotoView extends ImageView {

	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
