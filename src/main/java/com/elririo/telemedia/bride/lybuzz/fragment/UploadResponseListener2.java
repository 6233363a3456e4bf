/*
 * Handles a reply that carries new vibes and possibly an image. It plays the notification sound
 * and merges the "vibes" array into the profile's vibes tab. Then, like UploadQueueListener, it
 * queues any local image for ImageUploadService, but shows no toast.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.json.JSONObject;

class UploadResponseListener2 implements com.android.volley.Response.Listener {
    final ProfileFragment outer;

    UploadResponseListener2(ProfileFragment profilefragment) {
        this.outer = profilefragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleResponse((String) obj);
    }

    /**
     * The two steps sit in separate try blocks, so a reply without a "vibes" array, or a null
     * vibesTab, still reaches image queuing. The sound plays before parsing, so it plays even when
     * the merge fails.
     */
    public void handleResponse(String s) {
        try {
            System.out.println("XML:::" + s);
            BridelyBuzzApplication.getInstance().soundPlayed = false;
            BridelyBuzzApplication.getInstance().playSound();
            outer.vibesTab.mergeVibes(new JSONObject(s).getJSONArray("vibes"));
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
        // The body is parsed again here; if it is not JSON both blocks fail, and only their stack
        // traces are printed.
        try {
            JSONObject jsonobject = new JSONObject(s);
            // A blank path skips queuing; a null imagePath throws into the catch below, so no
            // service starts.
            if (outer.imagePath.trim().length() != 0) {
                BridelyBuzzApplication.dataStore.queueImageUpload(jsonobject.getString("image"), jsonobject.getString("fileName"), jsonobject.getString("folder"));
                Intent intent = new Intent(outer.getActivity(), ImageUploadService.class);
                outer.getActivity().startService(intent);
            }
        }
        catch (Exception exception1) {
            exception1.printStackTrace();
        }
    }
}
