/*
 * Runnable posted by ProfileUpdateRequest to the main thread. It writes the relationship value
 * into the first profile group's second row.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import java.util.ArrayList;

class UpdateGroup0Item1Thread extends Thread {

	final ProfileUpdateRequest request;
	final String value;

	UpdateGroup0Item1Thread(ProfileUpdateRequest request, String value) {
		this.request = request;
		this.value = value;
	}

	@Override
	public void run() {
		ArrayList groupList = (ArrayList) this.request.listener.adapter.children.get(0);
		String rowArray[] = (String[]) groupList.get(1);
		// Overwrites the value slot of children[0][1]. notifyDataSetChanged then makes the list
		// rebind and show it.
		rowArray[1] = this.value;
		this.request.listener.adapter.notifyDataSetChanged();
	}
}
