package com.elririo.telemedia.bride.lybuzz.fragment;

import com.a.a.t;
import com.a.a.x;
import com.a.a.y;
import com.a.a.a.q;

import java.util.HashMap;
import java.util.Map;

/**
 * Form-encoded POST that adds one schedule entry; the caller passes method 1.
 */
class AddPaymentScheduleRequest extends q
	{
		final PaymentScheduleFragment	fragment;

		AddPaymentScheduleRequest(PaymentScheduleFragment paymentScheduleFragment, int method, String url,
				y stringListener, x errorListener, String itemId,
				String amount, String dueDate)
			{
				super (method, url, stringListener, errorListener);
				
				fragment = paymentScheduleFragment;
				this.itemId = itemId;
				this.amount = amount;
				this.date = dueDate;
			}

		@Override
		public Map i()
			{
				Map headers = new HashMap ();
				headers.put ("Content-Type", "application/x-www-form-urlencoded");
				return headers;
			}

		String itemId;

		String amount;

		String date;

		@Override
		protected Map n()
			{
				Map params = new HashMap ();

				params.put ("weddingID", fragment.weddingId);
				params.put ("itemID", itemId);
				params.put ("amount", amount);
				params.put ("date", date);

				return params;
			}

		@Override
		public t s()
			{
				return t.NORMAL;
			}
	}
