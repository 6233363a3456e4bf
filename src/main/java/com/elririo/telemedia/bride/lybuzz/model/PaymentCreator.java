/*
 * Rebuilds Payment objects from a Parcel and allocates Payment arrays for Android's unmarshalling,
 * reached through Payment.CREATOR; the overridden methods delegate to typed helpers.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

final class PaymentCreator implements Parcelable.Creator{

    public Payment createPayment(Parcel source){
        return new Payment(source);
    }  

    public Payment[] newPaymentArray(int size) {
        return new Payment[size];
    }   

	@Override
	public Object createFromParcel(Parcel source) {
		return createPayment(source);
	}

	@Override
	public Object[] newArray(int size) {
		return newPaymentArray(size);
	}

}
