/*
 * Holds one payment record with four string fields and lets Android carry it between components as
 * a Parcelable, with PaymentCreator rebuilding it on the receiving side. writeToParcel and the
 * Parcel constructor must use the same field order.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class Payment implements Parcelable {

    public static final Parcelable.Creator CREATOR = new PaymentCreator();
    private String paymentId, vendorId, amount, date;

    public Payment(Parcel source) {

        paymentId = source.readString();
        vendorId = source.readString();
        amount = source.readString();
        date = source.readString();
    }

    /**
     * The argument order differs from the parcel order: vendorId, date, amount, paymentId.
     */
    public Payment(String vendorId, String date, String amount, String paymentId) {

        try {

            this.paymentId = paymentId;
            this.vendorId = vendorId;
            this.amount = amount;
            this.date = date;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The fields have no initial value, so a missing key leaves that field and every later field
     * null.
     */
    public Payment(JSONObject paymentObj) {

        try {

            this.paymentId = paymentObj.getString("paymentID");
            this.vendorId = paymentObj.getString("vendorID");
            this.amount = paymentObj.getString("amount");
            this.date = paymentObj.getString("date");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getPaymentId() {
        return paymentId;
    }

    public String getDate() {
        return date;
    }

    public String getVendorId() {
        return vendorId;
    }

    public String getAmount() {
        return amount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The order paymentId, vendorId, amount, date mirrors the reads in the Parcel constructor.
        dest.writeString(paymentId);
        dest.writeString(vendorId);
        dest.writeString(amount);
        dest.writeString(date);
    }

}
