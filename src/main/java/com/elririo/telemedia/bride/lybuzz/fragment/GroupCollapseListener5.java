/*
 * Group-collapse callback that holds its owner fragment; collapsing a group triggers no action.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupCollapseListener5 implements ExpandableListView.OnGroupCollapseListener{
	final OwnerFragment owner;
	
	GroupCollapseListener5(OwnerFragment o){
		owner=o;
	}
	@Override
	public void onGroupCollapse(int groupId) {
		
		
		
		
	}
	

}
