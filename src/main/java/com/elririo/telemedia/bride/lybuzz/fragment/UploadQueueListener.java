/*
 * Handles the server's reply to a profile upload. It first closes the secondary dialog. If the
 * fragment has a local image path, it queues the image under the name and folder the reply
 * returned, starts ImageUploadService to send it, and shows a short "Queued" toast.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.json.JSONObject;

class UploadQueueListener implements com.android.volley.Response.Listener {
    final ProfileFragment outer;

    UploadQueueListener(ProfileFragment profilefragment) {
        this.outer = profilefragment;
    }

    @Override
    public void onResponse(Object obj) {
        handleUploadResponse((String) obj);
    }

    public void handleUploadResponse(String s) {
        System.out.println("XML:::" + s);
        if (outer.secondaryDialog != null) {
            outer.secondaryDialog.dismiss();
        }
        // A non-JSON reply, a missing key, or a null imagePath all land in the catch, so nothing
        // is queued and no service starts; the dialog is already closed by then.
        try {
            JSONObject jsonobject = new JSONObject(s);
            System.out.println("picture:::" + outer.imagePath);
            // A blank or whitespace-only path skips queuing, so only the dialog is closed.
            if (outer.imagePath.trim().length() != 0) {
                BridelyBuzzApplication.dataStore.queueImageUpload(jsonobject.getString("image"), jsonobject.getString("fileName"), jsonobject.getString("folder"));
                Intent intent = new Intent(outer.getActivity(), ImageUploadService.class);
                outer.getActivity().startService(intent);
                Toast.makeText(outer.getActivity(), "Queued", Toast.LENGTH_SHORT).show();
            }
        }
        catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
