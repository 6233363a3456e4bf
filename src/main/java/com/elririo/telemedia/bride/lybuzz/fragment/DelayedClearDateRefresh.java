/*
 * Runnable posted by ClearDateClickListener; after the 400 ms delay it shows the spouse tooltip on
 * that listener's fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class DelayedClearDateRefresh implements Runnable
{
    final ClearDateClickListener listener;

    DelayedClearDateRefresh(final ClearDateClickListener listener) {
        this.listener = listener;
    }
    
    public void run() {
        this.listener.fragment.showWeddingSpouseTooltip();
    }
}
