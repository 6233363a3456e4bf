/*
 * Callback for reporting the integer id of a selected item to a listener.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

public interface ItemSelectionCallback {

	public void onItemSelected(int id);
}
