/*
 * Fills a team-member form from the starting intent's extras, and on save checks the required
 * fields and posts the member through the application's request queue while a wait dialog shows.
 * The request and its response and error listeners read the inputs, ids and dialogs from this
 * activity.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

/**
 * Form that adds a person to the wedding's planning team. Started with request 1 and the extras
 * "weddingID", "number", "role" (int, the team_roles position) and, when the number belongs to a
 * known user, "id", "fName", "lName", "email" and "pic" ("uri" is the picked contact's photo). On
 * success it returns RESULT_OK with the team as a JSON array string in the extra "result".
 */
public class AddTeamMember extends AppCompatActivity {

    /**
     * memberId stays null when the intent carries no "id", as for a number with no known user;
     * weddingId is null without "weddingID".
     */
    String memberId, weddingId = "";
    Spinner roleSpinner;
    EditText firstNameInput, lastNameInput, phoneInput;
    /**
     * progressDialog is the wait dialog that save opens.
     */
    Dialog progressDialog, messageDialog;
    Context context;

    /**
     * First name and phone number are needed.
     */
    final void save() {
        // Both fields are trimmed, so input of only spaces counts as empty; the last name may stay
        // empty.
        if (firstNameInput.getText().toString().trim().length() != 0
                && phoneInput.getText().toString().trim().length() != 0) {
            // Shown just before the request is queued, and only for a complete form.
            progressDialog = DialogUtils.showWaitDialog(this);
            AddTeamMemberRequest request = new AddTeamMemberRequest(this, Request.Method.POST,
                    "http://server.example/addTeamMember.php",
                    new AddTeamMemberResponseListener(this), new AddTeamMemberErrorListener(this));
            BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
        } else {
            Toast.makeText(this, R.string.enter_all, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_team_member);
        context = this;
        weddingId = getIntent().getStringExtra("weddingID");
        memberId = getIntent().getStringExtra("id");
        firstNameInput = (EditText) findViewById(R.id.member_first_name);
        lastNameInput = (EditText) findViewById(R.id.member_last_name);
        phoneInput = (EditText) findViewById(R.id.member_phone);
        roleSpinner = (Spinner) findViewById(R.id.member_role);
        // One spinner row per entry of the team_roles array.
        ArrayAdapter roles = ArrayAdapter.createFromResource(this, R.array.team_roles,
                android.R.layout.simple_spinner_item);
        roles.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        roleSpinner.setAdapter(roles);
        // A missing "role" extra gives 0, the first role.
        int role = getIntent().getIntExtra("role", 0);
        // Out-of-range positions are ignored and the spinner keeps its first row; with four roles,
        // 4 or -1 is skipped.
        if (role >= 0 && role < roles.getCount()) {
            roleSpinner.setSelection(role);
        }
        String fName = getIntent().getStringExtra("fName");
        String lName = getIntent().getStringExtra("lName");
        String number = getIntent().getStringExtra("number");
        // Missing extras leave the fields empty.
        firstNameInput.setText(fName == null ? "" : fName);
        lastNameInput.setText(lName == null ? "" : lName);
        phoneInput.setText(number == null ? "" : number);
        Button saveButton = (Button) findViewById(R.id.member_save);
        saveButton.setOnClickListener(new AddTeamMemberSaveListener(this));
    }
}
