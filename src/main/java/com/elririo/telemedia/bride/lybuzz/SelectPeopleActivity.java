/*
 * Hosts SelectPeopleFragment in the container and wires the Done button to saveSelection, which
 * either lets the fragment save invitees for an existing event or returns the ticked people
 * straight away. The fragment field must point at the live fragment, so it is either created here
 * or, after recreation, looked up again.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;

import com.elririo.telemedia.bride.lybuzz.fragment.SelectPeopleFragment;

import java.util.ArrayList;

/**
 * Lets the user tick the wedding's people to invite. Started with request 1016 and the extras
 * "weddingID" and, for an existing event, "eventID" and "list" (the current invitees); it returns
 * RESULT_OK with the ticked people as the parcelable list "list".
 */
public class SelectPeopleActivity extends AppCompatActivity {

    SelectPeopleFragment fragment;
    String weddingId = "";
    String eventId;

    /**
     * For an existing event the fragment saves the invitees on the server and then returns the
     * list itself. A new event (no "eventID") has nothing to save yet, so the list is returned at
     * once.
     */
    final void saveSelection() {
        if (eventId != null) {
            fragment.inviteSelected();
        } else {
            Intent returnIntent = new Intent();
            returnIntent.putParcelableArrayListExtra("list", fragment.getSelectedPeople());
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_people);
        weddingId = getIntent().getStringExtra("weddingID");
        eventId = getIntent().getStringExtra("eventID");
        ArrayList list = getIntent().getParcelableArrayListExtra("list");
        if (savedInstanceState == null) {
            // The one-argument form is used only when neither extra was given; if either is
            // present, both are passed on, and the other may be null.
            if (eventId == null && list == null) {
                fragment = SelectPeopleFragment.newInstance(weddingId);
            } else {
                fragment = SelectPeopleFragment.newInstance(weddingId, list, eventId);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        } else {
            // The restored fragment is found by its container id, so Done still reaches the one on
            // screen.
            fragment = (SelectPeopleFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        }
        // The button is a new view after recreation, so its listener is set on both paths.
        Button doneButton = (Button) findViewById(R.id.select_people_done);
        doneButton.setOnClickListener(new SelectPeopleDoneListener(this));
    }
}
