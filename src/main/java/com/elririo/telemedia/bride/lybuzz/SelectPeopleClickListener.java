/*
 * Opens SelectPeopleActivity for the event's wedding, passing its id as "weddingID"; the result
 * returns to AddEvent under request code 1016.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.view.View;

class SelectPeopleClickListener implements View.OnClickListener {
    final AddEvent event;

    SelectPeopleClickListener(AddEvent event) {
        this.event = event;
    }

    @Override
    public void onClick(View v) {

        Intent i = new Intent(event.getApplicationContext(), SelectPeopleActivity.class);
        i.putExtra("weddingID", event.weddingId);
        event.startActivityForResult(i, 1016);

    }
}
