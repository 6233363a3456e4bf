/*
 * Handles a successful digg response for DiggListFragment without reading the body; the local
 * state flips instead. If the user had already digged, their own PartyMember is removed from
 * diggers; otherwise it is added at the top. The button image, the hosting CalendarEventActivity's
 * digged flag and counts, the sound and the empty placeholder then follow the new alreadyDigged
 * value.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.graphics.BitmapFactory;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.CalendarEventActivity;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class DiggResponseListener implements com.android.volley.Response.Listener {
    final DiggListFragment fragment;

    DiggResponseListener(DiggListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    public void onResponse(Object charSequence) {
        toggleDigg((String) charSequence);
    }

    public void toggleDigg(String charSequence) {
        fragment.hideWait();
        // Cleared before any UI work, so another digg can start even if a later step fails.
        fragment.diggInProgress = false;

        String[] lArray = BridelyBuzzApplication.dataStore.getUserDetails();
        if (fragment.alreadyDigged) {
            try {
                // Removal relies on PartyMember equality with a member built from the same user
                // detail fields as the insert below; indexOf gives -1 when there is no match, and
                // nothing is removed then.
                int i = fragment.diggers.indexOf(new PartyMember(BridelyBuzzApplication.defaultId, lArray[1], lArray[2], lArray[7], lArray[11]));
                if (i > -1) {
                    fragment.diggers.remove(i);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            fragment.alreadyDigged = false;
        } else {
            fragment.diggers.add(0, new PartyMember(BridelyBuzzApplication.defaultId, lArray[1], lArray[2], lArray[7], lArray[11]));
            fragment.alreadyDigged = true;
        }

        try {
            fragment.diggFab.setImageBitmap(BitmapFactory.decodeResource(fragment.getResources(), fragment.alreadyDigged ? R.drawable.undigg : R.drawable.diggs4));
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The cast fails if another activity hosts the fragment; the catch keeps the toggle
        // already applied.
        try {
            ((CalendarEventActivity) fragment.getActivity()).digged = fragment.alreadyDigged;
            ((CalendarEventActivity) fragment.getActivity()).refreshCounts();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (fragment.alreadyDigged) {
            BridelyBuzzApplication.getInstance().soundPlayed = false;
            BridelyBuzzApplication.getInstance().playSound();
        }

        if (fragment.diggers.size() == 0) {
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
        }
    }
}
