/*
 * Holds a wedding or feed entry: string fields with non-null defaults plus three lists, vibes for
 * comments and likes and shares for party members. It travels between Android components as a
 * Parcelable; the Parcel constructor, invoked by WeddingCreator2, must read in exactly the order
 * writeToParcel writes. Instances sort by sortDate in descending order, and equality and hashing
 * use only key. Subclasses in this package fill the package-private fields directly.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class Wedding2 implements Parcelable, Comparable {

    //Main fields
    String id = "", thumbnail = "", key = "", imageUrl = "", link = "", ownerId = "",
            subtitle = "", time = "", tag = "", status = "0", category = "0";
    /**
     * These are raw lists. After unparceling, vibes holds Comment elements and likes and shares
     * hold PartyMember elements, which must be Parcelable for writeTypedList.
     */
    ArrayList vibes = new ArrayList(), likes = new ArrayList(), shares = new ArrayList();
    public static final Parcelable.Creator CREATOR = new WeddingCreator2();

    //Wedding Fields
    String coupleName = "", sortDate = "", weddingTitle = "", venue = "", city = "",
            note = "", theme = "", extra = "";

    /**
     * coupleName is read first and again at the start of the wedding block, matching its two
     * writes; the second read overwrites the first with the same value. The lists are read last,
     * each into a fresh list using its element type's CREATOR.
     */
    public Wedding2(Parcel source) {

        this();

        coupleName = source.readString();
        id = source.readString();
        thumbnail = source.readString();
        key = source.readString();
        imageUrl = source.readString();
        link = source.readString();
        ownerId = source.readString();
        time = source.readString();
        tag = source.readString();
        status = source.readString();
        category = source.readString();

        coupleName = source.readString();
        sortDate = source.readString();
        weddingTitle = source.readString();
        venue = source.readString();
        city = source.readString();
        note = source.readString();
        theme = source.readString();

        vibes = new ArrayList<Comment>();
        source.readTypedList(vibes, Comment.CREATOR);

        likes = new ArrayList<PartyMember>();
        source.readTypedList(likes, PartyMember.CREATOR);

        shares = new ArrayList<PartyMember>();
        source.readTypedList(shares, PartyMember.CREATOR);
    }

    public Wedding2() {

    }

    /**
     * Negates the case-insensitive comparison so that greater sortDate strings come first.
     * Example: "b" against "A" compares as 1 and returns -1, so "b" sorts first; strings equal
     * ignoring case return 0. The order is lexicographic, not numeric.
     */
    public int compareSortDate(Wedding2 vendor) {

        int toReturn = sortDate.compareToIgnoreCase(vendor.sortDate);

        if (toReturn != 0) {

            return (toReturn) * (-1);
        }

        return toReturn;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any change to this order, or a new field, needs the same change in the Parcel constructor,
     * or every later value is read into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(coupleName);
        dest.writeString(id);
        dest.writeString(thumbnail);
        dest.writeString(key);
        dest.writeString(imageUrl);
        dest.writeString(link);
        dest.writeString(ownerId);
        dest.writeString(time);
        dest.writeString(tag);
        dest.writeString(status);
        dest.writeString(category);

        dest.writeString(coupleName);
        dest.writeString(sortDate);
        dest.writeString(weddingTitle);
        dest.writeString(venue);
        dest.writeString(city);
        dest.writeString(note);
        dest.writeString(theme);

        dest.writeTypedList(vibes);
        dest.writeTypedList(likes);
        dest.writeTypedList(shares);
    }

    /**
     * Compares by key only, so two items with the same key are equal even if other fields differ.
     * hashCode below also uses only key, which keeps the two consistent.
     */
    @Override
    public boolean equals(Object o) {

        Wedding2 wed2 = (Wedding2) o;
        return key.equals(wed2.getKey());
    }

    @Override
    public int hashCode() {

        return key.hashCode() + 21;
    }


    public String getCategory() {
        return category;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setLikes(ArrayList likes) {
        this.likes = likes;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setShares(ArrayList shares) {
        this.shares = shares;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setVibes(ArrayList vibes) {
        this.vibes = vibes;
    }

    public String getTime() {
        return time;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getStatus() {

        return status;
    }

    /**
     * Returns the list size as a string, such as "0" when there are no vibes.
     */
    public String getVibeCount() {

        return vibes.size() + "";
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getId() {
        return id;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLink() {
        return link;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public String getTheme() {
        return theme;
    }

    public void setCoupleName(String coupleName) {
        this.coupleName = coupleName;
    }

    public String getCoupleName() {
        return coupleName;
    }

    public void setSortDate(String sortDate) {
        this.sortDate = sortDate;
    }

    public String getSortDate() {
        return sortDate;
    }

    public void setWeddingTitle(String weddingTitle) {
        this.weddingTitle = weddingTitle;
    }

    public String getExtra() {
        return extra;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public ArrayList getLikes() {
        return likes;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public ArrayList getShares() {
        return shares;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getVenue() {
        return venue;
    }

    public void setTheme(String theme) {
        this.theme = theme;
    }

    public String getCity() {
        return city;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    /**
     * A blank title is replaced and stored, so later calls keep it even if coupleName changes.
     * Example: coupleName "Ann" with title "  " gives "Ann's Wedding".
     */
    public String getWeddingTitle() {

        if (weddingTitle.trim().equals("")) {
            weddingTitle = coupleName + "'s Wedding";
        }

        return weddingTitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public String getNote() {
        return note;
    }

    /**
     * Returns the raw status value, the same value getStatus returns.
     */
    public String getStatusLabel() {

        return status;
    }

    public ArrayList getVibes() {
        return vibes;
    }

    /**
     * Casts to Wedding2, so sorting a list that holds other types throws ClassCastException.
     */
    @Override
    public int compareTo(Object another) {
        return compareSortDate((Wedding2) another);
    }
}
