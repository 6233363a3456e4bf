/*
 * Rebuilds a Comment from a parcel by calling Comment's parcel constructor, and makes typed arrays
 * when the framework unpacks a list of them.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Builds Comment objects from a parcel for Comment.CREATOR.
 */
final class CommentCreator implements Parcelable.Creator<Comment> {

    @Override
    public Comment createFromParcel(Parcel source) {
        return new Comment(source);
    }

    @Override
    public Comment[] newArray(int size) {
        return new Comment[size];
    }
}
