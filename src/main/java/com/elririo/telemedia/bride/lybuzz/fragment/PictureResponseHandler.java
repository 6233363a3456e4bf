/*
 * Volley success listener for a profile picture request. It runs only when the fragment's image
 * path is not blank. It queues the returned image for upload, starts ImageUploadService and saves
 * a picture URL under the "picture1" setting. JSON errors or missing keys are caught and printed,
 * and then nothing is saved.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.json.JSONObject;

class PictureResponseHandler implements com.android.volley.Response.Listener {
	final WhatsHotFragment owner;
	PictureResponseHandler(WhatsHotFragment owner){
		this.owner = owner;
	}

	@Override
	public void onResponse(Object response) {
		handlePictureResponse((String)response);
	}
	public void handlePictureResponse(String json){
		try {
			

			JSONObject jobject = new JSONObject(json);

			if(owner. imagePath.trim().length() != 0){
				
				BridelyBuzzApplication.dataStore.queueImageUpload(jobject.getString("image"),
							jobject.getString("fileName"),
							jobject.getString("folder"));

					Intent imageUpIntent = new Intent(owner.getActivity(),
							ImageUploadService.class);

					owner. getActivity().startService(imageUpIntent);

				// When the name has 10 characters or fewer, or the image path contains "http:",
				// this bare file name is what gets saved.
				String picture1 = jobject.getString("fileName");

				// uploads are stored in folders named after the first character pairs of the file name
				if (picture1.trim().length() > 10 && !owner. imagePath.contains("http:")) {
					String small = "uploads/1/"
							+ picture1.subSequence(0, 2) + "/"
							+ picture1.subSequence(2, 4) + "/"
							+ picture1.subSequence(4, 6) + "/"
							+ picture1.subSequence(6, 8) + "/";

					// Width is a quarter of the screen width minus 10; e.g. 1080 gives 1080 / 4 -
					// 10 = 260.
					picture1 = "http://images.example/getImage4.php?image="
							+ picture1
							+ "&width="
							+ (BridelyBuzzApplication.getInstance()
									.getScreenWidth() / 4 - 10) + "&path="
							+ small;

				}

				BridelyBuzzApplication.dataStore.saveSetting("picture1", picture1);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
