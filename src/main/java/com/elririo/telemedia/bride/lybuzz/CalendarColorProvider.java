/*
 * Supplies the calendar screen's tab colours: the same near-white indicator at every position, and
 * dividers in that colour at alpha 15 of 255.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.graphics.Color;

class CalendarColorProvider implements TabColorizer
{
    final CalendarEventActivity activity;

    CalendarColorProvider(CalendarEventActivity calendarEventActivity)
    {
        activity = calendarEventActivity;
    }

    @Override
    public int getIndicatorColor(int position) {
        return Color.rgb(250, 250, 250);
    }

    @Override
    public int getDividerColor(int position) {
        return Color.argb(15, 250, 250, 250);
    }
}
