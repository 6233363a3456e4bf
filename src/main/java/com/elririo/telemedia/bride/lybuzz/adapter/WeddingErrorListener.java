package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Closes the loading dialog and tells the user the edit was not saved.
 */
class WeddingErrorListener implements com.android.volley.Response.ErrorListener { final WeddingInfoAdapter owner; WeddingErrorListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onErrorResponse(com.android.volley.VolleyError error) { error.printStackTrace(); if (owner.loadingDialog != null) owner.loadingDialog.dismiss(); android.widget.Toast.makeText(owner.activity, "Could not save. Please check your connection and try again.", android.widget.Toast.LENGTH_LONG).show(); } }
