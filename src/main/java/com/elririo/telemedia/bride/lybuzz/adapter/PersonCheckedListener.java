package com.elririo.telemedia.bride.lybuzz.adapter;

import android.widget.CompoundButton;

import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

/**
 * Keeps a select-people row's tick on its person, so the choice outlives the row's view when the
 * list scrolls and rows are recycled.
 */
class PersonCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PartyMember person;

    PersonCheckedListener(PartyMember person) {
        this.person = person;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
        person.flagged = checked;
    }
}
