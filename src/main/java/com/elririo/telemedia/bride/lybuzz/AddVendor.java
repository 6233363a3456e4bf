/*
 * Shows a form for adding a vendor. When it is created it binds the form fields, reads the wedding
 * id from the launching intent and queues a POST that fetches the service list. The save item in
 * the options menu checks the form and then queues a POST that adds the vendor. Both requests are
 * built with this activity, go through the application's shared request queue under the
 * "httpRequest" tag, and pass their results to listener objects.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;

public class AddVendor extends AppCompatActivity {

    TextView vendorName;
    TextView vendorEmail;
    TextView vendorPhone;
    TextView contactPerson;
    TextView vendorLocation;
    AddVendor activity;
    Spinner serviceSpinner;
    /**
     * onCreate replaces this with the "weddingID" intent extra, which is null if the launching
     * intent has none, so the empty default only holds until onCreate runs.
     */
    String weddingId = "";

    String[] services;
    final ArrayList vendors = new ArrayList();

    /**
     * Runs once from onCreate. The response goes to ServicesResponseListener and any failure goes
     * to ErrorListener; both are given this activity.
     */
    private void loadServices(){
        GetServicesRequest zones = new GetServicesRequest(this,
                Request.Method.POST,
                "http://backend.example/getServices.php",
                new ServicesResponseListener(this),
                new ErrorListener(this));
        BridelyBuzzApplication.getInstance().addToRequestQueue(zones, "httpRequest");
    }

    /**
     * The checks run in order: email format first, then name and phone must not be blank after
     * trimming. An invalid email therefore shows only the email message, even if other fields are
     * empty. Contact person and location are never checked. Example: a valid email with name " "
     * and phone "555" shows the enter_all toast and sends nothing.
     */
    private void save(){
        if(NetworkUtils.isValidEmail(vendorEmail.getText().toString())){
            if(vendorName.getText().toString().trim().length()!=0 && vendorPhone.getText().toString().trim().length()!=0) {
                AddVendorRequest addVendor = new AddVendorRequest(this,
                        Request.Method.POST,
                        "http://backend.example/addUnknownVendor2.php",
                        new VendorAddedListener(this),
                        new ErrorListener(this));
                BridelyBuzzApplication.getInstance().addToRequestQueue(addVendor, "httpRequest");
            }else{
                Toast.makeText(this, R.string.enter_all, Toast.LENGTH_LONG).show();
            }
        }else{
            Toast.makeText(this,R.string.invalid_email,Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.add_vendor);
        activity = this;
        weddingId = getIntent().getStringExtra("weddingID");
        vendorName = (TextView)findViewById(R.id.vendor_name);
        serviceSpinner = (Spinner)findViewById(R.id.service);
        vendorEmail = (TextView)findViewById(R.id.vendor_email);
        vendorPhone = (TextView)findViewById(R.id.vendor_phone);
        contactPerson = (TextView)findViewById(R.id.contact_person);
        vendorLocation = (TextView)findViewById(R.id.vendor_location);
        loadServices();
        activity = this;

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.add_vendor_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        System.out.println("onOptionsItemSelected");
        switch (id){
            case R.id.action_save_vendor:
                save();
                break;
        }
        // Returns true for every item, so no selection reaches the default handling, including
        // items other than save.
        return true;
    }
}
