/*
 * Creator used through Wedding2.CREATOR so Android can rebuild Wedding2 objects from a Parcel and
 * allocate Wedding2 arrays; createFromParcel and newArray delegate to the typed helpers.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

final class WeddingCreator2 implements Parcelable.Creator {
    public Wedding2 createWedding(Parcel source)  {
        return new Wedding2(source);
    }

    public Wedding2[] newWeddingArray(int size) {
        return new Wedding2[size];
    }

    @Override
    public Object createFromParcel(Parcel source) {
        return createWedding(source);
    }

    @Override
    public Object[] newArray(int size) {
        return newWeddingArray(size);
    }
}
