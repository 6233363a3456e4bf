/*
 * Plain holder for one drawer row's views across the menu, profile and footer sections.
 * DrawerAdapter fills it once on inflation and stores it as the row's tag so recycled rows skip
 * the lookups.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DrawerViewHolder {
    TextView itemName;
    TextView p1Name;
    TextView p1Come;
    TextView footerDrawerItemName;
    TextView footerB;
    TextView footerB2;
    TextView p1Initial;
    ImageView drawerIcon;
    ImageView drawerP1;
    ImageView footerDrawerIcon;
    LinearLayout itemLayout;
    RelativeLayout itemLayoutProfile;
    LinearLayout itemLayoutFooter;
    ImageView facebookShare;
    ImageView twitterShare;
    ImageView googleShare;
    ImageView emailShare;
}
