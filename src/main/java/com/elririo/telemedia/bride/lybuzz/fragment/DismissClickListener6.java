/*
 * Closes the OK dialog that asks for a longer guest number, reaching it through
 * owner.fragment.messageDialog.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

class DismissClickListener6 implements View.OnClickListener{
    final NextGuestClickListener owner;
    DismissClickListener6(NextGuestClickListener o) {
        owner = o;
    }

    @Override
    public void onClick(View v) {
        // Any failure, such as messageDialog being null, is printed instead of thrown.
        try {
            owner.fragment.messageDialog.dismiss();
        } catch(Exception exp){
            exp.printStackTrace();
        }
    }
}
