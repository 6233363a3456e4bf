/*
 * Volley success listener that prints the reply to standard output and asks the team fragment's
 * adapter to redraw; it does not parse the reply.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class ResultsCallback implements com.android.volley.Response.Listener {
    final TeamMembersFragment owner;

    ResultsCallback(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public void onResponse(Object response) {
        onResultsReceived((String) response);
    }

    public void onResultsReceived(String results) {
        System.out.println("results::" + results);
        owner.adapter.notifyDataSetChanged();
    }
}
