/*
 * Volley success listener that prints the raw reply, parses it as a JSON object and hands it to
 * the application's parseProfile; parse errors are caught and printed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import org.json.JSONObject;

class XmlResponseHandler implements com.android.volley.Response.Listener {
	final WhatsHotFragment owner;
	XmlResponseHandler(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		handleXmlResponse((String)response);
	}
	public void handleXmlResponse(String json){
		try {
			System.out.println("XML:" + json);

			JSONObject jobject = new JSONObject(json);

			BridelyBuzzApplication.getInstance().parseProfile(jobject);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
