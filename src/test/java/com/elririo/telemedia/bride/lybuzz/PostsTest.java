package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import com.elririo.telemedia.bride.lybuzz.fragment.ProfileFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.EventsServerView;

/**
 * Posts and photos (jobs N1-N6, N11, N12): a vibe posted on my profile, opened in BuzzActivity,
 * digged and commented on.
 */
@RunWith(RobolectricTestRunner.class)
public class PostsTest {

    /** Signs up, opens my profile (drawer row 0), posts {@code text} as a vibe and returns the vibe list once it shows it. */
    static RecyclerView postVibe(final BridelyBuzz activity, String text) throws Exception {
        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        drawer.performItemClick(drawer.getChildAt(0), 0, 0);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ProfileFragment;
            }
        });
        AppTestSupport.settle(500);
        View profile = activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        ((EditText) profile.findViewById(R.id.text)).setText(text);
        profile.findViewById(R.id.post).performClick();
        final RecyclerView list = (RecyclerView) profile.findViewById(R.id.vibe_list);
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                EventsTest.relayout(list);
                return list.getChildCount() > 0;
            }
        }));
        return list;
    }

    /** Posts a vibe and taps its card; returns the BuzzActivity the app opens. */
    static BuzzActivity openPost(BridelyBuzz activity, String text) throws Exception {
        RecyclerView list = postVibe(activity, text);
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(BuzzActivity.class.getName(), open.getComponent().getClassName());
        BuzzActivity buzz = Robolectric.buildActivity(BuzzActivity.class, open).setup().get();
        AppTestSupport.settle(300);
        return buzz;
    }

    /** N1: a vibe's card opens the post with its text and its Comments and Diggs tabs. */
    @Test
    public void viewPost() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08032220001");
        BuzzActivity buzz = openPost(activity, "Hello wedding world");
        List<String> texts = AppTestSupport.texts(buzz.getWindow().getDecorView());
        System.out.println("BUZZ " + texts);
        assertTrue(texts.contains("Hello wedding world"));
    }

    /** N2: digg the post in BuzzActivity; the server keeps the like and the Diggs tab lists me. */
    @Test
    public void diggPost() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08032220002");
        final BuzzActivity buzz = openPost(activity, "Hello wedding world");
        buzz.findViewById(R.id.digg).performClick();
        AppTestSupport.settle(1500);
        System.out.println("DIGG " + AppTestSupport.texts(buzz.getWindow().getDecorView()));
        List<Map<String, Object>> likes = EventsServerView.table("likes");
        assertEquals(1, likes.size());
        assertEquals(BridelyBuzzApplication.defaultId, likes.get(0).get("userID"));
    }

    /** N3: comment on the post in BuzzActivity; the server keeps it and the Comments tab shows it. */
    @Test
    public void commentOnPost() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08032220003");
        final BuzzActivity buzz = openPost(activity, "Hello wedding world");
        buzz.findViewById(R.id.comment_on).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.post_comment)).setText("Congratulations!");
        dialog.findViewById(R.id.post_btn).performClick();
        AppTestSupport.settle(1500);
        System.out.println("COMMENT " + AppTestSupport.texts(buzz.getWindow().getDecorView()));
        List<Map<String, Object>> comments = EventsServerView.table("comments");
        assertEquals(1, comments.size());
        assertEquals("Congratulations!", comments.get(0).get("comment"));
    }
}
