/*
 * Handles the server's reply to a phone-number lookup made from FriendsListFragment's add-friend
 * dialog. It first closes the loading dialog and shows the dialog's step-one button again, then
 * reads user_id out of the tagged text. An id of -1 opens a not-registered message dialog whose
 * button is handled by NotRegisteredDismissListener. Any other id is stored in fragment.friendId
 * and opens a second dialog with the found name and fragment.phoneNumber; its register button goes
 * to RegisterWeddingClickListener. The dialogs live in the fragment's fields, so those listeners
 * reach them through this object.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class CommentsResponseListenerLookup implements Listener {

    final FriendsListFragment fragment;

    CommentsResponseListenerLookup(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Object o) {
        // Volley's StringRequest delivers a String; any other response type would make this cast
        // throw.
        handleLookupResponse((String) o);
    }

    public void handleLookupResponse(String s) {
        // Any failure here, such as a null loadingDialog, is printed and ignored, so the reply is
        // still parsed.
        try {
            fragment.loadingDialog.dismiss();
            Button button = (Button) fragment.addFriendDialog.findViewById(R.id.wedding_ok_step_1_btn);
            button.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The reply carries the user's data between XML-like tags; a user id of -1 means not registered.
        int idStart = s.indexOf("<user_id>");
        int idEnd = s.indexOf("</user_id>");
        // Both tags must be present and in order. For example, with "<user_id>42</user_id>",
        // idStart is 0 and idEnd is 11, which is not below 9, so userID is "42". A reply without
        // the tags returns silently after the step-one button was shown.
        if (idStart < 0 || idEnd < idStart + "<user_id>".length()) {
            return;
        }
        String userID = s.substring(idStart + "<user_id>".length(), idEnd);
        if (userID.equals("-1")) {
            fragment.messageDialog = new Dialog(fragment.getActivity());
            fragment.messageDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // requestWindowFeature must run before setContentView, or Android throws.
            fragment.messageDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            fragment.messageDialog.setContentView(R.layout.ok_dialog2);
            TextView textView = (TextView) fragment.messageDialog.findViewById(R.id.ok_msg_txt);
            textView.setText("The number enter is not register with Bride.ly Buzz. " +
                    "Send your person an invitation SMS to join Bride.ly Buzz?");
            textView.setTypeface(BridelyBuzzApplication.fontSerif);
            TextView textView1 = (TextView) fragment.messageDialog.findViewById(R.id.ok_title);
            textView1.setText("Your Number is not Register");
            textView1.setTypeface(BridelyBuzzApplication.fontScript);
            Button button1 = (Button) fragment.messageDialog.findViewById(R.id.ok_btn);
            button1.setOnClickListener(new NotRegisteredDismissListener(this));
            fragment.messageDialog.show();
        } else {
            // Unlike user_id, these tags are not checked first, so a registered-user reply must
            // contain both name tags.
            String firstName = s.substring(s.indexOf("<fName>") + "<fName>".length(), s.indexOf("</fName>"));
            String lastName = s.substring(s.indexOf("<lName>") + "<lName>".length(), s.indexOf("</lName>"));
            // Extracts the same text as userID above and keeps it on the fragment for the register
            // step.
            fragment.friendId = s.substring(s.indexOf("<user_id>") + "<user_id>".length(), s.indexOf("</user_id>"));
            fragment.alertDialog = new Dialog(fragment.getActivity());
            fragment.alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            fragment.alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            fragment.alertDialog.setContentView(R.layout.add_person_step2);
            TextView textView2 = (TextView) fragment.alertDialog.findViewById(R.id.create_profile_title);
            textView2.setTypeface(BridelyBuzzApplication.fontScript);
            TextView textView3 = (TextView) fragment.alertDialog.findViewById(R.id.m2);
            textView3.setTypeface(BridelyBuzzApplication.fontSerif);
            TextView textView4 = (TextView) fragment.alertDialog.findViewById(R.id.versus);
            textView4.setText(firstName + " " + lastName);
            textView4.setTypeface(BridelyBuzzApplication.fontScript);
            TextView textView5 = (TextView) fragment.alertDialog.findViewById(R.id.create_profile_app_id);
            // Concatenating with an empty string turns phoneNumber into text whatever its type; an
            // int passed straight to setText would be read as a resource id.
            textView5.setText("" + fragment.phoneNumber);
            textView5.setTypeface(BridelyBuzzApplication.fontOptima);
            Button button2 = (Button) fragment.alertDialog.findViewById(R.id.register_wedding);
            button2.setOnClickListener(new RegisterWeddingClickListener(this));
            fragment.alertDialog.show();
        }
    }
}
