/*
 * Drives the event screens under Robolectric against the stub backend and checks both what the app
 * shows and the rows the server ends up holding. The helpers build on each other:
 * plannerWithWedding signs up and leaves a stored wedding, addEventThroughForm fills AddEvent
 * through openAddEvent, pickTomorrow and tickFirstPerson, and openEvent reaches
 * CalendarEventActivity from the planner's list. Robolectric only records activities started for a
 * result, so each test builds the next activity from the recorded intent itself and hands the
 * result back with receiveResult. Each test signs up its own phone number.
 */
package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.EditText;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TimePicker;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import java.util.concurrent.Callable;

import com.elririo.telemedia.bride.lybuzz.fragment.WeddingPlannerFragment;
import com.elririo.telemedia.bride.lybuzz.service.ImageUploadService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.ServerState;

/**
 * Calendar events of a wedding: listed in the planner's Calendar tab, added through
 * AddEvent, opened in CalendarEventActivity and acted on there.
 */
@RunWith(RobolectricTestRunner.class)
public class EventsTest {

    /**
     * Signs {@code number} up, creates a wedding through the planner's create steps (partner
     * skipped), starts the app again (its post-login sync stores the wedding) and opens the planner
     * on that wedding.
     */
    static BridelyBuzz plannerWithWedding(String number) throws Exception {
        // signUp resets the backend, so the server starts each test with no rows; the zero counts
        // asserted later depend on this.
        final BridelyBuzz activity = AppTestSupport.signUp(number);
        PlannerTest.openPlanner(activity);
        // The create steps are tapped in order: title, step-one OK, next, then skip for the
        // partner.
        activity.findViewById(R.id.create).performClick();
        Dialog step = ShadowDialog.getLatestDialog();
        ((EditText) step.findViewById(R.id.wedding_title)).setText("Our Big Day");
        step.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wedding_next_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.wedding_skip_btn).performClick();
        // The main looper keeps running until the dialog holding R.id.ok_title shows. The boolean
        // from idleUntil is not checked here, so a timeout only shows up in later steps.
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() throws Exception {
                Dialog d = ShadowDialog.getLatestDialog();
                return d != null && d.isShowing() && d.findViewById(R.id.ok_title) != null;
            }
        });
        // The dialog is closed before the relaunch.
        ShadowDialog.getLatestDialog().dismiss();
        // The wedding reaches the local dataStore only through the post-login sync that a relaunch
        // runs. The wait ends once at least one role-0 wedding is stored.
        final BridelyBuzz again = AppTestSupport.relaunchUntilMyWeddings(1);
        // The planner is opened on the new activity, which is the one returned and used by every
        // later step.
        final WeddingPlannerFragment planner = PlannerTest.openPlanner(again);
        // The wait ends when the create button is no longer visible and budget items are stored
        // for currentWeddingId.
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return planner.getView().findViewById(R.id.create).getVisibility() != View.VISIBLE
                        && BridelyBuzzApplication.dataStore.getBudgetItems(BridelyBuzzApplication.currentWeddingId).size() > 0;
            }
        });
        // This lets requests that are still pending finish before the tests go on.
        AppTestSupport.settle(300);
        return again;
    }

    /** Opens AddEvent from the Calendar tab's add button; a camera app and a photo on the device are in place. */
    static AddEvent openAddEvent(BridelyBuzz activity) throws Exception {
        // The add button starts AddEvent for a result. Robolectric records the intent without
        // launching anything, so the form is built from that intent below.
        activity.findViewById(R.id.add_event).performClick();
        Intent start = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(AddEvent.class.getName(), start.getComponent().getClassName());
        // A capture activity is registered on the shadow package manager, so the
        // ACTION_IMAGE_CAPTURE intent that the photo button sends resolves to an app.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // A small .jpg temp file is written; addEvent later expects its absolute path as the local
        // file in the upload queue.
        File photo = File.createTempFile("event", ".jpg");
        FileOutputStream out = new FileOutputStream(photo);
        out.write(new byte[] {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        out.close();
        // addEvent compares the queued upload's path against this static field.
        GalleryProvider.picture = photo;
        Robolectric.setupContentProvider(GalleryProvider.class, MediaStore.AUTHORITY);
        // setup() takes AddEvent through create, start and resume.
        return Robolectric.buildActivity(AddEvent.class, start).setup().get();
    }

    /** Picks tomorrow at {@code hour}:30 in the date and time dialogs that {@code label} opens. */
    static void pickTomorrow(AddEvent form, int label, int hour) {
        // Tapping the label opens the date dialog.
        form.findViewById(label).performClick();
        Calendar day = Calendar.getInstance();
        // Calendar.add rolls over into the next month or year when needed, so the last day of a
        // month becomes the first of the next.
        day.add(Calendar.DAY_OF_MONTH, 1);
        Dialog date = ShadowDialog.getLatestDialog();
        ((DatePicker) date.findViewById(R.id.event_date_picker)).updateDate(day.get(Calendar.YEAR),
                day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        date.findViewById(R.id.event_date_done).performClick();
        // Tapping done on the date dialog leads to the time dialog. That dialog is read from the
        // shown-dialog list at index size-2, the one before the last shown, not through
        // getLatestDialog().
        Dialog time = ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 2);
        ((TimePicker) time.findViewById(R.id.event_time_picker)).setCurrentHour(hour);
        ((TimePicker) time.findViewById(R.id.event_time_picker)).setCurrentMinute(30);
        // The picked time is confirmed, so the label holds tomorrow at hour:30.
        time.findViewById(R.id.event_time_done).performClick();
    }

    /** Fills the AddEvent form (tomorrow 10:30 to 12:30, a place and a photo) and saves it. */
    static AddEvent addEventThroughForm(BridelyBuzz activity, String name, boolean inviteMe) throws Exception {
        final AddEvent form = openAddEvent(activity);
        ((EditText) form.findViewById(R.id.event_name)).setText(name);
        ((EditText) form.findViewById(R.id.event_description)).setText("Pick the flavour");
        ((EditText) form.findViewById(R.id.event_location_desc)).setText("Sweet Bakery");
        // Hour 10 gives tomorrow at 10:30, which addEvent expects as start "yyyy-MM-dd 10:30:00".
        pickTomorrow(form, R.id.event_start_date, 10);
        // Hour 12 gives an end of 12:30 on the same day.
        pickTomorrow(form, R.id.event_end_time, 12);
        // Tapping location sets the place. addEvent and openEventPlaceInMaps then check the exact
        // coordinate string that is sent.
        form.findViewById(R.id.event_location).performClick();
        if (inviteMe) {
            // The invite button starts the people picker for a result. Its answer is passed back
            // by hand through receiveResult.
            form.findViewById(R.id.event_invite).performClick();
            Intent pick = shadowOf(form).getNextStartedActivityForResult().intent;
            SelectPeopleActivity people = tickFirstPerson(pick);
            assertTrue(people.isFinishing());
            shadowOf(form).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        }
        // The photo button must start an ACTION_IMAGE_CAPTURE intent. The result given back points
        // at media item 7, which GalleryProvider serves.
        form.findViewById(R.id.event_photo).performClick();
        Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(form).receiveResult(camera, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/7")));
        // Save must close the form; the assertTrue fails if idleUntil times out after 15 s.
        form.findViewById(R.id.event_save).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() { return form.isFinishing(); }
        }));
        return form;
    }

    /** Opens the people picker for {@code pick}, waits for the wedding's people, ticks the first and taps done. */
    static SelectPeopleActivity tickFirstPerson(Intent pick) throws Exception {
        // The picker is built from the recorded intent.
        final SelectPeopleActivity people = Robolectric.buildActivity(SelectPeopleActivity.class, pick).setup().get();
        final RecyclerView list = (RecyclerView) people.findViewById(R.id.list);
        // RecyclerView creates rows only during layout, so every poll lays the window out again
        // until the wedding's people have loaded and a row exists.
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                relayout(list);
                return list.getChildCount() > 0;
            }
        }));
        ((CheckBox) list.getChildAt(0).findViewById(R.id.person_checkbox)).setChecked(true);
        // Tapping done should finish the picker. The wait's result is not asserted here; the
        // caller checks isFinishing.
        people.findViewById(R.id.select_people_done).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() { return people.isFinishing(); }
        });
        return people;
    }

    /** Lays the window out again (Robolectric does not draw by itself) so lists show their rows. */
    static void relayout(View any) {
        // The whole window is measured and laid out at an exact 1080x1920, so lists lay out rows
        // for that area.
        View root = any.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Opens the planner again and taps the event in the open "this week" group; returns the detail screen. */
    static CalendarEventActivity openEvent(final BridelyBuzz activity) throws Exception {
        // The planner is opened again so it lists the event that was just saved.
        PlannerTest.openPlanner(activity);
        final ExpandableListView list = (ExpandableListView) activity.findViewById(R.id.lvExp);
        // Group 1 is the "this week" group. The wait ends when it holds exactly one child, the
        // event added for tomorrow.
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getExpandableListAdapter().getChildrenCount(1) == 1;
            }
        }));
        // Child 0 of group 1 is packed, converted to its flat list position and clicked; a null
        // view is passed.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(1, 0)), 0);
        // The detail activity is recorded, not launched, so it is built from that intent.
        Intent open = shadowOf(activity).getNextStartedActivity();
        CalendarEventActivity detail = Robolectric.buildActivity(CalendarEventActivity.class, open).setup().get();
        AppTestSupport.settle(300);
        return detail;
    }

    /** The form sends name, times, place and photo; the server keeps the event and the photo is queued for upload. A form without a name is refused. */
    @Test
    public void addEvent() throws Exception {
        BridelyBuzz activity = plannerWithWedding("08031234567");
        String wid = BridelyBuzzApplication.currentWeddingId;
        // A form saved with nothing filled in must show the enter_all toast, stay open and send no
        // event.
        AddEvent empty = openAddEvent(activity);
        empty.findViewById(R.id.event_save).performClick();
        AppTestSupport.settle(300);
        assertEquals(empty.getString(R.string.enter_all), ShadowToast.getTextOfLatestToast());
        assertTrue(!empty.isFinishing());
        assertEquals(0, ServerState.rows("events").size());
        // The second form has every field filled and is saved, so exactly one event row must
        // follow.
        addEventThroughForm(activity, "Cake tasting", false);
        List<Map<String, Object>> events = ServerState.rows("events");
        assertEquals(1, events.size());
        Map<String, Object> event = events.get(0);
        assertEquals("Cake tasting", event.get("name"));
        assertEquals(wid, event.get("weddingID"));
        assertEquals("Sweet Bakery", event.get("locationDesc"));
        assertEquals("-1.2920659,36.82194619999996", event.get("location"));
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, 1);
        // The expected day is tomorrow in yyyy-MM-dd format. With the picked times, start becomes
        // "<date> 10:30:00" and end becomes "<date> 12:30:00".
        String date = new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime());
        assertEquals(date + " 10:30:00", event.get("start"));
        assertEquals(date + " 12:30:00", event.get("end"));
        String picture = (String) event.get("picture");
        // The remote picture name starts with the user's id followed by "_event_".
        assertTrue(picture.startsWith(BridelyBuzzApplication.defaultId + "_event_"));
        // Index 1 of the first queued upload is the local file and index 2 is the remote name,
        // which equals the event's picture field.
        String[] upload = BridelyBuzzApplication.dataStore.getImageUploads().get(0);
        assertEquals(GalleryProvider.picture.getAbsolutePath(), upload[1]);
        assertEquals(picture, upload[2]);
        // startedService skips services of other classes that the app started earlier.
        assertNotNull(AppTestSupport.startedService(ImageUploadService.class));
    }

    /** The planner's Calendar tab lists the event under this week; tapping it opens its detail. */
    @Test
    public void viewEvent() throws Exception {
        BridelyBuzz activity = plannerWithWedding("08031234568");
        addEventThroughForm(activity, "Cake tasting", false);
        CalendarEventActivity detail = openEvent(activity);
        assertTrue(AppTestSupport.texts(activity.findViewById(R.id.lvExp)).contains("THIS WEEK'S EVENTS/TASKS (1)"));
        // getEvents is indexed by group, the same way as the list. Group 1 must hold the one
        // event.
        assertEquals(1, BridelyBuzzApplication.dataStore.getEvents(BridelyBuzzApplication.currentWeddingId, Calendar.getInstance()).get(1).size());
        List<String> texts = AppTestSupport.texts(detail.getWindow().getDecorView());
        assertTrue(texts.contains("Cake tasting"));
        assertTrue(texts.contains("Sweet Bakery"));
        assertTrue(texts.contains("Pick the flavour"));
        // No one was invited, since inviteMe was false, so the Invites tab title reads "0
        // Invites".
        assertTrue(texts.contains("0 Invites"));
    }

    /** The venue and the map open the maps app at the event's place. */
    @Test
    public void openEventPlaceInMaps() throws Exception {
        BridelyBuzz activity = plannerWithWedding("08031234569");
        addEventThroughForm(activity, "Cake tasting", false);
        CalendarEventActivity detail = openEvent(activity);
        // Both the venue and the map image send ACTION_VIEW-style intents for the same
        // coordinates. The venue opens an http maps URL and the map image opens a geo: URI.
        detail.findViewById(R.id.journal_venue).performClick();
        Intent maps = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, maps.getAction());
        assertEquals("http://maps.google.com/maps?q=-1.2920659,36.82194619999996", maps.getDataString());
        detail.findViewById(R.id.map_image).performClick();
        assertEquals("geo:-1.2920659,36.82194619999996", shadowOf(detail).getNextStartedActivity().getDataString());
    }

    /** A comment typed in the comment dialog reaches the server and the Comments tab. */
    @Test
    public void commentOnEvent() throws Exception {
        BridelyBuzz activity = plannerWithWedding("08031234570");
        addEventThroughForm(activity, "Cake tasting", false);
        final CalendarEventActivity detail = openEvent(activity);
        // The comment button opens a dialog. The comment typed there is posted, and the tab title
        // must turn into "1 Comments".
        detail.findViewById(R.id.comment_on).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.post_comment)).setText("Chocolate please");
        dialog.findViewById(R.id.post_btn).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppTestSupport.texts(detail.getWindow().getDecorView()).contains("1 Comments");
            }
        }));
        List<Map<String, Object>> comments = ServerState.rows("comments");
        assertEquals(1, comments.size());
        assertEquals("Chocolate please", comments.get(0).get("comment"));
        // The comment's postID must equal the id the server gave the event.
        assertEquals(ServerState.rows("events").get(0).get("id"), comments.get(0).get("postID"));
        assertTrue(AppTestSupport.texts(detail.getWindow().getDecorView()).contains("Chocolate please"));
    }

    /** Digg with the Diggs tab's button, which then shows the undigg icon, and undigg on the event screen; the server and the Diggs tab follow. */
    @Test
    public void diggAndUndiggEvent() throws Exception {
        BridelyBuzz activity = plannerWithWedding("08031234571");
        addEventThroughForm(activity, "Cake tasting", false);
        final CalendarEventActivity detail = openEvent(activity);
        // The Diggs tab is found by its title text and tapped, so diggsFragment's button is shown.
        AppTestSupport.withText(detail.getWindow().getDecorView(), "0 Diggs").performClick();
        ImageView fab = (ImageView) detail.diggsFragment.getView().findViewById(R.id.digg_fab);
        fab.performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppTestSupport.texts(detail.getWindow().getDecorView()).contains("1 Diggs");
            }
        }));
        assertTrue(detail.digged);
        assertEquals(1, ServerState.rows("likes").size());
        assertEquals(BridelyBuzzApplication.defaultId, ServerState.rows("likes").get(0).get("userID"));
        // After a digg, the tab's button shows the undigg drawable, checked pixel by pixel against
        // the decoded resource.
        assertTrue(((BitmapDrawable) fab.getDrawable()).getBitmap().sameAs(
                BitmapFactory.decodeResource(detail.getResources(), R.drawable.undigg)));
        // The event screen's digg button now undiggs. The count returns to "0 Diggs" and the like
        // row is removed.
        detail.findViewById(R.id.digg).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppTestSupport.texts(detail.getWindow().getDecorView()).contains("0 Diggs");
            }
        }));
        assertEquals(0, ServerState.rows("likes").size());
    }

    /** The menu's delete, confirmed, removes the event on the server and closes the screen. */
    @Test
    public void deleteEvent() throws Exception {
        BridelyBuzz activity = plannerWithWedding("08031234572");
        addEventThroughForm(activity, "Cake tasting", false);
        final CalendarEventActivity detail = openEvent(activity);
        // The popup menu item is found by its title. The delete then has to be confirmed in the
        // alert before the server removes the event.
        detail.findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Delete event");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Confirm Delete...", shadowOf(confirm).getTitle().toString());
        confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.isFinishing();
            }
        }));
        assertEquals(0, ServerState.rows("events").size());
    }

    /**
     * The menu's "Invite people" picks from the wedding's people, on a screen too short for all
     * three: the first and, scrolled to, the last; the server and the Invites tab follow.
     */
    @Test
    public void inviteToEvent() throws Exception {
        BridelyBuzz activity = plannerWithWedding("08031234573");
        String wid = BridelyBuzzApplication.currentWeddingId;
        // Two more people are added to the wedding with role 4 by posting straight to the server.
        // Together with the user, the picker has three people.
        for (String[] person : new String[][] {{"08031234575", "Ada"}, {"08031234576", "Bola"}}) {
            String id = SocialTest.member(person[0], person[1], "Obi");
            SocialTest.post("addTeamMember.php", "userID", BridelyBuzzApplication.defaultId, "weddingID", wid,
                    "memberID", id, "phoneNo", person[0], "role", "4", "fName", person[1], "lName", "Obi");
        }
        addEventThroughForm(activity, "Cake tasting", false);
        CalendarEventActivity detail = openEvent(activity);
        detail.findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Invite people");
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        // The picker is built from the menu's recorded intent.
        final SelectPeopleActivity people = Robolectric.buildActivity(SelectPeopleActivity.class, pick).setup().get();
        final RecyclerView list = (RecyclerView) people.findViewById(R.id.list);
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The list is laid out only 100 px tall on every poll. The wait ends once all
                // three people are loaded and at least one row exists.
                shortLayout(list);
                return list.getAdapter().getItemCount() == 3 && list.getChildCount() > 0;
            }
        }));
        // Fewer than three rows exist, so the last person can only be reached by scrolling.
        assertTrue(list.getChildCount() < 3);
        // Person 0 is ticked; that tick must survive row 0's view being recycled by the scroll
        // below.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.person_checkbox).performClick();
        // Scrolling to position 2 and laying out again creates the holder for the last person so
        // it can be ticked.
        list.scrollToPosition(2);
        shortLayout(list);
        list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.person_checkbox).performClick();
        people.findViewById(R.id.select_people_done).performClick();
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() { return people.isFinishing(); }
        }));
        // The picker's result is handed back to the detail screen, which sends the invites.
        shadowOf(detail).receiveResult(pick, shadowOf(people).getResultCode(), shadowOf(people).getResultIntent());
        List<Map<String, Object>> invites = ServerState.rows("invites");
        // There must be two invites: the first for the user at position 0, the second for the last
        // person, Bola.
        assertEquals(2, invites.size());
        assertEquals(BridelyBuzzApplication.defaultId, invites.get(0).get("userID"));
        assertEquals("Bola", ServerState.find("users", "user_id", (String) invites.get(1).get("userID")).get("fName"));
        List<String> texts = AppTestSupport.texts(detail.getWindow().getDecorView());
        // The Invites tab title must read exactly "2 Invites*"; on failure the message shows all
        // the shown texts.
        assertTrue(texts.toString(), texts.contains("2 Invites*"));
    }

    /** Lays the list out 100 pixels tall, as on a short screen, so not all its rows are made. */
    static void shortLayout(RecyclerView list) {
        // A 100 px height fits fewer rows than the three people need, so RecyclerView builds only
        // the rows that are visible.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100);
    }

    /** An invitee chosen on the form is listed on the Invites tab, opens their profile and photo, and can be removed. */
    @Test
    public void inviteesListedOpenedAndRemoved() throws Exception {
        BridelyBuzz activity = plannerWithWedding("08031234574");
        // inviteMe is true, so the form itself invites the first person from the picker, who must
        // be the user.
        addEventThroughForm(activity, "Cake tasting", true);
        assertEquals(BridelyBuzzApplication.defaultId, ServerState.rows("invites").get(0).get("userID"));
        final CalendarEventActivity detail = openEvent(activity);
        assertTrue(AppTestSupport.texts(detail.getWindow().getDecorView()).contains("1 Invites"));
        // The Invites tab's list is laid out so its first row exists.
        RecyclerView list = (RecyclerView) detail.invitesFragment.getView().findViewById(R.id.comments_list);
        relayout(list);
        View row = list.getChildAt(0);
        // Tapping the name opens SearchResultsViewActivity for the invitee's id. Tapping the photo
        // opens PhotoViewActivity.
        row.findViewById(R.id.p1_name).performClick();
        Intent profile = shadowOf(detail).getNextStartedActivity();
        assertEquals(SearchResultsViewActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals(BridelyBuzzApplication.defaultId, profile.getStringExtra("id"));
        row.findViewById(R.id.p1).performClick();
        assertEquals(PhotoViewActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // Removing the invitation through the row's menu must delete the server row and turn the
        // title into "0 Invites".
        row.findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Remove invitation");
        assertTrue(AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return AppTestSupport.texts(detail.getWindow().getDecorView()).contains("0 Invites");
            }
        }));
        assertEquals(0, ServerState.rows("invites").size());
    }
}
