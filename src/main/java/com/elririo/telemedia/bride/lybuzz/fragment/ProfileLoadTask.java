/*
 * AsyncTask used with raw types: loadProfile produces a String in the background, and
 * onProfileLoaded receives it on the UI thread and calls populateList on the AboutProfileFragment.
 * A non-empty result is parsed into a PartyMember stored on the fragment; parse errors are printed
 * and leave the profile unchanged.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;

import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import org.json.JSONObject;

class ProfileLoadTask extends AsyncTask{
    final AboutProfileFragment fragment;

    ProfileLoadTask(AboutProfileFragment fragment) {
        this.fragment = fragment;
    }

    protected String loadProfile(String... params) {
        String result = "";
        if(result.length()!=0) {
            try {
                fragment.profile = new PartyMember(new JSONObject(result));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    protected void onProfileLoaded(String result) {
        fragment.populateList();
    }

    @Override
    protected Object doInBackground(Object[] dat) {
        // The cast succeeds only when the runtime array really is a String[], as when execute is
        // given one; otherwise it throws ClassCastException.
        return loadProfile((String[])dat);
    }

    @Override
    protected void onPostExecute(Object dat) {
        onProfileLoaded((String)dat);
    }
}
