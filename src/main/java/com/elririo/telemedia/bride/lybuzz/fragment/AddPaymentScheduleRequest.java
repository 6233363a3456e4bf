/*
 * Volley string request that posts one payment-schedule entry as form fields. Item id, amount and
 * due date are fixed when it is built, while the wedding id is read from the fragment only when
 * Volley asks for the body. Success and failure go to the two listeners passed in.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import com.android.volley.Request.Priority;
import com.android.volley.Response.ErrorListener;
import com.android.volley.Response.Listener;
import com.android.volley.toolbox.StringRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST that adds one schedule entry.
 */
class AddPaymentScheduleRequest extends StringRequest
	{
		final PaymentScheduleFragment	fragment;

		AddPaymentScheduleRequest(PaymentScheduleFragment paymentScheduleFragment, int method, String url,
				Listener stringListener, ErrorListener errorListener, String itemId,
				String amount, String dueDate)
			{
				super (method, url, stringListener, errorListener);
				
				fragment = paymentScheduleFragment;
				this.itemId = itemId;
				this.amount = amount;
				this.date = dueDate;
			}

		@Override
		public Map getHeaders()
			{
				Map headers = new HashMap ();
				// Declares form encoding to match the key/value pairs that getParams returns.
				headers.put ("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}

		String itemId;

		String amount;

		String date;

		@Override
		protected Map getParams()
			{
				Map params = new HashMap ();

				// Read when Volley encodes the body, so the value the fragment holds at that
				// moment is the one sent.
				params.put ("weddingID", fragment.weddingId);
				params.put ("itemID", itemId);
				params.put ("amount", amount);
				// The date is the year-month-day text built by the confirm listener, with month
				// and day not zero-padded.
				params.put ("date", date);

				return params;
			}

		@Override
		public Priority getPriority()
			{
				return Priority.NORMAL;
			}
	}
