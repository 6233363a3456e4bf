/*
 * Background job that fills the friends fragment's three groups from the local data store.
 * Afterwards, on the UI thread, it hides the loading overlay, redraws the adapter and runs the
 * fragment's updateTask. doInBackground forwards to loadContacts and onPostExecute to
 * onContactsLoaded, so groups is changed off the main thread and the adapter is notified only
 * afterwards.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.AsyncTask;
import android.view.View;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Vector;

class LoadContactsTask extends AsyncTask {

    final FriendsListFragment fragment;

    LoadContactsTask(FriendsListFragment fragment) {
        this.fragment = fragment;
    }

    protected String loadContacts(String... params) {
        // Lists are filled only when the profile shown is the signed-in user's own; for any other
        // profileUserId nothing is added, and an empty string is still returned.
        if (BridelyBuzzApplication.defaultId.equals(fragment.profileUserId)) {
            Vector contacts = BridelyBuzzApplication.dataStore.getContacts();
            System.out.println("CONTACTS" + contacts.size());
            // These diagnostics index 0 and 1 directly, so getContacts must return at least two
            // lists or the task fails here.
            System.out.println("CONTACTS" + ((ArrayList<PartyMember>) contacts.get(0)).size());
            System.out.println("CONTACTS" + ((ArrayList<PartyMember>) contacts.get(1)).size());

            ArrayList<PartyMember> friends = BridelyBuzzApplication.dataStore.getFriendsByRole(0);
            // Each role list is sorted by PartyMember's natural order before it is appended, so
            // the new entries in each group follow that order.
            Collections.sort(friends);
            for (PartyMember member : friends) {
                // A role 0 friend is skipped when group 0 already contains it by PartyMember
                // equality; groups 1 and 2 are appended without that check.
                if (!((ArrayList<PartyMember>) fragment.groups.get(0)).contains(member)) {
                    ((ArrayList<PartyMember>) fragment.groups.get(0)).add(member);
                }
            }

            friends = BridelyBuzzApplication.dataStore.getFriendsByRole(1);
            Collections.sort(friends);
            for (PartyMember member : friends) {
                ((ArrayList<PartyMember>) fragment.groups.get(1)).add(member);
            }

            friends = BridelyBuzzApplication.dataStore.getFriendsByRole(2);
            System.out.println(" --- CONTACTS" + friends.size());
            Collections.sort(friends);
            for (PartyMember member : friends) {
                member.type = 2;
                ((ArrayList<PartyMember>) fragment.groups.get(2)).add(member);
            }
        }

        return "";
    }

    protected void onContactsLoaded(String s) {
        try {
            fragment.loadingLayout.setVisibility(View.GONE);
            fragment.adapter.notifyDataSetChanged();
            // onPostExecute already runs on the UI thread, so runOnUiThread runs updateTask right
            // away. The try covers a detached fragment, for which getActivity returns null.
            fragment.getActivity().runOnUiThread(fragment.updateTask);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return loadContacts((String[]) params);
    }

    @Override
    protected void onPostExecute(Object o) {
        onContactsLoaded((String) o);
    }
}
