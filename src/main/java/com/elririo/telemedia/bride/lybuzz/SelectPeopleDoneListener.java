/*
 * Forwards a tap to saveSelection on the activity it was built with; it holds no state of its own.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.view.View;

/**
 * Done button of the people picker.
 */
class SelectPeopleDoneListener implements View.OnClickListener {
    final SelectPeopleActivity activity;

    SelectPeopleDoneListener(SelectPeopleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.saveSelection();
    }
}
