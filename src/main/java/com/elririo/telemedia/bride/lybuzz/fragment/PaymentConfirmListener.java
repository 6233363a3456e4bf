/*
 * Validates and submits the add-payment dialog. It builds the due date from the picker and parses
 * the amount; only when the amount fits the unscheduled balance does it close the dialog and ask
 * the fragment to post the entry. A failed parse or an over-balance amount shows a toast and
 * leaves the dialog open for correction.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Toast;

class PaymentConfirmListener implements View.OnClickListener
	{
		final PaymentScheduleFragment	fragment;

		PaymentConfirmListener(PaymentScheduleFragment paymentScheduleFragment,
				DatePicker dueDateTv, EditText spentEd, Dialog addPaymentDialog)
			{
				fragment = paymentScheduleFragment;
				picker = dueDateTv;
				amountField = spentEd;
				dialog = addPaymentDialog;
			}

		final DatePicker picker;

		final EditText	amountField;

		final Dialog	dialog;

		@Override
		public void onClick(View v)
			{
				// DatePicker months are zero-based, hence the +1; nothing is padded, so month 3,
				// day 7 ends in "-3-7".
				String dueDate = picker.getYear () + "-" + (picker.getMonth () + 1) + "-"
						+ picker.getDayOfMonth ();

				float amount;
				try
					{
						// The parsed value is used only for the balance check; the raw text is
						// what gets posted.
						amount = Float.parseFloat (amountField.getText ().toString ());
					}
				catch (NumberFormatException e)
					{
						Toast.makeText (fragment.getActivity (), "Please enter a valid amount",Toast.LENGTH_SHORT).show ();
						return;
					}

				// An empty or non-numeric amount is rejected above. An amount equal to
				// the balance is accepted.
				if ((Float.parseFloat (fragment.budget.vendor.getCost ())
						- fragment.budget.getTotalScheduled ()) >= amount)
					{
						// With a cost of 5000 and 3000 already scheduled, an amount of 2000
						// reaches here, while 2000.5 goes to the toast. The dialog closes before
						// the request is queued.
						dialog.dismiss ();

						System.out.println ("DATE:::" + dueDate);

						fragment.addPaymentSchedule (fragment.budget.getItemId (), amountField.getText ()
								.toString (), dueDate);
					}
				else
					{
						Toast.makeText (fragment.getActivity (), "Amount entered is more than balance",Toast.LENGTH_SHORT).show ();
					}
			}
	}
