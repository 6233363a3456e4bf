package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import stubs.SocialView;
import stubs.WeddingStore;

/**
 * Jobs left over from the wedding and photo areas (C18, N5), reached from BridelyBuzz as a user
 * reaches them.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RemainingJobsTest {

    /** C18: a contact's wedding is listed; "Add Friend" sends them a friend request. */
    @Test
    public void befriendContactFromWedding() throws Exception {
        Robolectric.setupContentProvider(SocialTest.PhoneBook.class, ContactsContract.AUTHORITY);
        BridelyBuzz activity = AppTestSupport.signUp("08031110061");
        WeddingTest.createWedding(activity, "Ada and Obi");
        String dayo = WeddingStore.addUserWithWedding("+2348031110052", "Dayo", "Dayo and Funke", "2027-08-01");
        SocialTest.sync("'+2348031110052'");
        WeddingTest.openDrawerRow(activity, 3);
        assertTrue(AppTestSupport.texts(activity.findViewById(R.id.container))
                .containsAll(java.util.Arrays.asList("MY CONTACTS' WEDDINGS", "Dayo and Funke")));
        View row = WeddingTest.view(activity.findViewById(R.id.container), "Dayo and Funke");
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lvExp);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add Dayo Bello as friend to view their wedding",
                org.robolectric.Shadows.shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(500);
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals("Wedding Request Sent", ((TextView) sent.findViewById(R.id.ok_title)).getText().toString());
        Map<String, String> request = SocialView.notifications().get(0);
        assertEquals(BridelyBuzzApplication.defaultId, request.get("fromID"));
        assertEquals(dayo, request.get("toID"));
        assertEquals("16", request.get("type"));
    }
}
