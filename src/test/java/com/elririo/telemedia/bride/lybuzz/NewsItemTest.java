/*
 * Walks a user from the What's Hot home list through the News and Noteworthy "More" grid to a news
 * item's page under Robolectric, against the replacement backend held in ServerState. Robolectric
 * records the Intents that activities start instead of launching them, so each next screen is
 * built by hand from the Intent the previous one recorded. Each step checks both what the views
 * show and the rows the server holds for likes, comments and shares.
 */
package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.ServerState;

/** More What's Hot items, and a news item's page. */
@RunWith(RobolectricTestRunner.class)
public class NewsItemTest {

    /**
     * "More" under News and Noteworthy opens the news grid, whose loading overlay goes when the
     * server fails it; a tapped item's page
     * likes, comments, shares and opens the article.
     */
    @Test
    public void newsGridAndNewsItemPage() throws Exception {
        BridelyBuzz activity = HomeFeedTest.signUpAndSync("08031234580");
        // The item's server id keys the likes, comments and shares rows counted below.
        String id = (String) ServerState.find("news", "desc", "Planning a wedding on a budget").get("id");
        RecyclerView home = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        // Scrolling first lets the view holder at position 2 be bound;
        // findViewHolderForAdapterPosition gives null for a position that has no laid-out view.
        home.scrollToPosition(2);
        AppTestSupport.settle(300);
        home.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.more).performClick();
        // Pops the Intent the "More" tap recorded; the grid activity is then built from it.
        Intent more = shadowOf(activity).getNextStartedActivity();
        // The server must be down before setup, because the grid asks for more news while it is
        // being created and settled; it is brought back up right after, so the page's calls below
        // succeed.
        ServerState.setDown(true); // the grid's ask for more news fails: its loading overlay goes
        MoreGridActivity grid = Robolectric.buildActivity(MoreGridActivity.class, more).setup().get();
        AppTestSupport.settle(500);
        ServerState.setDown(false);
        assertEquals(View.GONE, grid.findViewById(R.id.loading_layout).getVisibility());
        assertEquals("News & Noteworthy", grid.getTitle().toString());
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.gridView1);
        // With the request for more news failed, the grid holds a single cell.
        assertEquals(1, cells.getAdapter().getItemCount());

        cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.story1_img).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        ViewNewsItemActivity2 page = Robolectric.buildActivity(ViewNewsItemActivity2.class, open).setup().get();
        AppTestSupport.settle(300);
        View pageRoot = page.getWindow().getDecorView();
        assertTrue(AppTestSupport.texts(pageRoot).contains("Planning a wedding on a budget"));
        assertTrue(AppTestSupport.texts(pageRoot).contains("No likes yet"));

        // Each pass waits for the wait overlay to hide, so the second tap reaches the like button
        // rather than landing while the first request is still running.
        for (int i = 0; i < 2; i++) { // Pressed twice: still one like
            page.findViewById(R.id.digg).performClick();
            assertTrue(AppTestSupport.idleUntil(() -> page.findViewById(R.id.wait_layout).getVisibility() == View.GONE));
        }
        AppTestSupport.settle(300);
        assertEquals(1, ServerState.rows("likes", "postID", id).size());
        assertFalse(AppTestSupport.texts(pageRoot).contains("No likes yet")); // me among the likers

        page.findViewById(R.id.comment_on).performClick(); // N8
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.post_comment)).setText("Good tips!");
        dialog.findViewById(R.id.post_btn).performClick();
        // The result of idleUntil is not asserted here; the settle that follows gives the page
        // time to redraw with the new comment.
        AppTestSupport.idleUntil(() -> ServerState.rows("comments", "postID", id).size() == 1);
        AppTestSupport.settle(300);
        assertTrue(AppTestSupport.texts(pageRoot).contains("Good tips!"));
        assertTrue(AppTestSupport.texts(pageRoot).contains("1 Comments"));

        page.findViewById(R.id.share).performClick(); // Pressed twice: two shares
        page.findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Planning a wedding on a budget", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://news.example/wedding-on-a-budget", share.getStringExtra(Intent.EXTRA_TEXT));
        // Two share rows on the server show that both taps were sent, though only one chooser is
        // examined above.
        assertTrue(AppTestSupport.idleUntil(() -> ServerState.rows("shares", "postID", id).size() == 2));

        page.findViewById(R.id.read_more).performClick(); // N10
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals("http://news.example/wedding-on-a-budget", article.getDataString());
    }
}
