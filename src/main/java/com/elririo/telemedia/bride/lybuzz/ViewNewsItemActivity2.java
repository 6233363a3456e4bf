/*
 * Copies the intent extras into fields and hands this activity to NewsPagerAdapter before jumping
 * to the requested page.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Swipes through news and photo items: one NewsItemFragment page per Wedding2 of the extra "list",
 * opened at the extra "position". "type" is the grid the items come from, "id" the tapped item's
 * key and "photos" (photo grid only) the image URLs in list order.
 */
public class ViewNewsItemActivity2 extends AppCompatActivity {

    /**
     * Stays an empty list when no "list" extra was passed, so itemCount is then 0.
     */
    List items = new ArrayList();
    /**
     * Taken once from items in onCreate and not updated afterwards.
     */
    int itemCount = 0;
    int type = 0;
    String itemId = "";
    String[] photos;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_news_pager);
        type = getIntent().getIntExtra("type", 0);
        itemId = getIntent().getStringExtra("id");
        // Null unless the caller passed "photos".
        photos = getIntent().getStringArrayExtra("photos");
        ArrayList list = getIntent().getParcelableArrayListExtra("list");
        if (list != null) {
            items = list;
        }
        itemCount = items.size();
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new NewsPagerAdapter(this, getSupportFragmentManager()));
        // ViewPager clamps the position into the adapter's page range, so an out-of-range extra
        // lands on the first or last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
