/*
 * Handles the server's reply to a photo comment. It hides the wait overlay and starts a background
 * upload of the locally taken photo under the file name and folder that the server assigned. It
 * then inserts the returned posts at the top of the fragment's photo list, shows the grid and
 * refreshes the adapter. Any failure in the outer parse is logged, and the remaining steps are
 * skipped.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.model.WhatsHotItem;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.json.JSONArray;
import org.json.JSONObject;

class CommentPhotoResponseListener implements Listener {

    final WeddingPhotoFragment fragment;

    CommentPhotoResponseListener(WeddingPhotoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        try {
            fragment.waitLayout.setVisibility(View.GONE);
            JSONObject object = new JSONObject(response);
            // The upload starts only when a local photo path is set; an empty or all-blank path
            // skips it, and the list is still updated.
            if (fragment.tempPhotoPath.trim().length() != 0) {
                Intent uploadIntent = new Intent(fragment.getActivity(), ImageUploadService.class);
                uploadIntent.putExtra("local_fileName", fragment.tempPhotoPath);
                uploadIntent.putExtra("server_fileName", object.getString("fileName"));
                uploadIntent.putExtra("folder", object.getString("folder"));
                fragment.getActivity().startService(uploadIntent);
            }
            JSONArray photoJSONArray = object.getJSONArray("vibes");
            int count = photoJSONArray.length();
            for (int i = 0; i < count; i++) {
                try {
                    WhatsHotItem item = new WhatsHotItem(photoJSONArray.getJSONObject(i));
                    item.setLocalPath(fragment.tempPhotoPath);
                    // Inserting at index i keeps the server's order ahead of the photos already
                    // shown; a malformed item is logged and skipped.
                    fragment.photos.add(i, item);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            fragment.gridContainer.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
            fragment.photoAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
