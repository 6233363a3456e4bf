/*
 * Volley success listener for a team member lookup by phone number; the reply is tag-delimited
 * text. It first dismisses the progress dialog and shows the add-guest dialog's OK button again,
 * then cuts out the user id. An id of "-1" opens AddTeamMember with only the wedding id, phone
 * number and role. Any other id also passes the returned first and last name, picture, email and
 * id.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.elririo.telemedia.bride.lybuzz.AddTeamMember;
import com.elririo.telemedia.bride.lybuzz.R;

class TeamMemberCallback implements com.android.volley.Response.Listener {
    final TeamMembersFragment owner;

    TeamMemberCallback(TeamMembersFragment teammembersfragment) {
        owner = teammembersfragment;
    }

    @Override
    public void onResponse(Object response) {
        handleTeamMemberResult((String) response);
    }

    public void handleTeamMemberResult(String response) {
        try
        {
            // These steps run in their own try block, so a missing dialog or button does not stop
            // the reply from being handled.
            owner.progressDialog.dismiss();
            ((Button)owner.addGuestDialog.findViewById(R.id.wedding_ok_step_1_btn)).setVisibility(View.VISIBLE);
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        // Tags are cut out with substring, not parsed. If "</user_id>" is missing, indexOf gives
        // -1 and substring throws; the reply is then logged and dropped.
        String userId;
        try
        {
            userId = response.substring(response.indexOf("<user_id>") + "<user_id>".length(), response.indexOf("</user_id>"));
        }
        catch(IndexOutOfBoundsException exception)
        {
            exception.printStackTrace();
            return;
        }
        // For example, a user_id element holding -1 takes this branch, while one holding 42 goes
        // to the prefilled branch below.
        if(userId.equals("-1"))
        {
            owner.addGuestDialog.dismiss();
            Intent newMemberIntent = new Intent(owner.getActivity(), AddTeamMember.class);
            newMemberIntent.putExtra("weddingID", owner.weddingId);
            newMemberIntent.putExtra("number", owner.guestPhone);
            newMemberIntent.putExtra("role", owner.role);
            // Request code 1 is also used by the prefilled branch, so a result handler cannot tell
            // the two cases apart by code.
            owner.startActivityForResult(newMemberIntent, 1);
        } else
        {
            try
            {
                owner.addGuestDialog.dismiss();
                // Each field is cut out the same way as the id, and the add-guest dialog is
                // already closed by now. If any closing tag is missing, substring throws, the
                // outer catch prints the error, and no activity starts.
                String firstName = response.substring(response.indexOf("<fName>") + "<fName>".length(), response.indexOf("</fName>"));
                String lastName = response.substring(response.indexOf("<lName>") + "<lName>".length(), response.indexOf("</lName>"));
                String picture = response.substring(response.indexOf("<picture>") + "<picture>".length(), response.indexOf("</picture>"));
                // This repeats the userId extraction above and gives the same value.
                String memberId = response.substring(response.indexOf("<user_id>") + "<user_id>".length(), response.indexOf("</user_id>"));
                String email = response.substring(response.indexOf("<email>") + "<email>".length(), response.indexOf("</email>"));
                Intent memberIntent = new Intent(owner.getActivity(), AddTeamMember.class);
                memberIntent.putExtra("weddingID", owner.weddingId);
                memberIntent.putExtra("fName", firstName);
                memberIntent.putExtra("lName", lastName);
                memberIntent.putExtra("email", email);
                memberIntent.putExtra("pic", picture);
                memberIntent.putExtra("number", owner.guestPhone);
                memberIntent.putExtra("id", memberId);
                memberIntent.putExtra("role", owner.role);
                try
                {
                    // The parent fragment is tried first, so its onActivityResult gets request
                    // code 1. If that throws, for instance because getParentFragment returns null
                    // for a fragment that is not nested, this fragment starts the activity itself.
                    owner.getParentFragment().startActivityForResult(memberIntent, 1);
                }
                catch(Exception parentException)
                {
                    parentException.printStackTrace();
                    try
                    {
                        owner.startActivityForResult(memberIntent, 1);
                    }
                    catch(Exception ownException)
                    {
                        ownException.printStackTrace();
                    }
                }
            }
            catch(Exception exception)
            {
                exception.printStackTrace();
            }
        }
    }
}
