/*
 * Collects a vendor's quotation for one budget item and, once the vendor name and amount are
 * filled in, shows a progress view and posts the quotation through the application's request
 * queue. The request and its listeners read the inputs and the ids kept in the fields from this
 * activity.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;

/**
 * Form for a vendor's quotation on one budget item. Started with request 135 and the extras
 * "weddingID", "desc" (the item's name), "itemID" and "serviceID"; on success it returns
 * RESULT_OK with the new Quotation as the parcelable extra "quotation".
 */
public class QuotationActivity extends AppCompatActivity {

    EditText nameInput, emailInput, phoneInput, quotationInput, contactInput, locationInput, commentsInput;
    /**
     * service falls back to "" in onCreate; weddingId and itemId stay null when their extras are
     * missing.
     */
    String weddingId = "", service = "", itemId = "";
    View progressView;

    /**
     * The vendor's name and the amount are needed; the other fields may stay empty.
     */
    final void submit() {
        // Trimmed, so input of only spaces counts as empty.
        if (nameInput.getText().toString().trim().length() != 0
                && quotationInput.getText().toString().trim().length() != 0) {
            // Made visible just before the request is queued; an incomplete form never shows it.
            progressView.setVisibility(View.VISIBLE);
            QuotationRequest2 request = new QuotationRequest2(this, Request.Method.POST,
                    "https://api.example/addQuotation_1.php",
                    new QuotationResponseListener(this), new QuotationErrorListener(this));
            BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
        } else {
            Toast.makeText(this, R.string.enter_all, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quotation);
        weddingId = getIntent().getStringExtra("weddingID");
        itemId = getIntent().getStringExtra("itemID");
        service = getIntent().getStringExtra("serviceID");
        // A missing "serviceID" is sent as an empty string rather than null.
        if (service == null) {
            service = "";
        }
        String desc = getIntent().getStringExtra("desc");
        TextView titleView = (TextView) findViewById(R.id.quotation_desc);
        // A missing "desc" leaves the title as "Quotation for " with nothing after it.
        titleView.setText("Quotation for " + (desc == null ? "" : desc));
        nameInput = (EditText) findViewById(R.id.quotation_vendor_name);
        emailInput = (EditText) findViewById(R.id.quotation_email);
        phoneInput = (EditText) findViewById(R.id.quotation_phone);
        quotationInput = (EditText) findViewById(R.id.quotation_amount);
        contactInput = (EditText) findViewById(R.id.quotation_contact);
        locationInput = (EditText) findViewById(R.id.quotation_location);
        commentsInput = (EditText) findViewById(R.id.quotation_comments);
        progressView = findViewById(R.id.quotation_progress);
        Button submitButton = (Button) findViewById(R.id.quotation_submit);
        submitButton.setOnClickListener(new QuotationSubmitListener(this));
    }
}
