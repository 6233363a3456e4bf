/*
 * Handles the reply to a comment-with-photo upload. It merges the returned vibes array into the
 * fragment's vibe list, then queues the pending photo for the upload service when there is one.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.json.JSONObject;

class VibesResponseListener implements Listener {
    final WeddingFragment fragment;

    VibesResponseListener(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleVibesResponse((String)o);
    }

    public void handleVibesResponse(final String s) {
        try {
            this.fragment.vibeList.mergeVibes(new JSONObject(s).getJSONArray("vibes"));
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // The reply is parsed again in its own try, so a missing vibes array does not stop the
        // upload from being queued, and the reverse. A reply missing image, fileName or folder
        // queues nothing.
        try {
            final JSONObject jsonObject = new JSONObject(s);
            if (this.fragment.imagePath.trim().length() != 0) {
                BridelyBuzzApplication.dataStore.queueImageUpload(jsonObject.getString("image"), jsonObject.getString("fileName"), jsonObject.getString("folder"));
                this.fragment.getActivity().startService(new Intent(this.fragment.getActivity(), ImageUploadService.class));
            }
        }
        catch (Exception ex2) {
            ex2.printStackTrace();
        }
    }
}
