/*
 * On click, overwrites AddEvent.location with a fixed pair of numbers joined by a comma; no device
 * position is read.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class LocationSetListener implements View.OnClickListener {
    final AddEvent event;

    LocationSetListener(AddEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        event.location = -1.2920659 + "," + 36.82194619999996;
    }
}
