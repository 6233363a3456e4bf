/*
 * Robolectric tests that drive the app's messaging, notifications, search and friends screens
 * through its views, while other members' actions go straight to the local HTTP server through
 * post(). Each test signs up with signUp, creates other members with member(), and posts their
 * actions. It then relaunches the app (sync or relaunch) so the app pulls the new server data, and
 * checks both ServerState, which holds the server's rows, and the local dataStore. The PhoneBook
 * provider is registered under the contacts authority and reads the static PhoneBook.contacts
 * table. A test must fill that table before registering the provider and signing up, so the
 * contact sync at sign-up reads it.
 */
package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.SearchManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.service.UpdateContactsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.ServerState;

/**
 * Messages, search, notifications and friends (jobs L, M, O, P), through the app as a user
 * reaches them from BridelyBuzz; a second member acts through the replacement server's endpoints.
 * Same graphics mode as StartTest, so both run in one Robolectric sandbox and share the one
 * backend server the JVM can bind.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SocialTest {

    /** A message from another member shows in Notifications, opens the conversation, gets a reply. */
    @Test
    public void readAndReplyToMessage() throws Exception {
        // The id the app holds after sign-up is used as this user's id in every server call below.
        BridelyBuzz activity = AppTestSupport.signUp("08031110001");
        String me = BridelyBuzzApplication.defaultId;
        String ada = member("08031110002", "Ada", "Obi");
        // The message exists only on the server at this point; sync(1) relaunches the app and
        // waits until at least one notification has reached the local store.
        post("sendMessage.php", "fromID", ada, "toID", me, "message", "Hello there");
        activity = sync(1);

        // Home tab index 2 holds the notification list.
        RecyclerView list = (RecyclerView) AppTestSupport.homeTab(activity, 2).findViewById(R.id.notification_list);
        // Without a measure and layout pass the RecyclerView has no child rows to read or click.
        layout(list);
        assertTrue(AppTestSupport.texts(list).toString(), AppTestSupport.texts(list).contains("Hello there"));
        // Clicking the first row's card asks for the conversation screen; the shadow records the
        // intent rather than starting it, so the test builds that screen itself below.
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ada, open.getStringExtra("fromID"));
        AppTestSupport.settle(300);
        // Opening the notification marks it read on the server (status "1") and clears the local
        // unread count.
        assertEquals("1", ServerState.rows("notifications").get(0).get("status"));
        assertEquals(0, BridelyBuzzApplication.dataStore.getNotificationCount());

        // Built from the captured intent so the screen gets the fromID extra.
        MessageList chat = Robolectric.buildActivity(MessageList.class, open).setup().get();
        RecyclerView rows = (RecyclerView) chat.findViewById(R.id.message_list);
        layout(rows);
        // Rows show the sender's name, a colon and the text.
        assertTrue(AppTestSupport.texts(rows).contains("Ada: Hello there"));

        ((EditText) chat.findViewById(R.id.text)).setText("Hi Ada");
        chat.findViewById(R.id.post).performClick();
        final MessageList shown = chat;
        // Sending is asynchronous, so the test waits for the screen's message list to reach two
        // entries.
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shown.messages.size() == 2;
            }
        });
        // After a successful send the text box is emptied.
        assertEquals("", ((EditText) chat.findViewById(R.id.text)).getText().toString());
        rows = (RecyclerView) chat.findViewById(R.id.message_list);
        layout(rows);
        List<String> texts = AppTestSupport.texts(rows);
        // The user's own message shows with nothing before the colon, unlike Ada's.
        assertTrue(texts.toString(), texts.contains("Ada: Hello there") && texts.contains(": Hi Ada"));
        // The reply is the second server row and is addressed to Ada.
        assertEquals(2, ServerState.rows("messages").size());
        assertEquals("Hi Ada", ServerState.rows("messages").get(1).get("message"));
        assertEquals(ada, ServerState.rows("messages").get(1).get("toID"));
    }

    /**
     * Requests show newest first; a sender's name and avatar open their
     * profile and picture; two requests are accepted one after the other, a third declined.
     */
    @Test
    public void acceptAndDeclineRequests() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08031110011");
        String me = BridelyBuzzApplication.defaultId;
        // Three members send three requests: Ada and Cara send friend requests (requestID 16), and
        // Bola sends a wedding invite (requestID 2, role 300).
        String ada = member("08031110012", "Ada", "Obi");
        String bola = member("08031110013", "Bola", "Ade");
        String cara = member("08031110014", "Cara", "Eze");
        // Cara gets a picture so her avatar click below has an image to open.
        post("updateProfilePicture.php", "userID", cara, "picture", "cara12345678.jpg");
        post("addFriend.php", "fromID", ada, "toID", me, "number", "08031110011", "requestID", "16", "accepted", "0");
        post("wedding_invite.php", "fromID", bola, "toID", me, "number", "08031110011", "role", "300", "requestID", "2",
                "accepted", "0");
        post("addFriend.php", "fromID", cara, "toID", me, "number", "08031110011", "requestID", "16", "accepted", "0");
        // sync(3) waits until all three notifications are stored locally.
        activity = sync(3);

        RecyclerView list = (RecyclerView) AppTestSupport.homeTab(activity, 2).findViewById(R.id.notification_list);
        layout(list);
        // The rows run Cara, Bola, Ada, the reverse of the posting order, so the newest request
        // comes first.
        assertEquals(java.util.Arrays.asList(0, 1, 2), java.util.Arrays.asList(list.indexOfChild(row(list, "Cara")),
                list.indexOfChild(row(list, "Bola")), list.indexOfChild(row(list, "Ada"))));
        // The sender's name opens the profile viewer with that member's id.
        row(list, "Cara").findViewById(R.id.notification_from).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsViewActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(cara, open.getStringExtra("id"));
        // The avatar opens the photo screen with an image extra that names Cara's uploaded file.
        row(list, "Cara").findViewById(R.id.notification_img).performClick();
        open = shadowOf(activity).getNextStartedActivity();
        assertTrue(open.toUri(0), String.valueOf(open.getStringExtra("image")).contains("cara12345678.jpg"));
        // The photo screen, built from the captured intent, shows the member's full name.
        PhotoViewActivity photo = Robolectric.buildActivity(PhotoViewActivity.class, open).setup().get();
        assertEquals("Cara Eze", ((TextView) photo.findViewById(R.id.p1_name)).getText().toString());

        // A card click opens the request dialog rather than a new screen.
        row(list, "Cara").findViewById(R.id.card_view).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Friendship Request", ((TextView) dialog.findViewById(R.id.noti_title)).getText().toString());
        assertEquals("Cara Eze would like to add you as a friend.",
                ((TextView) dialog.findViewById(R.id.noti_msg_txt)).getText().toString());
        dialog.findViewById(R.id.notification_accept_btn).performClick();
        // Accepting removes Cara's row, so the list is laid out again before Bola's row is looked
        // up.
        AppTestSupport.settle(500);
        layout(list);
        row(list, "Bola").findViewById(R.id.card_view).performClick();
        dialog = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) dialog.findViewById(R.id.noti_msg_txt)).getText().toString()
                .startsWith("Bola Ade would like to add you as a "));
        dialog.findViewById(R.id.notification_accept_btn).performClick();
        AppTestSupport.settle(500);
        // Acceptance sets accepted to "1" on both server notifications and creates an active
        // friendship for Cara; locally only Ada's request remains.
        assertEquals("1", ServerState.find("notifications", "fromID", cara).get("accepted"));
        assertEquals("1", ServerState.find("notifications", "fromID", bola).get("accepted"));
        assertEquals("1", ServerState.find("friendships", "userID", cara).get("status"));
        assertEquals(1, BridelyBuzzApplication.dataStore.getNotifications().size());
        layout(list);
        HomeFeedTest.advance(1000); // the removed rows' animations
        // A second layout after the animations end leaves only Ada's row as a child.
        layout(list);
        assertEquals(1, list.getChildCount());

        row(list, "Ada").findViewById(R.id.card_view).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.notification_decline_btn).performClick();
        AppTestSupport.settle(500);
        // Declining sets accepted to "2" on the server and also removes the request from the local
        // store.
        assertEquals("2", ServerState.find("notifications", "fromID", ada).get("accepted"));
        assertEquals(0, BridelyBuzzApplication.dataStore.getNotifications().size());
    }

    /**
     * Search from the empty wedding list finds a person and a wedding; a second search replaces
     * them. A search the server fails closes its wait dialog and says so.
     */
    @Test
    public void searchPeopleAndWeddings() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08031110021");
        String ada = member("08031110022", "Ada", "Obi");
        // The date is sent without zero padding; the wedding page below shows it with a two-digit
        // month.
        post("createWedding.php", "userID", ada, "weddingTitle", "Ada and Tunde", "weddingDate", "2027-6-12", "role", "0");
        AppTestSupport.openDrawerRow(activity, 3); // no wedding yet, so the empty list
        // The search button starts the search screen; its intent is captured and the screen is
        // built from it.
        activity.findViewById(R.id.search_wedding_btn).performClick();
        Intent start = shadowOf(activity).getNextStartedActivity();
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, start).setup();
        // The first search must return exactly two rows, the person and the wedding.
        ListView list = search(controller, "Ada", 2);
        List<String> texts = AppTestSupport.texts(list);
        assertTrue(texts.toString(), texts.contains("Ada Obi") && texts.contains("Ada and Tunde"));

        // Row 0 is the person: the viewer intent carries type 0 and the member's id.
        list.performItemClick(list.getChildAt(0), 0, 0);
        Intent person = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(0, person.getIntExtra("type", -1));
        assertEquals(ada, person.getStringExtra("id"));
        final ActivityController<SearchResultsViewActivity> viewer = Robolectric.buildActivity(SearchResultsViewActivity.class, person);
        ServerState.whileServerWaits(new Runnable() { // the viewer's tabs are made before the profile arrives
            public void run() {
                viewer.setup();
            }
        });
        // Once the held reply arrives, the viewer shows the profile's name and the member's
        // wedding.
        AppTestSupport.settle(500);
        texts = AppTestSupport.texts(viewer.get().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Ada Obi") && texts.contains("Ada and Tunde"));

        // Row 1 is the wedding: type 1, and the id of the server's only wedding row.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent wedding = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(1, wedding.getIntExtra("type", -1));
        assertEquals(ServerState.rows("weddings").get(0).get("weddingID"), wedding.getStringExtra("id"));

        // Ada's wedding, with two vibes (one a photo), opens with what the server holds
        String wid = wedding.getStringExtra("id");
        // Posts are written directly into the server state; only the second has a photo, so the
        // page counts 2 vibes, 1 photo and one grid item.
        ServerState.addPost(wid, ada, "Save the date", "");
        ServerState.addPost(wid, ada, "Our venue", "venue.jpg");
        SearchResultsViewActivity page = WeddingTest.start(Robolectric.buildActivity(SearchResultsViewActivity.class, wedding)).get();
        WeddingTest.draw(500);
        texts = AppTestSupport.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("Ada and Tunde", "2027-06-12", "Ada Obi",
                "Save the date", "Our venue")));
        assertEquals("2", WeddingTest.stat(page, "Vibes"));
        assertEquals("1", WeddingTest.stat(page, "Photos"));
        assertEquals(1, ((RecyclerView) page.findViewById(R.id.gridView1)).getAdapter().getItemCount());
        // Another member's wedding offers no edit action.
        assertTrue(!texts.contains("Edit wedding"));

        // Bola is created after the first search, so the second search must find him and replace
        // the earlier rows, giving a count of exactly 1.
        String bola = member("08031110023", "Bola", "Ade");
        list = search(controller, "Bola", 1);
        assertEquals(java.util.Arrays.asList("Bola Ade"), AppTestSupport.texts(list).subList(0, 1));
        list.performItemClick(list.getChildAt(0), 0, 0);
        assertEquals(bola, shadowOf(controller.get()).getNextStartedActivity().getStringExtra("id"));

        // While the server is down, a fresh search screen receives the query the way the system
        // search box sends it.
        ServerState.setDown(true);
        // the system's search box starts the search screen with what was typed
        int shown = ShadowDialog.getShownDialogs().size();
        Robolectric.buildActivity(SearchActivity.class,
                new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, "Ada")).setup();
        final Dialog wait = ShadowDialog.getShownDialogs().get(shown);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !wait.isShowing();
            }
        });
        // The server is brought back up before the asserts, so the tests sharing this sandbox find
        // it running even if an assert here fails.
        ServerState.setDown(false);
        assertTrue(!wait.isShowing());
        assertEquals("Could not search. Please check your connection and try again.",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** Searches {@code query} in the search screen and returns its list once the server's results show. */
    static ListView search(ActivityController<SearchActivity> controller, String query, int results) throws Exception {
        // The system's search box answers with an ACTION_SEARCH intent.
        controller.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(SearchManager.QUERY, query));
        // newIntent delivers the query to the running screen, which runs a new search and fills
        // this same list.
        final ListView list = (ListView) controller.get().findViewById(R.id.search_list);
        final String shown = query;
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Laid out on every check so rows from a newly filled adapter become children and
                // their texts can be read.
                layout(list);
                return AppTestSupport.texts(list).toString().contains(shown);
            }
        });
        // The wait only proves that the query text appears, which stale rows could also satisfy;
        // the pause and the count check make sure the list holds exactly the expected number of
        // new results.
        AppTestSupport.settle(100);
        layout(list);
        assertEquals(AppTestSupport.texts(list).toString(), results, list.getAdapter().getCount());
        return list;
    }

    /** The home Contacts tab lists two friends and an app contact once each (not again from the phone book); their row menus act. */
    @Test
    public void friendsAndContacts() throws Exception {
        // Ada and Bola are in the phone book under the same numbers they sign up with below, so
        // each is both a contact and a member.
        PhoneBook.contacts = new String[][] {{"Ada Obi", "08031110032"}, {"Bola Ade", "08031110033"}};
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        BridelyBuzz activity = AppTestSupport.signUp("08031110031");
        String me = BridelyBuzzApplication.defaultId;
        String ada = member("08031110032", "Ada", "Obi");
        String bola = member("08031110033", "Bola", "Ade");
        post("addFriend.php", "fromID", ada, "toID", me, "number", "08031110031", "requestID", "16", "accepted", "0");
        // Ada's request is accepted through the server endpoint, using the user's id and the id of
        // the first notification row.
        post("acceptWeddingRequest.php", "number", me, "requestID", (String) ServerState.rows("notifications").get(0).get("id"));
        String cleo = member("08031110035", "Cleo", "Eze");
        post("addFriend.php", "fromID", cleo, "toID", me, "number", "08031110031", "requestID", "16", "accepted", "0");
        // Cleo is not in the phone book; her request, the second notification row, is accepted the
        // same way.
        post("acceptWeddingRequest.php", "number", me, "requestID", (String) ServerState.rows("notifications").get(1).get("id"));
        // The relaunch waits until the store holds at least two role-0 entries and one role-1
        // entry.
        activity = AppTestSupport.relaunch(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getFriendsByRole(0).size() > 1
                        && BridelyBuzzApplication.dataStore.getFriendsByRole(1).size() > 0;
            }
        });

        ExpandableListView list = (ExpandableListView) AppTestSupport.homeTab(activity, 0).findViewById(R.id.lvExp);
        layout(list);
        List<String> texts = AppTestSupport.texts(list);
        // Each name must appear exactly once, although Ada and Bola are also phone-book contacts.
        assertTrue(texts.toString(), texts.stream().filter(t -> t.trim().equals("Ada Obi")).count() == 1
                && texts.stream().filter(t -> t.trim().equals("Bola Ade")).count() == 1);
        // A new phone-book contact: the contact sync the app started stores only that one as a phone-book contact.
        PhoneBook.contacts = new String[][] {PhoneBook.contacts[0], PhoneBook.contacts[1], {"Dayo Bello", "08031110034"}};
        // The contact service runs again with a third contact added.
        Robolectric.buildService(UpdateContactsService.class, AppTestSupport.startedService(UpdateContactsService.class))
                .create().startCommand(0, 1);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The number is stored in international form: "08031110034" becomes
                // "+2348031110034".
                return phoneBookNumbers().contains("+2348031110034");
            }
        });
        // Only Dayo, who is not a member, is stored as a phone-book contact; Ada and Bola are not
        // added again.
        assertEquals(java.util.Arrays.asList("+2348031110034"), phoneBookNumbers());

        View adaRow = row(list, "Ada Obi");
        adaRow.findViewById(R.id.p1_name).performClick();
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchResultsViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(ada, profile.getStringExtra("id"));

        // Call dials the member's number exactly as signed up, with ACTION_DIAL, which needs no
        // call permission.
        menu(adaRow, R.id.call);
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:08031110032", dial.getData().toString());

        // The message item opens a dialog; confirming it posts the text to Ada as the first server
        // message.
        menu(adaRow, R.id.message);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.message_txt)).setText("See you Saturday");
        dialog.findViewById(R.id.tooltip_ok_btn).performClick();
        AppTestSupport.settle(500);
        assertEquals("See you Saturday", ServerState.rows("messages").get(0).get("message"));
        assertEquals(ada, ServerState.rows("messages").get(0).get("toID"));

        // both friends are unfriended before the list is laid out again
        View cleoRow = row(list, "Cleo Eze");
        // Both rows are looked up before either unfriend, so the second click uses a row taken
        // from the list before it changed.
        menu(adaRow, R.id.unfriend);
        menu(cleoRow, R.id.unfriend);
        AppTestSupport.settle(500);
        // Both friendships are removed on the server and no role-0 entries remain locally.
        assertEquals(0, ServerState.rows("friendships").size());
        assertEquals(0, BridelyBuzzApplication.dataStore.getFriendsByRole(0).size());

        layout(list);
        assertTrue(AppTestSupport.texts(list).stream().noneMatch(t -> t.trim().equals("Ada Obi") || t.trim().equals("Cleo Eze")));
        // Bola, still listed, can be added from his row; this creates a friendship row with
        // friendID Bola and shows the sent dialog.
        menu(row(list, "Bola Ade"), R.id.addfriend);
        AppTestSupport.settle(500);
        assertEquals(bola, ServerState.rows("friendships").get(0).get("friendID"));
        assertEquals("Wedding Request Sent",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ok_title)).getText().toString());
    }

    /** Friends (drawer) → add by phone number; a too-short number is refused first. */
    @Test
    public void addFriendByPhoneNumber() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08031110041");
        String me = BridelyBuzzApplication.defaultId;
        String cara = member("08031110042", "Cara", "Eze");
        // Drawer row 4 opens the friends screen, whose add button starts the two-step dialog.
        AppTestSupport.openDrawerRow(activity, 4);
        activity.findViewById(R.id.add_btn).performClick();
        Dialog step1 = ShadowDialog.getLatestDialog();
        ((EditText) step1.findViewById(R.id.wedding_phone_no)).setText("0803");
        step1.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        // A four-digit number is refused before any request is sent, so the server still has no
        // notifications.
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Kindly enter the person's  mobile number to continue."));
        assertEquals(0, ServerState.rows("notifications").size());

        ((EditText) step1.findViewById(R.id.wedding_phone_no)).setText("08031110042");
        step1.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        // The second step opens once the server finds the number; it is the dialog that has the
        // register button.
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return ShadowDialog.getLatestDialog().findViewById(R.id.register_wedding) != null;
            }
        });
        Dialog step2 = ShadowDialog.getLatestDialog();
        // The second step names the member the number belongs to.
        assertEquals("Cara Eze", ((TextView) step2.findViewById(R.id.versus)).getText().toString());
        step2.findViewById(R.id.register_wedding).performClick();
        AppTestSupport.settle(500);
        assertEquals("Wedding Request Sent",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ok_title)).getText().toString());
        Map<String, Object> request = ServerState.rows("notifications").get(0);
        assertEquals(me, request.get("fromID"));
        assertEquals(cara, request.get("toID"));
        // The request goes from this user to Cara, with data "300".
        assertEquals("300", request.get("data"));
    }

    /** A phone-book contact not on the app is invited by SMS from its row. */
    @Test
    public void invitePhonebookContact() throws Exception {
        // The contact is stored with its country code, matching no member.
        PhoneBook.contacts = new String[][] {{"Dayo Bello", "+2348031110052"}};
        Robolectric.setupContentProvider(PhoneBook.class, ContactsContract.AUTHORITY);
        BridelyBuzz activity = AppTestSupport.signUp("08031110051");
        // The sign-up contact sync runs in the background; wait until the contact is stored as
        // role 2.
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getFriendsByRole(2).size() > 0;
            }
        });
        assertEquals("+2348031110052", BridelyBuzzApplication.dataStore.getFriendsByRole(2).get(0).tel);
        ExpandableListView list = (ExpandableListView) AppTestSupport.homeTab(activity, 0).findViewById(R.id.lvExp);
        layout(list);
        View row = row(list, "Dayo Bello");
        menu(row, R.id.invite);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // The started intent is a chooser; the SMS intent is the one it wraps.
        Intent sms = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:+2348031110052", sms.getData().toString());
        // The SMS body is the app's share message, sent to the contact's number.
        assertEquals(activity.getString(R.string.share_message), sms.getStringExtra("sms_body"));
    }

    /** The device's phone book: the names and numbers a test puts in {@link #contacts}. */
    public static class PhoneBook extends ContentProvider {
        /**
         * Shared by every test in the JVM; row i is the contact with id i, and each row is {name,
         * number}.
         */
        static String[][] contacts;

        @Override
        public boolean onCreate() {
            // Returning true reports the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The reply is chosen by the URI path alone; projection, selection and order are
            // ignored, and args are read only by the phone-row branch.
            String path = uri.getPath();
            // A phone lookup returns the names of every contact whose number matches the last path
            // segment in its last ten digits, so "+2348031110052" and "08031110052" match.
            if (path.startsWith("/phone_lookup")) {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.PhoneLookup.DISPLAY_NAME});
                for (String[] contact : contacts) {
                    if (tail(contact[1]).equals(tail(uri.getLastPathSegment()))) {
                        c.addRow(new Object[] {contact[0]});
                    }
                }
                return c;
            }
            // This check must come before the plain "/data/" one, whose prefix also matches this
            // path; args[0] is read as the contact's index.
            if (path.startsWith("/data/phones")) {
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.DATA1});
                c.addRow(new Object[] {contacts[Integer.parseInt(args[0])][1]});
                return c;
            }
            if (path.startsWith("/data/")) { // the phone row a contact picker hands back
                // The last path segment is taken as the contact's index; the row gives the number
                // and then the name.
                String[] contact = contacts[Integer.parseInt(uri.getLastPathSegment())];
                MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.CommonDataKinds.Phone.DATA1,
                        ContactsContract.Contacts.DISPLAY_NAME});
                c.addRow(new Object[] {contact[1], contact[0]});
                return c;
            }
            // Any other path lists every contact, with its index as _ID and HAS_PHONE_NUMBER set
            // to "1".
            MatrixCursor c = new MatrixCursor(new String[] {ContactsContract.Contacts._ID,
                    ContactsContract.Contacts.DISPLAY_NAME, ContactsContract.Contacts.HAS_PHONE_NUMBER});
            for (int i = 0; i < contacts.length; i++) {
                c.addRow(new Object[] {String.valueOf(i), contacts[i][0], "1"});
            }
            return c;
        }

        /** A number's last ten digits: the same with or without the country code. */
        static String tail(String number) {
            // Strips everything but digits, then keeps the last ten: "+2348031110052" becomes
            // "2348031110052" and then "8031110052". Shorter numbers are returned whole because of
            // Math.max.
            String d = number.replaceAll("[^0-9]", "");
            return d.substring(Math.max(0, d.length() - 10));
        }

        @Override
        public String getType(Uri uri) {
            // The provider serves queries only; the write methods change nothing.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    // ---- helpers of this area ----

    /** The numbers of the phone-book contacts (not on the app) in the local store. */
    static List<String> phoneBookNumbers() {
        List<String> numbers = new java.util.ArrayList<String>();
        // Role 2 holds the phone-book contacts who are not members; their numbers are returned in
        // the store's order.
        for (PartyMember contact : BridelyBuzzApplication.dataStore.getFriendsByRole(2)) numbers.add(contact.tel);
        return numbers;
    }

    /** Opens a people row's menu (the support library's popup list) and taps an item. */
    static void menu(View row, int item) throws Exception {
        row.findViewById(R.id.menu).performClick();
        // The short pause lets the popup show before the shadow is asked for it.
        AppTestSupport.settle(50);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The popup's content is either a container holding the list or the list itself.
        ListView items = (ListView) popup.getContentView().findViewById(android.R.id.list);
        if (items == null) {
            items = (ListView) popup.getContentView();
        }
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // The adapter's items are MenuItems, so the wanted entry is found by id and not by
            // position.
            if (((MenuItem) items.getAdapter().getItem(i)).getItemId() == item) {
                // The click passes a null view, since the item is found through the adapter and
                // its row need not be laid out.
                items.performItemClick(null, i, i);
                // Closed after the click so the popup does not stay open for the next menu call.
                popup.dismiss();
                return;
            }
        }
        // A missing item fails the test and gives the id it looked for.
        throw new AssertionError("no menu item " + item);
    }

    /** The row of a laid-out list that shows a text starting with {@code start}. */
    static View row(ViewGroup list, String start) {
        // Only laid-out children are searched, so the list must be laid out first; the first row
        // with any text starting with the prefix wins, so "Cara" finds "Cara Eze".
        for (int i = 0; i < list.getChildCount(); i++) {
            for (String t : AppTestSupport.texts(list.getChildAt(i))) {
                if (t.startsWith(start)) {
                    return list.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + start + " in " + AppTestSupport.texts(list));
    }

    /** A second member, signed up through the server's own sign-up endpoint; returns the id. */
    static String member(String number, String fName, String lName) throws Exception {
        // Every member gets the same fixed password and gender; only the number and the names
        // vary.
        String reply = post("signup2.php", "number", number, "password", "secret1", "fName", fName, "lName", lName,
                "gender", "Female");
        // The id lies between the user_id tags, and 9 is the length of the opening tag:
        // "<user_id>42</user_id>" gives "42".
        return reply.substring(reply.indexOf("<user_id>") + 9, reply.indexOf("</user_id>"));
    }

    static String post(String ep, String... kv) throws Exception {
        StringBuilder body = new StringBuilder();
        // Pairs become a form body, with each value URL-encoded and each key used as given; a
        // trailing unpaired argument is dropped by the loop bound. For example ("a","1","b","x y")
        // becomes "a=1&b=x+y".
        for (int i = 0; i + 1 < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        // Every endpoint is posted to the local server by its file name.
        HttpURLConnection c = (HttpURLConnection) new URL("http://localhost/" + ep).openConnection();
        // setDoOutput makes the request a POST carrying the body.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        OutputStream out = c.getOutputStream();
        out.write(body.toString().getBytes("UTF-8"));
        out.close();
        // HttpURLConnection throws an IOException here on an error status, which fails the calling
        // test.
        InputStream in = c.getInputStream();
        // The \A delimiter reads the whole reply as one token; an empty reply gives "".
        Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A");
        String text = s.hasNext() ? s.next() : "";
        in.close();
        return text;
    }

    /**
     * Starts the app again: its post-login sync sends the phone book and stores the server's
     * reply (profile, friends, notifications); waits until the home screen has {@code notifications}.
     */
    static BridelyBuzz sync(final int notifications) throws Exception {
        // The condition uses >=, so notifications already stored from an earlier sync still count.
        return AppTestSupport.relaunch(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getNotificationCount() >= notifications;
            }
        });
    }

    static void layout(View view) {
        // The list is given a fixed 480 by 1600 pixel size, and layout creates only the rows that
        // fit, so rows below 1600 pixels are not created and row() cannot find them.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 1600);
    }
}
