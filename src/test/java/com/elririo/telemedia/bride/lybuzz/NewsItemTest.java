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

import java.util.ArrayList;
import java.util.List;

import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stubs.HomeProbe;

/** Jobs B3, B4, N7–N10: more What's Hot items, and a news item's page. */
@RunWith(RobolectricTestRunner.class)
public class NewsItemTest {

    /**
     * B3, B4, N7–N10: "More" under News and Noteworthy opens the news grid, which loads the items
     * the cache lacks; a tapped item's page likes, comments, shares and opens the article.
     */
    @Test
    public void newsGridAndNewsItemPage() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08031234580");
        for (int i = 1; i <= 3; i++) {
            HomeProbe.publish("2", "News " + i, "http://news.example/" + i);
        }
        String id = HomeProbe.publish("2", "Ten venues we love", "http://news.example/ten-venues");
        syncHome(); // the newest four
        assertEquals(4, BridelyBuzzApplication.dataStore.getNewsByType("2").size());
        RecyclerView home = (RecyclerView) activity.findViewById(R.id.my_recycler_view);
        home.scrollToPosition(2);
        AppTestSupport.settle(300);
        home.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        MoreGridActivity grid = Robolectric.buildActivity(MoreGridActivity.class, more).setup().get();
        assertEquals("News & Noteworthy", grid.getTitle().toString());
        RecyclerView cells = (RecyclerView) grid.findViewById(R.id.gridView1);
        AppTestSupport.idleUntil(() -> cells.getAdapter().getItemCount() == 5);
        AppTestSupport.settle(300);
        assertEquals(5, BridelyBuzzApplication.dataStore.getNewsByType("2").size());

        cells.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.story1_img).performClick();
        Intent open = shadowOf(grid).getNextStartedActivity();
        ViewNewsItemActivity2 page = Robolectric.buildActivity(ViewNewsItemActivity2.class, open).setup().get();
        AppTestSupport.settle(300);
        View pageRoot = page.getWindow().getDecorView();
        assertTrue(AppTestSupport.texts(pageRoot).contains("Ten venues we love"));

        page.findViewById(R.id.digg).performClick(); // N7
        AppTestSupport.idleUntil(() -> HomeProbe.count("likes", id) == 1);
        AppTestSupport.settle(300);
        List<String> shown = AppTestSupport.texts(pageRoot);
        assertFalse(shown.subList(0, shown.indexOf("News 3")).contains("No likes yet")); // me among the likers

        page.findViewById(R.id.comment_on).performClick(); // N8
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.post_comment)).setText("Lovely venues!");
        dialog.findViewById(R.id.post_btn).performClick();
        AppTestSupport.idleUntil(() -> HomeProbe.count("comments", id) == 1);
        AppTestSupport.settle(300);
        assertTrue(AppTestSupport.texts(pageRoot).contains("Lovely venues!"));
        assertTrue(AppTestSupport.texts(pageRoot).contains("1 Comments"));

        page.findViewById(R.id.share).performClick(); // N9
        Intent chooser = shadowOf(page).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("Ten venues we love", share.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("http://news.example/ten-venues", share.getStringExtra(Intent.EXTRA_TEXT));
        AppTestSupport.idleUntil(() -> HomeProbe.count("shares", id) == 1);

        page.findViewById(R.id.read_more).performClick(); // N10
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, article.getAction());
        assertEquals("http://news.example/ten-venues", article.getDataString());
    }

    /**
     * The home feed sync the app runs after login (R2): the what's-hot reply handed to the app's
     * WhatshotLoadTask.
     */
    static void syncHome() throws Exception {
        List<NameValuePair> pairs = new ArrayList<NameValuePair>();
        pairs.add(new BasicNameValuePair("userID", BridelyBuzzApplication.defaultId));
        pairs.add(new BasicNameValuePair("contacts", ""));
        String reply = NetworkUtils.sendRequest(pairs, "http://api.backend.example/feeds_3.php");
        new WhatshotLoadTask((BridelyBuzzApplication) RuntimeEnvironment.getApplication())
                .execute((Object[]) new JSONObject[] {new JSONObject(reply)});
        AppTestSupport.idleUntil(() -> BridelyBuzzApplication.dataStore.getNewsByType("1").size() > 0);
        AppTestSupport.settle(300);
    }
}
