/*
 * Pages through the album photos passed in, starting at the chosen one.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Album slideshow: one PhotoViewFragment page per photo of the extra "list" (Wedding2 items),
 * opened at the extra "position".
 */
public class ScreenSlidePagerActivity extends AppCompatActivity {

    List weddings = new ArrayList();
    int count = 0;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_screen_slide);
        ArrayList list = getIntent().getParcelableArrayListExtra("list");
        // Without a "list" extra the list stays empty and count is 0.
        if (list != null) {
            weddings = list;
        }
        // count is fixed at the list's size here.
        count = weddings.size();
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ScreenSlidePagerAdapter(this, getSupportFragmentManager()));
        // A missing "position" opens the first photo; ViewPager clamps values past the last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
