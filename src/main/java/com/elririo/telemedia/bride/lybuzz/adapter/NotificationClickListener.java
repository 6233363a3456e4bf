/*
 * Reacts to a tap on a notification card. Type 17 rows open the message thread with the sender and
 * are marked read on the server, in memory and in the local store. Every other type opens a
 * details dialog that describes the request and marks it read on the server. The dialog's accept
 * and decline buttons receive this listener so they can reach the adapter and the message.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.MessageList;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Message;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class NotificationClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final Message notification;
    final int position;

    NotificationClickListener(NotificationAdapter notificationAdapter, Message message, int position) {
        this.adapter = notificationAdapter;
        this.notification = message;
        this.position = position;
    }

    public void onClick(View arg0) {


        // Type 17 opens the conversation keyed by the sender's user id.
        if(this.notification.type == 17) {

            Intent i = new Intent(adapter.context, MessageList.class);
            i.putExtra("fromID",this.notification.getUserId());
            this.adapter.context.startActivity(i);

            adapter.markMessageRead(this.notification.id);
            // Status is set to "1" before saving, so the stored copy and the next bind both use
            // the thin font; the tab subtitle is then refreshed from the store's count.
            this.notification.status = "1";
            try {
                BridelyBuzzApplication.dataStore.updateNotification(notification);
                BridelyBuzzApplication.getInstance().buzz.hotFragment.updateTabSubtitle("" + BridelyBuzzApplication.dataStore.getNotificationCount());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }else{
            // The dialog is kept on the adapter instead of in a local variable, because
            // AcceptRequestClickListener later dismisses it through adapter.dialog.
            adapter.dialog = new Dialog(this.adapter.context);
            adapter.dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            adapter.dialog.setContentView(R.layout.notification_details_dialog);

            adapter.markWeddingRequestRead(this.notification.id);

            TextView detailsTitle = (TextView) adapter.dialog.findViewById(R.id.noti_title);
            detailsTitle.setTypeface(BridelyBuzzApplication.fontScript);
            detailsTitle.setTextSize(28);

            TextView msg = (TextView) adapter.dialog.findViewById(R.id.noti_msg_txt);

            // The text depends on type: type 0 reads role names from data, types 1 and 2 read them
            // from message, and type 16 also retitles the dialog. Types that match no branch keep
            // the layout's text.
            if (this.notification.type == 0) {
                msg.setText(this.notification.firstName + " " + this.notification.lastName + " would like to add you as their " + PartyMember.joinRoleNames(this.notification.data) + " in their wedding.");
            } else if (this.notification.type == 1) {
                msg.setText(this.notification.firstName + " " + this.notification.lastName + " would like to add you as a " + PartyMember.joinRoleNames(this.notification.message) + " in their wedding.");
            } else if (this.notification.type == 2) {
                msg.setText(this.notification.firstName + " " + this.notification.lastName + " would like to add you as a " + PartyMember.joinRoleNames(this.notification.message) + ".");
            } else if (this.notification.type == 16) {
                detailsTitle.setText("Friendship Request");
                msg.setText(this.notification.firstName + " " + this.notification.lastName + " would like to add you as a friend.");
            } else if (this.notification.type == 17) {
                msg.setText(this.notification.firstName + " " + this.notification.lastName + " would like to add you as a friend.");
            }
            msg.setTypeface(BridelyBuzzApplication.fontOptima);
            msg.setTextSize(14);
            adapter.dialog.show();

            ImageView notificationImage = (ImageView) adapter.dialog.findViewById(R.id.notification_img);

            // An empty picture loads the default avatar directly; otherwise the same avatar shows
            // while loading and on failure.
            if (this.notification.getPicture().trim().length() == 0) {
                Picasso.with(this.adapter.context).load(R.drawable.default_avatar_1).into(notificationImage);
            } else {
                Picasso.with(this.adapter.context)
                        .load(this.notification.getPicture()).placeholder(R.drawable.default_avatar_1)
                        .error(R.drawable.default_avatar_1).into(notificationImage);
            }

            Button acceptButton = (Button) adapter.dialog.findViewById(R.id.notification_accept_btn);
            // Both buttons get this listener so they can use its adapter, message and dialog.
            acceptButton.setOnClickListener(new AcceptRequestClickListener(this));

            Button declineButton = (Button) adapter.dialog.findViewById(R.id.notification_decline_btn);
            declineButton.setOnClickListener(new DeclineClickListener(this));
        }
    }
}
