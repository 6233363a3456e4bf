/*
 * Parcelable creator for BudgetItem. The raw createFromParcel and newArray delegate to typed
 * helpers, which rebuild an item through its Parcel constructor or allocate an empty array of the
 * given size.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

final class BudgetItemCreator implements Parcelable.Creator {

	public BudgetItem readItem(Parcel p) {

		return new BudgetItem(p);
	}

	public BudgetItem[] newItemArray(int size) {

		return new BudgetItem[size];
	}

	@Override
	public Object createFromParcel(Parcel p) {
		return readItem(p);
	}

	@Override
	public Object[] newArray(int size) {
		return newItemArray(size);
	}
}
