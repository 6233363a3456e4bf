/*
 * Closes the OK dialog and then shows the spouse tooltip. Both calls share one try, so if the
 * dismiss throws (for example when okDialog is null) the tooltip is skipped and the error printed.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissAndRefreshClickListener2 implements View.OnClickListener
{
    final WhatsHotFragment fragment;

    DismissAndRefreshClickListener2(final WhatsHotFragment fragment) {
        this.fragment = fragment;
    }
    
    public void onClick(final View view) {
        try {
            this.fragment.okDialog.dismiss();
            this.fragment.showWeddingSpouseTooltip();
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
