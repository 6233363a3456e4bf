/*
 * Robolectric tests for a wedding's budget items, run against the test backend. Each test signs up
 * its own phone number, opens the planner of a new wedding, and drives PaymentActivity,
 * QuotationActivity or AddVendor through their views. Robolectric only records the activities an
 * app starts, so helpers such as openItem and addQuotation build the next screen from the recorded
 * intent and hand its result back by hand. Each outcome is checked on up to three sides: the
 * backend rows read with PlannerTest.serverRow by table, column and value; the app's local data
 * store; and the texts on screen.
 */
package com.elririo.telemedia.bride.lybuzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;
import java.util.Map;

import com.elririo.telemedia.bride.lybuzz.fragment.WeddingPlannerFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;


/** A budget item's detail screen (PaymentActivity): its budget, quotations, vendor, schedule and payments. */
// Same sandbox as StartTest (its graphics mode), so the tests share the one backend server this JVM can bind.
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@RunWith(RobolectricTestRunner.class)
public class BudgetTest {

    /** Opens the planner of a new wedding and taps the card of budget item {@code item}; returns the detail screen. */
    static PaymentActivity openItem(String number, String item) throws Exception {
        // Delegates to the overload, using a planner built from a fresh sign-up.
        return openItem(PlannerTest.plannerWithWedding(number), item);
    }

    /**
     * Taking a planner lets a test return to that same planner after the detail screen.
     */
    static PaymentActivity openItem(WeddingPlannerFragment planner, String item) throws Exception {
        // The card is looked up inside the view that expand returns for this item, not across the
        // whole planner, so a card of another item cannot be clicked.
        PlannerTest.expand(planner.getView(), item, R.id.card_view).findViewById(R.id.card_view).performClick();
        // Robolectric records the start instead of launching the screen, so the intent is taken
        // from the planner's activity and checked.
        Intent started = shadowOf(planner.getActivity()).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), started.getComponent().getClassName());
        // Built from the recorded intent, so the detail screen gets the extras the planner put
        // into it.
        PaymentActivity pay = Robolectric.buildActivity(PaymentActivity.class, started).setup().get();
        // Lets the screen's first requests answer before the test looks at it.
        AppTestSupport.settle(200);
        return pay;
    }

    /** Taps "Add quotation", fills QuotationActivity and hands its result back to the detail screen. */
    static void addQuotation(PaymentActivity pay, String vendor, String amount) throws Exception {
        pay.findViewById(R.id.add_quotation).performClick();
        // The detail screen starts QuotationActivity for a result, and Robolectric records the
        // request together with its intent.
        ShadowActivity.IntentForResult request = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(QuotationActivity.class.getName(), request.intent.getComponent().getClassName());
        final QuotationActivity q = Robolectric.buildActivity(QuotationActivity.class, request.intent).setup().get();
        ((EditText) q.findViewById(R.id.quotation_vendor_name)).setText(vendor);
        ((EditText) q.findViewById(R.id.quotation_email)).setText("hello@venue.example");
        ((EditText) q.findViewById(R.id.quotation_phone)).setText("08039990001");
        ((EditText) q.findViewById(R.id.quotation_amount)).setText(amount);
        ((EditText) q.findViewById(R.id.quotation_comments)).setText("Hall and chairs");
        q.findViewById(R.id.quotation_submit).performClick();
        // The quotation screen finishing is the sign that the submit went through.
        AppTestSupport.idleUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return q.isFinishing();
            }
        });
        // Robolectric does not pass a result between two separately built screens, so the
        // quotation screen's result code and data are handed to the detail screen here.
        shadowOf(pay).receiveResult(request.intent, shadowOf(q).getResultCode(), shadowOf(q).getResultIntent());
        AppTestSupport.settle(200);
    }

    /** The detail screen of an item asks for its budget; saving it reaches the server and shows the vendor step. */
    @Test
    public void openItemAndSetBudget() throws Exception {
        PaymentActivity pay = openItem("08032220001", "Venue");
        // Before a budget exists, the due line asks for one and the budget card is shown.
        assertEquals("Enter the budgeted amount for 'Venue'", ((TextView) pay.findViewById(R.id.due)).getText().toString());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.card_view_budget).getVisibility());
        ((EditText) pay.findViewById(R.id.budget_amount)).setText("400000");
        pay.findViewById(R.id.budget_save).performClick();
        // 800 ms of looper time for the save request and its reply.
        AppTestSupport.settle(800);
        assertEquals("400000", PlannerTest.serverRow("budget", "desc", "Venue").get("amount"));
        // A new budget starts with nothing paid.
        assertEquals("0", PlannerTest.serverRow("budget", "desc", "Venue").get("paid"));
        assertEquals(View.GONE, pay.findViewById(R.id.card_view_budget).getVisibility());
        assertEquals(View.VISIBLE, pay.findViewById(R.id.card_view_vendor).getVisibility());
        assertEquals("Select vendor for 'Venue'", ((TextView) pay.findViewById(R.id.vendor_text)).getText().toString());
        // The same amount appears in two forms: the header with two decimals, the budgeted line
        // without.
        assertEquals("400,000.00", ((TextView) pay.findViewById(R.id.budget)).getText().toString());
        assertEquals("400,000", ((TextView) pay.findViewById(R.id.budgeted_amount)).getText().toString());
        assertTrue(!((TextView) pay.findViewById(R.id.due)).getText().toString().startsWith("Enter the budgeted amount"));
    }

    /** A vendor's quotation added through QuotationActivity is stored and listed on the Quotation tab. */
    @Test
    public void addQuotation() throws Exception {
        PaymentActivity pay = openItem("08032220002", "Venue");
        addQuotation(pay, "Grand Hall", "350000");
        // The quotation row is found by its amount. Its vendorID points at a vendors row, which
        // holds the name typed into QuotationActivity.
        Map<String, Object> q = PlannerTest.serverRow("quotations", "amount", "350000");
        assertNotNull(q);
        assertEquals("Grand Hall", PlannerTest.serverRow("vendors", "id", (String) q.get("vendorID")).get("name"));
        PlannerTest.relayout(pay.getWindow().getDecorView());
        List<String> texts = AppTestSupport.texts(pay.getWindow().getDecorView());
        // The name is searched for anywhere in the window.
        assertTrue(texts.contains("Grand Hall"));
    }

    /** Taps "Select this vendor" on the quotation row showing {@code vendor}. */
    static void selectVendor(PaymentActivity pay, String vendor) throws Exception {
        View decor = pay.getWindow().getDecorView();
        PlannerTest.relayout(decor);
        // The search starts at the view showing the vendor's name.
        View row = AppTestSupport.withText(decor, vendor);
        // Climbs until an ancestor holds a menu view other than the screen's own. Because
        // findViewById returns the first match, a high ancestor would return the header menu, so
        // the first ancestor that does not is the quotation row.
        while (row.findViewById(R.id.menu) == null || row.findViewById(R.id.menu) == pay.findViewById(R.id.menu)) {
            row = (View) row.getParent();
        }
        row.findViewById(R.id.menu).performClick();
        // The row's menu opens as a popup in its own window, hence clickPopupItem.
        AppTestSupport.clickPopupItem("Select this vendor");
        // Time for the selection to reach the server and for the tabs to change.
        AppTestSupport.settle(800);
        PlannerTest.relayout(decor);
    }

    /** The view of the detail screen's page of the given type. */
    static View page(PaymentActivity pay, Class<?> type) {
        // Returns the first fragment of the type in the screen's fragment manager, or null if none
        // matches; null entries fail isInstance and are skipped.
        for (android.support.v4.app.Fragment f : pay.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        return null;
    }

    /** Selecting the vendor of a quotation sets it on the item and opens the schedule and payment tabs. */
    @Test
    public void selectVendorFromQuotation() throws Exception {
        PaymentActivity pay = openItem("08032220003", "Venue");
        addQuotation(pay, "Grand Hall", "350000");
        selectVendor(pay, "Grand Hall");
        Map<String, Object> item = PlannerTest.serverRow("budget", "desc", "Venue");
        // The item's vendor column holds the quotation's id, not the id of the vendors row.
        assertEquals(PlannerTest.serverRow("quotations", "amount", "350000").get("id"), item.get("vendor"));
        List<String> texts = AppTestSupport.texts(pay.getWindow().getDecorView());
        assertTrue(texts.contains("Payment Schedule"));
        assertTrue(texts.contains("Payments"));
        assertEquals("Grand Hall", ((TextView) pay.findViewById(R.id.vendor_name)).getText().toString());
        // From the screen's menu: the header and the cost table show the new budget
        pay.findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Set budget");
        Dialog d = PlannerTest.latestDialog();
        ((EditText) d.findViewById(R.id.budget)).setText("300000");
        d.findViewById(R.id.budget_ok).performClick();
        AppTestSupport.settle(800);
        assertEquals("300000", PlannerTest.serverRow("budget", "desc", "Venue").get("amount"));
        assertEquals("300,000", ((TextView) pay.findViewById(R.id.budgeted_amount)).getText().toString());
        assertEquals("300,000.00", ((TextView) pay.findViewById(R.id.budget)).getText().toString());
        // Only the cost table's texts are read, so the label lookup cannot hit the same words
        // elsewhere on the screen.
        texts = AppTestSupport.texts(pay.findViewById(R.id.f_table));
        // The value comes right after its label because texts walks parents before children, in
        // order.
        assertEquals("300,000", texts.get(texts.indexOf("Budgeted Amount") + 1));
        // Once a vendor is chosen, the vendor card stays hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.card_view_vendor).getVisibility());
    }

    /** An instalment above the unscheduled balance is refused; one within it is stored and listed. */
    @Test
    public void addScheduleInstalment() throws Exception {
        PaymentActivity pay = openItem("08032220004", "Venue");
        addQuotation(pay, "Grand Hall", "350000");
        selectVendor(pay, "Grand Hall");
        // The schedule tab exists only after a vendor has been chosen.
        View schedule = page(pay, com.elririo.telemedia.bride.lybuzz.fragment.PaymentScheduleFragment.class);
        schedule.findViewById(R.id.add_payment_fab).performClick();
        Dialog d = PlannerTest.latestDialog();
        ((EditText) d.findViewById(R.id.spent)).setText("500000");
        // 500000 is more than the 350000 quotation still left to schedule, so it is refused.
        d.findViewById(R.id.budget_ok).performClick();
        // The toast is read right after the click, without idling. The dialog stays open, so the
        // same dialog is used for the next try.
        assertEquals("Amount entered is more than balance", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) d.findViewById(R.id.spent)).setText("150000");
        ((android.widget.DatePicker) d.findViewById(R.id.date_due)).updateDate(2027, 2, 1);
        // With a valid amount and a due date set on the picker, the instalment is saved.
        d.findViewById(R.id.budget_ok).performClick();
        AppTestSupport.settle(800);
        Map<String, Object> s = PlannerTest.serverRow("schedules", "amount", "150000");
        assertNotNull(s);
        PlannerTest.relayout(pay.getWindow().getDecorView());
        List<String> texts = AppTestSupport.texts(pay.getWindow().getDecorView());
        // Amounts are shown with thousands separators and no decimals.
        assertTrue(texts.contains("150,000"));
        // The header's due line now names the only instalment.
        assertTrue(((TextView) pay.findViewById(R.id.due)).getText().toString().startsWith("Payment of 150,000 due on"));
        // A second instalment of 200000 brings the schedule to 150000 + 200000 = 350000, the whole
        // quotation.
        schedule.findViewById(R.id.add_payment_fab).performClick();
        d = PlannerTest.latestDialog();
        ((EditText) d.findViewById(R.id.spent)).setText("200000");
        d.findViewById(R.id.budget_ok).performClick();
        AppTestSupport.settle(800);
        assertNotNull(PlannerTest.serverRow("schedules", "amount", "200000"));
        // Nothing is left to schedule, so the add button is hidden.
        assertEquals(View.GONE, schedule.findViewById(R.id.add_payment_fab).getVisibility());
    }

    /** Payments recorded on the Payments tab and with the header's button are stored, listed and lower the balance. */
    @Test
    public void recordPayment() throws Exception {
        PaymentActivity pay = openItem("08032220005", "Venue");
        addQuotation(pay, "Grand Hall", "350000");
        selectVendor(pay, "Grand Hall");
        View payments = page(pay, com.elririo.telemedia.bride.lybuzz.fragment.PaymentsFragment.class);
        // The first payment is made from the Payments tab's button.
        payments.findViewById(R.id.add_payment_fab).performClick();
        Dialog d = PlannerTest.latestDialog();
        ((EditText) d.findViewById(R.id.spent)).setText("100000");
        d.findViewById(R.id.budget_ok).performClick();
        AppTestSupport.settle(800);
        assertNotNull(PlannerTest.serverRow("payments", "amount", "100000"));
        // The budget row's paid column follows the payment.
        assertEquals("100000", PlannerTest.serverRow("budget", "desc", "Venue").get("paid"));
        // The second payment goes through the header's button; both routes add to the same total,
        // 100000 + 50000 = 150000.
        pay.findViewById(R.id.add_payment).performClick();
        d = PlannerTest.latestDialog();
        ((EditText) d.findViewById(R.id.spent)).setText("50000");
        d.findViewById(R.id.budget_ok).performClick();
        AppTestSupport.settle(800);
        assertEquals("150000", PlannerTest.serverRow("budget", "desc", "Venue").get("paid"));
        PlannerTest.relayout(pay.getWindow().getDecorView());
        assertTrue(AppTestSupport.texts(payments).contains("50,000"));
        List<String> table = AppTestSupport.texts(pay.findViewById(R.id.f_table));
        assertEquals("150,000", table.get(table.indexOf("Amount Paid") + 1));
        // The balance is the 350000 quotation less the 150000 paid, which is 200000.
        assertEquals("200,000", table.get(table.indexOf("Balance") + 1));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.card_view3).getVisibility());
    }

    /** "Add payment" in a budget row's menu, twice: the row, the local store and the server agree on what is paid. */
    @Test
    public void addPaymentFromRowMenu() throws Exception {
        WeddingPlannerFragment planner = PlannerTest.plannerWithWedding("08032220008");
        // The row is found once, and its menu is used for both payments.
        View row = PlannerTest.expand(planner.getView(), "Venue", R.id.menu);
        for (String amount : new String[] {"40000", "15000"}) {
            row.findViewById(R.id.menu).performClick();
            AppTestSupport.clickPopupItem("Add payment");
            Dialog d = PlannerTest.latestDialog();
            ((EditText) d.findViewById(R.id.spent)).setText(amount);
            d.findViewById(R.id.budget_ok).performClick();
            AppTestSupport.settle(800);
        }
        // 40000 + 15000 = 55000 on the server.
        assertEquals("55000", PlannerTest.serverRow("budget", "desc", "Venue").get("paid"));
        for (com.elririo.telemedia.bride.lybuzz.model.BudgetItem item
                : BridelyBuzzApplication.dataStore.getBudgetItems(BridelyBuzzApplication.currentWeddingId)) {
            // The local store holds the same total as a float; the delta of 0 asks for the exact
            // value, which 55000 is.
            if (item.getDescription().equals("Venue")) assertEquals(55000f, item.getPaid(), 0f);
        }
        PlannerTest.relayout(planner.getView());
        // The row shows the total with two decimals.
        assertNotNull(AppTestSupport.withText(planner.getView(), "Total amount paid 55,000.00"));
    }

    /** An item deleted with the detail screen's menu stays deleted when the planner is opened again. */
    @Test
    public void deleteItemThenReopen() throws Exception {
        WeddingPlannerFragment planner = PlannerTest.plannerWithWedding("08032220009");
        PaymentActivity pay = openItem(planner, "Cake");
        // This is the detail screen's header menu.
        pay.findViewById(R.id.menu).performClick();
        AppTestSupport.clickPopupItem("Delete item");
        AppTestSupport.settle(800);
        // Deleting the item closes the detail screen.
        assertTrue(pay.isFinishing());
        assertTrue(PlannerTest.serverRow("budget", "desc", "Cake") == null);
        // The planner is opened afresh on the same activity, so its lists are loaded again.
        final WeddingPlannerFragment again = PlannerTest.openPlanner((BridelyBuzz) planner.getActivity());
        AppTestSupport.settle(800);
        // The local store is checked as well as the server, so the item cannot come back from a
        // stored copy.
        assertEquals(9, BridelyBuzzApplication.dataStore.getBudgetItems(BridelyBuzzApplication.currentWeddingId).size());
        // rowWithText gives null when no row shows the name.
        assertTrue(PlannerTest.rowWithText(again.getView(), "Cake") == null);
    }

    /** The view of the planner's Vendor tab. */
    static View vendorPage(WeddingPlannerFragment planner) {
        // Searches the planner's child fragments, where its tabs live; returns null when the
        // Vendor tab has no fragment yet.
        for (android.support.v4.app.Fragment f : planner.getChildFragmentManager().getFragments()) {
            if (f instanceof com.elririo.telemedia.bride.lybuzz.fragment.VendorListFragment) return f.getView();
        }
        return null;
    }

    /** Adds a vendor through the empty Vendor tab's create button and the AddVendor screen; returns that screen. */
    static AddVendor addVendor(WeddingPlannerFragment planner, String email) throws Exception {
        // isShown also checks every ancestor, and only the empty tab offers the create button.
        assertTrue(vendorPage(planner).findViewById(R.id.create_vendor_btn).isShown());
        vendorPage(planner).findViewById(R.id.create_vendor_btn).performClick();
        Intent started = shadowOf(planner.getActivity()).getNextStartedActivity();
        assertEquals(AddVendor.class.getName(), started.getComponent().getClassName());
        final AddVendor add = Robolectric.buildActivity(AddVendor.class, started).setup().get();
        // Time for the form's startup requests to finish before the fields are filled.
        AppTestSupport.settle(500);
        ((android.widget.Spinner) add.findViewById(R.id.service)).setSelection(2);
        ((EditText) add.findViewById(R.id.vendor_name)).setText("Lens Studio");
        ((EditText) add.findViewById(R.id.vendor_email)).setText(email);
        ((EditText) add.findViewById(R.id.vendor_phone)).setText("08036660001");
        ((EditText) add.findViewById(R.id.contact_person)).setText("Kunle");
        ((EditText) add.findViewById(R.id.vendor_location)).setText("Lagos");
        // Saves through the options menu item. Entry 2 of the service spinner, selected above, is
        // the one the addVendor test expects to be stored as Photography.
        shadowOf(add).clickMenuItem(R.id.action_save_vendor);
        // Waits at most 15 s. With an invalid e-mail the screen never finishes, so that call
        // spends the full wait and returns the unfinished screen.
        AppTestSupport.idleUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return add.isFinishing();
            }
        });
        return add;
    }

    /** The empty Vendor tab offers create and search; AddVendor refuses a bad e-mail, then creates and shortlists the vendor. */
    @Test
    public void addVendor() throws Exception {
        WeddingPlannerFragment planner = PlannerTest.plannerWithWedding("08032220006");
        assertTrue(vendorPage(planner).findViewById(R.id.search_vendor_btn).isShown());
        // The add button shows only once the tab has vendors.
        assertTrue(!vendorPage(planner).findViewById(R.id.add_vendor).isShown());
        AddVendor add = addVendor(planner, "not-an-email");
        // The bad e-mail keeps the screen open and shows a toast.
        assertTrue(!add.isFinishing());
        assertEquals(add.getString(R.string.invalid_email), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.vendor_email)).setText("kunle@lens.example");
        // Saved again on the same screen after the e-mail is corrected.
        shadowOf(add).clickMenuItem(R.id.action_save_vendor);
        AppTestSupport.settle(800);
        assertTrue(add.isFinishing());
        Map<String, Object> v = PlannerTest.serverRow("vendors", "name", "Lens Studio");
        assertEquals("Photography", v.get("services"));
        assertEquals("kunle@lens.example", v.get("email"));
        // The shortlist row of the current wedding points at the new vendor.
        assertEquals(v.get("id"), PlannerTest.serverRow("shortlist", "weddingID", BridelyBuzzApplication.currentWeddingId).get("vendorID"));
    }

    /** The Vendor tab lists the shortlisted vendors by service; tapping one shows its details. */
    @Test
    public void viewVendors() throws Exception {
        WeddingPlannerFragment planner = PlannerTest.plannerWithWedding("08032220007");
        addVendor(planner, "kunle@lens.example");
        // Opening the planner again reloads the Vendor tab.
        final WeddingPlannerFragment again = PlannerTest.openPlanner((BridelyBuzz) planner.getActivity());
        // Waits for both the tab and the new name, which arrive after the reload.
        AppTestSupport.idleUntil(new java.util.concurrent.Callable<Boolean>() {
            public Boolean call() {
                return vendorPage(again) != null && AppTestSupport.texts(vendorPage(again)).contains("Lens Studio");
            }
        });
        View page = vendorPage(again);
        // Exactly one entry is listed under the Photography service.
        assertEquals(1, PlannerTest.childCount(page, "Photography"));
        // Tapping the row's card opens a details dialog.
        PlannerTest.rowWithText(page, "Lens Studio").findViewById(R.id.card_view).performClick();
        Dialog d = PlannerTest.latestDialog();
        assertEquals("Lens Studio", ((TextView) d.findViewById(R.id.name_txt)).getText().toString());
        // The dialog's views carry other data than their names suggest: adults_txt holds the
        // service and phone_txt the contact person.
        assertEquals("Service: Photography", ((TextView) d.findViewById(R.id.adults_txt)).getText().toString());
        assertEquals("Kunle", ((TextView) d.findViewById(R.id.phone_txt)).getText().toString());
    }
}
