/*
 * Handles the server's reply to adding a team member. The progress dialog on AddTeamMember is
 * dismissed first, then the JSON reply is read. A status of "successful" saves each returned
 * person to the local data store for the current wedding, hands the raw people array back to the
 * caller as the activity result and closes the screen. Any other status keeps the screen open and
 * shows an "already added" dialog whose OK button is wired through DialogOkClickListener back to
 * this object.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import org.json.JSONArray;
import org.json.JSONObject;

class AddTeamMemberResponseListener implements com.android.volley.Response.Listener {
    final AddTeamMember member;

    AddTeamMemberResponseListener(AddTeamMember addTeamMember) {
        this.member = addTeamMember;
    }

    @Override
    public void onResponse(Object o) {
        String response = (String) o;
        handleResult(response);
    }

    public void handleResult(String xml) {
        JSONObject jsonObject;
        System.out.println("Rsults" + xml);
        // Dismissal is wrapped on its own, so a failure here does not stop the reply from being
        // processed.
        try { member.progressDialog.dismiss(); }catch(Exception e){e.printStackTrace();}
        try {
            jsonObject = new JSONObject(xml);
            String status = jsonObject.getString("status");
            if (status.equals("successful")) {
                Intent returnIntent = new Intent();
                // The caller receives the people array as a JSON string under "result"; it is set
                // before finish so that it is delivered.
                returnIntent.putExtra("result", jsonObject.getJSONArray("people").toString());
                member.setResult(Activity.RESULT_OK, returnIntent);
                JSONArray array = jsonObject.getJSONArray("people");
                int size = array.length();
                for (int i = 0; i < size; i++) {
                    PartyMember p = new PartyMember(array.getJSONObject(i));
                    BridelyBuzzApplication.dataStore.saveTeamMember(p, member.weddingId);
                }
                Toast.makeText(member.getApplicationContext(), "Added Succesfully ", Toast.LENGTH_LONG).show();
                member.finish();
            } else {
                member.messageDialog = new Dialog(member.context);
                member.messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                member.messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                member.messageDialog.setContentView(R.layout.ok_dialog2);
                TextView text = (TextView) member.messageDialog.findViewById(R.id.ok_msg_txt);
                text.setText("The member already added to list?");
                text.setTypeface(BridelyBuzzApplication.fontSerif);
                TextView title = (TextView) member.messageDialog.findViewById(R.id.ok_title);
                title.setText("Member Already Added");
                title.setTypeface(BridelyBuzzApplication.fontScript);
                Button okBtn = (Button) member.messageDialog.findViewById(R.id.ok_btn);
                okBtn.setOnClickListener(new DialogOkClickListener(this));
                member.messageDialog.show();
            }
        } catch (Exception e) {
            // Malformed JSON or a missing key lands here. The screen then stays open with no
            // message, though people saved before the failure remain stored.
            e.printStackTrace();
        }
    }
}
