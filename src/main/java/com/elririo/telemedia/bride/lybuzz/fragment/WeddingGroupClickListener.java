/*
 * Group-click callback that returns false, which leaves expanding and collapsing the tapped group
 * to the list's default handling.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class WeddingGroupClickListener implements ExpandableListView.OnGroupClickListener{
	final WeddingListFragment2 fragment;
	WeddingGroupClickListener(WeddingListFragment2 f){
		fragment=f;
	}
	@Override
	public boolean onGroupClick(ExpandableListView parent, View v,
			int groupPosition, long id) {
			return false;

	}

}
