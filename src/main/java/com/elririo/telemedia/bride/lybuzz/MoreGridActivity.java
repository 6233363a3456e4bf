/*
 * Hosts a NewsListFragment in fragment_container and passes it the "type" extra, which also sets
 * the title. A type of 2 gives the news title; any other value, including a missing extra read as
 * 0, gives the trending photos title.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.elririo.telemedia.bride.lybuzz.fragment.NewsListFragment;

public class MoreGridActivity extends AppCompatActivity {
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.more_activity);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		int type = getIntent().getIntExtra("type", 0);
		// type 2 lists news, any other type lists trending photos
		if (type == 2) {
			setTitle("News & Noteworthy");
		} else {
			setTitle("Trending Photos");
		}
        if (findViewById(R.id.fragment_container) != null) {
            // When the activity is recreated, the fragment manager restores the earlier fragment,
            // so adding another one would stack a duplicate.
            if (savedInstanceState != null) {
                return;
            }
            NewsListFragment newsListFragment = NewsListFragment.newInstance(type);
            newsListFragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, newsListFragment).commit();
        }
    }

	@Override
	public boolean onNavigateUp() {
		finish();
		return true;
	}
}
