/*
 * Expand listener for an expandable list whose onGroupExpand has an empty body, so expanding a
 * group does nothing extra.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupExpandListener5 implements ExpandableListView.OnGroupExpandListener{

	final OwnerFragment owner;
	
	GroupExpandListener5(OwnerFragment fragment){
		this.owner = fragment;
	}
	
	@Override
	public void onGroupExpand(int groupPosition) {
	}

}
