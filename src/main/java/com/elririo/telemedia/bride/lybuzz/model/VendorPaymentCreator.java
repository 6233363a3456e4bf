/*
 * Rebuilds VendorPayment objects from a Parcel and creates typed arrays for Android's Parcelable
 * machinery; each interface method forwards to a public helper.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

final class VendorPaymentCreator implements Parcelable.Creator {
        @Override
        public VendorPayment createFromParcel(Parcel source) {
                return readPayment(source);
        }

        @Override
        public VendorPayment[] newArray(int size) {
                return newPaymentArray(size);
        }

        public VendorPayment readPayment(Parcel source) {
                // The Parcel constructor consumes the four strings in writeToParcel order.
                return new VendorPayment(source);
        }

        public VendorPayment [] newPaymentArray(int size) {
                // The new array's elements all start as null.
                return new VendorPayment[size];
        }
}
