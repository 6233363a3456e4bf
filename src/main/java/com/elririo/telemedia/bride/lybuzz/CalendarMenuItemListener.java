/*
 * Handles the calendar popup menu: one item opens a people picker to invite guests, another asks
 * for confirmation before deleting the event. It reaches the activity and event through the click
 * listener that created it.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

class CalendarMenuItemListener implements PopupMenu.OnMenuItemClickListener
{
    final CalendarMenuClickListener owner;

    CalendarMenuItemListener(CalendarMenuClickListener calendarMenuClickListener)
    {
        owner = calendarMenuClickListener;
    }

    public boolean onMenuItemClick(MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.calendar_invite:
                // The picker receives the wedding and event ids and the current invite list; its
                // result comes back to the activity under request code 1016.
                Intent i = new Intent(owner.activity, SelectPeopleActivity.class);
                i.putExtra("weddingID", owner.activity.event.getWeddingId());
                i.putExtra("eventID", owner.activity.event.getId());
                i.putParcelableArrayListExtra("list", owner.activity.event.getInvites());
                owner.activity.startActivityForResult(i, 1016);
                break;
            case R.id.calendar_delete_event:
                // Deletion waits for confirmation: YES goes through DeleteConfirmListener to the
                // activity, and NO only cancels the dialog.
                AlertDialog.Builder alertDialog = new AlertDialog.Builder(owner.activity);
                // Setting Dialog Title
                alertDialog.setTitle("Confirm Delete...");
                // Setting Dialog Message
                alertDialog.setMessage("Are you sure you want delete?");
                // Setting Icon to Dialog
                alertDialog.setIcon(R.drawable.delete);
                // Setting Positive "Yes" Button
                alertDialog.setPositiveButton("YES",
                        new DeleteConfirmListener(this));
                // Setting Negative "NO" Button
                alertDialog.setNegativeButton("NO",
                        new DeleteCancelListener(this));
                // Showing Alert Message
                alertDialog.show();
                break;
        }
        // Every item, known or not, is reported as handled.
        return true;
    }
}
