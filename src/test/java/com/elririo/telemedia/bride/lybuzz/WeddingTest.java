package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import com.elririo.telemedia.bride.lybuzz.fragment.WeddingFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stubs.WeddingStore;

/**
 * Jobs C1–C21: the wedding profile and the wedding lists, reached from BridelyBuzz as a user
 * reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class WeddingTest {

    /** C21: the profile's Weddings tab creates a wedding; a too-short title is refused first. */
    @Test
    public void createWeddingFromProfile() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000001");
        openDrawerRow(activity, 0);
        view(activity.getWindow().getDecorView(), "Create wedding").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.wedding_title)).setText("Ours");
        dialog.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Enter Your Wedding Title"));
        ShadowDialog.getLatestDialog().dismiss();
        ((EditText) dialog.findViewById(R.id.wedding_title)).setText("Ada and Obi");
        dialog.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wedding_next_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wedding_skip_btn).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Wedding Created");
            }
        });
        assertTrue(AppTestSupport.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Wedding Created"));
        assertEquals("Ada and Obi", WeddingStore.find("weddings", "ownerID", BridelyBuzzApplication.defaultId).get("name"));
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(activity).getNextStartedActivity().getAction());
        assertTrue(AppTestSupport.texts(activity.getWindow().getDecorView()).contains("Ada and Obi"));
    }

    /** C20, C1: a row of my profile's Weddings tab opens the wedding's page with its tabs and countdown. */
    @Test
    public void openWeddingFromProfile() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("+2348030000002");
        WeddingActivity wedding = openMyWedding(activity, "Ada and Obi");
        List<String> texts = AppTestSupport.texts(wedding.getWindow().getDecorView());
        assertTrue(texts.containsAll(java.util.Arrays.asList("Vibe", "Photos", "People", "Events", "About", "Edit wedding")));
        assertTrue(texts.contains("365"));
        assertTrue(texts.contains("Days \nto the \nWedding"));
        // not in the local store: the About tab offers to create or find one
        assertTrue(texts.contains("No wedding yet"));
    }

    /** Creates a wedding through my profile's Weddings tab (C21), taps its row (C20) and starts the page. */
    static WeddingActivity openMyWedding(BridelyBuzz activity, String title) throws Exception {
        openDrawerRow(activity, 0);
        view(activity.getWindow().getDecorView(), "Create wedding").performClick();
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
        ShadowDialog.getLatestDialog().dismiss();
        View row = view(activity.getWindow().getDecorView(), title);
        ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lvExp);
        while (row.getParent() != list) {
            row = (View) row.getParent();
        }
        int position = list.getPositionForView(row);
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
        Intent intent = shadowOf(activity).getNextStartedActivity();
        while (intent != null && !WeddingActivity.class.getName().equals(intent.getComponent() == null ? null : intent.getComponent().getClassName())) {
            intent = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(WeddingStore.find("weddings", "name", title).get("weddingID"), intent.getStringExtra("weddingID"));
        return start(Robolectric.buildActivity(WeddingActivity.class, intent)).get();
    }

    /**
     * Starts an activity and lays its screen out before the server answers the requests it
     * sends while starting, as on a device (here the looper would hand on the replies first).
     */
    static <T extends Activity> ActivityController<T> start(final ActivityController<T> controller) throws Exception {
        WeddingStore.whileServerWaits(new Runnable() {
            public void run() {
                controller.setup();
                View decor = controller.get().getWindow().getDecorView();
                decor.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, 480, 800);
            }
        });
        draw(500);
        return controller;
    }

    /** Lets the main looper's clock run for {@code millis}, so the screen is laid out as on a device. */
    static void draw(long millis) throws Exception {
        for (long t = 0; t < millis; t += 20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
    }

    /** The first shown view under {@code root} whose text is {@code text}. */
    static View view(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = view(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void openDrawerRow(BridelyBuzz activity, int row) throws Exception {
        ListView drawer = (ListView) activity.findViewById(R.id.navigation_drawer);
        drawer.performItemClick(null, row, row);
        AppTestSupport.settle(300);
    }
}
