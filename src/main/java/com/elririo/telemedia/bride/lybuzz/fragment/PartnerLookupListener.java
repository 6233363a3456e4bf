/*
 * Handles the tagged text reply to a partner phone-number lookup by slicing out the text between
 * tags, without a parser. An unknown number opens a dialog offering to share an invitation. A
 * known number records the partner's ID on the fragment and opens a dialog with the partner's name
 * and avatar. That dialog's button sends the wedding request through RegisterWeddingClickListener2
 * and WeddingInviteRequest2.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.Response.Listener;
import com.squareup.picasso.Picasso;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class PartnerLookupListener implements Listener {
    final WeddingFragment fragment;

    PartnerLookupListener(final WeddingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(final Object o) {
        this.handlePartnerLookup((String)o);
    }

    public void handlePartnerLookup(final String s) {
        try {
            // This call has its own try so that a null progress dialog cannot stop the reply from
            // being handled.
            this.fragment.progressDialog.dismiss();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        // a user_id of -1 means the number has no account yet; a reply without the tags is ignored
        if (s.indexOf("<user_id>") < 0 || s.indexOf("</user_id>") < 0) {
            return;
        }
        // Takes the text between the first opening and closing user_id tags and compares it
        // exactly, so surrounding whitespace makes the value count as a registered ID.
        if (s.substring(s.indexOf("<user_id>") + "<user_id>".length(), s.indexOf("</user_id>")).equals("-1")) {
            // The new dialog replaces the fragment's shareDialog reference, which
            // InviteShareClickListener later dismisses; requestWindowFeature must run before
            // setContentView, otherwise Android throws.
            this.fragment.shareDialog = new Dialog(this.fragment.getActivity());
            this.fragment.shareDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.fragment.shareDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.fragment.shareDialog.setContentView(R.layout.ok_dialog2);
            final TextView textView = (TextView)this.fragment.shareDialog.findViewById(R.id.ok_msg_txt);
            textView.setText("The number enter is not register with Bride.ly Buzz. Send your partner an invitation SMS to join Bride.ly Buzz?");
            textView.setTypeface(BridelyBuzzApplication.fontRegular);
            final TextView textView2 = (TextView)this.fragment.shareDialog.findViewById(R.id.ok_title);
            textView2.setText("Your Partener's Number not Register");
            textView2.setTypeface(BridelyBuzzApplication.fontRegular);
            final Button button = (Button)this.fragment.shareDialog.findViewById(R.id.ok_btn);
            button.setTypeface(BridelyBuzzApplication.fontRegular);
            button.setOnClickListener(new InviteShareClickListener(this));
            this.fragment.shareDialog.show();
        }
        else {
            // Only the user_id tags were checked. A missing fName, lName or picture tag makes
            // indexOf return -1, and substring then throws outside any try.
            final String firstName = s.substring(s.indexOf("<fName>") + "<fName>".length(), s.indexOf("</fName>"));
            final String lastName = s.substring(s.indexOf("<lName>") + "<lName>".length(), s.indexOf("</lName>"));
            final String picture = s.substring(s.indexOf("<picture>") + "<picture>".length(), s.indexOf("</picture>"));
            // Stored so that WeddingInviteRequest2 can send it as toID when the register button is
            // tapped.
            this.fragment.partnerId = s.substring(s.indexOf("<user_id>") + "<user_id>".length(), s.indexOf("</user_id>"));
            // Kept in galleryDialog so that DialogDismissClickListener can close it once the
            // request is confirmed.
            this.fragment.galleryDialog = new Dialog(this.fragment.getActivity());
            this.fragment.galleryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            this.fragment.galleryDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.fragment.galleryDialog.setContentView(R.layout.create_wedding_step2_1);
            ((TextView)this.fragment.galleryDialog.findViewById(R.id.create_profile_title)).setTypeface(BridelyBuzzApplication.fontRegular);
            ((TextView)this.fragment.galleryDialog.findViewById(R.id.m2)).setTypeface(BridelyBuzzApplication.fontRegular);
            final TextView textView3 = (TextView)this.fragment.galleryDialog.findViewById(R.id.versus);
            textView3.setText(firstName + " " + lastName);
            textView3.setTypeface(BridelyBuzzApplication.fontRegular);
            final TextView textView4 = (TextView)this.fragment.galleryDialog.findViewById(R.id.create_profile_app_id);
            // Shows the fragment's profileId, the same value WeddingInviteRequest2 later sends as
            // number.
            textView4.setText("" + this.fragment.profileId);
            textView4.setTypeface(BridelyBuzzApplication.fontRegular);
            final ImageView imageView = (ImageView)this.fragment.galleryDialog.findViewById(R.id.profile_avatar);
            try {
                // the server stores pictures in folders named after the first four character pairs
                final String path = "uploads/1/" + picture.subSequence(0, 2) + "/" + picture.subSequence(2, 4) + "/"
                        + picture.subSequence(4, 6) + "/" + picture.subSequence(6, 8) + "/";
                // The avatar width is a quarter of the screen minus 10, so a 1080-pixel screen
                // gives 260. A picture name under eight characters makes subSequence throw, which
                // is caught and leaves the layout's image in place. If loading fails, Picasso
                // falls back to default_avatar_1.
                final String url = "http://api.weddings.example/getImage4.php?image=" + picture + "&width="
                        + (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10) + "&path=" + path;
                Picasso.with(this.fragment.getActivity()).load(url).error(R.drawable.default_avatar_1).into(imageView);
            }
            catch (Exception ex2) {
                ex2.printStackTrace();
            }
            final Button button2 = (Button)this.fragment.galleryDialog.findViewById(R.id.register_wedding);
            button2.setTypeface(BridelyBuzzApplication.fontRegular);
            button2.setOnClickListener(new RegisterWeddingClickListener2(this));
            this.fragment.galleryDialog.show();
        }
    }
}
