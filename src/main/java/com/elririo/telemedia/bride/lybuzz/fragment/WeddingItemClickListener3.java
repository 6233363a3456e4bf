/*
 * Opens WeddingActivity for a tapped wedding, passing its id as the "weddingID" extra. Only group
 * 0, or group 1 when the fragment's userId equals defaultId, starts it; other taps are consumed
 * and ignored.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.WeddingActivity;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.util.ArrayList;

class WeddingItemClickListener3 implements ExpandableListView.OnChildClickListener {
	final WeddingListFragment2 fragment;

	WeddingItemClickListener3(WeddingListFragment2 fragment) {
		this.fragment = fragment;
	}

	public boolean onChildClick(ExpandableListView expandablelistview, View view, int i, int j, long l) {
		// Example: with userId equal to defaultId, a tap on group 1, child 2 opens the third
		// wedding in group 1; the same tap by any other user does nothing.
		if (i == 0 || (fragment.userId.equals(BridelyBuzzApplication.defaultId) && i == 1)) {
			Intent weddingIntent = new Intent(fragment.getActivity(), WeddingActivity.class);
			weddingIntent.putExtra("weddingID", ((Wedding3) ((ArrayList) fragment.groups.get(i)).get(j)).getWeddingId() );
			this.fragment.startActivity(weddingIntent);
		}
		// Returning true marks the click as handled, even when nothing was opened.
		return true;
	}

}
