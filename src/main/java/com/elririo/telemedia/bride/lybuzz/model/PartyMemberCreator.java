/*
 * Rebuilds a PartyMember from a parcel by calling PartyMember's parcel constructor, and makes
 * typed arrays when a list of members is unpacked.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds PartyMember objects from a parcel for PartyMember.CREATOR.
 */
final class PartyMemberCreator implements Parcelable.Creator<PartyMember> {

    @Override
    public PartyMember createFromParcel(Parcel source) {
        return new PartyMember(source);
    }

    @Override
    public PartyMember[] newArray(int size) {
        return new PartyMember[size];
    }
}
