package com.elririo.telemedia.bride.lybuzz;

/**
 * Success listener for detail requests from SearchResultsViewActivity; the response is cast to
 * String.
 */
class DetailResponseListener implements com.android.volley.Response.Listener
{
    final SearchResultsViewActivity activity;

    DetailResponseListener(SearchResultsViewActivity activity) {
        this.activity = activity;
    }

    @Override public void onResponse(Object response) {
        handleResponse((String) response);
    }

    /**
     * Hands the wedding's title, date and owner from the details reply to the shown page, which
     * lists them when the local store holds no copy (another member's wedding).
     */
    public void handleResponse(String response)
    {
        try {
            org.json.JSONObject reply = new org.json.JSONObject(response);
            org.json.JSONArray about = reply.getJSONObject("about").getJSONArray("wedding");
            com.elririo.telemedia.bride.lybuzz.model.Wedding3 wedding = new com.elririo.telemedia.bride.lybuzz.model.Wedding3();
            wedding.active = false;
            wedding.setWeddingId(activity.weddingId);
            wedding.setDate(about.getString(0));
            wedding.setName(about.getString(1));
            wedding.setOwnerId(reply.getJSONObject("wedding").getString("ownerID"));
            ((com.elririo.telemedia.bride.lybuzz.fragment.WeddingFragment) activity.getSupportFragmentManager()
                    .findFragmentById(R.id.container)).showWedding(wedding);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
