/*
 * Carries out the action picked from a person's popup menu: an SMS invite through an app chooser,
 * the dialer with the number, add friend, a message dialog, or unfriend. Fragment calls go to the
 * friends fragment when the adapter has one, otherwise to the contacts fragment. Unfriending also
 * removes the person from the adapter's children and refreshes the list.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;

import java.util.ArrayList;

class PopupMenuItemClickListener  implements PopupMenu.OnMenuItemClickListener {
    final PopupMenuClickListener clickListener;

    PopupMenuItemClickListener(PopupMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every branch, including unknown ids, returns true, so the menu treats each tap as
        // handled.
        switch (item.getItemId()) {
            case R.id.invite:
                String shareMessage = this.clickListener.adapter.activity.getResources().getString(R.string.share_message);

                // The smsto: scheme with the person's number fills in the recipient; the text goes
                // under both sms_body and EXTRA_TEXT so apps reading either key get it.
                Uri uri = Uri.parse("smsto:" + this.clickListener.person.tel);
                Intent it = new Intent(Intent.ACTION_SENDTO, uri);
                it.putExtra("sms_body", shareMessage);
                it.putExtra(Intent.EXTRA_TEXT, shareMessage);
                this.clickListener.adapter.activity.startActivity(Intent.createChooser(it, "Share via..."));
                break;
            case R.id.call:
                // ACTION_DIAL only opens the dialer with the number filled in, so the user still
                // has to place the call. Uri.fromParts encodes the number as the scheme-specific
                // part.
                Intent callIntent = new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", this.clickListener.person.tel, null));
                this.clickListener.adapter.activity.startActivity(callIntent);
                break;
            case R.id.addfriend:
                // Same fragment choice as the add-friend dialog listeners.
                if (this.clickListener.adapter.friendsFragment != null) {
                    this.clickListener.adapter.friendsFragment.addFriend(this.clickListener.person.id);
                } else {
                    this.clickListener.adapter.contactsFragment.addFriend(this.clickListener.person.id);
                }

                break;
            case R.id.message:
                if (this.clickListener.adapter.friendsFragment != null) {
                    // Passes the full name, the id, and the drawable currently in the row's photo
                    // view, which is the placeholder if the picture has not loaded yet.
                    this.clickListener.adapter.friendsFragment.showMessageDialog(
                            this.clickListener.person.firstName + " " + this.clickListener.person.lastName, this.clickListener.person.id,
                            this.clickListener.holder.photoView.getDrawable());
                } else {
                    this.clickListener.adapter.contactsFragment.showMessageDialog(
                            this.clickListener.person.firstName + " " + this.clickListener.person.lastName, this.clickListener.person.id,
                            this.clickListener.holder.photoView.getDrawable());
                }

                break;
            case R.id.unfriend:
                if (this.clickListener.adapter.friendsFragment != null) {
                    // The friends fragment takes only the id, while the contacts fragment takes
                    // the whole person.
                    this.clickListener.adapter.friendsFragment.unfriend(this.clickListener.person.id);
                } else {
                    this.clickListener.adapter.contactsFragment.removeFriend(this.clickListener.person);
                }

                ((ArrayList) clickListener.adapter.children.elementAt(clickListener.groupPosition)).remove((Object) clickListener.person);
                clickListener.adapter.notifyDataSetChanged();
                // The child is removed by the person captured at bind time, so a shifted list
                // does not change which entry goes, and the adapter is then notified.
                break;
            default:
                break;
        }

        return true;
    }
}
