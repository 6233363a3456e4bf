/*
 * Reacts to taps on wedding rows in WeddingListFragment's expandable list, reading the tapped
 * Wedding3 from fragment.groups by group and child index. A row in the first two groups opens a
 * wedding screen in R.id.container, with fragment.listType choosing which one. A row in the third
 * group asks the user to send a friend request first.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.AlertDialog;
import android.view.View;
import android.widget.ExpandableListView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.util.ArrayList;

class ChildClickListener4 implements ExpandableListView.OnChildClickListener {
    ChildClickListener4(WeddingListFragment wlFragment) {
        fragment = wlFragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view,
                                int groupPosition, int childPosition, long l) {
        // Groups 0 and 1 hold viewable weddings. Group 2 exists only on the user's own profile,
        // where setupList titles it as contacts' weddings.
        if ((groupPosition == 0) || (groupPosition == 1)) {
            // The tapped wedding id is stored globally before the screen switch.
            BridelyBuzzApplication.currentWeddingId = (((Wedding3) ((ArrayList)
                    fragment.groups.get(groupPosition)).get(childPosition)).getWeddingId());
            if (fragment.listType == 0) {
                WeddingFragment weddingFragment = WeddingFragment.newInstance((((Wedding3) ((ArrayList) fragment.
                        groups.get(groupPosition)).get(childPosition)).getWeddingId()));
                fragment.getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, weddingFragment)
                        .commit();
                // The casts throw ClassCastException when the host activity is not BridelyBuzz.
                // The fragment swap above is already committed by then, so only the activity's
                // bookkeeping is skipped.
                try {
                    ((BridelyBuzz) fragment.getActivity()).detailFragment = weddingFragment;
                    ((BridelyBuzz) fragment.getActivity()).currentFragment = 3;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (this.fragment.listType == 1) {
                // listType 1 opens the planner view and records currentFragment 2, where listType
                // 0 records 3. Any other listType does nothing.
                WeddingPlannerFragment plannerFragment = WeddingPlannerFragment.newInstance(((Wedding3) ((ArrayList)
                        fragment.groups.get(groupPosition)).get(childPosition)).getWeddingId());
                plannerFragment.setActivity((BridelyBuzz) fragment.getActivity());
                fragment.getActivity().getSupportFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container, plannerFragment)
                        .commit();
                try {
                    ((BridelyBuzz) fragment.getActivity()).categoryFragment = plannerFragment;
                    ((BridelyBuzz) fragment.getActivity()).currentFragment = 2;
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (groupPosition == 2) {
            // The name comes from resolveDisplayName, which tries getSecondaryThumbnail's value
            // first. The yes button passes the same positions to WeddingItemClickListener2.
            new AlertDialog.Builder(fragment.getActivity())
                    .setTitle("Add Friend")
                    .setMessage("Add " + fragment.resolveDisplayName(((Wedding3) ((ArrayList) fragment.groups.
                            get(groupPosition)).get(childPosition)).getPrimaryThumbnail(),
                            ((Wedding3) ((ArrayList) fragment.groups.get(groupPosition)).get(childPosition)).getSecondaryThumbnail()) + " as friend to view their wedding")
                    .setPositiveButton(android.R.string.yes, new WeddingItemClickListener2(this, groupPosition, childPosition))
                    .setNegativeButton(android.R.string.no, new CancelDialogListener2(this))
                    .setIcon(android.R.drawable.ic_dialog_alert).show();
        }
        // The click is always reported as handled, even for group indexes outside 0 to 2.
        return true;
    }

    final WeddingListFragment fragment;
}
