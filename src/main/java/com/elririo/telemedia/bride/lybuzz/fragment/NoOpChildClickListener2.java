/*
 * Child click listener for an OwnerFragment list that returns false, so the click is not consumed
 * and the list's default child-click handling goes on.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.ExpandableListView;

class NoOpChildClickListener2 implements ExpandableListView.OnChildClickListener{
	final OwnerFragment fragment;
	
	NoOpChildClickListener2(OwnerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
		return false;
	}

}
