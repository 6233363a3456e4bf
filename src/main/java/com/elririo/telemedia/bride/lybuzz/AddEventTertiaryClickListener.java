/*
 * Delegates each click to AddEvent.handleTertiaryAction; the view argument is ignored, so one
 * instance can serve several views.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class AddEventTertiaryClickListener implements View.OnClickListener {
    final AddEvent event;

    AddEventTertiaryClickListener(AddEvent event){
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        event.handleTertiaryAction();
    }
}
