/*
 * Robolectric tests that drive the home screen after sign-up. Each test signs up a number of its
 * own through signUpAndSync and waits for the post-login sync. It then works the tour, the wedding
 * wizard, the to-do panel or the feed, checking both the local data store and the server state
 * kept in ServerState. advance and clickText pace the main looper and reach views by their shown
 * text, because the tour moves on through delayed steps rather than at once.
 */
package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;

import com.elririo.telemedia.bride.lybuzz.fragment.ProfileFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.WhatsHotFragment;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.ServerState;

/**
 * The home screen (What's Hot), its onboarding tour with the wedding wizard, and the
 * to-do timeline in its sliding panel.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /** From the profile reminder, "Let's go" asks name and gender and saves them here and on the server. */
    @Test
    public void tourSetsNameAndGender() throws Exception {
        // A number no other test here uses, so the sign-up always makes a new account.
        BridelyBuzz activity = signUpAndSync("08031234567");
        View root = activity.getWindow().getDecorView();
        clickText(root, "OK"); // the profile reminder
        // Each tap is followed by advance so the tour's delayed hand-over has run before the next
        // text is looked up.
        advance(500);
        clickText(root, "Let's go");
        advance(500);
        ((EditText) root.findViewById(R.id.firstname_txt)).setText("Ada");
        ((EditText) root.findViewById(R.id.lastname_txt)).setText("Obi");
        // The female choice is a clickable view of its own, clicked directly instead of through
        // clickText.
        root.findViewById(R.id.gender_female_txt).performClick();
        clickText(root, "Save");
        // Waits on the server record rather than the screen, because the name and the gender go
        // out separately and both must have landed before the local profile is checked.
        AppTestSupport.idleUntil(() -> "Obi".equals(ServerState.userByNumber("08031234567").get("lName"))
                && "Female".equals(ServerState.userByNumber("08031234567").get("gender")));
        advance(500);
        // the name and the gender go out in two requests whose replies, each a whole profile, may
        // come back in either order; the gender is in both
        assertEquals("Female", BridelyBuzzApplication.dataStore.getProfile().gender);
        assertEquals("Ada", ServerState.userByNumber("08031234567").get("fName"));
        assertEquals("Female", ServerState.userByNumber("08031234567").get("gender"));
        assertTrue(AppTestSupport.texts(root).contains("Profile picture")); // step 2
    }

    /**
     * Closing the profile reminder leads to sharing the app, then to the wedding
     * wizard (title, date, partner picked from the phone book); the wedding is created here and on
     * the server, and the to-do panel's add button opens the event form for it.
     */
    @Test
    public void tourSharesAppAndCreatesWeddingWithPartnerFromPhoneBook() throws Exception {
        BridelyBuzz activity = signUpAndSync("08031234571");
        View root = activity.getWindow().getDecorView();
        // Cancelling the reminder, unlike OK in the test above, sends the tour to the "All set"
        // share step.
        root.findViewById(R.id.tooltip_cancel).performClick(); // the profile reminder
        advance(500);
        assertTrue(AppTestSupport.texts(root).contains("All set"));
        clickText(root, "Next");
        advance(500);
        // getNextStartedActivity takes the queued intent off the list, so the chooser is read once
        // and its wrapped share intent is checked from it.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(activity.getString(R.string.share_message), share.getStringExtra(Intent.EXTRA_TEXT));

        ((EditText) root.findViewById(R.id.wedding_title)).setText("Ada");
        // The first title is refused with a dialog, which is dismissed so the longer title can be
        // submitted on the same step.
        root.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        Dialog tooShort = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(tooShort.getWindow().getDecorView()).contains("Enter Your Wedding Title"));
        tooShort.dismiss();
        ((EditText) root.findViewById(R.id.wedding_title)).setText("Ada and Tunde");
        root.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        advance(500);
        root.findViewById(R.id.wedding_next_btn).performClick(); // the date picker's default date
        advance(500);

        // The phone book is filled and registered before the pick, so the contact row exists when
        // the app queries the Uri sent back below.
        SocialTest.PhoneBook.contacts = new String[][] {{"Tunde Bakare", "08037654321"}};
        Robolectric.setupContentProvider(SocialTest.PhoneBook.class, ContactsContract.AUTHORITY);
        root.findViewById(R.id.pick_phonebook).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Hands the pick result to the activity as if the contacts app had returned a chosen row.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/0")));
        // The partner fields fill only after an asynchronous lookup. The view is checked for null
        // first because this step's layout may not be on screen yet.
        AppTestSupport.idleUntil(() -> root.findViewById(R.id.wedding_phone_no) != null
                && ((TextView) root.findViewById(R.id.wedding_phone_no)).getText().length() > 0);
        advance(100);
        // The expected value shows the phone-book number rewritten with the country prefix, from a
        // leading 0 to +234.
        assertEquals("+2348037654321", ((TextView) root.findViewById(R.id.wedding_phone_no)).getText().toString());
        assertEquals("Tunde Bakare", ((TextView) root.findViewById(R.id.wedding_spouse_name)).getText().toString());
        root.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        // Creation is known to be done once the local store holds a wedding for the signed-in
        // user. The settle then lets the result dialog open.
        AppTestSupport.idleUntil(() -> BridelyBuzzApplication.dataStore.getWeddings(BridelyBuzzApplication.defaultId).size() > 0);
        AppTestSupport.settle(300);

        Dialog created = ShadowDialog.getLatestDialog();
        // The dialog's texts are joined so that a failing assert prints all of them.
        String message = String.join("\n", AppTestSupport.texts(created.getWindow().getDecorView()));
        assertTrue(message, message.contains("Your partner is not registered"));
        List<?> weddings = BridelyBuzzApplication.dataStore.getWeddings(BridelyBuzzApplication.defaultId);
        // The account is new, so the first stored wedding is the one just made. Its id ties
        // together the local store, the server row and the event form's extra.
        String weddingId = ((Wedding3) weddings.get(0)).getWeddingId();
        assertEquals("Ada and Tunde", ServerState.find("weddings", "weddingID", weddingId).get("name"));

        created.dismiss();
        root.findViewById(R.id.add_to_do_fab).performClick(); // B11
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddEvent.class.getName(), add.getComponent().getClassName());
        // The event form receives the wedding under the weddingID extra.
        assertEquals(weddingId, add.getStringExtra("weddingID"));
    }

    /** The to-do timeline lists the planning tips, and a tip opens its screen. */
    @Test
    public void toDoTipsOpenTheirScreens() throws Exception {
        BridelyBuzz activity = signUpAndSync("08031234569");
        View root = activity.getWindow().getDecorView();
        // The timeline's tips are already on screen after the sync, without opening the panel.
        List<String> texts = AppTestSupport.texts(root);
        assertTrue(texts.contains("Profile Update"));
        assertTrue(texts.contains("Invite Friends"));
        assertTrue(texts.contains("My Wedding"));
        clickText(root, "What's Hot");
        AppTestSupport.settle(300);
        // The container fragment is checked after each tap to show that the tap really navigated.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WhatsHotFragment);
        clickText(root, "Profile Update");
        AppTestSupport.settle(300);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
    }

    /** The home feed with its strips, the sliding panel's tabs, and the offline banner. */
    @Test
    public void homeShowsFeedPanelAndOfflineBanner() throws Exception {
        BridelyBuzz activity = signUpAndSync("08031234570");
        View root = activity.getWindow().getDecorView();
        List<String> texts = AppTestSupport.texts(root);
        assertTrue(texts.contains("Trending"));
        assertTrue(texts.contains("CONTACTS"));
        assertTrue(texts.contains("NOTIFICATIONS"));
        assertTrue(texts.contains("TO DO")); // The to-do count shows beside the title
        // In the text list, the entry right after the title is the count, so it must be all
        // digits.
        assertTrue(texts.get(texts.indexOf("TO DO") + 1).matches("\\d+"));
        RecyclerView feed = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        // Position 2 lies past the first strips. Scrolling there lays out the lower cards whose
        // texts are checked next.
        feed.scrollToPosition(2);
        AppTestSupport.settle(300);
        assertTrue(AppTestSupport.texts(root).contains("News and Noteworthy"));
        assertTrue(AppTestSupport.texts(root).contains("Planning a wedding on a budget"));
        // The device is online at the start, so the offline banner is hidden.
        assertEquals(View.GONE, root.findViewById(R.id.network_layout).getVisibility());

        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the device look offline. The banner only appears after the
        // screen is reopened through drawer row 1, which is why the check follows that.
        shadowOf(cm).setActiveNetworkInfo(null);
        AppTestSupport.openDrawerRow(activity, 1);
        AppTestSupport.settle(300);
        View banner = root.findViewById(R.id.network_layout);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Cancel hides the banner even though the network is still null.
        root.findViewById(R.id.network_cancel).performClick();
        assertEquals(View.GONE, banner.getVisibility());
    }

    /**
     * The posts the server holds from a friend's wedding come with the sync as home cards;
     * scrolling to the end loads the page after them and stores it.
     */
    @Test
    public void scrollingToTheEndLoadsMoreBuzzPosts() throws Exception {
        signUpAndSync("08031234572");
        // The friend, the wedding and the friendship are added on the server after sign-up, so the
        // app only learns of them through the relaunch below.
        String friend = ServerState.addUserWithWedding("08037654322", "Kemi", "Kemi and Ola", "2027-06-01");
        ServerState.addFriendship(BridelyBuzzApplication.defaultId, friend);
        String wedding = (String) ServerState.find("weddings", "ownerID", friend).get("weddingID");
        // Seventeen posts are one more than a page of 15 can hold, so the first page leaves 2
        // posts for a second page.
        for (int i = 1; i <= 17; i++) {
            ServerState.addPost(wedding, friend, "Buzz " + i, "");
        }
        // relaunch returns once the stored news of type "4" reaches 15, the size of the first
        // page.
        BridelyBuzz activity = AppTestSupport.relaunch(() -> BridelyBuzzApplication.dataStore.getNewsByType("4").size() == 15);
        View root = activity.getWindow().getDecorView();
        RecyclerView feed = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        assertTrue(AppTestSupport.idleUntil(() -> feed.getAdapter().getItemCount() == 18)); // 3 strips, 15 cards
        // While the server holds its replies, scrolling to position 17 (the last of the 18 items)
        // must show the last card and the loading row. Checking inside the block catches the
        // loader before the next page arrives.
        ServerState.whileServerWaits(() -> {
            feed.scrollToPosition(17);
            // A fixed idle lets the scroll handling run without waiting on the held request.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            assertTrue(AppTestSupport.texts(root).contains("Buzz 17"));
            assertEquals(View.VISIBLE, root.findViewById(R.id.loading_layout).getVisibility());
        });
        // 17 = the 15 of the first page + the 2 posts of the second.
        assertTrue(AppTestSupport.idleUntil(() -> BridelyBuzzApplication.dataStore.getNewsByType("4").size() == 17));
        AppTestSupport.settle(200);
        // The loading row hides once the second page is stored.
        assertEquals(View.GONE, root.findViewById(R.id.loading_layout).getVisibility());
        assertEquals("Buzz 1", ((Wedding2) BridelyBuzzApplication.dataStore.getNewsByType("4").get(0)).getId());
    }

    /** Signs {@code number} up and waits for the post-login sync to fill and refresh the home feed. */
    static BridelyBuzz signUpAndSync(String number) throws Exception {
        // Filled feed items plus the notifications placeholder on screen together mark the sync as
        // finished and the screen as redrawn.
        BridelyBuzz activity = AppTestSupport.signUp(number);
        View root = activity.getWindow().getDecorView();
        assertTrue(AppTestSupport.idleUntil(() -> BridelyBuzzApplication.dataStore.getFeedItems().size() > 0
                && AppTestSupport.texts(root).contains("Your notifications appear here.")));
        // The short settle lets the layout catch up after the last refresh.
        AppTestSupport.settle(200);
        return activity;
    }

    /** Lets the tour's 400 ms hand-overs run. */
    static void advance(long ms) throws Exception {
        // idleFor moves the looper clock forward, so delayed steps posted by the tour run. settle
        // then works through what those steps posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
        AppTestSupport.settle(100);
    }

    /** Clicks the shown text {@code text}, or the nearest ancestor that handles clicks. */
    static void clickText(View root, String text) {
        View v = AppTestSupport.withText(root, text);
        assertNotNull("no view shows " + text, v);
        // Climbs to the first ancestor with a click listener, because the view showing the text is
        // often just a label inside a clickable row.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }
}
