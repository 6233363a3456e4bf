/*
 * Holds one vendor quotation as twelve strings, filled either from a JSON object or from a parcel,
 * and read back through getters or writeToParcel. The JSON keys are the names
 * AppDatabase.queryQuotations uses when it turns a stored row into a JSON object, so a server
 * reply and a stored row reach the object by the same constructor. Identity is the quotation id
 * alone: equals and hashCode ignore every other field. This lets a list of quotations be searched
 * for a chosen vendor's quotation by id.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A vendor's quotation for one budget item. Fields are all strings, read from the same keys as the
 * local tblQuotation columns; the parcel order is the field order below.
 */
public class Quotation implements Parcelable {

    /**
     * The framework looks for this field to rebuild quotations from a parcel; QuotationCreator
     * passes the parcel to the Parcel constructor below.
     */
    public static final Parcelable.Creator<Quotation> CREATOR = new QuotationCreator();

    /**
     * Every field starts as "", so an object built from JSON never holds null.
     */
    private String id = "", vendorId = "", name = "", amount = "", comment = "", itemId = "",
            weddingId = "", email = "", phone = "", person = "", location = "", pic = "";

    /**
     * A missing key leaves that field empty.
     */
    public Quotation(JSONObject quotationObj) {
        // Each key has to match a column name in AppDatabase.queryQuotations, or stored rows lose
        // that field on reload.
        id = quotationObj.optString("quotationID", "");
        vendorId = quotationObj.optString("vendorID", "");
        name = quotationObj.optString("name", "");
        amount = quotationObj.optString("amount", "");
        // The key is "comments" although the field is comment; both the JSON and the tblQuotation
        // column use the plural.
        comment = quotationObj.optString("comments", "");
        itemId = quotationObj.optString("itemID", "");
        weddingId = quotationObj.optString("weddingID", "");
        email = quotationObj.optString("email", "");
        phone = quotationObj.optString("phone", "");
        person = quotationObj.optString("person", "");
        location = quotationObj.optString("location", "");
        pic = quotationObj.optString("pic", "");
    }

    /**
     * Reads in the same order writeToParcel writes.
     */
    public Quotation(Parcel source) {
        id = source.readString();
        vendorId = source.readString();
        name = source.readString();
        amount = source.readString();
        comment = source.readString();
        itemId = source.readString();
        weddingId = source.readString();
        email = source.readString();
        phone = source.readString();
        person = source.readString();
        location = source.readString();
        pic = source.readString();
    }

    public String getId() {
        return id;
    }

    public String getVendorId() {
        return vendorId;
    }

    /**
     * The vendor's name.
     */
    public String getName() {
        return name;
    }

    /**
     * Returns the same field as getName.
     */
    public String getVendorName() {
        return name;
    }

    /**
     * The quoted amount, as a number in text.
     */
    public String getAmount() {
        return amount;
    }

    /**
     * Returns the same field as getAmount.
     */
    public String getCost() {
        return amount;
    }

    public String getComment() {
        return comment;
    }

    public String getItemId() {
        return itemId;
    }

    public String getWeddingId() {
        return weddingId;
    }

    public String getEmail() {
        return email;
    }

    public String getPhone() {
        return phone;
    }

    public String getPerson() {
        return person;
    }

    public String getLocation() {
        return location;
    }

    public String getPic() {
        return pic;
    }

    /**
     * Two quotations are the same when their ids match.
     */
    @Override
    public boolean equals(Object that) {
        // Only ids are compared, so two objects with the same id but different amounts or vendors
        // are equal; AppDatabase.addBudgetItem relies on this through contains.
        if (that instanceof Quotation) {
            return id.equals(((Quotation) that).id);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashing the id alone keeps hashCode consistent with equals.
        return id.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Adding a field means adding it at the same position here and in the Parcel constructor;
        // any shift in order makes every later field read back into the wrong slot.
        dest.writeString(id);
        dest.writeString(vendorId);
        dest.writeString(name);
        dest.writeString(amount);
        dest.writeString(comment);
        dest.writeString(itemId);
        dest.writeString(weddingId);
        dest.writeString(email);
        dest.writeString(phone);
        dest.writeString(person);
        dest.writeString(location);
        dest.writeString(pic);
    }
}
