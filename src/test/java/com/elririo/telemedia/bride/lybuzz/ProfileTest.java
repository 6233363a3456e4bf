package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.elririo.telemedia.bride.lybuzz.fragment.ProfileFragment;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;
import com.elririo.telemedia.bride.lybuzz.service.UpdateContactsService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.ServerState;

/**
 * Profile and settings, phone-book and post-login sync and the background
 * upload of queued pictures, each through the app as a user reaches it. Same graphics mode
 * as StartTest, so both run in one Robolectric sandbox and share the one backend server the JVM
 * can bind.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileTest {

    /** The picture the gallery or the camera hands back. */
    static File picked;

    /** The device's phone book: Ada with a local number, Ben with an international one, Chi with neither 0 nor +. */
    private static void installPhoneBook() {
        SocialTest.PhoneBook.contacts = new String[][] {{"Ada Obi", "0803 123-4567"}, {"Ben Cole", "+447700900123"},
                {"Chi Eze", "8091112222"}};
        Robolectric.setupContentProvider(SocialTest.PhoneBook.class, ContactsContract.AUTHORITY);
    }

    /**
     * The gallery or the camera: answers the pick the app started last with a new 40x30 picture of
     * this colour, written where the app asked (a crop; for a camera, the file the media store
     * scanned) or else reached through the media store; a camera's reply carries no data.
     */
    private static void pickPicture(BridelyBuzz activity, int color) throws Exception {
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        boolean camera = MediaStore.ACTION_IMAGE_CAPTURE.equals(pick.intent.getAction());
        assertTrue(camera || Intent.ACTION_PICK.equals(pick.intent.getAction()));
        Uri output = pick.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(!camera || output != null);
        picked = camera ? GalleryProvider.picture : output != null ? new File(output.getPath()) : File.createTempFile("picked", ".jpg");
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        OutputStream out = new FileOutputStream(picked);
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        out.close();
        GalleryProvider.picture = picked;
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK,
                camera ? new Intent() : new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        AppTestSupport.settle(200);
    }

    /**
     * From my profile's menu item {@code item}, a picture of {@code color} from the gallery or (a
     * camera app installed) the camera, then Update; returns the upload it queued.
     */
    private static String[] changePicture(BridelyBuzz activity, ProfileFragment profile, String item, boolean camera,
            int color) throws Exception {
        final int before = BridelyBuzzApplication.dataStore.getImageUploads().size();
        profile.getView().findViewById(R.id.profile_name_edit).performClick();
        AppTestSupport.clickPopupItem(item);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (camera) {
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            android.content.pm.ResolveInfo app = new android.content.pm.ResolveInfo();
            app.activityInfo = new android.content.pm.ActivityInfo();
            app.activityInfo.packageName = "com.example.camera";
            app.activityInfo.name = "com.example.camera.Capture";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), app);
            Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        }
        dialog.findViewById(camera ? R.id.camera : R.id.gallery).performClick();
        pickPicture(activity, color);
        dialog.findViewById(R.id.update_wedding_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getImageUploads().size() == before + 1;
            }
        }));
        assertEquals(picked.getAbsolutePath(), BridelyBuzzApplication.dataStore.getImageUploads().get(before)[1]);
        return BridelyBuzzApplication.dataStore.getImageUploads().get(before);
    }

    /** My profile, opened from the drawer header. */
    private static ProfileFragment openProfile(BridelyBuzz activity) throws Exception {
        AppTestSupport.openDrawerRow(activity, 0);
        return (ProfileFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Taps a row of the navigation drawer. */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The service the app starts at launch turns the phone book into +country numbers. */
    @Test
    public void phoneBookSyncedIntoLocalStore() throws Exception {
        AppTestSupport.startServer();
        installPhoneBook();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdateContactsService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(UpdateContactsService.class, started).create().startCommand(0, 1);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getFriendsByRole(2).size() == 3;
            }
        });
        assertEquals("'+2348031234567','+447700900123','+2348091112222'", BridelyBuzzApplication.dataStore.getPhonebookData());
        List<PartyMember> friends = BridelyBuzzApplication.dataStore.getFriendsByRole(2);
        assertEquals(3, friends.size());
        java.util.Set<String> names = new java.util.HashSet<String>();
        for (PartyMember f : friends) names.add(f.firstName + "=" + f.tel);
        assertEquals(new java.util.HashSet<String>(java.util.Arrays.asList("Ada Obi=+2348031234567",
                "Ben Cole=+447700900123", "Chi Eze=+2348091112222")), names);
    }

    /** After login the app syncs the home feed, the profile and the phone book. */
    @Test
    public void postLoginSyncFillsLocalStore() throws Exception {
        installPhoneBook();
        final BridelyBuzz activity = AppTestSupport.signUp("+2348030000001");
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getFeedItems().size() > 0;
            }
        });
        assertTrue(BridelyBuzzApplication.dataStore.getPhonebookData().contains("'+2348031234567'"));
        assertEquals(1, BridelyBuzzApplication.dataStore.getNewsByType("1").size());
        assertEquals(1, BridelyBuzzApplication.dataStore.getNewsByType("2").size());
        assertEquals("+2348030000001", BridelyBuzzApplication.dataStore.getProfile().tel);
    }

    /**
     * The drawer header opens my profile (counters, tabs, edit button); a member found with
     * the search and tapped opens theirs, fetched from the server, without the edit button.
     */
    @Test
    public void viewMyProfileAndAnotherMembers() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000002");
        AppTestSupport.openDrawerRow(activity, 0);
        View root = activity.findViewById(R.id.container);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment);
        assertEquals("0", text(root, R.id.profile_weddings));
        assertTrue(AppTestSupport.texts(root).containsAll(java.util.Arrays.asList("Vibes", "Photos", "Weddings", "Friends", "About")));
        assertEquals(View.VISIBLE, root.findViewById(R.id.profile_name_edit).getVisibility());

        String other = new org.json.JSONObject(post("10081977.php", "number=%2B2348039999999&fName=Bola&lName=Ade"))
                .getJSONObject("signup").getString("userID");
        // The empty Weddings screen's search: the system's search box hands over what was typed.
        AppTestSupport.openDrawerRow(activity, 3);
        activity.findViewById(R.id.search_wedding_btn).performClick();
        org.robolectric.android.controller.ActivityController<SearchActivity> search =
                Robolectric.buildActivity(SearchActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        search.newIntent(new Intent(Intent.ACTION_SEARCH).putExtra(android.app.SearchManager.QUERY, "Bola"));
        final ListView results = (ListView) search.get().findViewById(R.id.search_list);
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return results.getAdapter().getCount() == 1;
            }
        }));
        SocialTest.layout(results);
        results.performItemClick(results.getChildAt(0), 0, 0);
        Intent tapped = shadowOf(search.get()).getNextStartedActivity();
        assertEquals(other, tapped.getStringExtra("id"));
        SearchResultsViewActivity screen = Robolectric.buildActivity(SearchResultsViewActivity.class, tapped).setup().get();
        AppTestSupport.settle(800);
        View theirs = screen.findViewById(R.id.container);
        assertEquals("Bola Ade", text(theirs, R.id.profile_name));
        assertEquals(View.GONE, theirs.findViewById(R.id.profile_name_edit).getVisibility());
        assertTrue(!"Bola".equals(BridelyBuzzApplication.dataStore.getProfile().firstName));
    }

    /** POSTs a form to the replacement server, as another member's phone would. */
    private static String post(String endpoint, String form) throws Exception {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new URL("http://api.example/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(form.getBytes("UTF-8"));
        return new String(readAll(c.getInputStream()), "UTF-8");
    }

    /** The profile menu's "Edit name" renames me on screen, locally and on the server. */
    @Test
    public void editMyName() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000003");
        ProfileFragment profile = openProfile(activity);
        profile.getView().findViewById(R.id.profile_name_edit).performClick();
        AppTestSupport.clickPopupItem("Edit name");
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.profile_first_name)).setText("Amaka");
        ((EditText) dialog.findViewById(R.id.profile_last_name)).setText("Eze");
        dialog.findViewById(R.id.profile_update_btn).performClick();
        AppTestSupport.settle(500);
        assertEquals("Amaka Eze", text(profile.getView(), R.id.profile_name));
        assertEquals("Amaka", BridelyBuzzApplication.dataStore.getProfile().firstName);
        Map<String, Object> user = ServerState.find("users", "user_id", BridelyBuzzApplication.defaultId);
        assertEquals("Amaka", user.get("fName"));
        assertEquals("Eze", user.get("lName"));
    }

    /**
     * A picture picked from the gallery, then one taken with the camera, becomes my
     * profile picture; each is queued and the upload service sends it to the server, which serves
     * it back.
     */
    @Test
    public void changeProfilePictureAndUploadIt() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000004");
        ProfileFragment profile = openProfile(activity);
        for (boolean camera : new boolean[] {false, true}) {
            String[] queued = changePicture(activity, profile, "Change profile picture", camera, camera ? Color.RED : Color.CYAN);
            assertEquals("Queued", ShadowToast.getTextOfLatestToast());
            String name = (String) ServerState.find("users", "user_id", BridelyBuzzApplication.defaultId).get("picture");
            assertEquals(name, queued[2]);
            assertUploadedAndServed(name);
        }
    }

    /** Runs the upload service the app started; the picked file then comes back from the server by name. */
    private static void assertUploadedAndServed(String name) throws Exception {
        Intent started = AppTestSupport.startedService(ImageUploadService.class);
        assertNotNull(started);
        Robolectric.buildService(ImageUploadService.class, started).create().startCommand(0, 1);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getImageUploads().isEmpty();
            }
        });
        assertTrue(BridelyBuzzApplication.dataStore.getImageUploads().isEmpty());
        InputStream in = new URL("http://api.example/getOriginalImage.php?image=" + name).openStream();
        byte[] served = readAll(in);
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(picked.toPath()), served));
    }

    private static byte[] readAll(InputStream in) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toByteArray();
    }

    /**
     * Settings on a phone-number account offers "Set Password"; a too-short password is
     * refused, a good one is set on the server and the account becomes a password account.
     */
    @Test
    public void setMyPassword() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000005");
        AppTestSupport.openDrawerRow(activity, 5);
        View root = activity.findViewById(R.id.container);
        assertEquals("Set Password", text(root, R.id.list_header_title));
        ((EditText) root.findViewById(R.id.new_password)).setText("abc");
        root.findViewById(R.id.save_password).performClick();
        AppTestSupport.settle(200);
        assertEquals("Enter all the required details", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        ((EditText) root.findViewById(R.id.new_password)).setText("secret123");
        root.findViewById(R.id.save_password).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getLoginDetails()[2].equals("0");
            }
        });
        assertEquals("Password succesfully changed", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        assertEquals("0", ServerState.find("users", "user_id", BridelyBuzzApplication.defaultId).get("type"));
    }

    /** A notification switch in Settings is kept. */
    @Test
    public void setNotificationPreference() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000006");
        AppTestSupport.openDrawerRow(activity, 5);
        activity.findViewById(R.id.container).findViewById(R.id.sound).performClick();
        assertTrue(!activity.getSharedPreferences("notification_key", 0).getBoolean("sound", true));
    }

    /** The chosen save-the-date text is shown in Settings and stored for invitations. */
    @Test
    public void chooseSaveTheDateTemplate() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000013");
        AppTestSupport.openDrawerRow(activity, 5);
        View root = activity.findViewById(R.id.container);
        root.findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Choose a save-the-date message");
        ListView templates = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.save_the_date_list);
        assertEquals(15, templates.getAdapter().getCount());
        String third = (String) templates.getAdapter().getItem(2);
        templates.performItemClick(null, 2, 2);
        assertEquals(third, text(root, R.id.save_date_txt));
        assertEquals(third, BridelyBuzzApplication.dataStore.getInviteMessage());
    }

    /**
     * Update with no picture picked closes its wait dialog and queues nothing; a gallery
     * picture, then a camera one, becomes my cover on the server and is queued for upload.
     */
    @Test
    public void changeMyCover() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000007");
        ProfileFragment profile = openProfile(activity);
        profile.getView().findViewById(R.id.profile_name_edit).performClick();
        AppTestSupport.clickPopupItem("Change cover photo");
        ShadowDialog.getLatestDialog().findViewById(R.id.update_wedding_btn).performClick();
        final Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !wait.isShowing();
            }
        }));
        assertTrue(BridelyBuzzApplication.dataStore.getImageUploads().isEmpty());
        for (boolean camera : new boolean[] {false, true}) {
            String[] queued = changePicture(activity, profile, "Change cover photo", camera, camera ? Color.BLUE : Color.GRAY);
            assertEquals(ServerState.find("users", "user_id", BridelyBuzzApplication.defaultId).get("cover"), queued[2]);
            assertNotNull(AppTestSupport.startedService(ImageUploadService.class));
        }
    }

    /** A text vibe typed in my profile's footer lands on my wall and in my vibes list. */
    @Test
    public void postTextVibeOnMyWall() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000008");
        ProfileFragment profile = openProfile(activity);
        EditText input = (EditText) profile.getView().findViewById(R.id.text);
        input.setText("Counting the days!");
        profile.getView().findViewById(R.id.post).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !ServerState.rows("posts", "wallsUserID", BridelyBuzzApplication.defaultId).isEmpty();
            }
        });
        AppTestSupport.settle(300);
        assertEquals("Counting the days!", ServerState.rows("posts", "wallsUserID", BridelyBuzzApplication.defaultId).get(0).get("message"));
        assertEquals("", input.getText().toString());
        View vibes = profile.getView().findViewById(R.id.vibe_list);
        System.out.println(AppTestSupport.texts(vibes));
        assertTrue(AppTestSupport.texts(vibes).contains("Counting the days!"));
    }

    /** A gallery photo with a caption is posted to my wall and queued for upload. */
    @Test
    public void postPhotoVibe() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000009");
        ProfileFragment profile = openProfile(activity);
        profile.getView().findViewById(R.id.upload).performClick();
        pickPicture(activity, Color.GREEN);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.to_post_msg)).setText("The venue!");
        dialog.findViewById(R.id.to_upload_btn).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getImageUploads().size() == 1;
            }
        });
        AppTestSupport.settle(300);
        Map<String, Object> post = ServerState.rows("posts", "wallsUserID", BridelyBuzzApplication.defaultId).get(0);
        assertEquals("The venue!", post.get("message"));
        assertEquals(post.get("media"), BridelyBuzzApplication.dataStore.getImageUploads().get(0)[2]);
        assertEquals(picked.getAbsolutePath(), BridelyBuzzApplication.dataStore.getImageUploads().get(0)[1]);
        assertTrue(AppTestSupport.texts(profile.getView().findViewById(R.id.vibe_list)).contains("The venue!"));
    }

    /** My vibes are listed again when I come back to my profile. */
    @Test
    public void browseMyVibes() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000010");
        ProfileFragment profile = openProfile(activity);
        for (String message : new String[] {"First vibe", "Second vibe"}) {
            ((EditText) profile.getView().findViewById(R.id.text)).setText(message);
            profile.getView().findViewById(R.id.post).performClick();
            AppTestSupport.settle(600);
        }
        assertEquals(2, ServerState.rows("posts", "wallsUserID", BridelyBuzzApplication.defaultId).size());
        AppTestSupport.openDrawerRow(activity, 1);
        profile = openProfile(activity);
        AppTestSupport.settle(500);
        List<String> shown = AppTestSupport.texts(profile.getView().findViewById(R.id.vibe_list));
        System.out.println(shown);
        assertTrue(shown.contains("First vibe"));
        assertTrue(shown.contains("Second vibe"));
    }

    /**
     * A cropped gallery photo added in my album's Photos tab is posted, shown in the grid,
     * and its file reaches the server through the upload service.
     */
    @Test
    public void addPhotoToMyAlbum() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000011");
        ProfileFragment profile = openProfile(activity);
        ViewGroup photos = (ViewGroup) profile.getView().findViewById(R.id.gridView1);
        View add = null;
        for (View v : byId(profile.getView(), R.id.add_photo)) {
            add = v;
        }
        add.performClick();
        pickPicture(activity, Color.YELLOW);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.to_post_msg)).setText("Cake tasting");
        dialog.findViewById(R.id.to_upload_btn).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !ServerState.rows("posts", "wallsUserID", BridelyBuzzApplication.defaultId).isEmpty();
            }
        });
        AppTestSupport.settle(300);
        Map<String, Object> post = ServerState.rows("posts", "wallsUserID", BridelyBuzzApplication.defaultId).get(0);
        assertEquals("Cake tasting", post.get("message"));
        assertEquals(1, ((android.support.v7.widget.RecyclerView) photos).getAdapter().getItemCount());
        assertUploadedAndServed((String) post.get("media"));
    }

    /**
     * The About tab's TagLine row is edited in place and on the server; a first try with the
     * server down is told it was not saved.
     */
    @Test
    public void editMyAboutDetails() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000012");
        ProfileFragment profile = openProfile(activity);
        View row = null;
        for (View v : byId(profile.getView(), R.id.header_txt)) {
            if ("TagLine".equals(((TextView) v).getText().toString())) row = (View) v.getParent().getParent();
        }
        row.findViewById(R.id.value_edit).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.update_field)).setText("Planning");
        AppTestSupport.tapWhileServerDown(dialog.findViewById(R.id.profile_update_btn), AppTestSupport.SAVE_FAILED);
        assertEquals(null, ServerState.find("users", "user_id", BridelyBuzzApplication.defaultId).get("tagline"));
        row.findViewById(R.id.value_edit).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.update_field)).setText("Planning in style");
        dialog.findViewById(R.id.profile_update_btn).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                Map<String, Object> user = ServerState.find("users", "user_id", BridelyBuzzApplication.defaultId);
                return "Planning in style".equals(user.get("tagline"));
            }
        });
        AppTestSupport.settle(300);
        assertEquals("Planning in style", ServerState.find("users", "user_id", BridelyBuzzApplication.defaultId).get("tagline"));
        boolean shown = false;
        for (View v : byId(profile.getView(), R.id.header_txt)) {
            View r = (View) v.getParent();
            if ("TagLine".equals(((TextView) v).getText().toString())) {
                shown = "Planning in style".equals(text(r, R.id.value_txt));
            }
        }
        assertTrue(shown);
    }

    private static List<View> byId(View root, int id) {
        List<View> out = new java.util.ArrayList<View>();
        if (root.getId() == id) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) out.addAll(byId(((ViewGroup) root).getChildAt(i), id));
        }
        return out;
    }
}
