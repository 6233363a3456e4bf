package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

class UpdateEmptyStateRunnable implements Runnable {
    final WeddingListFragment fragment;

    UpdateEmptyStateRunnable(WeddingListFragment wlFragment) {
        fragment = wlFragment;
    }

    @Override
    public void run() {
        if (fragment.groups.size() > 0) {
            fragment.listLayout.setVisibility(View.VISIBLE);
            fragment.emptyLayout.setVisibility(View.GONE);
        } else {
            fragment.listLayout.setVisibility(View.GONE);
            fragment.emptyLayout.setVisibility(View.VISIBLE);
            if(!BridelyBuzzApplication.defaultId.equals(fragment.userId))
            {
                fragment.emptyHeaderText.setText(fragment.getActivity().getResources().getString(R.string.empty_wedding_header));
                fragment.emptyBodyText.setText(fragment.getActivity().getResources().getString(R.string.empty_wedding_body));
            }
        }
    }
}
