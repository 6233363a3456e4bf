/*
 * Runs after a share toggle succeeds. The branch depends only on fragment.digged, not on the
 * response, and the flag flips on every call, so successive responses alternate between removing
 * and adding. The user's entry is a PartyMember built from defaultId and fields of getUserDetails.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Response;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

/*
 * Response listener that adds the current user to the share list
 * or removes them from it, and updates the UI to match.
 */

class ToggleMemberListener implements Response.Listener {
    final ShareListFragment fragment;
    ToggleMemberListener(ShareListFragment shareListFragment) {
        fragment = shareListFragment;
    }

    @Override
    public void onResponse(Object response) {
      toggleMember((String) response);
    }
    public void toggleMember(String response){
        fragment.hideWaitLayout();
        fragment.loaded = false;
        String[] profile  = BridelyBuzzApplication.dataStore.getUserDetails();
        // digged being true means the user is in the list, so the matching entry is found with
        // indexOf and removed. If no equal entry exists, ind is -1 and nothing is removed.
        if(fragment.digged){
            try{
                int ind = fragment.shares.indexOf(new PartyMember(BridelyBuzzApplication.defaultId,profile[1],profile[2],profile[7],profile[11]));
                if(ind > -1){
                    fragment.shares.remove(ind);
                }
            } catch(Exception exp){
                exp.printStackTrace();
            }
            fragment.digged = false;
        } else {
            // The user is added at the head of the list.
            fragment.shares.add(0, new PartyMember(BridelyBuzzApplication.defaultId,profile[1],profile[2],profile[7],profile[11]));
            fragment.digged = true;
        }
        // This is tested after the flip, so the sound plays only when the user was just added.
        // soundPlayed is reset first.
        if(fragment.digged){
            BridelyBuzzApplication.getInstance().soundPlayed = false;
            BridelyBuzzApplication.getInstance().playSound();
        }
        if(fragment.shares.size()  == 0){
            fragment.emptyLayout.setVisibility(View.VISIBLE);
        } else {
            fragment.emptyLayout.setVisibility(View.GONE);
        }
    }
}
