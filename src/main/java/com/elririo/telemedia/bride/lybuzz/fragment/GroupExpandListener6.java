/*
 * Expand callback for the fragment's expandable list; expanding a group triggers no further work
 * here.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.widget.ExpandableListView;

class GroupExpandListener6 implements ExpandableListView.OnGroupExpandListener {
	final WeddingListFragment2 fragment;

	GroupExpandListener6(WeddingListFragment2 fragment) {
		this.fragment = fragment;
	}

	public void onGroupExpand(int i) {
	}

}
