/*
 * Picks the screen's fragment from the intent extras and, for a wedding, also queues the details
 * request answered by DetailResponseListener and DetailErrorListener; openSearch later swaps in
 * another profile.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.fragment.ProfileFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.WeddingFragment;

/**
 * Shows a search result or a tapped name: extra "type" 0 is a person (ProfileFragment for "id",
 * with the optional "fName", "lName" and "pic" shown until the profile loads), 1 is a wedding
 * (WeddingFragment for "id").
 */
public class SearchResultsViewActivity extends AppCompatActivity {

    /**
     * Holds the "id" extra only when the screen shows a wedding; for a person it stays empty.
     */
    String weddingId = "";

    /**
     * Shows another person's profile in this screen, in place of the current one.
     */
    public void openSearch(String id) {
        // Not added to the back stack, so Back leaves the activity instead of returning to the
        // previous profile; with empty names and picture, nothing is shown until the profile
        // loads.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.container, ProfileFragment.newInstance(id, "", "", "")).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_results_view);
        // A missing "type" extra reads as 0, so the screen falls back to a person's profile.
        int type = getIntent().getIntExtra("type", 0);
        String id = getIntent().getStringExtra("id");
        // On recreation the fragment manager restores the fragment, so nothing is added twice and
        // the wedding request is not resent.
        if (savedInstanceState == null) {
            Fragment fragment;
            if (type == 1) {
                weddingId = id;
                fragment = WeddingFragment.newInstance(weddingId);
                SearchResultsRequest request = new SearchResultsRequest(this, Request.Method.POST,
                        "http://api.backend.example/getAllWeddingDetails2.php",
                        new DetailResponseListener(this), new DetailErrorListener(this));
                BridelyBuzzApplication.getInstance().addToRequestQueue(request, "httpRequest");
            } else {
                String fName = getIntent().getStringExtra("fName");
                String lName = getIntent().getStringExtra("lName");
                String pic = getIntent().getStringExtra("pic");
                fragment = ProfileFragment.newInstance(id, fName == null ? "" : fName,
                        lName == null ? "" : lName, pic == null ? "" : pic);
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
        }
    }
}
