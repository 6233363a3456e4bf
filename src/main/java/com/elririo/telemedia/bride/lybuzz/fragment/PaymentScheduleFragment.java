/*
 * Shows one budget item's payment schedule as a list and lets the user add entries. The budget
 * item and wedding id travel in the arguments bundle from newInstance and are read in onCreate.
 * onCreateView binds the adapter to the budget's schedule and hides the add button once the vendor
 * cost is fully scheduled. The add button opens a dialog whose confirm listener calls
 * addPaymentSchedule; the response listener then hands the new entry to the activity, rechecks the
 * balance and refreshes the adapter.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.PaymentAdapter2;
import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;

import java.text.DecimalFormat;

public class PaymentScheduleFragment extends Fragment
	{
		/**
		 * Its vendor cost minus getTotalScheduled is the unscheduled balance used by the dialog,
		 * the confirm listener and the add-button check.
		 */
		BudgetItem	budget;

		/**
		 * Sent as the weddingID form field of each add request.
		 */
		String		weddingId;

		PaymentAdapter2		adapter;

		private RelativeLayout	waitLayout;

		FloatingActionButton addPaymentFab;

		/**
		 * onCreate reads both the "budget" and "weddingID" keys that this factory puts in the
		 * arguments.
		 */
		public static PaymentScheduleFragment newInstance(BudgetItem budget, String weddingId)
			{
				PaymentScheduleFragment frag = new PaymentScheduleFragment ();
				Bundle bundle = new Bundle (1);
				bundle.putParcelable ("budget", budget);
				bundle.putString ("weddingID", weddingId);


				frag.setArguments (bundle);
				return frag;
			}

		/**
		 * Queues the POST on the application's shared queue under the "httpRequest" tag. The
		 * amount is sent as typed, and the result goes to PaymentScheduleResponseListener or
		 * PaymentErrorListener.
		 */
		final void addPaymentSchedule(String itemId, String amount, String dueDate)
			{
				AddPaymentScheduleRequest addPaymentRequest = new AddPaymentScheduleRequest (this,
						Request.Method.POST, "https://api.wedding-planner.example/addPaymentSchedule.php",
						new PaymentScheduleResponseListener (this), new PaymentErrorListener (this), itemId, amount, dueDate);
				BridelyBuzzApplication.getInstance ().addToRequestQueue (addPaymentRequest, "httpRequest");
			}

		public void showAddPaymentDialog()
			{
				// A new dialog is built on every call; only the confirm listener keeps a reference
				// to it, to dismiss it.
				final Dialog addPaymentDialog = new Dialog (getActivity ());
				addPaymentDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
				addPaymentDialog.setContentView (R.layout.add_payment_schedule_dialog);

				TextView budgetDescTv = (TextView) addPaymentDialog.findViewById (R.id.budget_desc);
				budgetDescTv.setTypeface (BridelyBuzzApplication.fontRegular);
				budgetDescTv.setText (budget.getDescription ());

				TextView spentTv = (TextView) addPaymentDialog.findViewById (R.id.spent_txt);
				spentTv.setTypeface (BridelyBuzzApplication.fontRegular);

				TextView helpTitle = (TextView) addPaymentDialog.findViewById (R.id.help_title);
				helpTitle.setTypeface (BridelyBuzzApplication.fontMedium);

				TextView scheduledAmountTxt = (TextView) addPaymentDialog.findViewById (R.id.spent_txt);
				scheduledAmountTxt.setTypeface (BridelyBuzzApplication.fontRegular);
				// The float total is turned into a string and parsed as a double for
				// DecimalFormat, whose "#,###" pattern groups thousands and rounds away fractions:
				// 12345.6 shows as "12,346".
				scheduledAmountTxt.setText("Schedule Total: "
						+ new DecimalFormat ("#,###").format (Double.parseDouble (budget.getTotalScheduled () + "")));


				TextView balanceTxt = (TextView) addPaymentDialog.findViewById (R.id.balance_txt);
				balanceTxt.setTypeface (BridelyBuzzApplication.fontRegular);
				// The balance is vendor cost minus scheduled total, computed in float: a cost of
				// "5000" with 1250 scheduled shows "3,750".
				balanceTxt.setText("Unschedule Balance: "
						+ new DecimalFormat ("#,###").format (Double.parseDouble (Float.parseFloat (budget.vendor.getCost ())
								- budget.getTotalScheduled () + "")));


				// The picker is read only when OK is tapped, so it starts at whatever value the
				// layout gives it.
				final DatePicker dueDateTv = (DatePicker) addPaymentDialog.findViewById (R.id.date_due);
				System.out.println ("DATE:::" + dueDateTv.getMonth ());
				final EditText spentEd = (EditText) addPaymentDialog.findViewById (R.id.spent);

				Button okBtn = (Button) addPaymentDialog.findViewById (R.id.budget_ok);
				okBtn.setOnClickListener (new PaymentConfirmListener (this, dueDateTv, spentEd, addPaymentDialog));

				addPaymentDialog.show ();
			}

		@Override
		public void onCreate(Bundle savedInstanceState)
			{
				super.onCreate (savedInstanceState);
				// Read before the budget, so weddingId is still set if the budget read throws;
				// budget then stays null.
				weddingId = getArguments ().getString ("weddingID");
				try
					{
						budget = getArguments ().getParcelable ("budget");
					}
				catch (Exception e)
					{
						e.printStackTrace ();
					}
			}

		@Override
		public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
			{
				View v = inflater.inflate (R.layout.payment_list, container, false);

				RecyclerView resultsView = (RecyclerView) v.findViewById (R.id.payment_list);
				resultsView.setHasFixedSize (true);
				LinearLayoutManager mLayoutManager = new LinearLayoutManager (getActivity ());
				resultsView.setLayoutManager (mLayoutManager);

				// The adapter is built from budget.schedule, and the response listener calls
				// notifyDataSetChanged on it after each add.
				adapter = new PaymentAdapter2(budget.schedule, getActivity ());
				resultsView.setAdapter (adapter);

				waitLayout = (RelativeLayout) v.findViewById (R.id.wait_layout);

				addPaymentFab = (FloatingActionButton) v.findViewById (R.id.add_payment_fab);
				addPaymentFab.setOnClickListener (new AddPaymentClickListener (this));
				
				// A balance of zero or less hides the add button from the start, e.g. cost 5000
				// with 5000 scheduled gives 0. The response listener repeats this check after each
				// add.
				if((Float.parseFloat (budget.vendor.getCost ())
						- budget.getTotalScheduled ())<=0)
					{
						addPaymentFab.setVisibility (View.GONE);
					}

				return v;
			}
		
	}
