/*
 * Robolectric tests that drive the app's wedding screens by clicking views, filling dialogs and
 * answering started intents, then check the visible texts, the rows held by the replacement server
 * (ServerState) and the local dataStore. Each test signs up through AppTestSupport with its own
 * phone number, usually creates a wedding with createWedding, and then opens the wedding page with
 * openMyWedding or a drawer row. The static helpers share one timing scheme: draw and drawUntil
 * advance the main looper in 20 ms steps and also sleep real time, while start and
 * openDrawerRowLaidOut lay the screen out at 480x800 inside ServerState.whileServerWaits.
 * Multi-step dialogs are chained through ShadowDialog.getLatestDialog, so each step must read the
 * newest dialog after the previous click.
 */
package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;
import com.elririo.telemedia.bride.lybuzz.adapter.WeddingInfoAdapter;
import com.elririo.telemedia.bride.lybuzz.fragment.WeddingFragment;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;
import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import stubs.ServerState;

/**
 * The wedding profile and the wedding lists, reached from BridelyBuzz as a user
 * reaches them. Same graphics mode as StartTest, so both run in one sandbox and share the one
 * replacement server of the JVM.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WeddingTest {

    /** The profile's Weddings tab creates a wedding; a too-short title is refused first. */
    @Test
    public void createWeddingFromProfile() throws Exception {
        // signUp returns the main activity signed in with this number; later lookups use
        // BridelyBuzzApplication.defaultId as the ID of this signed-in user.
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000001");
        // Drawer row 0 opens my profile, whose Weddings tab holds the "Create wedding" button used
        // next.
        AppTestSupport.openDrawerRow(activity, 0);
        AppTestSupport.withText(activity.getWindow().getDecorView(), "Create wedding").performClick();
        // The step-one dialog is kept in a variable because it is used again after the error
        // dialog for the short title is dismissed.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wedding_title)).setText("Ours");
        // With the four-letter title "Ours" the app does not advance; the newest dialog is instead
        // an error asking for a wedding title.
        dialog.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Enter Your Wedding Title"));
        // Only the error dialog is dismissed, so the kept step-one dialog still accepts a
        // corrected title and a second tap.
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) dialog.findViewById(R.id.wedding_title)).setText("Ada and Obi");
        dialog.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        // Each click opens a new dialog, so the newest one is read again before tapping Next and
        // then Skip.
        ShadowDialog.getLatestDialog().findViewById(R.id.wedding_next_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wedding_skip_btn).performClick();
        // Creating the wedding waits on a server reply, so the looper is idled until the
        // confirmation text appears instead of for a fixed time.
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Wedding Created");
            }
        });
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Wedding Created"));
        // The server row is found by ownerID equal to my ID, which proves the wedding was stored
        // under the signed-in user with the corrected title.
        assertEquals("Ada and Obi", ServerState.find("weddings", "ownerID", BridelyBuzzApplication.defaultId).get("name"));
        // The confirmation's OK starts a share chooser, after which the profile must list the new
        // wedding's title.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(AppTestSupport.texts(activity.getWindow().getDecorView()).contains("Ada and Obi"));
    }

    /** A row of my profile's Weddings tab opens the wedding's page with its tabs and countdown. */
    @Test
    public void openWeddingFromProfile() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000002");
        // The two-argument openMyWedding creates the wedding first and then opens its page.
        WeddingActivity wedding = openMyWedding(activity, "Ada and Obi");
        List<String> texts = AppTestSupport.texts(wedding.getWindow().getDecorView());
        assertTrue(texts.containsAll(java.util.Arrays.asList("Vibe", "Photos", "People", "Events", "About", "Edit wedding")));
        // the date picker offers the same day a year ahead
        java.time.LocalDate today = java.time.LocalDate.now();
        // The countdown is computed rather than hard-coded: from today to the same day next year
        // is 365 days, or 366 when a 29 February falls in between, so the test holds in any year.
        assertTrue(texts.contains(String.valueOf(java.time.temporal.ChronoUnit.DAYS.between(today, today.plusYears(1)))));
        // The label contains literal line breaks, so it must match them exactly.
        assertTrue(texts.contains("Days \nto the \nWedding"));
        // not in the local store: the About tab offers to create or find one
        assertTrue(texts.contains("No wedding yet"));
    }

    /** Follow, post a text vibe, and the Vibe tab shows it. */
    @Test
    public void followAndPostVibe() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000003");
        final WeddingActivity wedding = openMyWedding(activity, "Ada and Obi");
        // weddingId on the opened page is the key used to match the follower and post rows on the
        // server.
        String wid = wedding.weddingId;
        AppTestSupport.withText(wedding.getWindow().getDecorView(), "Follow").performClick();
        // settle gives the follow request time to reach the server before its followers row is
        // checked.
        AppTestSupport.settle(300);
        assertEquals(BridelyBuzzApplication.defaultId, ServerState.find("followers", "weddingID", wid).get("userID"));
        EditText input = (EditText) wedding.findViewById(R.id.text);
        input.setText("We are so happy");
        wedding.findViewById(R.id.post).performClick();
        // The post goes through the server, so the looper runs long enough for the reply to clear
        // the input and refresh the vibe list.
        draw(500);
        assertEquals(wid, ServerState.find("posts", "message", "We are so happy").get("weddingID"));
        assertEquals("", input.getText().toString());
        assertTrue(AppTestSupport.texts(wedding.findViewById(R.id.vibe_list)).contains("We are so happy"));
        // Besides the server, the local dataStore caches the post, so this wedding has exactly one
        // stored post.
        assertEquals(1, BridelyBuzzApplication.dataStore.getWeddingPosts(wid).size());
    }

    /** The edit bar changes the title and date and queues a cover photo picked in the gallery. */
    @Test
    public void editWedding() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000005");
        WeddingActivity wedding = openMyWedding(activity, "Ada and Obi");
        // The Uri returned by install is handed back below as the gallery's answer;
        // GalleryProvider.picture is the file whose path the upload queue must hold.
        Uri picked = GalleryProvider.install();
        // The edit bar opens the update dialog prefilled with the current title, which the next
        // line checks.
        wedding.findViewById(R.id.edit_layout).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ada and Obi", ((EditText) dialog.findViewById(R.id.update_wedding_title)).getText().toString());
        ((EditText) dialog.findViewById(R.id.update_wedding_title)).setText("Ada weds Obi");
        ((EditText) dialog.findViewById(R.id.update_wedding_date)).setText("2028-02-14");
        dialog.findViewById(R.id.gallery).performClick();
        // Tapping gallery starts an ACTION_PICK intent; receiveResult replays RESULT_OK with the
        // picked Uri as if the gallery had answered.
        Intent pick = shadowOf(wedding).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(wedding).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        // Saving sends the new title, date and picture name to the server and queues the local
        // file for a separate upload.
        dialog.findViewById(R.id.update_wedding_btn).performClick();
        draw(500);
        Map<String, Object> stored = ServerState.find("weddings", "weddingID", wedding.weddingId);
        assertEquals("Ada weds Obi", stored.get("name"));
        assertEquals("2028-02-14", stored.get("date"));
        // Only the prefix "pic_" followed by my ID is checked, because the rest of the stored
        // picture name is not fixed by the test.
        assertTrue(((String) stored.get("picture")).startsWith("pic_" + BridelyBuzzApplication.defaultId));
        // Each queued upload is an array whose element 1 is the local file path; index 0 is the
        // first and only queued entry here.
        assertEquals(GalleryProvider.picture.getAbsolutePath(), BridelyBuzzApplication.dataStore.getImageUploads().get(0)[1]);
        assertEquals("Picture queued for uploading", ShadowToast.getTextOfLatestToast());
        // startedService returns the intent used to start ImageUploadService; a non-null result
        // means the queued picture was handed to the service.
        assertNotNull(AppTestSupport.startedService(ImageUploadService.class));
    }

    /** A photo picked in the gallery goes on the wall with a caption and is queued for upload. */
    @Test
    public void postPhotoOnWall() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000006");
        WeddingActivity wedding = openMyWedding(activity, "Ada and Obi");
        Uri picked = GalleryProvider.install();
        // The upload button starts a pick intent; answering it opens the caption dialog read next.
        wedding.findViewById(R.id.upload).performClick();
        Intent pick = shadowOf(wedding).getNextStartedActivity();
        shadowOf(wedding).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.to_post_msg)).setText("At the venue");
        dialog.findViewById(R.id.to_upload_btn).performClick();
        draw(500);
        Map<String, Object> post = ServerState.find("posts", "message", "At the venue");
        assertEquals(wedding.weddingId, post.get("weddingID"));
        // A non-empty media field shows that the post refers to an uploaded picture and is not a
        // plain text vibe.
        assertTrue(((String) post.get("media")).length() > 0);
        assertTrue(AppTestSupport.texts(wedding.findViewById(R.id.vibe_list)).contains("At the venue"));
        assertEquals(GalleryProvider.picture.getAbsolutePath(), BridelyBuzzApplication.dataStore.getImageUploads().get(0)[1]);
    }

    /** The Photos tab's add button crops a gallery photo, uploads it and shows it in the grid. */
    @Test
    public void addPhotoToAlbum() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000007");
        WeddingActivity wedding = openMyWedding(activity, "Ada and Obi");
        // addAlbumPhoto returns the Uri of the file the camera intent was told to write, which the
        // upload intent must name.
        Uri output = addAlbumPhoto(wedding, "Our rings");
        Map<String, Object> post = ServerState.find("posts", "message", "Our rings");
        assertEquals(wedding.weddingId, post.get("weddingID"));
        RecyclerView grid = (RecyclerView) wedding.findViewById(R.id.gridView1);
        // The album grid holds the one photo just posted.
        assertEquals(1, grid.getAdapter().getItemCount());
        Intent upload = AppTestSupport.startedService(ImageUploadService.class);
        // The upload service receives the camera file's local path and the server file name, which
        // must equal the post's media so the post points at the uploaded picture.
        assertEquals(output.getPath(), upload.getStringExtra("local_fileName"));
        assertEquals(post.get("media"), upload.getStringExtra("server_fileName"));
    }

    /**
     * The About tab's details, a theme field and a venue field saved from it; a first try with the
     * server down is told it was not saved.
     */
    @Test
    public void editAboutDetails() throws Exception {
        // A relaunched main activity is used once my one wedding exists, so drawer row 3 opens
        // that wedding's page with its About tab.
        createWedding(AppTestSupport.signUp("+2348030000008"), "Ada and Obi");
        final BridelyBuzz activity = AppTestSupport.relaunchUntilMyWeddings(1);
        // Row 3 is laid out before the server's replies are handled, so the pager and its lists
        // have a size when their data arrives.
        openDrawerRowLaidOut(activity, 3);
        String wid = (String) ServerState.find("weddings", "ownerID", BridelyBuzzApplication.defaultId).get("weddingID");
        AppTestSupport.withText(activity.getWindow().getDecorView(), "About").performClick();
        draw(300);
        // The pager holds the tabs; aboutList searches it for the list backed by
        // WeddingInfoAdapter, which is the About tab's details.
        View about = activity.findViewById(R.id.viewpager);
        List<String> texts = AppTestSupport.texts(aboutList(about));
        assertTrue(texts.containsAll(java.util.Arrays.asList("Basic Information", "Ada and Obi", "Wedding Theme", "Style")));
        // clickable skips views that share the id but have no click listener and returns the first
        // one that reacts to a tap.
        clickable(about, R.id.about_wedding_style_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.update_field)).setText("Modern");
        // While the server is down the save must show the SAVE_FAILED message, and the style field
        // stays unset, so the server row returns null for it.
        AppTestSupport.tapWhileServerDown(dialog.findViewById(R.id.profile_update_btn), AppTestSupport.SAVE_FAILED);
        assertEquals(null, ServerState.find("weddings", "weddingID", wid).get("weddingStyle"));
        // The edit icon is looked up again and the newest dialog reread, because the failed
        // attempt's dialog is not reused.
        clickable(about, R.id.about_wedding_style_edit).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.update_field)).setText("Traditional");
        dialog.findViewById(R.id.profile_update_btn).performClick();
        draw(500);
        assertEquals("Traditional", ServerState.find("weddings", "weddingID", wid).get("weddingStyle"));
        // Venue rows sit at the end of the list, so editVenueRow scrolls first; their server keys
        // join the venue name and field with a slash, as in "Evening Party Venue/map".
        editVenueRow(aboutList(about), R.id.about_wedding_map3, "https://maps.example/hall");
        assertEquals("https://maps.example/hall", ServerState.find("weddings", "weddingID", wid).get("Evening Party Venue/map"));
        editVenueRow(aboutList(about), R.id.about_wedding_start_edit, "10:00");
        assertEquals("10:00", ServerState.find("weddings", "weddingID", wid).get("Ceremony Venue/startDate"));
        // The title row's own edit icon
        clickable(aboutList(about), R.id.about_wedding_title_edit).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.update_field)).setText("Ada and Obi Forever");
        dialog.findViewById(R.id.profile_update_btn).performClick();
        draw(500);
        assertEquals("Ada and Obi Forever", ServerState.find("weddings", "weddingID", wid).get("name"));
    }

    /** My wedding's People tab shows its add icon, looks a registered number up and invites them with a role. */
    @Test
    public void addPersonWithRole() throws Exception {
        createWedding(AppTestSupport.signUp("+2348030000012"), "Ada and Obi");
        // addUserWithWedding returns the new user's ID, later used to find the notification sent
        // to them.
        String kemi = ServerState.addUserWithWedding("+2348030000096", "Kemi", "Kemi and Femi", "2027-03-01");
        BridelyBuzz activity = AppTestSupport.relaunchUntilMyWeddings(1);
        openDrawerRowLaidOut(activity, 3);
        String wid = (String) ServerState.find("weddings", "ownerID", BridelyBuzzApplication.defaultId).get("weddingID");
        AppTestSupport.withText(activity.getWindow().getDecorView(), "People").performClick();
        draw(300);
        // My own wedding's People tab shows the add icon as visible, which is asserted before
        // tapping it.
        View add = activity.findViewById(R.id.add_person);
        assertEquals(View.VISIBLE, add.getVisibility());
        add.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wedding_phone_no)).setText("+2348030000096");
        // The number is looked up on the server before the next dialog shows the found user's
        // name.
        dialog.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        draw(500);
        dialog = ShadowDialog.getLatestDialog();
        // The name is shown with padding (the phone-book test checks "Tunde " exactly), so it is
        // trimmed before comparing.
        assertEquals("Kemi", ((TextView) dialog.findViewById(R.id.versus)).getText().toString().trim());
        dialog.findViewById(R.id.register_wedding).performClick();
        draw(500);
        assertEquals("Wedding Request Sent", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ok_title)).getText().toString());
        // The request is found by its recipient, Kemi's ID, and must name my wedding and carry "2"
        // in its data field.
        Map<String, Object> request = ServerState.find("notifications", "toID", kemi);
        assertEquals(wid, request.get("weddingID"));
        assertEquals("2", request.get("data"));
    }

    /** The edit dialog's phone-book button looks my partner up and sends them a wedding request. */
    @Test
    public void sendWeddingRequestFromPhoneBook() throws Exception {
        // The static contacts table must be set before the provider is registered under the
        // contacts authority, so contact queries return this one name and number row.
        SocialTest.PhoneBook.contacts = new String[][] {{"Tunde Bakare", "08037654321"}};
        Robolectric.setupContentProvider(SocialTest.PhoneBook.class, ContactsContract.AUTHORITY);
        createWedding(AppTestSupport.signUp("+2348030000013"), "Ada and Obi");
        BridelyBuzz activity = AppTestSupport.relaunchUntilMyWeddings(1);
        openDrawerRowLaidOut(activity, 3);
        // The phone book lists the local form 0803... while the server user has the +234 form; the
        // lookup below must still find Tunde.
        String tunde = ServerState.addUserWithWedding("+2348037654321", "Tunde", "Tunde and Bisi", "2027-02-01");
        String wid = (String) ServerState.find("weddings", "ownerID", BridelyBuzzApplication.defaultId).get("weddingID");
        activity.findViewById(R.id.edit_layout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.pick_phonebook).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The result Uri points at row 0 of the phone book set up above, the only contact.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://com.android.contacts/data/0")));
        draw(500);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The exact text, trailing space included, is what the dialog shows for the found user.
        assertEquals("Tunde ", ((TextView) dialog.findViewById(R.id.versus)).getText().toString());
        dialog.findViewById(R.id.register_wedding).performClick();
        draw(500);
        assertEquals("Wedding Request Sent to Your Partner",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ok_title)).getText().toString());
        Map<String, Object> request = ServerState.find("notifications", "toID", tunde);
        assertEquals(BridelyBuzzApplication.defaultId, request.get("fromID"));
        assertEquals(wid, request.get("weddingID"));
    }

    /** The drawer's wedding row lists my and my friends' weddings; a friend's opens its page. */
    @Test
    public void browseWeddingLists() throws Exception {
        createWedding(AppTestSupport.signUp("+2348030000009"), "Ada and Obi");
        // A second user with a wedding becomes my friend on the server, so the wedding list has a
        // friend's section to show.
        String friend = ServerState.addUserWithWedding("+2348030000099", "Chioma", "Chioma and Emeka", "2027-06-01");
        ServerState.addFriendship(BridelyBuzzApplication.defaultId, friend);
        // The relaunch waits until the local store holds both weddings, mine and the friend's,
        // since they arrive from the server.
        final BridelyBuzz activity = AppTestSupport.relaunch(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getAllWeddings().size() >= 2;
            }
        });
        AppTestSupport.openDrawerRow(activity, 3);
        List<String> texts = AppTestSupport.texts(activity.findViewById(R.id.container));
        // All three section headers appear, the contacts' one included, together with both
        // weddings' titles.
        assertTrue(texts.containsAll(java.util.Arrays.asList("MY WEDDING", "Ada and Obi", "MY FRIENDS' WEDDINGS",
                "Chioma and Emeka", "MY CONTACTS' WEDDINGS")));
        assertEquals(2, BridelyBuzzApplication.dataStore.getAllWeddings().size());
        final String wid = (String) ServerState.find("weddings", "ownerID", friend).get("weddingID");
        // clickWeddingRow taps the row through the list itself, so the list's item-click handler
        // runs as for a real tap.
        clickWeddingRow(activity, "Chioma and Emeka");
        draw(500);
        // A friend's wedding opens inside the main activity's container as a WeddingFragment
        // instead of starting a new activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WeddingFragment);
        texts = AppTestSupport.texts(activity.findViewById(R.id.container));
        assertTrue(texts.contains("Chioma and Emeka"));
        // The "Edit wedding" bar is absent because the wedding is not mine.
        assertTrue(!texts.contains("Edit wedding"));
    }

    /** With no wedding yet, the wedding list looks my partner up and sends a wedding request. */
    @Test
    public void joinPartnersWedding() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000010");
        String partner = ServerState.addUserWithWedding("+2348030000098", "Ngozi", "Ngozi and Tunde", "2027-05-01");
        AppTestSupport.openDrawerRow(activity, 3);
        // With no wedding yet, the list's Create wedding dialog is used here through its
        // phone-number field rather than a title.
        AppTestSupport.withText(activity.findViewById(R.id.container), "Create wedding").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wedding_phone_no)).setText("+2348030000098");
        dialog.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        // The lookup of the number waits on the server, so settle runs before the newest dialog is
        // read.
        AppTestSupport.settle(500);
        dialog = ShadowDialog.getLatestDialog();
        // Before sending, the dialog asks the user to confirm that the found user is the partner.
        assertTrue(AppTestSupport.texts(dialog.getWindow().getDecorView()).contains("Is this your partner?"));
        dialog.findViewById(R.id.register_wedding).performClick();
        AppTestSupport.settle(500);
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Wedding Request Sent to Your Partner"));
        Map<String, Object> request = ServerState.find("notifications", "toID", partner);
        assertEquals(BridelyBuzzApplication.defaultId, request.get("fromID"));
        // The request's type is checked as "0" here, while the contact's friend request below
        // expects "16".
        assertEquals("0", request.get("type"));
    }

    /** The empty About tab looks my partner up and sends a wedding request. */
    @Test
    public void linkWeddingFromEmptyAbout() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000011");
        String partner = ServerState.addUserWithWedding("+2348030000097", "Amaka", "Amaka and Bayo", "2027-04-01");
        WeddingActivity wedding = openMyWedding(activity, "Ada and Obi");
        AppTestSupport.withText(wedding.getWindow().getDecorView(), "About").performClick();
        // The empty About tab shows the same "Create wedding" button that "No wedding yet" invites
        // in openWeddingFromProfile.
        draw(200);
        AppTestSupport.withText(wedding.getWindow().getDecorView(), "Create wedding").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wedding_phone_no)).setText("+2348030000097");
        // In this flow no confirmation dialog appears: after the lookup the request is sent and
        // reported directly.
        dialog.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        draw(500);
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Wedding Request Sent to Your Partner"));
        Map<String, Object> request = ServerState.find("notifications", "toID", partner);
        assertEquals(BridelyBuzzApplication.defaultId, request.get("fromID"));
        // The request carries the open page's weddingId, linking the partner to this wedding.
        assertEquals(wedding.weddingId, request.get("weddingID"));
    }

    /** Browse the wall and load more, the photo album and its slideshow, the people and a profile. */
    @Test
    public void browseWall() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000004");
        createWedding(activity, "Ada and Obi");
        String wid = (String) ServerState.find("weddings", "name", "Ada and Obi").get("weddingID");
        // Twelve posts are added straight to the server; only post 5 carries a media name, so the
        // album holds one photo and the wall eleven text vibes plus it.
        for (int i = 1; i <= 12; i++) {
            ServerState.addPost(wid, BridelyBuzzApplication.defaultId, "Vibe " + i, i == 5 ? "photo5.jpg" : "");
        }
        // The one-argument openMyWedding is used because the wedding already exists.
        final WeddingActivity wedding = openMyWedding(activity);
        RecyclerView vibes = (RecyclerView) wedding.findViewById(R.id.vibe_list);
        // The first load shows 9 of the 12 posts; the rest only come after scrolling to the end.
        assertEquals(9, vibes.getAdapter().getItemCount());
        // Scrolling to the last loaded item and then past it by 2000 pixels is what triggers
        // loading the next page.
        vibes.scrollToPosition(8);
        draw(300);
        vibes.scrollBy(0, 2000);
        final RecyclerView wall = vibes;
        // drawUntil polls up to 500 times at 20 ms, 10 s in all, until the adapter holds all 12
        // posts.
        drawUntil(new Callable<Boolean>() {
            public Boolean call() {
                return wall.getAdapter().getItemCount() == 12;
            }
        });
        draw(200);
        assertEquals(12, vibes.getAdapter().getItemCount());
        assertTrue(AppTestSupport.texts(vibes).contains("Vibe 1"));
        assertEquals(12, BridelyBuzzApplication.dataStore.getWeddingPosts(wid).size());
        // The counters follow from the posts: 12 vibes, 1 photo since only post 5 has media, and 0
        // guests since nobody follows.
        assertEquals("12", stat(wedding, "Vibes"));
        assertEquals("1", stat(wedding, "Photos"));
        assertEquals("0", stat(wedding, "Guests"));
        // opened again, the page lists the stored vibes once
        WeddingActivity again = openMyWedding(activity);
        assertEquals(12, ((RecyclerView) again.findViewById(R.id.vibe_list)).getAdapter().getItemCount());

        // The checks continue on the first page, which stays usable after the second was started.
        AppTestSupport.withText(wedding.getWindow().getDecorView(), "Photos").performClick();
        draw(300);
        RecyclerView grid = (RecyclerView) wedding.findViewById(R.id.gridView1);
        assertEquals(1, grid.getAdapter().getItemCount());
        // Tapping the only grid cell starts the slideshow, whose "list" extra holds just the one
        // photo.
        grid.getChildAt(0).performClick();
        Intent slideshow = shadowOf(wedding).getNextStartedActivity();
        assertEquals(ScreenSlidePagerActivity.class.getName(), slideshow.getComponent().getClassName());
        assertEquals(1, slideshow.getParcelableArrayListExtra("list").size());

        AppTestSupport.withText(wedding.getWindow().getDecorView(), "People").performClick();
        draw(300);
        RecyclerView people = (RecyclerView) wedding.findViewById(R.id.people_list);
        assertTrue(AppTestSupport.texts(people).contains("Bride"));
        // Tapping a person's name opens their profile in SearchResultsViewActivity.
        people.findViewById(R.id.p1_name).performClick();
        assertEquals(SearchResultsViewActivity.class.getName(), shadowOf(wedding).getNextStartedActivity().getComponent().getClassName());
    }

    /** Creates a wedding through my profile's Weddings tab, taps its row and starts the page. */
    static WeddingActivity openMyWedding(BridelyBuzz activity, String title) throws Exception {
        // Creation must come first, because the one-argument version expects my wedding's row in
        // the profile list.
        createWedding(activity, title);
        return openMyWedding(activity);
    }

    /** Creates a wedding through my profile's Weddings tab. */
    static void createWedding(BridelyBuzz activity, String title) throws Exception {
        // These are the same steps as createWeddingFromProfile without the too-short title check.
        AppTestSupport.openDrawerRow(activity, 0);
        AppTestSupport.withText(activity.getWindow().getDecorView(), "Create wedding").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wedding_title)).setText(title);
        dialog.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wedding_next_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wedding_skip_btn).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Wedding Created");
            }
        });
        // The confirmation is dismissed instead of tapped, since its OK starts a share chooser.
        ShadowDialog.getLatestDialog().dismiss();
    }

    /** Taps my wedding's row in my profile's Weddings tab and starts the page. */
    static WeddingActivity openMyWedding(BridelyBuzz activity) throws Exception {
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lvExp);
        // Child 1 of the list is taken as my wedding's row, so the list must already show at least
        // two children.
        View row = list.getChildAt(1);
        int position = list.getPositionForView(row);
        // The list computes the position and id of that view so its item-click handler receives
        // the same values as for a real tap.
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        // Other activities may be started before the wedding page, so intents are skipped until
        // one names WeddingActivity; intents without a component are skipped too.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && !WeddingActivity.class.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        // The wedding page must be opened with my wedding's ID from the server as its extra.
        assertEquals(ServerState.find("weddings", "ownerID", BridelyBuzzApplication.defaultId).get("weddingID"),
                intent.getStringExtra("weddingID"));
        // The page is built from the captured intent and started through start so its screen is
        // laid out before the server answers.
        return start(Robolectric.buildActivity(WeddingActivity.class, intent)).get();
    }

    /**
     * Starts an activity and lays its screen out before the server answers the requests it
     * sends while starting, as on a device (here the looper would hand on the replies first).
     */
    static <T extends Activity> ActivityController<T> start(final ActivityController<T> controller) throws Exception {
        // setup runs while the server holds its replies, and the decor view is measured and laid
        // out at exactly 480x800 so lists and pagers get a size and create their rows.
        ServerState.whileServerWaits(new Runnable() {
            public void run() {
                controller.setup();
                View decor = controller.get().getWindow().getDecorView();
                decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, 480, 800);
            }
        });
        // After the block, draw lets the held replies be handled on the main looper.
        draw(500);
        return controller;
    }

    /** The counter the wedding page shows above {@code label}'s text. */
    static String stat(Activity page, String label) {
        List<String> texts = AppTestSupport.texts(page.getWindow().getDecorView());
        // The counter's text comes just before its label in the view order, so it is read at the
        // label's index minus 1; for a missing label this is index -2, and get throws.
        return texts.get(texts.indexOf(label) - 1);
    }

    /** Lets the main looper's clock run for {@code millis}, so the screen is laid out as on a device. */
    static void draw(long millis) throws Exception {
        // Each 20 ms step both advances the looper's clock and sleeps for real, so replies from
        // other threads can be posted back; draw(500) makes 25 steps.
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Lets the main looper's clock run until {@code done} holds or 10 s pass. */
    static void drawUntil(Callable<Boolean> done) throws Exception {
        // The loop stops after 500 steps without failing, so callers assert the condition
        // afterwards.
        for (int i = 0; i < 500 && !done.call(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** Swipes the About list to its venues, taps the edit {@code id} shown there and saves {@code value}. */
    static void editVenueRow(ExpandableListView list, int id, String value) throws Exception {
        // Scrolling by the list's own height brings its end rows, the venues, into view before the
        // id is searched.
        list.scrollListBy(list.getHeight()); // a swipe up to the list's end
        draw(300);
        clickable(list, id).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.update_field)).setText(value);
        dialog.findViewById(R.id.profile_update_btn).performClick();
        draw(500);
    }

    /** The About tab's list of wedding details under {@code root}. */
    static ExpandableListView aboutList(View root) {
        // The search is depth first and returns the first list in child order whose adapter is
        // WeddingInfoAdapter, or null when none is found.
        if (root instanceof ExpandableListView
                && ((ExpandableListView) root).getExpandableListAdapter() instanceof WeddingInfoAdapter) {
            return (ExpandableListView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                ExpandableListView found = aboutList(((ViewGroup) root).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under {@code root} with {@code id} that reacts to a click. */
    static View clickable(View root, int id) {
        // Both the id and a click listener are required, so a view with the same id that does
        // nothing on a tap is skipped.
        if (root.getId() == id && root.hasOnClickListeners()) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = clickable(((ViewGroup) root).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the wedding list's row that shows {@code text}. */
    static void clickWeddingRow(BridelyBuzz activity, String text) {
        // withText finds the text view that shows the title; it may sit deep inside the row's
        // layout.
        View row = AppTestSupport.withText(activity.findViewById(R.id.container), text);
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lvExp);
        // The walk climbs to the list's direct child, since getPositionForView and
        // performItemClick work on the list's own rows.
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Opens a drawer row whose screen is laid out before the server answers it. */
    static void openDrawerRowLaidOut(final BridelyBuzz activity, final int row) throws Exception {
        ServerState.whileServerWaits(new Runnable() {
            public void run() {
                // The drawer is tapped through its item-click handler, with the row number given
                // as both position and id.
                ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
                drawer.performItemClick(null, row, row);
                // Idling runs the queued main-thread work, so the opened screen is attached before
                // it is measured.
                shadowOf(Looper.getMainLooper()).idle();
                View decor = activity.getWindow().getDecorView();
                decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, 480, 800);
            }
        });
        draw(500);
    }

    /** A contact's wedding is listed; "Add Friend" sends them a friend request. */
    @Test
    public void befriendContactFromWedding() throws Exception {
        // The contact's number uses the same +234 form as the server user added below, so the
        // contact is matched to Dayo.
        SocialTest.PhoneBook.contacts = new String[][] {{"Dayo Bello", "+2348031110052"}};
        Robolectric.setupContentProvider(SocialTest.PhoneBook.class, ContactsContract.AUTHORITY);
        BridelyBuzz activity = AppTestSupport.signUp("08031110061");
        createWedding(activity, "Ada and Obi");
        String dayo = ServerState.addUserWithWedding("+2348031110052", "Dayo", "Dayo and Funke", "2027-08-01");
        // The relaunch waits until the local store holds both weddings, mine and Dayo's, before
        // the wedding list is opened.
        activity = AppTestSupport.relaunch(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getAllWeddings().size() >= 2;
            }
        });
        AppTestSupport.openDrawerRow(activity, 3);
        assertTrue(AppTestSupport.texts(activity.findViewById(R.id.container))
                .containsAll(java.util.Arrays.asList("MY CONTACTS' WEDDINGS", "Dayo and Funke")));
        clickWeddingRow(activity, "Dayo and Funke");
        // Dayo is a contact but not a friend, so tapping his wedding asks first; the message uses
        // the phone book's name "Dayo Bello", not the server name.
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Add Dayo Bello as friend to view their wedding",
                org.robolectric.Shadows.shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(500);
        Dialog sent = ShadowDialog.getLatestDialog();
        assertEquals("Wedding Request Sent", ((TextView) sent.findViewById(R.id.ok_title)).getText().toString());
        // The first notifications row is taken as the request sent by the positive button, which
        // must go from me to Dayo.
        Map<String, Object> request = ServerState.rows("notifications").get(0);
        assertEquals(BridelyBuzzApplication.defaultId, request.get("fromID"));
        assertEquals(dayo, request.get("toID"));
        assertEquals("16", request.get("type"));
    }

    /** Two photos added to a wedding album that holds a text vibe open in the slideshow, each on a page with its Comments and Diggs tabs. */
    @Test
    public void browseAlbumSlideshow() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08031110062");
        createWedding(activity, "Ada and Obi");
        String wid = (String) ServerState.find("weddings", "name", "Ada and Obi").get("weddingID");
        // A text vibe with empty media is added, so the album, which shows only photos, must still
        // hold 2 items and not 3.
        ServerState.addPost(wid, BridelyBuzzApplication.defaultId, "Save the date", "");
        WeddingActivity wedding = openMyWedding(activity);
        addAlbumPhoto(wedding, "Our rings");
        addAlbumPhoto(wedding, "Our cake");
        RecyclerView grid = (RecyclerView) wedding.findViewById(R.id.gridView1);
        assertEquals(2, grid.getAdapter().getItemCount());
        // The decor view is laid out again so the grid has child views to tap.
        SocialTest.layout(wedding.getWindow().getDecorView());
        grid.getChildAt(0).performClick();
        Intent slideshow = shadowOf(wedding).getNextStartedActivity();
        // The slideshow is built from the captured intent and started with the same layout-first
        // timing as the wedding page.
        ScreenSlidePagerActivity pager = start(
                Robolectric.buildActivity(ScreenSlidePagerActivity.class, slideshow)).get();
        ViewPager pages = (ViewPager) pager.findViewById(R.id.pager);
        assertEquals(2, pages.getAdapter().getCount());
        List<?> list = slideshow.getParcelableArrayListExtra("list");
        for (int i = 0; i < 2; i++) {
            // Index 0 of the slideshow list must be "Our cake", the later photo, and index 1 "Our
            // rings", so the list runs from newest to oldest.
            Map<String, Object> post = ServerState.find("posts", "message", i == 0 ? "Our cake" : "Our rings");
            Wedding2 photo = (Wedding2) list.get(i);
            assertEquals(post.get("postID"), photo.getKey());
            // Each page's image URL must contain the post's media name, and each page's key the
            // post's ID.
            assertTrue(photo.getImageUrl().contains((String) post.get("media")));
        }
        // The new photos have no comments and no diggs, so their pages show zero counts and a
        // Comment button.
        assertTrue(AppTestSupport.texts(pages).containsAll(java.util.Arrays.asList("0 Comments", "0 Diggs", "Comment")));
    }

    /** Takes a camera photo from the Photos tab's Invite button (the add button once the album has photos) and uploads it with {@code caption}; returns the camera's file. */
    static Uri addAlbumPhoto(WeddingActivity wedding, String caption) throws Exception {
        AppTestSupport.withText(wedding.getWindow().getDecorView(), "Photos").performClick();
        draw(300);
        // External storage is reported as mounted so the Photos tab can start a camera capture
        // with a file to write to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The album's empty state shows an "Invite" button; once photos exist that text is gone
        // and the add_photo button is used instead.
        View invite = AppTestSupport.withText(wedding.getWindow().getDecorView(), "Invite");
        (invite != null ? invite : wedding.findViewById(R.id.add_photo)).performClick();
        Intent pick = shadowOf(wedding).getNextStartedActivity();
        // The camera intent carries in EXTRA_OUTPUT the file the camera is expected to write.
        Uri output = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        GalleryProvider.install();
        // The gallery picture is copied into that file as a camera would do, so the app finds an
        // image there.
        java.nio.file.Files.copy(GalleryProvider.picture.toPath(), new java.io.File(output.getPath()).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // The result intent is empty because the camera writes to EXTRA_OUTPUT and returns no
        // data; the app then opens the caption dialog.
        shadowOf(wedding).receiveResult(pick, Activity.RESULT_OK, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.to_post_msg)).setText(caption);
        // Posting sends the caption and the picture, and draw lets the server reply add it to the
        // album.
        dialog.findViewById(R.id.to_upload_btn).performClick();
        draw(500);
        return output;
    }
}
