/*
 * Shows popup_calendar_menu anchored at the tapped button and routes the chosen item to
 * EventMenuListener with this row's event and adapter.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.support.v7.widget.PopupMenu;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding;

/**
 * Opens the invite/delete menu of a calendar event row.
 */
class EventMenuOpenListener implements View.OnClickListener {
    final EventDetailView detail;
    final Wedding item;

    EventMenuOpenListener(EventDetailView detail, Wedding item) {
        this.detail = detail;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        PopupMenu popup = new PopupMenu(detail.activity, v);
        popup.getMenuInflater().inflate(R.menu.popup_calendar_menu, popup.getMenu());
        // A new holder for each tap ties the menu choice to the row tapped now, even if the row
        // view is reused later.
        popup.setOnMenuItemClickListener(new EventMenuListener(new EventActionHolder(detail, item)));
        popup.show();
    }
}
