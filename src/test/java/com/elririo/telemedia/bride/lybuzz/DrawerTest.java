/*
 * Tests the signed-in app's navigation and sharing under Robolectric. Each test signs up its own
 * number through AppTestSupport.signUp, then taps drawer rows, action bar items or footer icons.
 * It checks either the fragment LoginTest.shown reports or the Intents the activity started.
 * Started Intents are read from the shadow activity's queue in start order, so each tap is
 * followed by exactly one read. chosen unwraps Intents that were sent through a system chooser and
 * checks the chooser's title first.
 */
package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.elririo.telemedia.bride.lybuzz.fragment.FriendsListFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.PasswordSettingsFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.ProfileFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.WeddingListFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.WeddingPlannerFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.WhatsHotFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's chrome once logged in: drawer rows, the action bar's share,
 * feedback and rate items, the drawer footer's share icons, and leaving the app.
 */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    /** Each drawer row shows its screen in the container; back returns to What's Hot. */
    @Test
    public void drawerRows() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348031000001");
        // The array index is the drawer row position: row 0 is expected to show ProfileFragment,
        // and so on through row 5 for PasswordSettingsFragment.
        Class<?>[] screens = {ProfileFragment.class, WhatsHotFragment.class, WeddingPlannerFragment.class,
                WeddingListFragment.class, FriendsListFragment.class, PasswordSettingsFragment.class};
        // Rows are opened in order from 0 to 5, and each one must replace whatever screen the
        // previous row left in the container.
        for (int row = 0; row < screens.length; row++) {
            AppTestSupport.openDrawerRow(activity, row);
            assertEquals(screens[row], LoginTest.shown(activity).getClass());
        }
        // Row 6 is skipped; row 7 is expected to show WeddingListFragment, the same screen class
        // as row 3.
        AppTestSupport.openDrawerRow(activity, 7);
        assertEquals(WeddingListFragment.class, LoginTest.shown(activity).getClass());
        activity.onBackPressed();
        // The pause lets the back-stack change run before the shown fragment is read again.
        AppTestSupport.settle(100);
        assertEquals(WhatsHotFragment.class, LoginTest.shown(activity).getClass());
        // Child 0 of the drawer list is its header, and it must show the number used at sign-up.
        assertTrue(AppTestSupport.texts(LoginTest.drawer(activity).getChildAt(0)).contains("+2348031000001"));
    }

    /** The action bar's "Share" sends the app's message through the share chooser. */
    @Test
    public void shareApp() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348031000002");
        // clickMenuItem calls the activity's menu item handling directly, without opening the
        // overflow menu.
        shadowOf(activity).clickMenuItem(R.id.menu_share);
        // chosen fails unless the next started Intent is a chooser with this title, and returns
        // the Intent it wraps.
        Intent send = chosen(activity, "Share via...");
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals(activity.getString(R.string.share_message), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** "Send feedback" opens an e-mail to the feedback address. */
    @Test
    public void sendFeedback() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348031000003");
        shadowOf(activity).clickMenuItem(R.id.menu_feedback);
        Intent mail = chosen(activity, "Choose an Email client");
        assertEquals("message/rfc822", mail.getType());
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Bride.ly Buzz - Feedback", mail.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    /** "Rate this app" opens the app's store page. */
    @Test
    public void rateApp() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348031000004");
        shadowOf(activity).clickMenuItem(R.id.menu_rate);
        // Rating starts its view Intent directly rather than through a chooser, so the queued
        // Intent is read as it is.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("market://details?id=com.elririo.telemedia.bride.lybuzz", view.getDataString());
    }

    /** The drawer footer's four icons share the app's message with Facebook, Twitter, Google+ and e-mail. */
    @Test
    public void footerShareButtons() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348031000005");
        activity.navigationDrawer.openDrawer();
        ListView drawer = LoginTest.drawer(activity);
        // setSelection scrolls the footer row at adapter position 7 into view, and the list is
        // fetched again afterwards.
        drawer.setSelection(7);
        drawer = LoginTest.drawer(activity);
        // Children are indexed by visible slot, so the footer's child index is its position minus
        // the first visible one; for example, if position 2 is first visible, the footer is child
        // 5.
        View footer = drawer.getChildAt(7 - drawer.getFirstVisiblePosition());
        String message = activity.getString(R.string.share_message);
        // apps and icons are paired by index, so each icon's click must start an Intent aimed at
        // the package in the same slot.
        String[] apps = {"com.facebook.katana", "com.twitter.android", "com.google.android.apps.plus"};
        int[] icons = {R.id.facebook_share, R.id.twitter_share, R.id.google_share};
        for (int i = 0; i < icons.length; i++) {
            footer.findViewById(icons[i]).performClick();
            // These three icons start their Intent without a chooser, and each click must leave
            // exactly one Intent in the queue.
            Intent send = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, send.getAction());
            assertEquals(apps[i], send.getPackage());
            assertEquals(message, send.getStringExtra(Intent.EXTRA_TEXT));
        }
        // The e-mail icon, unlike the other three, goes through a chooser with its own title.
        footer.findViewById(R.id.email_share).performClick();
        Intent mail = chosen(activity, "Send email...");
        assertEquals("message/rfc822", mail.getType());
        assertEquals(message, mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /**
     * After a log-out from the drawer, one back on the login screen asks "Close Application";
     * back on What's Hot asks it too, and Yes closes the app.
     */
    @Test
    public void exitApp() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348031000007");
        activity.navigationDrawer.openDrawer();
        LoginTest.logOut(activity);
        // After the log-out, the login screen is showing, and this back press must raise the close
        // dialog.
        activity.onBackPressed();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Close Application", shadowOf(dialog).getTitle().toString());
        // The negative button keeps the app running so the same activity can log in again.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        LoginTest.loginAndWait(activity);
        activity.onBackPressed();
        // If the latest dialog is still the earlier one or is not an AlertDialog, this back press
        // only closed another dialog, so a second back press is needed to reach the close prompt.
        if (ShadowDialog.getLatestDialog() == dialog || !(ShadowDialog.getLatestDialog() instanceof AlertDialog)) {
            // the first back closes the profile reminder the home screen shows after login
            activity.onBackPressed();
        }
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Close Application", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The pause lets the positive button's handling finish before the activity is checked.
        AppTestSupport.settle(100);
        assertTrue(activity.isFinishing());
    }

    /** The Intent inside the chooser titled {@code title} that the activity started. */
    private static Intent chosen(BridelyBuzz activity, String title) {
        // The chooser itself is the started Intent; the Intent it will hand to the chosen app
        // travels inside it as EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(title, chooser.getStringExtra(Intent.EXTRA_TITLE));
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }
}
