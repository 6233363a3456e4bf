/*
 * Holds one scheduled payment to a vendor as four strings: schedule id, vendor id, amount and
 * date. It is built from arguments, a JSON object or a Parcel and read back through getters.
 * writeToParcel and the Parcel constructor share one field order, and VendorPaymentCreator
 * rebuilds instances through that constructor.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class VendorPayment implements Parcelable {
        private String amount, scheduleId, vendorId, date;

        /**
         * The arguments come in a different order from the fields, and the last one, id, becomes
         * scheduleId.
         */
        public VendorPayment(String vendorID, String date, String amount, String id) {
                try {
                        this.scheduleId = id;
                        this.vendorId = vendorID;
                        this.amount = amount;
                        this.date = date;
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        /**
         * getString throws JSONException for a missing key; the catch prints it, and every field
         * after the failing key stays null. For example, without "amount", scheduleId and vendorId
         * are set while amount and date remain null.
         */
        public VendorPayment(JSONObject paymentInfo) {
                try {

                        scheduleId = paymentInfo.getString("scheduleID");
                        vendorId = paymentInfo.getString("vendorID");
                        amount = paymentInfo.getString("amount");
                        date = paymentInfo.getString("date");

                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        /**
         * Reads scheduleId, vendorId, amount and date, the same order writeToParcel uses.
         */
        public VendorPayment(Parcel source) {
                scheduleId = source.readString();
                vendorId = source.readString();
                amount = source.readString();
                date = source.readString();
        }

        public String getScheduleId() {
                return scheduleId;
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
                dest.writeString(scheduleId);
                dest.writeString(vendorId);
                dest.writeString(amount);
                dest.writeString(date);
        }

        /**
         * Android finds this field by the name CREATOR when reading a VendorPayment from a Parcel.
         */
        public static final Parcelable.Creator CREATOR = new VendorPaymentCreator();
}
