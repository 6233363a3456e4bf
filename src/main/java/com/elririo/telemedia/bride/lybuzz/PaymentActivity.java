/*
 * Shows one budget item that arrives through the launching Intent, and manages its vendor, payment
 * schedule and recorded payments. onCreate reads the item and sets card visibility by whether an
 * amount is set and a vendor is chosen. It then fills the balance table through refreshBudgetView
 * and builds a pager with either one page (quotations) or three (schedule and payments added once
 * a vendor exists). Listener objects that hold this activity call back into setVendor, addSchedule
 * and addPaymentRecord, which change the shared budget object in place and redraw. Network actions
 * build POST requests and add them to the application's shared request queue.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.fragment.PaymentScheduleFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.PaymentsFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.QuotationListFragment;
import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;
import com.elririo.telemedia.bride.lybuzz.model.Payment;
import com.elririo.telemedia.bride.lybuzz.model.Quotation;
import com.elririo.telemedia.bride.lybuzz.model.VendorPayment;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.elririo.telemedia.bride.lybuzz.util.DepthPageTransformer;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The budget field is shared state for the view code and every callback. Nearly every method
 * dereferences it, so onCreate must set it before anything else runs.
 */
public class PaymentActivity extends AppCompatActivity {

    TextView budgetedAmountView;
    /**
     * Starts empty until onCreate reads the "weddingID" extra, then is passed to every fragment
     * this activity creates.
     */
    String weddingId = "";
    SlidingUpPanelLayout slidingLayout;
    /**
     * Read from the "budget" parcelable extra; its vendor, payments and schedule members are
     * changed in place by setVendor, addPaymentRecord and addSchedule.
     */
    BudgetItem budget;
    /**
     * Status line whose text is chosen by onCreate and then rewritten by each refreshBudgetView
     * call.
     */
    TextView dueView;

    /**
     * Contact fields read by save. save dereferences emailInput, nameInput and detailInput, so
     * those must be bound to views before it is called.
     */
    EditText nameInput, emailInput, detailInput, phoneInput, addressInput, noteInput, quotationInput, contactInput, locationInput;

    private SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private PaymentPagerAdapter pagerAdapter;
    /**
     * Raw list handed to the pager adapter. setVendor appends to this same list and then notifies
     * the adapter, so it must stay the object the adapter was built with.
     */
    private List fragments;
    CardView budgetCard, vendorCard;
    private TextView vendorNameView, amountView;
    private CardView balanceCard;
    private QuotationListFragment quotationListFragment;
    private PaymentScheduleFragment paymentScheduleFragment;
    private PaymentsFragment paymentsFragment;

    /**
     * Posts a payment for the given quotation. The success listener is built with
     * paymentsFragment, which only exists once a vendor is set, so before that it receives null.
     */
    final void addPayment(String quotationId, String amount) {
        PaymentRecordRequest paymentRequest = new PaymentRecordRequest(this,
                Request.Method.POST,
                "https://api.example/addPayment.php", new com.elririo.telemedia.bride.lybuzz.fragment.AddPaymentResponseListener(paymentsFragment),
                new PaymentErrorListener(this), quotationId, amount);
        // Every request in this class is queued under the same "httpRequest" tag.
        BridelyBuzzApplication.getInstance().addToRequestQueue(paymentRequest, "httpRequest");
    }

    /**
     * Posts the budget id, paid and amount as strings; the response goes to a listener that holds
     * this activity.
     */
    final void updateBudget(String budgetId, String budgetPaid, String budgetAmount) {
        PaymentPaidRequest paymentRequest = new PaymentPaidRequest(this,
                Request.Method.POST,
                "https://api.example/updateBudget.php", new VendorLoadListener(this),
                new PaymentErrorListener(this), budgetId, budgetPaid, budgetAmount);
        BridelyBuzzApplication.getInstance().addToRequestQueue(paymentRequest, "httpRequest");
    }

    /**
     * Returns pages in tab order: the quotation list always comes first, and schedule plus
     * payments follow only when a vendor is chosen. The result therefore has one or three entries,
     * and setVendor treats a size of one as "vendor pages not added yet".
     */
    private List buildPages() {
        List fragments = new ArrayList();

        if (budget == null) {

        }

        // The last argument tells the quotation list whether a vendor has already been picked.
        quotationListFragment = QuotationListFragment.newInstance(budget.quotations, weddingId,
                budget.getDescription(), budget.getItemId(), budget.getServiceId(), budget.vendor != null);
        fragments.add(quotationListFragment);

        if (budget.vendor != null) {

            paymentScheduleFragment = PaymentScheduleFragment.newInstance(budget, weddingId);
            // The vendor amount text must parse as a float here; a NumberFormatException would
            // abort the caller.
            paymentsFragment = PaymentsFragment.newInstance(budget.payments, weddingId, budget.getDescription(), budget.getItemId(), Float.parseFloat(budget.vendor.getAmount()));
            fragments.add(paymentScheduleFragment);
            fragments.add(paymentsFragment);
        }

        return fragments;
    }

    /**
     * Rebuilds the balance card entirely from budget on each call. Callers invoke it after
     * changing payments or schedule so the totals and due text stay in step.
     */
    public void refreshBudgetView() {

        // With no vendor there is no actual cost to compare against, so the balance card is hidden
        // and nothing else is drawn.
        if (budget.vendor == null) {
            balanceCard.setVisibility(View.GONE);
        } else {
            balanceCard.setVisibility(View.VISIBLE);
            vendorCard.setVisibility(View.GONE);
            budgetCard.setVisibility(View.GONE);
            vendorNameView.setText(budget.vendor.getVendorName());
            vendorNameView.setTypeface(BridelyBuzzApplication.fontRegular);
            // The raw amount text is set first so that it remains visible if the grouped
            // formatting below fails to parse.
            amountView.setText(budget.vendor.getAmount());
            try {
                // "#,###" groups thousands and drops fraction digits, e.g. "25000" becomes
                // "25,000".
                amountView.setText(new DecimalFormat("#,###").format(Double.parseDouble(budget.vendor.getAmount())));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            amountView.setTypeface(BridelyBuzzApplication.fontRegular);

            TableLayout table = (TableLayout) findViewById(R.id.f_table);
            // Clearing first keeps repeated refreshes, one per added payment or schedule entry,
            // from stacking duplicate rows.
            table.removeAllViews();

            TableRow row = new TableRow(this);
            TextView tView = new TextView(this);
            tView.setText("Budgeted Amount");
            tView.setPadding(20, 24, 20, 24);
            tView.setTextSize(18);
            row.addView(tView);
            TextView tView1 = new TextView(this);

            // DecimalFormat rounds half-even to whole units here, e.g. 12500.75 is shown as
            // "12,501".
            tView1.setText("" + new DecimalFormat("#,###").format(budget.getAmount()));
            tView1.setGravity(Gravity.RIGHT);
            tView1.setPadding(20, 24, 20, 24);
            tView1.setTextSize(18);
            row.addView(tView1);
            table.addView(row);

            TableRow row1 = new TableRow(this);
            TextView tView2 = new TextView(this);
            tView2.setText("Actual Cost");
            tView2.setPadding(20, 24, 20, 24);
            tView2.setTextSize(18);
            row1.addView(tView2);

            TextView tView3 = new TextView(this);

            tView3.setText("" + new DecimalFormat("#,###").format(Float.parseFloat(budget.vendor.getAmount())));
            tView3.setGravity(Gravity.RIGHT);
            tView3.setPadding(20, 24, 20, 24);
            tView3.setTextSize(18);

            row1.addView(tView3);
            table.addView(row1);

            // Sums all recorded payments. An amount that fails to parse is skipped, so it counts
            // as 0 instead of stopping the total.
            float paid = 0;
            for (int i = 0; i < budget.payments.size(); i++) {
                try {
                    paid = paid + Float.parseFloat(((Payment) budget.payments.get(i)).getAmount());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            TableRow row2 = new TableRow(this);
            TextView tView4 = new TextView(this);
            tView4.setText("Amount Paid");
            tView4.setPadding(20, 24, 20, 24);
            tView4.setTextSize(18);
            row2.addView(tView4);

            TextView tView5 = new TextView(this);
            tView5.setText("" + new DecimalFormat("#,###").format(paid));
            tView5.setGravity(Gravity.RIGHT);

            tView5.setPadding(20, 24, 20, 24);
            tView5.setTextSize(18);
            row2.addView(tView5);
            table.addView(row2);

            TableRow row3 = new TableRow(this);
            TextView tView6 = new TextView(this);
            tView6.setText("Balance");
            tView6.setPadding(20, 24, 20, 24);
            tView6.setTextSize(18);
            row3.addView(tView6);

            // Balance is actual cost minus paid, e.g. 10000 − 4000 = 6000. Overpaying makes it
            // negative.
            float balance = Float.parseFloat(budget.vendor.getAmount()) - paid;

            TextView tView7 = new TextView(this);
            tView7.setText("" + new DecimalFormat("#,###").format(balance));
            tView7.setGravity(Gravity.RIGHT);
            tView7.setPadding(20, 24, 20, 24);
            tView7.setTextSize(18);
            tView7.setTextColor(getResources().getColor(R.color.dominant_color_txt));
            row3.addView(tView7);
            table.addView(row3);

            // Any zero or negative balance counts as fully paid.
            if (balance <= 0) {
                dueView.setText("You have paid all the amount due for '" + budget.getDescription().trim() + "'");
            } else {

                // Walks the schedule with a running total. The first installment whose cumulative
                // total exceeds the amount paid is the one reported as due. For example, with a
                // schedule of 3000, 3000, 4000 and 4000 paid, the first total (3000) is covered
                // and the second (6000) is not, so 2000 is due on the second entry's date.
                if (budget.schedule.size() != 0) {
                    float totalPayment = 0;
                    String dueDate = "";
                    // Only the first unmet installment is reported because of the break. If paid
                    // covers every scheduled total while the balance is still positive, the loop
                    // sets nothing and dueView keeps its earlier text.
                    for (int i = 0; i < budget.schedule.size(); i++) {
                        // This parse sits outside the inner try, so a non-numeric schedule amount
                        // is not caught here.
                        totalPayment = totalPayment + Float.parseFloat(((VendorPayment) budget.schedule.get(i)).getAmount());
                        if (paid < totalPayment) {
                            dueDate = ((VendorPayment) budget.schedule.get(i)).getDate();
                            float due = totalPayment - paid;
                            boolean overdue = false;
                            try {
                                Date date;
                                String date_ = ((VendorPayment) budget.schedule.get(i)).getDate();
                                // Schedule dates are expected as text in this pattern. If parsing
                                // fails, date stays null, the overdue line throws, and the outer
                                // catch leaves overdue false and dueDate as the raw string.
                                SimpleDateFormat dateFormat = new SimpleDateFormat(
                                        "yyyy-MM-dd hh:mm:ss");
                                date = null;
                                try {
                                    date = dateFormat.parse(date_);
                                } catch (ParseException x) {
                                    x.printStackTrace();
                                }
                                // overdue once the due date is more than a day in the past
                                overdue = (date.getTime() < (System.currentTimeMillis() - 86400000));

                                // Reformats the parsed date in the device's medium date style for
                                // display.
                                dueDate = DateFormat.getMediumDateFormat(this).format(date);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // The overdue message shows only the amount, while the other branch
                            // adds the formatted due date.
                            if (overdue) {
                                dueView.setText("Payment of " + new DecimalFormat("#,###").format(due) + " is overdue");
                            } else {
                                dueView.setText("Payment of " + new DecimalFormat("#,###").format(due) + " due on  " + dueDate);
                            }
                            break;
                        }
                    }
                } else {
                    dueView.setText("Add payment schedule for '" + budget.getDescription().trim() + "'");
                }
            }
        }

    }

    /**
     * Appends the new payment to the budget's list and redraws the totals and due text.
     */
    public void addPaymentRecord(Payment payment) {
        budget.payments.add(payment);
        refreshBudgetView();
    }

    /**
     * Records the chosen quotation as the vendor. The two vendor pages are added only while the
     * pager holds the single quotation page; later calls just replace budget.vendor without adding
     * pages or redrawing the balance card.
     */
    public void setVendor(Quotation quotation) {
        budget.vendor = quotation;
        System.out.println("setVendor" + fragments.size());
        if (fragments.size() == 1) {
            paymentScheduleFragment = PaymentScheduleFragment.newInstance(budget, weddingId);
            paymentsFragment = PaymentsFragment.newInstance(budget.payments, weddingId, budget.getDescription(), budget.getItemId(), Float.parseFloat(budget.vendor.getAmount()));
            fragments.add(paymentScheduleFragment);
            fragments.add(paymentsFragment);
            // The adapter notification, tab renaming and setViewPager call together make the tab
            // strip show the two pages just appended.
            pagerAdapter.notifyDataSetChanged();
            viewPager.getAdapter().notifyDataSetChanged();
            // Indexes 1 and 2 match the order the schedule and payments pages were appended.
            tabLayout.setTabTitle(1, "Payment Schedule");
            tabLayout.setTabTitle(2, "Payments");
            tabLayout.setViewPager(viewPager);
        }
    }

    /**
     * Appends the schedule entry to the budget, then recomputes which installment is due.
     */
    public void addSchedule(VendorPayment payment) {
        budget.schedule.add(payment);
        this.refreshBudgetView();
    }

    /**
     * Posts the item id for deletion; the response goes to a listener that holds this activity.
     */
    public void deleteBudget(String itemId) {
        BudgetRequest plan = new BudgetRequest(this,
                Request.Method.POST,
                "https://api.example/deleteBudget.php", new PaymentFinishListener(this),
                new PaymentErrorListener(this), itemId);
        BridelyBuzzApplication.getInstance().addToRequestQueue(plan, "httpRequest");
    }

    /**
     * Opens a title-less dialog prefilled with the current paid amount. The OK listener receives
     * the dialog and the input field to read and dismiss.
     */
    public void showAddPaymentDialog() {
        final Dialog help = new Dialog(this);
        help.requestWindowFeature(Window.FEATURE_NO_TITLE);
        help.setContentView(R.layout.add_payment_dialog);

        TextView amountTxt = (TextView) help.findViewById(R.id.budget_desc);
        amountTxt.setTypeface(BridelyBuzzApplication.fontRegular);
        amountTxt.setText(budget.getDescription());

        TextView budgetTxt = (TextView) help.findViewById(R.id.spent_txt);
        budgetTxt.setTypeface(BridelyBuzzApplication.fontRegular);

        TextView helpTitle = (TextView) help.findViewById(R.id.help_title);
        helpTitle.setTypeface(BridelyBuzzApplication.fontMedium);

        // This local EditText shadows the budget field, so the model is reached through
        // this.budget in this method.
        final EditText budget = (EditText) help.findViewById(R.id.spent);
        budget.setText("" + this.budget.getPaid());
        budget.setTypeface(BridelyBuzzApplication.fontRegular);

        Button ok = (Button) help.findViewById(R.id.budget_ok);

        ok.setOnClickListener(new PaymentConfirmListener(this, help, budget));

        help.show();
    }

    /**
     * Same pattern as the payment dialog, but with two inputs: the budgeted amount and the amount
     * spent, both prefilled from the model.
     */
    public void showBudgetDialog() {
        final Dialog help = new Dialog(this);
        help.requestWindowFeature(Window.FEATURE_NO_TITLE);
        help.setContentView(R.layout.budget_dialog);

        TextView amountTxt = (TextView) help.findViewById(R.id.budget_desc);
        amountTxt.setTypeface(BridelyBuzzApplication.fontRegular);
        amountTxt.setText(budget.getDescription());

        TextView budgetTxt = (TextView) help.findViewById(R.id.budget_txt);
        budgetTxt.setTypeface(BridelyBuzzApplication.fontRegular);

        TextView budgetTxt1 = (TextView) help.findViewById(R.id.spent_txt);
        budgetTxt1.setTypeface(BridelyBuzzApplication.fontRegular);


        TextView helpTitle = (TextView) help.findViewById(R.id.help_title);
        helpTitle.setTypeface(BridelyBuzzApplication.fontMedium);

        final EditText budget = (EditText) help.findViewById(R.id.budget);
        budget.setText("" + this.budget.getAmount());
        budget.setTypeface(BridelyBuzzApplication.fontRegular);

        final EditText spent = (EditText) help.findViewById(R.id.spent);
        spent.setText("" + this.budget.getPaid());
        spent.setTypeface(BridelyBuzzApplication.fontRegular);

        Button ok = (Button) help.findViewById(R.id.budget_ok);

        ok.setOnClickListener(new PaymentConfirmClickListener(this, help, budget, spent));

        help.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 135 with RESULT_OK is handled; the returned quotation is handed to the
        // quotation list page.
        if (requestCode == 135) {
            if (resultCode == RESULT_OK) {
                Quotation q = data.getParcelableExtra("quotation");
                quotationListFragment.onQuotationAdded(q);
            }
        }
    }

    /**
     * Back first collapses an expanded sliding panel. If the panel call throws, it falls back to
     * the normal back action so the user can still leave.
     */
    @Override
    public void onBackPressed() {
        try {
            if (slidingLayout.isPanelExpanded()) {
                slidingLayout.collapsePanel();
            } else {
                super.onBackPressed();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            super.onBackPressed();
        }
    }

    /**
     * The order of steps matters. budget is read before any view is filled, vendorNameView and
     * amountView are looked up before refreshBudgetView uses them, and the pages are built only
     * after that.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.budget_layout);

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setTitle("Budget");
        }
        budget = getIntent().getParcelableExtra("budget");
        weddingId = getIntent().getStringExtra("weddingID");

        TextView budgetItem = (TextView) findViewById(R.id.budget_item_title);
        if (budgetItem != null) {
            budgetItem.setText(budget.getDescription());
            budgetItem.setTypeface(BridelyBuzzApplication.fontMedium);
        }

        budgetCard = (CardView) findViewById(R.id.card_view_budget);
        vendorCard = (CardView) findViewById(R.id.card_view_vendor);
        budgetedAmountView = (TextView) findViewById(R.id.budgeted_amount);

        balanceCard = (CardView) findViewById(R.id.card_view3);

        TextView amountTxt = (TextView) findViewById(R.id.budget);
        if (amountTxt != null) {
            amountTxt.setTypeface(BridelyBuzzApplication.fontRegular);
        }
        // Formats with the default locale's currency and strips its symbol, e.g. in a US locale
        // 1500 becomes "$1,500.00" and then "1,500.00".
        NumberFormat formatter = NumberFormat.getCurrencyInstance();
        String symbol = formatter.getCurrency().getSymbol();

        TextView spentAmount = (TextView) findViewById(R.id.spent_amount);
        if (amountTxt != null) {
            amountTxt.setText("" + formatter.format(budget.getAmount()).replace(symbol, ""));
            amountTxt.setTypeface(BridelyBuzzApplication.fontRegular);
        }

        TextView spentTxt = (TextView) findViewById(R.id.spent);
        if (spentTxt != null) {
            spentTxt.setTypeface(BridelyBuzzApplication.fontRegular);
        }

        if (spentAmount != null) {
            spentAmount.setText("Total amount paid " + formatter.format(budget.getPaid()).replace(symbol, ""));
            spentAmount.setTypeface(BridelyBuzzApplication.fontRegular);
        }

        if (budgetedAmountView != null) {
            budgetedAmountView.setText("" + formatter.format(budget.getAmount()).replace(symbol, ""));
            budgetedAmountView.setTypeface(BridelyBuzzApplication.fontRegular);
        }


        // Card visibility is only chosen here when the due view exists in the layout.
        dueView = (TextView) findViewById(R.id.due);
        if (dueView != null) {
            dueView.setTypeface(BridelyBuzzApplication.fontRegular);
            // A zero amount means nothing is budgeted yet, so the budget entry card is shown
            // instead of the vendor card.
            if (budget.getAmount() == 0) {
                dueView.setText("Enter the budgeted amount for '" + budget.getDescription() + "'");
                budgetCard.setVisibility(View.VISIBLE);
                vendorCard.setVisibility(View.GONE);
            } else {
                budgetCard.setVisibility(View.GONE);
                if (budget.vendor == null) {
                    balanceCard.setVisibility(View.GONE);
                    vendorCard.setVisibility(View.VISIBLE);
                } else {
                    balanceCard.setVisibility(View.VISIBLE);
                }
            }

        }

        TextView category = (TextView) findViewById(R.id.budget_category);

        category.setText(budget.getCategory());

        vendorNameView = (TextView) findViewById(R.id.vendor_name);
        amountView = (TextView) findViewById(R.id.amount);

        // When a vendor is set, this call also hides the vendor and budget cards, overriding the
        // visibility chosen above.
        refreshBudgetView();
        System.out.println("VENDOR:::::" + budget.vendor);

        TextView budgetText = (TextView) findViewById(R.id.budget_text);
        budgetText.setText("How much are you planning to spend on '" + budget.getDescription() + "'");
        budgetText.setTypeface(BridelyBuzzApplication.fontRegular);

        ((TextView) findViewById(R.id.budget_title)).setTypeface(BridelyBuzzApplication.fontRegular);
        Button addQuotation = (Button) findViewById(R.id.add_quotation);
        addQuotation.setTypeface(BridelyBuzzApplication.fontRegular);
        addQuotation.setOnClickListener(new QuotationClickListener(this));

        EditText budgetAmount = (EditText) findViewById(R.id.budget_amount);

        ImageButton budgetSave = (ImageButton) findViewById(R.id.budget_save);
        budgetSave.setOnClickListener(new BudgetSaveClickListener(this, budgetAmount));

        TextView vendorTxt = (TextView) findViewById(R.id.vendor_text);
        vendorTxt.setText("You need a vendor for '" + budget.getDescription() + "'. You can start by getting at least 3 quotation for different vendors or just add and select your favorite vendor.");
        vendorTxt.setTypeface(BridelyBuzzApplication.fontRegular);

        ImageButton menu = (ImageButton) findViewById(R.id.menu);
        menu.setOnClickListener(new BudgetMenuClickListener(this, menu));

        ImageButton paymentUpdate = (ImageButton) findViewById(R.id.add_payment);
        paymentUpdate.setOnClickListener(new PaymentRefreshClickListener(this));

        // Pages are built after the views exist. The fragments field must be set here before
        // setVendor can run, since it reads the field's size.
        this.fragments = buildPages();

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        viewPager.setPageTransformer(true, new DepthPageTransformer());
        pagerAdapter = new PaymentPagerAdapter(this, getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);

        tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);

        tabLayout.setCustomTabView(R.layout.tab2, R.id.action_title);


        // A limit of 3 keeps all possible pages alive, so switching tabs does not recreate them.
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setViewPager(viewPager);
        tabLayout.setCustomTabColorizer(new ThemeColorProvider(this));
        tabLayout.setOnPageChangeListener(new PaymentPageChangeListener(this));

        slidingLayout = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
        // The collapsed panel is 48dp, converted to pixels for this screen's density.
        slidingLayout.setPanelHeight(NetworkUtils.dpToPx(48, this));
        slidingLayout.setPanelSlideListener(new PaymentPanelListener(this));
    }

    /**
     * Checks the email first, then requires non-blank name and detail. Only when all checks pass
     * is the quotation request queued; otherwise a toast explains what is wrong.
     */
    public void save() {

        if (NetworkUtils.isValidEmail(emailInput.getText().toString())) {
            String userName = nameInput.getText().toString().trim();
            if(userName.length()==0 || detailInput.getText().toString().trim().length()==0){
                Toast.makeText(this, R.string.enter_all, Toast.LENGTH_LONG).show();
                return;
            }
            QuotationRequest quotationRequestRequest = new QuotationRequest(this,
                    Request.Method.POST,
                    "https://api.example/addQuotation_1.php", new PaymentResultListener(this),
                    new PaymentErrorListener(this));
            BridelyBuzzApplication.getInstance().addToRequestQueue(quotationRequestRequest, "httpRequest");

        } else {
            Toast.makeText(this, R.string.invalid_email, Toast.LENGTH_LONG).show();
        }

    }
}
