/*
 * Success callback for the invite removal. It hides the wait layout, removes the entry at
 * selectedPosition from items and refreshes the activity's counts, ignoring the response body.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import com.android.volley.Response.Listener;

class RemoveInviteListener implements Listener<String> {
    final InviteAdapter adapter;

    RemoveInviteListener(InviteAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onResponse(final String response) {
        // Each step has its own try, so a failure in one step, such as an index out of range, does
        // not skip the later steps.
        try {
            adapter.activity.invitesFragment.hideWaitLayout();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adapter.items.remove(adapter.selectedPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            adapter.activity.refreshCounts();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
