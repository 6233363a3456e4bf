/*
 * Fills items from the intent, builds a grey placeholder, and gives this activity to
 * ImagePagerAdapter and ViewPagerPageListener before jumping to the requested page.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Post slideshow: one ImagePagerAdapter page (photo with its comment and digg tabs) per Wedding2
 * of the extra "list", opened at the extra "position".
 */
public class ViewPagerActivity extends AppCompatActivity {

    /**
     * Left as an empty list when the "list" extra is missing.
     */
    List<Wedding2> items = new ArrayList<Wedding2>();
    Dialog dialog;
    /**
     * The same object as this, set first in onCreate.
     */
    Context self;
    SlidingUpPanelLayout slidingPanel;
    /**
     * Built in onCreate before the adapter is created, so it already exists when pages ask for it.
     */
    Drawable placeholderDrawable;
    private ViewPager pager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager);
        self = this;
        ArrayList<Wedding2> list = getIntent().getParcelableArrayListExtra("list");
        if (list != null) {
            items = list;
        }
        // A plain grey square shown when a photo cannot be loaded.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.RGB_565);
        // The 100x100 RGB_565 bitmap has no alpha and 2 bytes per pixel, 20,000 bytes in all,
        // before it is filled light grey.
        new Canvas(bitmap).drawColor(Color.LTGRAY);
        placeholderDrawable = new BitmapDrawable(getResources(), bitmap);
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(new ImagePagerAdapter(this));
        // addOnPageChangeListener keeps any other listeners on the pager rather than replacing
        // them.
        pager.addOnPageChangeListener(new ViewPagerPageListener(this));
        // ViewPager clamps out-of-range positions to the first or last page.
        pager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }
}
