/*
 * Represents the local user as a PartyMember whose equality and hash depend on userId alone, so it
 * compares equal to any member of the same account.
 */
package com.elririo.telemedia.bride.lybuzz.model;

/**
 * The local user as a party member, built from the stored profile fields. It matches any member
 * with the same user id, so a list of members can be asked whether it holds this user.
 */
public class Contact extends PartyMember {

    public Contact(String userId, String firstName, String lastName, String picture, String role) {
        super(userId, firstName, lastName, picture, role);
    }

    @Override
    public boolean equals(Object that) {
        // A null userId is never equal to anything, itself included; hashCode returns 0 in that
        // case, so the two methods stay consistent.
        if (that instanceof PartyMember && userId != null) {
            return userId.equals(((PartyMember) that).userId);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return userId == null ? 0 : userId.hashCode();
    }
}
