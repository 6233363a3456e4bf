/*
 * Handles the reply to a photo-upload registration. When the fragment holds a local image path, it
 * starts ImageUploadService with that path plus the server file name and folder taken from the
 * JSON reply.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.json.JSONObject;

class UploadResponseListener implements Listener<String> {
    final CommentsFragment fragment;

    UploadResponseListener(CommentsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(String response) {

        try {
            JSONObject rs = new JSONObject(response);
            // A path made only of whitespace skips the service. A null imagePath, invalid JSON or
            // a reply missing fileName or folder throws, and the exception is caught and logged.
            if (fragment.imagePath.trim().length() != 0) {
                Intent uploadService = new Intent(fragment.getActivity(), ImageUploadService.class);
                uploadService.putExtra("local_fileName", fragment.imagePath);
                uploadService.putExtra("server_fileName", rs.getString("fileName"));
                uploadService.putExtra("folder", rs.getString("folder"));
                fragment.getActivity().startService(uploadService);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
