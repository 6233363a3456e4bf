/*
 * Drives the app under Robolectric from sign-up to a vibe on my profile, then opens that vibe in
 * BuzzActivity to digg it, comment on it and attach a photo, checking both the screens and the
 * rows the stub server keeps in ServerState. Every test signs up and calls openPost, which uses
 * postVibe and then builds BuzzActivity from the intent that the card click recorded. Waits poll a
 * condition with idleUntil, and settle pauses where a reply or a layout has to land first. rowIn
 * and findRow search a view tree for the first digg or comment row, so the tests can tap its name
 * and its photo.
 */
package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.elririo.telemedia.bride.lybuzz.fragment.ProfileFragment;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.ServerState;

/**
 * Posts and photos: a vibe posted on my profile, opened in BuzzActivity,
 * digged and commented on, with a photo.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    /** Signs up, opens my profile (drawer row 0), posts {@code text} as a vibe and returns the vibe list once it shows it. */
    static RecyclerView postVibe(final BridelyBuzz activity, final String text) throws Exception {
        // Row 0 is the row that opens my profile, and the poll below returns only once the
        // container holds a ProfileFragment, so the later lookups in the container reach the
        // profile's view.
        AppTestSupport.openDrawerRow(activity, 0);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment;
            }
        });
        // the profile loads its tabs (vibes first) from the server's reply
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            // Both checks are needed: findViewById gives null until the list exists, and isShown
            // stays false while the list or any of its ancestors is hidden.
            public Boolean call() {
                return activity.findViewById(R.id.vibe_list) != null
                        && activity.findViewById(R.id.vibe_list).isShown();
            }
        });
        AppTestSupport.settle(500);
        // The footer is looked up under the fragment's own view, so the same ids elsewhere in the
        // activity are not matched.
        View profile = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        View footer = profile.findViewById(R.id.footer);
        ((EditText) footer.findViewById(R.id.text)).setText(text);
        footer.findViewById(R.id.post).performClick();
        final RecyclerView list = (RecyclerView) profile.findViewById(R.id.vibe_list);
        boolean shown = AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The list is laid out again on every poll, so that items newly added to the
                // adapter become child views before they are counted; only child 0 is checked, so
                // the new vibe has to be the top row.
                EventsTest.relayout(list);
                return list.getChildCount() > 0 && AppTestSupport.texts(list.getChildAt(0)).contains(text);
            }
        });
        // On failure the message shows the list's texts next to the server's posts rows, which
        // separates a post the server never got from one that was not displayed.
        assertTrue(AppTestSupport.texts(list) + " " + ServerState.rows("posts"), shown);
        return list;
    }

    /** Posts a vibe and taps its card; returns the BuzzActivity the app opens. */
    static BuzzActivity openPost(BridelyBuzz activity, String text) throws Exception {
        RecyclerView list = postVibe(activity, text);
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        // Robolectric records a started activity instead of running it, so the test reads the
        // intent the card click produced and builds BuzzActivity from it, with whatever extras the
        // card put in.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuzzActivity.class.getName(), open.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, so its views exist when the
        // tests look them up.
        BuzzActivity buzz = Robolectric.buildActivity(BuzzActivity.class, open).setup().get();
        AppTestSupport.settle(300);
        return buzz;
    }

    /** The first shown list row under {@code root} whose RecyclerView holds rows of {@code layout} (one with a name and a photo). */
    static View rowIn(View root, int layout) {
        EventsTest.relayout(root);
        // Only digg_row maps to "digg"; any other layout, news_comments_row for example, is
        // searched for as "comment".
        return findRow(root, layout == R.layout.digg_row ? "digg" : "comment");
    }

    /**
     * Searches depth-first and skips every subtree that is not VISIBLE. For a RecyclerView with
     * children it looks only at child 0, which is a comment row if it holds p1_come. The row
     * matches when it has p1_name and its comment flag equals kind being "comment": a row with
     * p1_name and no p1_come matches "digg". When the row does not match, the search still goes on
     * into the list's children, and it returns null if no row matches.
     */
    private static View findRow(View v, String kind) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView && ((RecyclerView) v).getChildCount() > 0) {
            View row = ((RecyclerView) v).getChildAt(0);
            boolean comment = row.findViewById(R.id.p1_come) != null;
            if (row.findViewById(R.id.p1_name) != null && comment == kind.equals("comment")) return row;
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                View r = findRow(((android.view.ViewGroup) v).getChildAt(i), kind);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** A vibe's card opens the post with its text and its Comments and Diggs tabs. */
    @Test
    public void viewPost() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08032220001");
        BuzzActivity buzz = openPost(activity, "Hello wedding world");
        List<String> texts = AppTestSupport.texts(buzz.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Hello wedding world"));
        // The counters are matched as whole strings, so a new post has to show exactly "0
        // Comments" and "0 Diggs".
        assertTrue(texts.contains("0 Comments"));
        assertTrue(texts.contains("0 Diggs"));
    }

    /** Digg the post in BuzzActivity; the server keeps the like and the Diggs tab lists me, opening my profile and photo. */
    @Test
    public void diggPost() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08032220002");
        final BuzzActivity buzz = openPost(activity, "Hello wedding world");
        buzz.findViewById(R.id.digg).performClick();
        // The wait looks for "1 Likes" anywhere in the window; after it the server has to hold
        // exactly one likes row, from the signed-up user.
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppTestSupport.texts(buzz.getWindow().getDecorView()).contains("1 Likes");
            }
        }));
        List<Map<String, Object>> likes = ServerState.rows("likes");
        assertEquals(1, likes.size());
        assertEquals(BridelyBuzzApplication.defaultId, likes.get(0).get("userID"));
        // The Diggs tab lives inside the viewpager, so the row is searched for under it rather
        // than under the whole window.
        View row = rowIn((View) buzz.findViewById(R.id.viewpager), R.layout.digg_row);
        row.findViewById(R.id.p1_name).performClick();
        // Each getNextStartedActivity call takes the next recorded intent, so every read follows
        // the click that caused it: the name opens that member's profile by id, and the photo
        // opens PhotoViewActivity.
        Intent profile = shadowOf(buzz).getNextStartedActivity();
        assertEquals(SearchResultsViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(BridelyBuzzApplication.defaultId, profile.getStringExtra("id"));
        row.findViewById(R.id.p1).performClick();
        assertEquals(PhotoViewActivity.class.getName(), shadowOf(buzz).getNextStartedActivity().getComponent().getClassName());
    }

    /** Comment on the post in BuzzActivity; the server keeps it, the Comments tab shows it, and the commenter's row opens their profile and photo. */
    @Test
    public void commentOnPost() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08032220003");
        final BuzzActivity buzz = openPost(activity, "Hello wedding world");
        buzz.findViewById(R.id.comment_on).performClick();
        // The latest dialog is the one the comment button just opened, and the comment is typed
        // into it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.post_comment)).setText("Congratulations!");
        dialog.findViewById(R.id.post_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppTestSupport.texts(buzz.getWindow().getDecorView()).contains("1 Comments");
            }
        }));
        // The comment count alone could change without the text, so the comment's own text is also
        // checked on screen.
        assertTrue(AppTestSupport.texts(buzz.getWindow().getDecorView()).contains("Congratulations!"));
        List<Map<String, Object>> comments = ServerState.rows("comments");
        assertEquals(1, comments.size());
        assertEquals("Congratulations!", comments.get(0).get("comment"));
        View row = rowIn((View) buzz.findViewById(R.id.viewpager), R.layout.news_comments_row);
        row.findViewById(R.id.p1_name).performClick();
        Intent profile = shadowOf(buzz).getNextStartedActivity();
        assertEquals(SearchResultsViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(BridelyBuzzApplication.defaultId, profile.getStringExtra("id"));
        row.findViewById(R.id.p1).performClick();
        Intent photo = shadowOf(buzz).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), photo.getComponent().getClassName());
        // The photo viewer shows the picture's caption
        PhotoViewActivity viewer = Robolectric.buildActivity(PhotoViewActivity.class, photo).setup().get();
        AppTestSupport.settle(200);
        assertTrue(AppTestSupport.texts(viewer.getWindow().getDecorView()).contains("Profile Picture"));
    }

    /** The comments screen's photo button picks a gallery photo; it reaches the server with its caption, and its file follows. */
    @Test
    public void attachPhotoToComment() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08032220004");
        BuzzActivity buzz = openPost(activity, "Hello wedding world");
        Uri picked = GalleryProvider.install();
        // The button is found by its visible text "Photo", not by an id.
        AppTestSupport.withText(buzz.getWindow().getDecorView(), "Photo").performClick();
        Intent pick = shadowOf(buzz).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Robolectric does not run the gallery, so the pick is answered by hand with RESULT_OK and
        // the Uri that GalleryProvider.install returned.
        shadowOf(buzz).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.to_post_msg)).setText("Our first dance");
        dialog.findViewById(R.id.to_upload_btn).performClick();
        // The one-element array lets the anonymous Callable hand back the service intent it finds,
        // because it can capture only final locals.
        final Intent[] upload = new Intent[1];
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return (upload[0] = AppTestSupport.startedService(ImageUploadService.class)) != null;
            }
        }));
        Map<String, Object> post = ServerState.find("posts", "message", "Our first dance");
        assertEquals(BridelyBuzzApplication.defaultId, post.get("userID"));
        // The server's media name has to equal the service intent's server_fileName extra, which
        // ties the queued file to the post it belongs to.
        assertEquals(post.get("media"), upload[0].getStringExtra("server_fileName"));
        // The started service is only recorded, so it is created and run here once, with flags 0
        // and start id 1.
        Robolectric.buildService(ImageUploadService.class, upload[0]).create().startCommand(0, 1);
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The upload counts as finished once the image-upload queue in dataStore is empty.
                return BridelyBuzzApplication.dataStore.getImageUploads().isEmpty();
            }
        }));
        // served has the length of sent, and readFully throws EOFException if fewer bytes come
        // back; bytes past that length are not read.
        byte[] sent = java.nio.file.Files.readAllBytes(GalleryProvider.picture.toPath()), served = new byte[sent.length];
        new java.io.DataInputStream(new java.net.URL("http://api.example/getOriginalImage.php?image=" + post.get("media"))
                .openStream()).readFully(served);
        assertTrue(java.util.Arrays.equals(sent, served));
    }
}
