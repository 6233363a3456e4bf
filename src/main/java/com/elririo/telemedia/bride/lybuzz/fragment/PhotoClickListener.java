/*
 * Opens PhotoViewActivity for one Wedding3 item. The picture is passed under the extra "cImage"
 * and the picture URL under "image". The activity is started from the planner fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.PhotoViewActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

class PhotoClickListener implements View.OnClickListener {
	final WeddingPlannerFragment outer;
	final Wedding3 item;
	PhotoClickListener(WeddingPlannerFragment outer, Wedding3 item){
		this.outer=outer;
		this.item=item;
	}
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(outer.getActivity(),
				PhotoViewActivity.class);
		intent.putExtra("cImage", item.getPicture());
		intent.putExtra("image", item.getPictureUrl());
		outer.startActivity(intent);
	}

}
