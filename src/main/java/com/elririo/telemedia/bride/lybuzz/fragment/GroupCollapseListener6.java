/*
 * Collapse callback for the fragment's expandable list; collapsing a group triggers no further
 * work here.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupCollapseListener6 implements ExpandableListView.OnGroupCollapseListener {
	final WeddingListFragment2 fragment;

	GroupCollapseListener6(WeddingListFragment2 fragment) {
		this.fragment = fragment;
	}

	public void onGroupCollapse(int i) {
	}

}
