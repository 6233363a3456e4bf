package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.Map;

import com.elririo.telemedia.bride.lybuzz.model.Wedding2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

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

    /** N5: a photo added to the wedding album opens in the slideshow, on a page with its Comments and Diggs tabs. */
    @Test
    public void browseAlbumSlideshow() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08031110062");
        WeddingActivity wedding = WeddingTest.openMyWedding(activity, "Ada and Obi");
        WeddingTest.view(wedding.getWindow().getDecorView(), "Photos").performClick();
        WeddingTest.draw(300);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        WeddingTest.view(wedding.getWindow().getDecorView(), "Invite").performClick();
        Intent pick = shadowOf(wedding).getNextStartedActivity();
        Uri output = pick.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        GalleryProvider.install();
        java.nio.file.Files.copy(GalleryProvider.picture.toPath(), new java.io.File(output.getPath()).toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        shadowOf(wedding).receiveResult(pick, Activity.RESULT_OK, new Intent());
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.to_post_msg)).setText("Our rings");
        dialog.findViewById(R.id.to_upload_btn).performClick();
        WeddingTest.draw(500);
        RecyclerView grid = (RecyclerView) wedding.findViewById(R.id.gridView1);
        SocialTest.layout(wedding.getWindow().getDecorView());
        grid.getChildAt(0).performClick();
        Intent slideshow = shadowOf(wedding).getNextStartedActivity();
        ScreenSlidePagerActivity pager = WeddingTest.start(
                Robolectric.buildActivity(ScreenSlidePagerActivity.class, slideshow)).get();
        ViewPager pages = (ViewPager) pager.findViewById(R.id.pager);
        assertEquals(1, pages.getAdapter().getCount());
        Map<String, Object> post = WeddingStore.find("posts", "message", "Our rings");
        Wedding2 photo = (Wedding2) slideshow.getParcelableArrayListExtra("list").get(0);
        assertEquals(post.get("postID"), photo.getKey());
        assertTrue(photo.getImageUrl().contains((String) post.get("media")));
        assertTrue(AppTestSupport.texts(pages).containsAll(java.util.Arrays.asList("0 Comments", "0 Diggs", "Comment")));
    }
}
