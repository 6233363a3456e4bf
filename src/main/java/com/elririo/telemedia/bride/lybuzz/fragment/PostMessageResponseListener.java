/*
 * Handles a successful post reply. It releases the posting flag so another post can be sent, hides
 * the loading overlay and clears the parent's input if a parent is attached. It then merges the
 * returned vibes into the list and plays a sound.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import org.json.JSONObject;

class PostMessageResponseListener implements Listener {

    final WeddingVibeFragment fragment;

    PostMessageResponseListener(WeddingVibeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object response) {
        handleResponse((String) response);
    }

    public void handleResponse(String response) {
        fragment.posting = false;
        fragment.loadingLayout.setVisibility(View.GONE);

        if(fragment.listener!=null){
            fragment.listener.clearPostInput();
        }
        try {
            JSONObject jsonObject = new JSONObject(response);
            fragment.mergeVibes(jsonObject.getJSONArray("vibes"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These lines run even when parsing the reply fails, because that exception is caught
        // above.
        BridelyBuzzApplication.getInstance().soundPlayed = false;
        BridelyBuzzApplication.getInstance().playSound();
    }

}
