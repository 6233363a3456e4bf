/*
 * Dialog button handler that sends a friend request for one wedding entry, found by group and
 * child index in the owner fragment's groups.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.DialogInterface;

import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.util.ArrayList;

class WeddingItemClickListener2 implements DialogInterface.OnClickListener{

	int groupIndex;
	int childIndex;
	final ChildClickListener4 parent;
	
	WeddingItemClickListener2(ChildClickListener4 parent, int index1, int index2){
		this.parent = parent;
		this.groupIndex = index1;
		this.childIndex = index2;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// The entry is looked up at click time, so the indices must still be valid then; its two
		// thumbnails go to findContactName, and the result goes to sendFriendRequest.
		parent.fragment.sendFriendRequest(parent.fragment.findContactName(((Wedding3) ((ArrayList) parent.fragment.groups.get(groupIndex)).get(childIndex)).getPrimaryThumbnail(), 
				((Wedding3) ((ArrayList) parent.fragment.groups.get(groupIndex)).get(childIndex)).getSecondaryThumbnail()));
	}

}
