package com.elririo.telemedia.bride.lybuzz;

/**
 * Supplies per-tab indicator and divider colors for SlidingTabStrip.
 */
public interface TabColorizer
{
    /**
     * @return return the color of the indicator used when {@code position} is selected.
     */
    public int getIndicatorColor(int position);

    /**
     * @return return the color of the divider drawn to the right of {@code position}.
     */
    public int getDividerColor(int position);
}
