/*
 * Rebuilds a Quotation from a parcel by calling Quotation's parcel constructor, and makes typed
 * arrays when a list of quotations is unpacked.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds Quotation objects from a parcel for Quotation.CREATOR.
 */
final class QuotationCreator implements Parcelable.Creator<Quotation> {

    @Override
    public Quotation createFromParcel(Parcel source) {
        return new Quotation(source);
    }

    @Override
    public Quotation[] newArray(int size) {
        return new Quotation[size];
    }
}
