/*
 * Plain mutable holder with no behaviour; number and userId read before assignment give empty
 * strings, not null.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

/**
 * Row holder for a friend request: the holder of the row it was made from (parent) and the
 * holder of the person it goes to (contact), whose number and user id FriendRequestRequest sends.
 */
class FriendRequestHolder {
	FriendRequestHolder parent;
	FriendRequestHolder contact;
	String number = "";
	String userId = "";
}
