/*
 * Collects an event's fields, lets the user pick start and end dates and times through paired
 * custom dialogs, and posts the event through the application's shared request queue. Each pick
 * opens a time dialog and then a date dialog on top of it. The dialog listeners write back into
 * the selectedDate and eventDate calendars and the four date and time labels, and dateText tells
 * the date listeners which label is current. On save, start and end are rebuilt from those
 * calendars plus the "HH:mm" label text, and the request and its listeners read the form's fields
 * from this activity.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Form that adds an event or task to a wedding's calendar: name, description, start and end date
 * and time, location, invitees and a photo. Started with the extra "weddingID" (and "desc", a
 * checklist item's text that becomes the name). The invitees come back from SelectPeopleActivity
 * (request 1016, extra "list") and the photo from the camera (request 1008). A saved event closes
 * the form.
 */
public class AddEvent extends AppCompatActivity {

    /**
     * Null after onCreate when the starting intent lacks "weddingID".
     */
    String weddingId = "";
    String location = "";
    // ids of the invited people, separated by spaces
    String invited = "";
    // local path of the photo; sent as the image data so the server can name the upload after it
    String imageData = "";
    String imagePath = "";

    EditText nameInput, descriptionInput, locationDescInput;

    /**
     * Built only at save time by atTime; onCreate just gives them the current instant.
     */
    Calendar startCalendar, endCalendar;
    // picked start date (DateSetClickListener) and end date (DatePickerDoneListener)
    Calendar selectedDate, eventDate;
    String[] monthNames = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    /**
     * Replaced each time a date dialog opens, so it always refers to the picker of the latest
     * dialog.
     */
    DatePicker datePicker;
    // the date label the open date dialog writes to
    TextView dateText;
    Dialog dateDialog;

    /**
     * Likewise replaced by every showTimeDialog call, so it is the picker of whichever time dialog
     * opened last.
     */
    TimePicker timePicker;
    /**
     * Current hour and minute at creation, used to fill the initial time labels.
     */
    int hour, minute;
    // start time label (TimePickerConfirmListener) and end time label (EventTimeSetListener)
    TextView timeText, timeView;
    // start time dialog and end time dialog
    Dialog timeDialog, dialog;

    Context context;

    private TextView startDateView, endDateView;
    private TextView invitedView;

    /**
     * Saves the event; a name is needed.
     */
    final void handlePrimaryAction() {
        // A name of only spaces counts as empty; nothing is sent then.
        if (nameInput.getText().toString().trim().length() == 0) {
            Toast.makeText(this, R.string.enter_all, Toast.LENGTH_LONG).show();
            return;
        }
        // Start and end are recomputed on every save, so later changes to the pickers or labels
        // are picked up.
        startCalendar = atTime(selectedDate, timeText);
        endCalendar = atTime(eventDate, timeView);
        AddEventRequest request = new AddEventRequest(this, Request.Method.POST, "http://server.example/addEvent.php",
                new EventUploadResponseListener(this), new EventUploadErrorListener(this));
        // Queued under the "httpRequest" tag; the outcome arrives in EventUploadResponseListener
        // or EventUploadErrorListener.
        BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
    }

    /**
     * Picks the start: the date dialog over the start time dialog.
     */
    final void handleSecondaryAction() {
        // The time dialog is shown first so the date dialog opens on top of it and is the one the
        // user sees first.
        timeDialog = showTimeDialog(new TimePickerConfirmListener(this));
        // Set before the date dialog appears so its done listener writes into the start date
        // label.
        dateText = startDateView;
        showDateDialog(selectedDate, new DateSetClickListener(this));
    }

    /**
     * Picks the end: the date dialog over the end time dialog.
     */
    final void handleTertiaryAction() {
        // As for the start, but this time dialog is kept in the dialog field instead of
        // timeDialog.
        dialog = showTimeDialog(new EventTimeSetListener(this));
        dateText = endDateView;
        showDateDialog(eventDate, new DatePickerDoneListener(this));
    }

    private void showDateDialog(Calendar date, android.view.View.OnClickListener doneListener) {
        dateDialog = new Dialog(this);
        dateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dateDialog.setContentView(R.layout.add_event_date_dialog);
        datePicker = (DatePicker) dateDialog.findViewById(R.id.event_date_picker);
        // Opens at the calendar's current day, so reopening shows the date last picked.
        datePicker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        Button doneButton = (Button) dateDialog.findViewById(R.id.event_date_done);
        doneButton.setOnClickListener(doneListener);
        dateDialog.show();
    }

    private Dialog showTimeDialog(android.view.View.OnClickListener doneListener) {
        Dialog timeDialog = new Dialog(this);
        timeDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        timeDialog.setContentView(R.layout.add_event_time_dialog);
        timePicker = (TimePicker) timeDialog.findViewById(R.id.event_time_picker);
        // The 24-hour view keeps picks in the 0–23 form that the "HH:mm" labels use.
        timePicker.setIs24HourView(true);
        Button doneButton = (Button) timeDialog.findViewById(R.id.event_time_done);
        doneButton.setOnClickListener(doneListener);
        timeDialog.show();
        // Returned so each caller stores its own time dialog in its own field.
        return timeDialog;
    }

    /**
     * The day of date at the "HH:mm" time shown in label.
     */
    private Calendar atTime(Calendar date, TextView label) {
        // Cloned so the picked date calendar keeps its value; a label of "09:05" yields hour 9,
        // minute 5 and second 0 on the picked day.
        Calendar calendar = (Calendar) date.clone();
        // The label must hold two numbers around a colon, as onCreate writes it; text without a
        // colon or with non-digits makes parsing throw.
        String[] parts = label.getText().toString().split(":");
        calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(parts[0]));
        calendar.set(Calendar.MINUTE, Integer.parseInt(parts[1]));
        calendar.set(Calendar.SECOND, 0);
        return calendar;
    }

    private static String twoDigits(int value) {
        // Pads to two digits: 7 gives "07", 12 stays "12".
        return value < 10 ? "0" + value : "" + value;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty reply changes nothing.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == 1016) {
            ArrayList people = data.getParcelableArrayListExtra("list");
            if (people != null) {
                StringBuilder ids = new StringBuilder();
                StringBuilder names = new StringBuilder();
                for (int i = 0; i < people.size(); i++) {
                    PartyMember person = (PartyMember) people.get(i);
                    // Each id gets a leading space and the whole is trimmed afterwards: ids 4 and
                    // 9 become " 4 9", then "4 9".
                    ids.append(" ").append(person.id);
                    // Names are joined by ", " with no separator before the first, e.g. "A B, C
                    // D".
                    names.append(i == 0 ? "" : ", ").append(person.firstName).append(" ").append(person.lastName);
                }
                // A new selection replaces the previous one rather than adding to it.
                invited = ids.toString().trim();
                invitedView.setText(names.toString());
            }
        } else if (requestCode == 1008) {
            Uri picture = data.getData();
            if (picture != null) {
                // Resolves the picture's content Uri to a file path through the MediaStore DATA
                // column.
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                Cursor cursor = getContentResolver().query(picture, filePathColumn, null, null, null);
                if (cursor != null) {
                    // An empty cursor leaves the earlier photo path in place.
                    if (cursor.moveToFirst()) {
                        imagePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));
                        imageData = imagePath;
                    }
                    // Closed whether or not a row was read.
                    cursor.close();
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_event);
        context = this;
        weddingId = getIntent().getStringExtra("weddingID");
        nameInput = (EditText) findViewById(R.id.event_name);
        descriptionInput = (EditText) findViewById(R.id.event_description);
        locationDescInput = (EditText) findViewById(R.id.event_location_desc);
        String desc = getIntent().getStringExtra("desc");
        if (desc != null) {
            nameInput.setText(desc);
        }

        // Start and end both begin at the current date and time, so an untouched form has equal
        // start and end.
        Calendar now = Calendar.getInstance();
        selectedDate = Calendar.getInstance();
        eventDate = Calendar.getInstance();
        startCalendar = Calendar.getInstance();
        endCalendar = Calendar.getInstance();
        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);
        // Day, short month name (MONTH is zero-based, so index 0 is "Jan") and year, separated by
        // spaces.
        String today = now.get(Calendar.DAY_OF_MONTH) + " " + monthNames[now.get(Calendar.MONTH)] + " " + now.get(Calendar.YEAR);
        String time = twoDigits(hour) + ":" + twoDigits(minute);

        startDateView = (TextView) findViewById(R.id.event_start_date);
        timeText = (TextView) findViewById(R.id.event_start_time);
        endDateView = (TextView) findViewById(R.id.event_end_date);
        timeView = (TextView) findViewById(R.id.event_end_time);
        startDateView.setText(today);
        endDateView.setText(today);
        timeText.setText(time);
        timeView.setText(time);
        // Points at the start label until a dialog changes it.
        dateText = startDateView;
        // Tapping either start label opens the start pickers; tapping either end label opens the
        // end pickers.
        startDateView.setOnClickListener(new AddEventSecondaryClickListener(this));
        timeText.setOnClickListener(new AddEventSecondaryClickListener(this));
        endDateView.setOnClickListener(new AddEventTertiaryClickListener(this));
        timeView.setOnClickListener(new AddEventTertiaryClickListener(this));

        invitedView = (TextView) findViewById(R.id.event_invited);
        ((Button) findViewById(R.id.event_location)).setOnClickListener(new LocationSetListener(this));
        ((Button) findViewById(R.id.event_invite)).setOnClickListener(new SelectPeopleClickListener(this));
        ((Button) findViewById(R.id.event_photo)).setOnClickListener(new CaptureImageListener(this));
        ((Button) findViewById(R.id.event_save)).setOnClickListener(new AddEventPrimaryClickListener(this));
    }
}
