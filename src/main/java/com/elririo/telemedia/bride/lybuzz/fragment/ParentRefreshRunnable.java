/*
 * Runnable that shows the wedding-date tooltip on the fragment held by the SaveTitleClickListener
 * it was built with.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

class ParentRefreshRunnable implements Runnable
{
    final SaveTitleClickListener listener;

    ParentRefreshRunnable(final SaveTitleClickListener listener) {
        this.listener = listener;
    }
    
    @Override
    public void run() {
        this.listener.fragment.showWeddingDateTooltip();
    }
}
