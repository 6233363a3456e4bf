/*
 * Handles the JSON reply after a cover picture is sent. It closes any progress dialog, queues the
 * local image for the background upload service and stores a cover image URL on the wedding
 * record. It then shows a toast and clears the fragment's pending image path.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.widget.Toast;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.json.JSONObject;

class ImageUploadResponseListener implements Listener {
    final WeddingFragment fragment;

    ImageUploadResponseListener(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Object o) {
        this.handleUploadResponse((String)o);
    }

    public void handleUploadResponse(final String s) {
        try {
            if (this.fragment.progressDialog != null) {
                this.fragment.progressDialog.dismiss();
            }
            final JSONObject jsonObject = new JSONObject(s);
            if (jsonObject.has("fileName")) {
                // An upload is queued only when the pending path is not blank; a null path throws
                // here, and the outer catch skips everything after it.
                if (this.fragment.imagePath.trim().length() != 0) {
                    BridelyBuzzApplication.dataStore.queueImageUpload(jsonObject.getString("image"), jsonObject.getString("fileName"), jsonObject.getString("folder"));
                    this.fragment.getActivity().startService(new Intent(this.fragment.getActivity(), ImageUploadService.class));
                }
                String cover = jsonObject.getString("fileName");
                // A blank fileName is stored as the cover unchanged. A name shorter than eight
                // characters makes subSequence throw, which skips the cover update, the toast and
                // the reset. For ab12cd34x.jpg the path is uploads/3/ab/12/cd/34/.
                if (cover.trim().length() != 0) {
                    // the server stores pictures in folders named after the first four character pairs
                    final String path = "uploads/3/" + cover.subSequence(0, 2) + "/" + cover.subSequence(2, 4) + "/"
                            + cover.subSequence(4, 6) + "/" + cover.subSequence(6, 8) + "/";
                    cover = "http://api.weddings.example/getImage4.php?image=" + cover + "&width="
                            + BridelyBuzzApplication.getInstance().getScreenWidth() + "&path=" + path;
                }
                BridelyBuzzApplication.dataStore.updateWeddingField(this.fragment.weddingId, "cover", cover);
            }
            // The toast and the reset are reached even without fileName, as long as the reply
            // parses as JSON.
            Toast.makeText(this.fragment.getActivity(), "Picture queued for uploading", Toast.LENGTH_SHORT).show();
            this.fragment.imagePath = "";
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
