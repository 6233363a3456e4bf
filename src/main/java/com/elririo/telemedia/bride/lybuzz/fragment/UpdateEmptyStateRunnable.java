/*
 * Switches the wedding screen between the list and the empty-state view, based on the Wedding3
 * items in fragment.groups. It changes views, so it must run on the main thread.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.util.List;

class UpdateEmptyStateRunnable implements Runnable {
    final WeddingListFragment fragment;

    UpdateEmptyStateRunnable(WeddingListFragment wlFragment) {
        fragment = wlFragment;
    }

    @Override
    public void run() {
        boolean listed = false;
        for (Object group : fragment.groups) {
            for (Object wedding : (List) group) {
                // The list shows if any item in any group has active set to false. For example,
                // groups [[active], [inactive]] show the list, while groups that are all active or
                // empty show the empty view.
                listed |= !((Wedding3) wedding).active;
            }
        }
        if (listed) {
            fragment.listLayout.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
        } else {
            fragment.listLayout.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            // On another user's profile, the empty texts are replaced with the empty_wedding
            // string resources. defaultId must not be null here.
            if(!BridelyBuzzApplication.defaultId.equals(fragment.userId))
            {
                fragment.emptyHeaderText.setText(fragment.getActivity().getResources().getString(R.string.empty_wedding_header));
                fragment.emptyBodyText.setText(fragment.getActivity().getResources().getString(R.string.empty_wedding_body));
            }
        }
    }
}
