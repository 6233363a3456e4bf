/*
 * Rebuilds a Wedding from a parcel by calling Wedding's parcel constructor, and makes typed arrays
 * when the framework unpacks a list of them.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds Wedding objects from a parcel for Wedding.CREATOR.
 */
final class WeddingCreator implements Parcelable.Creator<Wedding> {

    @Override
    public Wedding createFromParcel(Parcel source) {
        return new Wedding(source);
    }

    @Override
    public Wedding[] newArray(int size) {
        return new Wedding[size];
    }
}
