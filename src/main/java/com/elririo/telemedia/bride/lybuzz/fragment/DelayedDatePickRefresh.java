/*
 * Runnable posted by DatePickConfirmListener; after its delay it shows the spouse tooltip on the
 * listener's fragment.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class DelayedDatePickRefresh implements Runnable
{
    final DatePickConfirmListener listener;

    DelayedDatePickRefresh(final DatePickConfirmListener listener) {
        this.listener = listener;
    }
    
    public void run() {
        this.listener.fragment.showWeddingSpouseTooltip();
    }
}
