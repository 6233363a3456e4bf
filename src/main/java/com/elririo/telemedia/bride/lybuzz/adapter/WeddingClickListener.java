/*
 * Handles taps on the "My Wedding" timeline card by checking the profile and existing weddings
 * before wedding creation starts. It first dismisses the hotFragment tooltip. A profile with a
 * blank first name or gender then hides the sliding panel and shows the first onboarding tooltip.
 * If weddings already exist under defaultId, a yes/no dialog decides through ConfirmListener and
 * CancelListener; otherwise the panel hides and the wedding title tooltip shows at once.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.AlertDialog;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

class WeddingClickListener implements View.OnClickListener {
    final TimelineAdapter adapter;

    WeddingClickListener(TimelineAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        ((BridelyBuzz) adapter.activity).hotFragment.dismissTooltip();
        // Fields are trimmed before the check, so a first name of only spaces counts as blank and
        // leads to onboarding.
        PartyMember member = BridelyBuzzApplication.dataStore.getProfile();
        if (member.firstName.trim().equals(""))
        {
            ((BridelyBuzz) adapter.activity).hotFragment.slidingPanel.hidePanel();
            ((BridelyBuzz) adapter.activity).hotFragment.showOnboardingStep1Tooltip();
        }

        else if (member.gender.trim().equals(""))
        {
            ((BridelyBuzz) adapter.activity).hotFragment.slidingPanel.hidePanel();
            ((BridelyBuzz) adapter.activity).hotFragment.showOnboardingStep1Tooltip();
        }


        else if (BridelyBuzzApplication.dataStore.getWeddings(BridelyBuzzApplication.defaultId).size() != 0) {
            // The yes button repeats the no-wedding path, and the no button only closes the
            // dialog.
            new AlertDialog.Builder(adapter.activity)
                    .setTitle("Wedding Created")
                    .setMessage("You already have created a wedding. Create another one?")
                    .setPositiveButton(android.R.string.yes, new ConfirmListener(this))
                    .setNegativeButton(android.R.string.no, new CancelListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        } else {
            ((BridelyBuzz) adapter.activity).hotFragment.slidingPanel.hidePanel();
            ((BridelyBuzz) adapter.activity).hotFragment.showWeddingTitleTooltip();
        }
    }
}
