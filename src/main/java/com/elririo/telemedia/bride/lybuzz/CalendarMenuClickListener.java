/*
 * Opens the calendar screen's popup menu, anchored to the activity's menu button, each time it is
 * clicked; the menu is built fresh from its resource on every click.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v7.widget.PopupMenu;
import android.view.MenuInflater;
import android.view.View;

class CalendarMenuClickListener implements View.OnClickListener
{
    final CalendarEventActivity activity;

    CalendarMenuClickListener(CalendarEventActivity calendarEventActivity)
    {
        activity = calendarEventActivity;
    }

    @Override
    public void onClick(View v)
    {
        PopupMenu popupMenu = new PopupMenu(activity, activity.menuButton);
        MenuInflater menuInflater = popupMenu.getMenuInflater();
        menuInflater.inflate(R.menu.popup_calendar_menu, popupMenu.getMenu());

        // The item listener keeps this object as its owner so it can reach the activity and its
        // event once an item is picked.
        popupMenu.setOnMenuItemClickListener(new CalendarMenuItemListener(this));
        popupMenu.show();
    }
}
