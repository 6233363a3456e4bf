/*
 * Holds one budget line. Its amount and paid values stay as the raw strings received and are
 * parsed to floats on demand, next to lists of quotations, payments and scheduled vendor payments
 * and a chosen vendor quotation. Instances come from a JSON object, from loose values, or from a
 * Parcel. getPaymentDueMessage compares the payments against the schedule to report what is still
 * owed.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class BudgetItem implements Parcelable {
	public String description, category, id, itemId, amount, paid;

	/**
	 * The lists are raw, but the casts and parcel creators expect quotations to hold Quotation,
	 * payments to hold Payment and schedule to hold VendorPayment.
	 */
	public ArrayList quotations = new ArrayList();
	public ArrayList payments = new ArrayList();
	public ArrayList schedule = new ArrayList();
	public Quotation vendor;
	public String serviceId = "";
	/**
	 * tag is never written to the Parcel either, so it is null after unparcelling.
	 */
	public String tag;
	/** wedding the item was read for; not parcelled */
	public String weddingId;

	public String getServiceId() {
		return serviceId;
	}
	
	public void setAmountAndPaid(String amount, String paid) {
		this.amount = amount;
		this.paid = paid;
	}

	public Quotation getVendor() {
		return vendor;
	}

	public String getDescription() {
		return description;
	}

	public String getCategory() {
		return category;
	}

	@Override
	public int describeContents() {

		return 0;
	}

	public String getItemId() {

		return itemId;
	}

	/**
	 * Treats null, the text "null" in any case, and blank strings as 0. Any other non-numeric text
	 * makes Float.parseFloat throw NumberFormatException to the caller; for example, "1500.50"
	 * gives 1500.5.
	 */
	public float getAmount() {
		float amt = 0;

		if (amount == null || amount.equalsIgnoreCase("null")
				|| amount.trim().trim().length() == 0)
			amt = 0f;
		else
			amt = Float.parseFloat(amount);

		return amt;
	}

	/**
	 * Applies the same rule to paid. The loose-value constructor stores "" here, which reads back
	 * as 0.
	 */
	public float getPaid() {
		float paidBalance = 0;
		if (paid == null || paid.equalsIgnoreCase("null")
				|| paid.trim().trim().length() == 0)
			paidBalance = 0f;
		else
			paidBalance = Float.parseFloat(paid);

		return paidBalance;
	}

	public String getId() {

		return id;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so changing one side alone
	 * shifts every later value. readTypedList appends into the lists, so they must start empty.
	 */
	public BudgetItem(
			Parcel in) {

		description = in.readString();
		category = in.readString();
		id = in.readString();
		itemId = in.readString();
		amount = in.readString();
		paid = in.readString();

		serviceId = in.readString();
		quotations = new ArrayList();
		in.readTypedList(quotations, Quotation.CREATOR);
		in.readTypedList(payments, Payment.CREATOR);
		in.readTypedList(schedule, VendorPayment.CREATOR);

		vendor = (Quotation) in.readParcelable(Quotation.class.getClassLoader());
	}

	public BudgetItem(
			String description, String category, String id, String itemid,
			String amount, String paidamount) {

		this.description = description;
		this.category = category;
		this.id = id;
		this.itemId = itemid;
		this.amount = amount;
		this.paid = paidamount;
	}

	/**
	 * Sets paid to "" so that getPaid returns 0, and looks up the vendor by id2 in the application
	 * data store. If that lookup throws, the exception is printed and serviceId keeps its initial
	 * "".
	 */
	public BudgetItem(String description, String category, String id,
			String itemid, String serviceID, String id2, String amount,
			String tag, ArrayList quotations, ArrayList payments,
			ArrayList schedule) {

		try {
			this.description = description;
			this.category = category;
			this.id = id;
			this.itemId = itemid;
			this.amount = amount;
			this.paid = "";
			this.quotations = quotations;
			this.payments = payments;
			this.schedule = schedule;
			this.tag = tag;

			vendor = BridelyBuzzApplication.dataStore.getQuotation(id2);
			serviceId = serviceID;

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * getString and getJSONArray throw when a key is missing, and the catch then stops parsing.
	 * Fields after the missing key keep their defaults, and the lists keep the entries already
	 * added. vendor and serviceID are optional and are checked with has first.
	 */
	public BudgetItem(JSONObject budgetItem) {
		try {
			description = budgetItem.getString("desc");
			category = budgetItem.getString("category");
			id = budgetItem.getString("id");
			itemId = budgetItem.getString("itemID");
			amount = budgetItem.getString("amount");

			paid = budgetItem.getString("paid");

			JSONArray quotationArray = budgetItem.getJSONArray("quotations");

			for (int i = 0; i < quotationArray.length(); i++)
				quotations.add(new Quotation(quotationArray.getJSONObject(i)));

			System.out.println("AMOUNT::" + amount);

			JSONArray paymentArray = budgetItem.getJSONArray("payments");

			for (int i = 0; i < paymentArray.length(); i++)
				payments.add(new Payment(paymentArray.getJSONObject(i)));

			JSONArray scheduleArray = budgetItem.getJSONArray("schedule");

			for (int i = 0; i < scheduleArray.length(); i++)
				schedule.add(new VendorPayment(scheduleArray.getJSONObject(i)));

			if (budgetItem.has("vendor"))
				vendor = new Quotation(budgetItem.getJSONObject("vendor"));

			if (budgetItem.has("serviceID"))
				serviceId = budgetItem.getString("serviceID");

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Sums the payment amounts, printing and skipping any entry whose amount does not parse; an
	 * empty list gives 0.
	 */
	public float getTotalPayments() {

		float totalPayments = 0f;
		for (int j = 0; j < payments.size(); j++) {
			try {
				totalPayments += Float.parseFloat(((Payment) payments.get(j))
						.getAmount());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return totalPayments;
	}

	public float getTotalScheduled() {

		float totalScheduled = 0f;
		for (int j = 0; j < schedule.size(); j++) {
			try {
				totalScheduled += Float
						.parseFloat(((VendorPayment) schedule.get(j))
								.getAmount());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return totalScheduled;
	}

	/**
	 * Walks the schedule in order, keeping a running total, and stops at the first instalment
	 * where that total exceeds everything paid; the amount shown is the whole shortfall. For
	 * example, with payments of 300 and a schedule of 200 then 500, the total is 200 after the
	 * first entry, still covered, and 700 after the second, so the message reads "Payment of 400
	 * due on" followed by that entry's date. A fully covered schedule returns "".
	 */
	public String getPaymentDueMessage() {
		String message = "";

		float totalPayments = 0f;
		for (int j = 0; j < payments.size(); j++) {
			try {
				totalPayments += Float.parseFloat(((Payment) payments.get(j))
						.getAmount());
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		float totalSchedule = 0f;

		boolean isOverdue = false;
		for (int i = 0; i < schedule.size(); i++) {
			try {
				totalSchedule += Float
						.parseFloat(((VendorPayment) schedule.get(i)).getAmount());
			} catch (Exception e) {
				e.printStackTrace();
				// An instalment whose amount does not parse adds nothing and is not compared with
				// the payments.
				continue;
			}

			// the first scheduled instalment not yet covered by the payments
			if (totalPayments < totalSchedule) {
				String due = ((VendorPayment) schedule.get(i)).getDate(), rawDue = due;

				float amount = totalSchedule - totalPayments;

				try {
					rawDue = due;

					SimpleDateFormat formatter = new SimpleDateFormat(
							"yyyy-MM-dd hh:mm:ss");
					Date date = null;
					try {
						date = formatter.parse(due);
					} catch (ParseException e) {
						e.printStackTrace();
					}

					// A payment counts as overdue only when its due time is more than one day
					// (86,400,000 ms) in the past. Any failure reading the date leaves isOverdue
					// false, which gives the due-on form with the raw date string.
					if (date.getTime() < System.currentTimeMillis() - 86400000)
						isOverdue = true;

				} catch (Exception e) {
					e.printStackTrace();
				}

				if (isOverdue) {
					// The #,### pattern groups thousands and drops the fraction, so 1234.6 prints
					// as 1,235.
					message = "Payment of "
							+ new DecimalFormat("#,###").format(amount)
							+ " is overdue";
					break;
				} else {
					message = "Payment of "
							+ new DecimalFormat("#,###").format(amount)
							+ " due on  " + rawDue;
					break;
				}
			}
		}

		return message;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(description);
		dest.writeString(category);
		dest.writeString(id);
		dest.writeString(itemId);
		dest.writeString(amount);
		dest.writeString(paid);

		dest.writeString(serviceId);
		dest.writeTypedList(quotations);
		dest.writeTypedList(payments);
		dest.writeTypedList(schedule);

		dest.writeParcelable(vendor, flags);
	}

	public static final Parcelable.Creator CREATOR = new BudgetItemCreator();
}
