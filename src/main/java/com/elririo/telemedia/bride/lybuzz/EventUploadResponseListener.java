/*
 * Finishes AddEvent once the event upload reply arrives. When an image was chosen, the reply's
 * image, fileName and folder values are queued in the data store, and ImageUploadService is
 * started to send them. Without an image, the reply is ignored.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;

import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.json.JSONObject;

class EventUploadResponseListener implements com.android.volley.Response.Listener {
    final AddEvent event;

    EventUploadResponseListener(AddEvent e) {
        this.event = e;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        handleUploadResponse(response);
    }

    public void handleUploadResponse(String xml) {
        System.out.println("xml::" + xml);
        if (event.imagePath.trim().length() != 0) {

            try {
                JSONObject jsonObject = new JSONObject(xml);
                if (event.imagePath.trim().length() != 0) {
                    BridelyBuzzApplication.dataStore.queueImageUpload(jsonObject.getString("image"), jsonObject.getString("fileName"), jsonObject.getString("folder"));
                    Intent admin = new Intent(event.context, ImageUploadService.class);
                    event.startService(admin);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // finish runs even when the reply cannot be parsed, so a bad reply closes the screen
            // with nothing queued.
            event.finish();
        } else {

            event.finish();
        }
    }
}
