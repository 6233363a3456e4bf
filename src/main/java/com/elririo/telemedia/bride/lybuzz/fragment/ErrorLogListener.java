package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.ad;
import com.a.a.x;

/**
 * Volley-style error callback for BudgetFragment requests; it only prints the stack trace and
 * leaves the UI unchanged.
 */
class ErrorLogListener implements x {

    final BudgetFragment parent;

    ErrorLogListener(BudgetFragment parent) {

        this.parent = parent;
    }

    @Override
    public void a(ad error) {
        error.printStackTrace();
    }
}
