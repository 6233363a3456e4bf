/*
 * Closes the wedding info adapter's loading dialog when a request succeeds.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

/**
 * Ignores the response body; the null check covers a loading dialog that was never created.
 */
class DismissProgressListener implements com.android.volley.Response.Listener { final WeddingInfoAdapter owner; DismissProgressListener(WeddingInfoAdapter owner) { this.owner = owner; } @Override public void onResponse(Object response) { dismissProgress((String) response); } public void dismissProgress(String response) { if (owner.loadingDialog != null) owner.loadingDialog.dismiss(); } }
