/*
 * Handles a successful add-schedule response. It parses the JSON, builds a payment entry from the
 * "schedule" object when one is present, plays the app sound and passes the entry to the hosting
 * PaymentActivity. It then hides the fragment's add button when no balance is left and refreshes
 * the list. A failure to parse the response is printed and skips every later step.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.view.View;

import com.android.volley.Response.Listener;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.PaymentActivity;
import com.elririo.telemedia.bride.lybuzz.model.VendorPayment;

import org.json.JSONObject;

class PaymentScheduleResponseListener implements Listener
	{
		public PaymentScheduleResponseListener(PaymentScheduleFragment paymentScheduleFragment)
			{
				fragment = paymentScheduleFragment;
			}

		final PaymentScheduleFragment	fragment;

		@Override
		public void onResponse(Object response)
			{
				// The request is a StringRequest, so Volley delivers the body as a String and the
				// cast holds.
				handleResponse ((String) response);
			}

		public void handleResponse(String response)
			{
				System.out.println ("XML:::" + response);
				JSONObject responseData;
				try
					{
						responseData = new JSONObject (response);
						// Stays null when the response has no "schedule" key, and that null is
						// still passed to addSchedule.
						VendorPayment paymentItem = null;
						if (responseData.has ("schedule"))
							{
								paymentItem = new VendorPayment (
										responseData.getJSONObject ("schedule"));
							}
						
						BridelyBuzzApplication.getInstance ().soundPlayed = false;
						BridelyBuzzApplication.getInstance ().playSound ();
						try
							{
								((PaymentActivity) fragment.getActivity ()).addSchedule (paymentItem);
							}
						catch (Exception e)
							{
								// A failure in addSchedule, such as a host that is not a
								// PaymentActivity, is printed, and the balance check and refresh
								// still run.
								e.printStackTrace ();
							}
						// Uses the balance held locally, which addSchedule has just lowered
						// through the shared budget.
						if((Float.parseFloat (fragment.budget.vendor.getCost ())
								- fragment.budget.getTotalScheduled ())<=0)
							{
								fragment.addPaymentFab.setVisibility (View.GONE);
							}

						fragment.adapter.notifyDataSetChanged ();
					}
				catch (Exception e)
					{
						e.printStackTrace ();
					}

			}
	}
