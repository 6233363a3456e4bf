/*
 * Stores the "weddingID" extra and, on first creation only, places its WeddingFragment in the
 * container.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elririo.telemedia.bride.lybuzz.fragment.WeddingFragment;

/**
 * Shows one wedding's page, the WeddingFragment for the extra "weddingID".
 */
public class WeddingActivity extends AppCompatActivity {

    String weddingId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wedding);
        weddingId = getIntent().getStringExtra("weddingID");
        // After recreation the fragment manager restores the fragment, so adding it again would
        // stack a second copy.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.container, WeddingFragment.newInstance(weddingId)).commit();
        }
    }
}
