/*
 * Like button. It refuses a second like from the default user when the loaded post already lists
 * them. Otherwise it sends at most one like request at a time, using the activity's liking flag,
 * which the like reply or the error listener clears again.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;
import android.widget.Toast;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class DiggClickListener implements View.OnClickListener {
        PhotoViewActivity activity;
        DiggClickListener(PhotoViewActivity activity) {  this.activity=activity; }
        @Override
        public void onClick(View view) {
            if(activity.post!=null) {
                // The probe carries only the user ID, so contains finds the user only if
                // PartyMember equality compares that ID.
                PartyMember member=new PartyMember();
                member.userId= BridelyBuzzApplication.defaultId;
                if(activity.post.getLikes().contains(member)) {
                    Toast.makeText(activity,"Already liked",Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            // With no post loaded, the duplicate check above is skipped and the request still goes
            // out.
            if(!activity.liking) {
                activity.liking=true;
                DiggRequest       request = new DiggRequest(this, Request.Method.POST, "http://api.weddings.example/diggPost.php", new LikesLoadListener(activity), new PhotoErrorListener(activity));
                BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
            }
        }
    }
