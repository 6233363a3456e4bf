/*
 * Volley success listener for a cover image request. It parses the JSON reply and, only when the
 * fragment's image path is not blank, queues the returned image for upload, starts
 * ImageUploadService and saves a cover URL under the "cover" setting. A parse error or a missing
 * key is caught and printed, and then nothing is saved.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.json.JSONObject;

class CoverImageResponseHandler implements com.android.volley.Response.Listener {
	final WhatsHotFragment owner;
	CoverImageResponseHandler(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		handleCoverResponse((String)response);
	}
	public void handleCoverResponse(String json){
		
		try {
			JSONObject jobject = new JSONObject(json);
			
			if(owner. imagePath.trim().length() != 0){
				
				BridelyBuzzApplication.dataStore.queueImageUpload(jobject.getString("image"),
							jobject.getString("fileName"),
							jobject.getString("folder"));

					Intent imageUpIntent = new Intent(owner.getActivity(),
							ImageUploadService.class);

					owner. getActivity().startService(imageUpIntent);

				// Names of 10 characters or fewer skip the block below and are saved as the bare
				// file name.
				String picture1 = jobject.getString("fileName");

				// uploads are stored in folders named after the first character pairs of the file name
				if (picture1.trim().length() > 10) {
					// The folder path comes from the first four character pairs; e.g. a file name
					// "abcdefghijk" gives "uploads/1/ab/cd/ef/gh/", and the length check above 10
					// keeps every subSequence bound valid.
					String small = "uploads/1/"
							+ picture1.subSequence(0, 2) + "/"
							+ picture1.subSequence(2, 4) + "/"
							+ picture1.subSequence(4, 6) + "/"
							+ picture1.subSequence(6, 8) + "/";

					picture1 = "http://images.example/getImage4.php?image="
							+ picture1
							+ "&width="
							+ BridelyBuzzApplication.getInstance()
									.getScreenWidth() + "&path="
							+ small;

				}

				BridelyBuzzApplication.dataStore.saveSetting("cover", picture1);
			}
			
		} catch (Exception e) {			
			e.printStackTrace();
		}
		
	}
}
