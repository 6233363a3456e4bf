/*
 * Handles a tap on the like icon. A post the current user already likes gets a toast and no
 * request. Otherwise one like request is posted through the shared Volley queue, with the
 * fragment's liking flag blocking repeat sends.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class DiggClickListener implements android.view.View.OnClickListener {
    final PhotoViewFragment fragment;

    DiggClickListener(PhotoViewFragment photoviewfragment) {
        this.fragment = photoviewfragment;
    }

    @Override
    public void onClick(View view) {
        if (fragment.item != null) {
            // The probe carries only the current user id, so whether contains() finds the user
            // depends on how PartyMember defines equality.
            PartyMember partymember = new PartyMember();
            partymember.userId = BridelyBuzzApplication.defaultId;
            if (fragment.item.getLikes().contains(partymember)) {
                Toast.makeText(fragment.getActivity(), "Already liked", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        // Nothing in this listener resets liking, so once it is true further taps queue no
        // request.
        if (!fragment.liking) {
            fragment.liking = true;
            DiggRequest diggrequest = new DiggRequest(this, Request.Method.POST, "http://api.weddingapp.example/diggPost.php", new LikesResponseListener2(fragment), new PostErrorListener(fragment));
            BridelyBuzzApplication.getInstance().addToRequestQueue(diggrequest, "httpRequest");
        }
    }
}
