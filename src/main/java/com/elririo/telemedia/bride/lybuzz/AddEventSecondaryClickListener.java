/*
 * Routes clicks from its view to AddEvent.handleSecondaryAction, keeping no state beyond the
 * activity reference given at construction.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class AddEventSecondaryClickListener implements View.OnClickListener {
    final AddEvent event;

    AddEventSecondaryClickListener(AddEvent event){
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        event.handleSecondaryAction();
    }
}
