/*
 * Forwards a click on any view it is attached to straight to the owning AddEvent's primary action
 * handler.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

class AddEventPrimaryClickListener implements View.OnClickListener {
    final AddEvent event;

    AddEventPrimaryClickListener(AddEvent event){
        this.event = event;
    }

    @Override
    public void onClick(View v) {
        event.handlePrimaryAction();
    }
}
