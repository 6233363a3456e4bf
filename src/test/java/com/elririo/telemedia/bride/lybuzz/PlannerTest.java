package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.concurrent.Callable;

import com.elririo.telemedia.bride.lybuzz.fragment.WeddingPlannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import stubs.ServerState;

/** The wedding planner: dashboard, creating a wedding, budget and date, the team. */
// Same sandbox as StartTest (its graphics mode), so the tests share the one backend server this JVM can bind.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class PlannerTest {

    /** Opens drawer row 2 (the planner) and waits until it is shown. */
    static WeddingPlannerFragment openPlanner(final BridelyBuzz activity) throws Exception {
        AppTestSupport.openDrawerRow(activity, 2);
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof WeddingPlannerFragment;
            }
        });
        AppTestSupport.settle(500);
        return (WeddingPlannerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Signs {@code number} up, creates a wedding through the planner (partner skipped), starts the
     * app again (it logs in and loads the user's weddings) and opens the planner on that wedding.
     */
    static WeddingPlannerFragment plannerWithWedding(String number) throws Exception {
        BridelyBuzz first = AppTestSupport.signUp(number);
        createWedding(openPlanner(first), "Ada weds Obi");
        latestDialog().findViewById(R.id.ok_btn).performClick();
        shadowOf(first).getNextStartedActivity();
        final WeddingPlannerFragment planner = openPlanner(AppTestSupport.relaunchUntilMyWeddings(1));
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return planner.getView().findViewById(R.id.create).getVisibility() != View.VISIBLE
                        && BridelyBuzzApplication.dataStore.getBudgetItems(BridelyBuzzApplication.currentWeddingId).size() > 0;
            }
        });
        AppTestSupport.settle(300);
        return planner;
    }

    /** Posts a form to the replacement server and returns its reply. */
    static String post(String url, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes("UTF-8"));
        Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
        String reply = in.hasNext() ? in.next() : "";
        in.close();
        return reply;
    }

    /** Walks the create-wedding dialogs from the planner's create button and waits for "Wedding Created". */
    static void createWedding(WeddingPlannerFragment planner, String name) throws Exception {
        planner.getView().findViewById(R.id.create).performClick();
        Dialog title = latestDialog();
        ((EditText) title.findViewById(R.id.wedding_title)).setText(name);
        title.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        latestDialog().findViewById(R.id.wedding_next_btn).performClick();
        latestDialog().findViewById(R.id.wedding_skip_btn).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                TextView t = (TextView) latestDialog().findViewById(R.id.ok_title);
                return t != null && "Wedding Created".equals(t.getText().toString());
            }
        });
    }

    /** The planner's create button walks through title, date and partner, and the server makes the wedding. */
    @Test
    public void createWeddingFromPlanner() throws Exception {
        BridelyBuzz activity = AppTestSupport.signUp("08031110001");
        WeddingPlannerFragment planner = openPlanner(activity);
        createWedding(planner, "Ada weds Obi");
        latestDialog().findViewById(R.id.ok_btn).performClick();
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) share.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        assertEquals("Wedding Created", ((TextView) latestDialog().findViewById(R.id.ok_title)).getText().toString());
        List<Map<String, Object>> weddings = ServerState.rows("weddings");
        assertEquals(1, weddings.size());
        assertEquals("Ada weds Obi", weddings.get(0).get("name"));
    }

    /** At the partner step the phone book's pick is the partner, and the server sends them the wedding request. */
    @Test
    public void createWeddingWithPartnerFromPhoneBook() throws Exception {
        SocialTest.PhoneBook.contacts = new String[][] {{"Bola Ade", "08034440001"}};
        Robolectric.setupContentProvider(SocialTest.PhoneBook.class, ContactsContract.AUTHORITY);
        BridelyBuzz activity = AppTestSupport.signUp("08031110021");
        post("http://api.backend.example/signup2.php", "number=08034440001&password=x&fName=Bola&lName=Ade");
        openPlanner(activity).getView().findViewById(R.id.create).performClick();
        ((EditText) latestDialog().findViewById(R.id.wedding_title)).setText("Ada weds Bola");
        latestDialog().findViewById(R.id.wedding_ok_step_1_btn).performClick();
        latestDialog().findViewById(R.id.wedding_next_btn).performClick();
        latestDialog().findViewById(R.id.pick_phonebook).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(activity).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(android.net.Uri.parse("content://com.android.contacts/data/0")));
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return !ServerState.rows("weddings").isEmpty() && latestDialog().findViewById(R.id.ok_title) != null;
            }
        });
        AppTestSupport.settle(300);
        String bola = (String) serverRow("users", "number", "08034440001").get("user_id");
        assertEquals(bola, ServerState.find("notifications", "toID", bola).get("toID"));
        assertTrue(((TextView) latestDialog().findViewById(R.id.ok_msg_txt)).getText().toString()
                .contains("A wedding request has been sent to your partner"));
    }

    /** Lays the window out again (Robolectric does not draw by itself) so lists show their rows. */
    static void relayout(View any) {
        View root = any.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 4000);
    }

    /** The list row (a direct child of an AdapterView) that shows {@code text}. */
    static View rowWithText(View root, String text) {
        relayout(root);
        View v = AppTestSupport.withText(root, text);
        while (v != null && !(v.getParent() instanceof android.widget.AdapterView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the group header showing {@code text} to expand it; returns the first child row, which holds {@code id}. */
    static View expand(View root, String text, int id) throws Exception {
        View header = rowWithText(root, text);
        android.widget.ExpandableListView list = (android.widget.ExpandableListView) header.getParent();
        int pos = list.getPositionForView(header);
        list.performItemClick(header, pos, list.getItemIdAtPosition(pos));
        AppTestSupport.settle(100);
        relayout(root);
        View row = list.getChildAt(pos - list.getFirstVisiblePosition() + 1);
        return row.findViewById(id) == null ? null : row;
    }

    /** How many rows the group whose header shows {@code text} holds. */
    static int childCount(View root, String text) {
        View header = rowWithText(root, text);
        android.widget.ExpandableListView list = (android.widget.ExpandableListView) header.getParent();
        int group = android.widget.ExpandableListView.getPackedPositionGroup(
                list.getExpandableListPosition(list.getPositionForView(header)));
        return list.getExpandableListAdapter().getChildrenCount(group);
    }

    static Map<String, Object> serverRow(String table, String key, String value) {
        for (Map<String, Object> r : ServerState.rows(table)) {
            if (value.equals(r.get(key))) return r;
        }
        return null;
    }

    /** The dashboard of a wedding loads budget, checklist, team, vendors and guests from the server. */
    @Test
    public void openPlannerDashboard() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110002");
        List<String> texts = AppTestSupport.texts(planner.getView());
        assertEquals("365", texts.get(0));
        assertTrue(texts.contains("Days \nto the \nWedding"));
        assertTrue(texts.contains("Book the venue"));
        assertEquals(10, BridelyBuzzApplication.dataStore.getBudgetItems(BridelyBuzzApplication.currentWeddingId).size());
        assertTrue(BridelyBuzzApplication.dataStore.getCachedResponse("http://wg.elan-telemedia.com/getPlanner4.php_"
                + BridelyBuzzApplication.currentWeddingId).contains("Book the venue"));
    }

    /** The planner menu sets the total budget (a too-short value is refused) and the wedding date. */
    @Test
    public void setBudgetAndDate() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110003");
        String wid = BridelyBuzzApplication.currentWeddingId;
        planner.getView().findViewById(R.id.edit_planner).performClick();
        AppTestSupport.clickPopupItem("Edit wedding title and budget");
        Dialog budget = latestDialog();
        ((EditText) budget.findViewById(R.id.wedding_title)).setText("500");
        budget.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        assertEquals("Kindly enter your total wedding budget",
                ((TextView) latestDialog().findViewById(R.id.ok_msg_txt)).getText().toString());
        latestDialog().findViewById(R.id.ok_btn).performClick();
        ((EditText) budget.findViewById(R.id.wedding_title)).setText("2500000");
        budget.findViewById(R.id.wedding_ok_step_1_btn).performClick();
        AppTestSupport.settle(500);
        assertEquals("2500000", serverRow("weddings", "weddingID", wid).get("budget"));

        planner.getView().findViewById(R.id.edit_planner).performClick();
        AppTestSupport.clickPopupItem("Edit wedding date");
        Dialog date = latestDialog();
        ((android.widget.DatePicker) date.findViewById(R.id.wedding_date)).updateDate(2027, 5, 20);
        date.findViewById(R.id.wedding_next_btn).performClick();
        AppTestSupport.settle(500);
        assertEquals("2027-06-20", serverRow("weddings", "weddingID", wid).get("date"));
    }

    /** The checklist shows the wedding's items; ticking one is sent to the server. */
    @Test
    public void viewAndTickChecklist() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110004");
        View row = expand(planner.getView(), "Book the venue", R.id.checklist_title);
        android.widget.CheckBox box = (android.widget.CheckBox) row.findViewById(R.id.checklist_title);
        assertTrue(!box.isChecked());
        box.performClick();
        AppTestSupport.settle(500);
        assertEquals("T", serverRow("checklist", "desc", "Book the venue").get("checked"));
        box.performClick();
        AppTestSupport.settle(500);
        assertEquals("F", serverRow("checklist", "desc", "Book the venue").get("checked"));
    }

    /** A checklist item's menu deletes it on the screen and on the server. */
    @Test
    public void deleteChecklistItem() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110005");
        expand(planner.getView(), "Book the photographer", R.id.menu).findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Delete item");
        AppTestSupport.settle(500);
        relayout(planner.getView());
        assertEquals(0, childCount(planner.getView(), "Book the photographer"));
        assertTrue(serverRow("checklist", "desc", "Book the photographer") == null);
    }

    /** The budget tab lists the wedding's items by category with their amounts. */
    @Test
    public void viewBudget() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110006");
        View row = expand(planner.getView(), "Catering", R.id.budget_item_title);
        assertEquals("Catering", ((TextView) row.findViewById(R.id.budget_item_title)).getText().toString());
        assertTrue(AppTestSupport.texts(row).contains("Set budget for 'Catering'"));
    }

    /** An item's menu sets its budget and spent amounts, in the totals and on the server. */
    @Test
    public void setItemBudget() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110007");
        expand(planner.getView(), "Venue", R.id.menu).findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Set budget");
        Dialog d = latestDialog();
        ((EditText) d.findViewById(R.id.budget)).setText("300000");
        ((EditText) d.findViewById(R.id.spent)).setText("100000");
        d.findViewById(R.id.budget_ok).performClick();
        AppTestSupport.settle(800);
        Map<String, Object> item = serverRow("budget", "desc", "Venue");
        assertEquals("300000", item.get("amount"));
        assertEquals("100000", item.get("paid"));
        relayout(planner.getView());
        assertTrue(AppTestSupport.texts(planner.getView()).contains("300,000.00"));
    }

    /** An item's menu deletes it. */
    @Test
    public void deleteBudgetItem() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110008");
        expand(planner.getView(), "Cake", R.id.menu).findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Delete item");
        AppTestSupport.settle(800);
        assertTrue(serverRow("budget", "desc", "Cake") == null);
        assertEquals(0, childCount(planner.getView(), "Cake"));
    }

    /** Adds a guest through the Guests tab's add button and dialog. */
    static void addGuest(WeddingPlannerFragment planner, String first, String last, String phone) throws Exception {
        addGuest(planner, first, last, phone, "2", "1");
    }

    static void addGuest(WeddingPlannerFragment planner, String first, String last, String phone, String adults,
            String children) throws Exception {
        planner.getView().findViewById(R.id.add_guest).performClick();
        Dialog d = latestDialog();
        ((EditText) d.findViewById(R.id.guest_firstname)).setText(first);
        ((EditText) d.findViewById(R.id.guest_lastname)).setText(last);
        ((EditText) d.findViewById(R.id.guest_phone)).setText(phone);
        ((EditText) d.findViewById(R.id.guest_adults)).setText(adults);
        ((EditText) d.findViewById(R.id.guest_children)).setText(children);
        d.findViewById(R.id.save_btn).performClick();
        AppTestSupport.settle(800);
    }

    /** Opens the menu of the guest row showing {@code name} and taps {@code item}. */
    static void guestMenu(WeddingPlannerFragment planner, String name, String item) throws Exception {
        rowWithText(planner.getView(), name).findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem(item);
        AppTestSupport.settle(800);
    }

    /**
     * Guests added with adults and children are stored by the server and listed under
     * GUESTLIST; so they are when the planner opens again, and, after a relaunch, from the local
     * store while the server has not answered yet.
     */
    @Test
    public void addGuest() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110009");
        addGuest(planner, "Chioma", "Eze", "08035550001");
        addGuest(planner, "Emeka", "Okafor", "08035550002", "3", "0");
        Map<String, Object> g = serverRow("guests", "fName", "Chioma");
        assertEquals("2", g.get("adults"));
        assertEquals("1", g.get("children"));
        assertEquals(2, childCount(planner.getView(), "GUESTLIST (Not Yet Invited)"));
        List<String> texts = AppTestSupport.texts(planner.getView());
        assertTrue(texts.contains("Chioma Eze"));
        assertTrue(texts.contains("+2 Adults  +1 child"));
        assertTrue(texts.contains("+3 Adults"));
        assertEquals(2, childCount(openPlanner((BridelyBuzz) planner.getActivity()).getView(), "GUESTLIST (Not Yet Invited)"));
        final BridelyBuzz again = AppTestSupport.relaunchUntilMyWeddings(1);
        final int[] listed = new int[1];
        ServerState.whileServerWaits(new Runnable() {
            public void run() {
                try {
                    listed[0] = childCount(openPlanner(again).getView(), "GUESTLIST (Not Yet Invited)");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        });
        assertEquals(2, listed[0]);
    }

    /** "Send invitation" opens the SMS composer with the save-the-date text and moves the guest to INVITED. */
    @Test
    public void inviteGuestBySms() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110015");
        addGuest(planner, "Emeka", "Okafor", "08035550002");
        guestMenu(planner, "Emeka Okafor", "Send invitation");
        Intent chooser = shadowOf(planner.getActivity()).getNextStartedActivity();
        Intent sms = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:08035550002", sms.getDataString());
        assertTrue(sms.getStringExtra("sms_body").length() > 0);
        assertEquals("1", serverRow("guests", "fName", "Emeka").get("status"));
        assertEquals(1, childCount(planner.getView(), "INVITED"));
    }

    /** An invited guest's menu moves them to ATTENDING; their plus-ones stay. */
    @Test
    public void changeGuestRsvp() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110016");
        addGuest(planner, "Ifeoma", "Nwosu", "08035550003");
        guestMenu(planner, "Ifeoma Nwosu", "Send invitation");
        guestMenu(planner, "Ifeoma Nwosu", "Move to attending");
        Map<String, Object> g = serverRow("guests", "fName", "Ifeoma");
        assertEquals("4", g.get("status"));
        assertEquals("2", g.get("adults"));
        assertEquals("1", g.get("children"));
        assertEquals(1, childCount(planner.getView(), "ATTENDING"));
        assertEquals(0, childCount(planner.getView(), "INVITED"));
    }

    /** "Delete guest", confirmed, removes the guest. */
    @Test
    public void deleteGuest() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110017");
        addGuest(planner, "Tunde", "Bello", "08035550004");
        guestMenu(planner, "Tunde Bello", "Delete guest");
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(800);
        assertTrue(serverRow("guests", "fName", "Tunde") == null);
        relayout(planner.getView());
        assertTrue(AppTestSupport.withText(planner.getView(), "Tunde Bello") == null);
    }

    /**
     * A contact who is on the app is suggested under FRIENDS &amp; CONTACTS; "Add with plus-ones"
     * puts them on the guest list with the adults and children typed.
     */
    @Test
    public void addSuggestedContact() throws Exception {
        // another user of the app, signed up on their own phone; their number is in this phone book
        SocialTest.PhoneBook.contacts = new String[][] {{"Bola Ade", "08034440001"}};
        Robolectric.setupContentProvider(SocialTest.PhoneBook.class, ContactsContract.AUTHORITY);
        WeddingPlannerFragment planner = plannerWithWedding("08031110020");
        post("http://api.backend.example/signup2.php", "number=08034440001&password=x&fName=Bola&lName=Ade");
        // the next start's post-login sync sends the phone book and stores Bola as a contact on the app
        AppTestSupport.relaunch(new Callable<Boolean>() {
            public Boolean call() {
                return BridelyBuzzApplication.dataStore.getFriendsByRole(1).size() > 0;
            }
        });
        // suggestions are made when the planner loads a list with at least one guest
        addGuest(planner, "Chioma", "Eze", "08035550001");
        final WeddingPlannerFragment again = openPlanner((BridelyBuzz) planner.getActivity());
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                relayout(again.getView());
                return AppTestSupport.withText(again.getView(), "Bola Ade") != null;
            }
        });
        assertEquals(1, childCount(again.getView(), "FRIENDS & CONTACTS on Bride.ly (Not On Guestlist)"));
        guestMenu(again, "Bola Ade", "Add with plus-ones");
        Dialog d = latestDialog();
        assertEquals("Bola", ((EditText) d.findViewById(R.id.guest_firstname)).getText().toString());
        ((EditText) d.findViewById(R.id.guest_lastname)).setText("Ade");
        ((EditText) d.findViewById(R.id.guest_adults)).setText("1");
        ((EditText) d.findViewById(R.id.guest_children)).setText("2");
        d.findViewById(R.id.save_btn).performClick();
        AppTestSupport.settle(800);
        Map<String, Object> g = serverRow("guests", "fName", "Bola");
        assertEquals(serverRow("users", "number", "08034440001").get("user_id"), g.get("userID"));
        assertEquals("2", g.get("children"));
        assertEquals("0", g.get("status"));
        assertEquals(2, childCount(again.getView(), "GUESTLIST (Not Yet Invited)"));
    }

    /** Tapping a guest's card shows the guest's details. */
    @Test
    public void viewGuestDetails() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110018");
        addGuest(planner, "Amaka", "Uche", "08035550005");
        rowWithText(planner.getView(), "Amaka Uche").findViewById(R.id.card_view).performClick();
        Dialog d = latestDialog();
        assertEquals("Amaka Uche", ((TextView) d.findViewById(R.id.name_txt)).getText().toString());
        assertEquals("08035550005", ((TextView) d.findViewById(R.id.phone_txt)).getText().toString());
        assertEquals("Status: GUESTLIST (Not Yet Invited)", ((TextView) d.findViewById(R.id.status_txt)).getText().toString());
        assertEquals("Accompanying guest: +2 Adults  +1 child", ((TextView) d.findViewById(R.id.adults_txt)).getText().toString());
    }

    /** The Guests tab's Invite button shares the invitation to plan. */
    @Test
    public void inviteGuestsInBulk() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110019");
        View guests = null;
        for (Fragment f : planner.getChildFragmentManager().getFragments()) {
            if (f instanceof com.elririo.telemedia.bride.lybuzz.fragment.GuestListFragment) guests = f.getView();
        }
        guests.findViewById(R.id.invite_btn).performClick();
        Intent chooser = shadowOf(planner.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = (Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(planner.getString(R.string.invite_to_plan_message), send.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** A checklist item's menu puts it on the calendar: AddEvent opens with the item. */
    @Test
    public void checklistItemToCalendar() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110010");
        expand(planner.getView(), "Book the venue", R.id.menu).findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Add to calendar");
        Intent started = shadowOf(planner.getActivity()).getNextStartedActivity();
        assertEquals(AddEvent.class.getName(), started.getComponent().getClassName());
        assertEquals("Book the venue", started.getStringExtra("desc"));
        assertEquals(BridelyBuzzApplication.currentWeddingId, started.getStringExtra("weddingID"));
    }

    /** The Team tab groups the team by role; the user who made the wedding is under Bride. */
    @Test
    public void viewTeamByRole() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110011");
        relayout(planner.getView());
        List<String> texts = AppTestSupport.texts(planner.getView());
        String[] roles = planner.getResources().getStringArray(R.array.team_roles);
        int at = texts.indexOf(roles[0]);
        for (int i = 1; i < roles.length; i++) {
            assertTrue(roles[i], texts.indexOf(roles[i]) > at);
            at = texts.indexOf(roles[i]);
        }
        assertEquals(1, childCount(planner.getView(), roles[0]));
        assertEquals(0, childCount(planner.getView(), roles[1]));
    }

    /**
     * Adds a member to {@code group} through its menu: the number, then Next (looked up) or Skip,
     * then AddTeamMember's form, whose result goes back to the planner.
     */
    static Dialog addMember(WeddingPlannerFragment planner, String group, String phone, String name, boolean skip) throws Exception {
        return addMember(planner, group, phone, name, skip, false);
    }

    /** As above; with {@code serverDownFirst} the first save finds the server down and is tapped again. */
    static Dialog addMember(WeddingPlannerFragment planner, String group, String phone, String name, boolean skip,
            boolean serverDownFirst) throws Exception {
        rowWithText(planner.getView(), group).findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Add member");
        Dialog d = latestDialog();
        ((EditText) d.findViewById(R.id.wedding_phone_no)).setText(phone);
        d.findViewById(skip ? R.id.guest_skip_btn : R.id.guest_next_btn).performClick();
        final BridelyBuzz activity = (BridelyBuzz) planner.getActivity();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() { // skips the share sheet the wedding's creation left
                org.robolectric.shadows.ShadowActivity.IntentForResult r;
                while ((r = shadowOf(activity).peekNextStartedActivityForResult()) != null && r.intent.getComponent() == null) {
                    shadowOf(activity).getNextStartedActivityForResult();
                }
                return r != null;
            }
        });
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AddTeamMember.class.getName(), request.intent.getComponent().getClassName());
        final AddTeamMember add = Robolectric.buildActivity(AddTeamMember.class, request.intent).setup().get();
        assertEquals(phone, ((EditText) add.findViewById(R.id.member_phone)).getText().toString());
        ((EditText) add.findViewById(R.id.member_first_name)).setText(name);
        ((EditText) add.findViewById(R.id.member_last_name)).setText("Obi");
        if (serverDownFirst) {
            AppTestSupport.tapWhileServerDown(add.findViewById(R.id.member_save), AppTestSupport.SAVE_FAILED);
            assertTrue(!add.isFinishing());
        }
        add.findViewById(R.id.member_save).performClick();
        AppTestSupport.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        assertEquals("Added Succesfully ", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        shadowOf(activity).receiveResult(request.intent, shadowOf(add).getResultCode(), shadowOf(add).getResultIntent());
        AppTestSupport.settle(200);
        return d;
    }

    /**
     * A role's menu adds members by phone number, looked up (Next) or not (Skip), through
     * AddTeamMember; the team list and the local store hold both members of the role.
     */
    @Test
    public void addTeamMember() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110012");
        addMember(planner, "Brides Maid", "08037770001", "Ngozi", false);
        addMember(planner, "Brides Maid", "08037770002", "Amara", true, true);
        assertEquals("4", serverRow("members", "fName", "Ngozi").get("role"));
        assertEquals("08037770002", serverRow("members", "fName", "Amara").get("tel"));
        assertEquals(2, childCount(planner.getView(), "Brides Maid"));
        List<String> texts = AppTestSupport.texts(planner.getView());
        assertTrue(texts.contains("Ngozi Obi") && texts.contains("Amara Obi"));
        int stored = 0;
        for (com.elririo.telemedia.bride.lybuzz.model.PartyMember m
                : BridelyBuzzApplication.dataStore.getTeamMembers(BridelyBuzzApplication.currentWeddingId)) {
            if ("4".equals(m.role)) stored++;
        }
        assertEquals(2, stored);
    }

    /** A member's menu removes them from the team, on the screen and on the server. */
    @Test
    public void removeTeamMember() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110013");
        String me = BridelyBuzzApplication.defaultId;
        View header = rowWithText(planner.getView(), "Bride");
        android.widget.ExpandableListView list = (android.widget.ExpandableListView) header.getParent();
        View row = list.getChildAt(list.getPositionForView(header) - list.getFirstVisiblePosition() + 1);
        row.findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Remove from team");
        AppTestSupport.settle(800);
        assertEquals(0, childCount(planner.getView(), "Bride"));
        for (Map<String, Object> m : ServerState.rows("members")) {
            assertTrue(!(me.equals(m.get("userID")) && "0".equals(m.get("role"))));
        }
    }

    /**
     * Yes on a custom role group's "Remove group" takes its members off the team and empties the
     * group; the next group's "Add member" still asks for and saves its own role.
     */
    @Test
    public void removeRoleGroup() throws Exception {
        WeddingPlannerFragment planner = plannerWithWedding("08031110014");
        addMember(planner, "Usher", "08037770003", "Kene", false);
        addMember(planner, "Usher", "08037770004", "Uche", false);
        assertEquals(2, ServerState.rows("members", "role", "60").size());
        rowWithText(planner.getView(), "Usher").findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Remove group");
        android.app.AlertDialog confirm = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to delete 'Usher' Group?",
                shadowOf(confirm).getMessage().toString());
        confirm.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        AppTestSupport.settle(800);
        assertEquals(0, ServerState.rows("members", "role", "60").size());
        assertEquals(1, ServerState.rows("members").size());
        assertEquals(0, childCount(planner.getView(), "Usher"));
        assertEquals(1, childCount(planner.getView(), "Bride"));
        Dialog prompt = addMember(planner, "Wedding Planner", "08037770005", "Ada", false);
        assertEquals("Enter  Wedding Planner's phone number",
                ((android.widget.TextView) prompt.findViewById(R.id.m2)).getText().toString());
        assertEquals("70", serverRow("members", "tel", "08037770005").get("role"));
    }
}
