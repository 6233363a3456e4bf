/*
 * Wraps one writable SQLite connection, opened in the constructor and held until close, and turns
 * the app's model objects into rows and back. Most save methods first delete the row they replace,
 * matched on the same key the getters filter on, and then insert it, so saving an object again
 * replaces the earlier copy. Every read runs through a cursor that a finally block closes, and
 * maps null columns to "" through text or to a chosen fallback through firstRow. For each table,
 * the save method and its reader share a column order, and both sides have to change together.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.telephony.PhoneNumberUtils;

import com.elririo.telemedia.bride.lybuzz.model.BudgetItem;
import com.elririo.telemedia.bride.lybuzz.model.ChecklistItem;
import com.elririo.telemedia.bride.lybuzz.model.Feed;
import com.elririo.telemedia.bride.lybuzz.model.Guest;
import com.elririo.telemedia.bride.lybuzz.model.Message;
import com.elririo.telemedia.bride.lybuzz.model.Notice;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.model.Payment;
import com.elririo.telemedia.bride.lybuzz.model.Quotation;
import com.elririo.telemedia.bride.lybuzz.model.Vendor;
import com.elririo.telemedia.bride.lybuzz.model.VendorPayment;
import com.elririo.telemedia.bride.lybuzz.model.Wedding;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;
import com.elririo.telemedia.bride.lybuzz.model.WeddingPost;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Vector;

import org.json.JSONObject;

/**
 * The app's local store over the tables of DatabaseHelper. Every value goes in through
 * ContentValues or selection arguments. Single-row tables (the login in tblTable, the profile,
 * the statistics, the pending registration, the invitation text) are replaced as a whole on each
 * save. Getters that the callers index into return arrays of fixed length, never null.
 */
public class AppDatabase {

	/** Columns of tblProfile in the order getUserDetails returns them. */
	private static final String[] PROFILE_COLUMNS = { "userID", "fName", "lName", "gender", "email",
			"facebook", "twitter", "picture1", "cover", "tel", "relationship", "tagline", "profileID",
			"coverID" };
	/**
	 * Columns of tblTable in saveLogin's parameter order; the login number goes into the userID
	 * column, and index 1 is the value hasLongPassword tests.
	 */
	private static final String[] LOGIN_COLUMNS = { "userID", "password", "type", "fName", "lName",
			"picture", "cover" };
	/**
	 * Columns of tblActivationCode, in the order savePendingRegistration takes them and
	 * getPendingRegistration returns them.
	 */
	private static final String[] PENDING_COLUMNS = { "number", "password", "country", "vendor", "code" };

	/** Values of tblHOT.heading telling what a stored Wedding2 row is. */
	private static final String KIND_FEED = "feed";
	/**
	 * Each kind is a separate set within tblHOT: saveItem replaces rows by kind and key together,
	 * so a post and a photo with the same key are both kept.
	 */
	private static final String KIND_POST = "post";
	private static final String KIND_PHOTO = "photo";

	/**
	 * Owns the connection; close goes through it, not through db.
	 */
	private final DatabaseHelper helper;
	/**
	 * Opened once and shared by every method; the instance cannot be used after close.
	 */
	private final SQLiteDatabase db;

	public AppDatabase(Context context) {
		helper = new DatabaseHelper(context);
		// The database is opened for writing here, once, instead of on every call.
		db = helper.getWritableDatabase();
	}

	public void close() {
		helper.close();
	}

	/**
	 * Keeps the newest reply for each URL; the URL may carry a suffix such as "_" + weddingId.
	 */
	public void cacheResponse(String url, String data) {
		// Deleting before the insert leaves one row per URL, so the oldest-row lookup in
		// getCachedResponse finds the latest reply.
		db.delete("tblCache", "url=?", new String[] { url });
		ContentValues values = new ContentValues();
		values.put("url", url);
		values.put("data", data);
		// The time is kept as the text of epoch millis.
		values.put("date", String.valueOf(System.currentTimeMillis()));
		db.insert("tblCache", null, values);
	}

	/**
	 * Returns "" when nothing is cached for the URL.
	 */
	public String getCachedResponse(String url) {
		// firstString returns null when no row matches; that null becomes "" here.
		String data = firstString("tblCache", "data", "url=?", new String[] { url });
		return data == null ? "" : data;
	}

	/**
	 * Replaces the stored login: number, password hash, type ("1" when the password is derived
	 * from the device id), names, picture and cover.
	 */
	public void saveLogin(String number, String password, String type, String fName, String lName,
			String picture, String cover) {
		// The whole table is emptied, so at most one login row exists after a save.
		db.delete("tblTable", null, null);
		String[] row = { number, password, type, fName, lName, picture, cover };
		db.insert("tblTable", null, toValues(LOGIN_COLUMNS, row));
	}

	/**
	 * The stored login in saveLogin's order; every entry is "" when nobody has logged in.
	 */
	public String[] getLoginDetails() {
		return firstRow("tblTable", LOGIN_COLUMNS, null, null, "");
	}

	public void clearLogin() {
		db.delete("tblTable", null, null);
	}

	/**
	 * True when a password hash is stored, i.e. the user is logged in and chose to stay so; a
	 * logout or an unremembered password leaves it empty.
	 */
	public boolean hasLongPassword() {
		// The test is length, not emptiness: any value of 10 characters or fewer after trimming
		// counts as no password. For example, a 32-character hash gives true, and "" gives false.
		// getLoginDetails never returns null entries, so trim cannot fail.
		return getLoginDetails()[1].trim().length() > 10;
	}

	/**
	 * Replaces the profile row with the values in getUserDetails' order; a shorter array leaves
	 * the remaining columns empty.
	 */
	public void saveUserRecord(String[] data) {
		db.delete("tblProfile", null, null);
		// toValues turns missing or null entries into "", so every column gets a value.
		db.insert("tblProfile", null, toValues(PROFILE_COLUMNS, data));
	}

	/**
	 * The profile row: 0 number, 1 first name, 2 last name, 3 gender, 4 email, 5 facebook,
	 * 6 twitter, 7 picture, 8 cover, 9 tel, 10 relationship, 11 tagline, 12 picture post id,
	 * 13 cover post id. Missing values are "".
	 */
	public String[] getUserDetails() {
		return firstRow("tblProfile", PROFILE_COLUMNS, null, null, "");
	}

	/**
	 * Stores the user's own profile. The number in column 0 stays when the member carries no tel.
	 */
	public void saveProfile(PartyMember member) {
		// For example, a member with tel "" keeps the stored number in column 0, while tel is
		// still written to column 9 as it is.
		String number = member.tel.length() != 0 ? member.tel : getUserDetails()[0];
		saveUserRecord(new String[] { number, member.firstName, member.lastName, member.gender,
				member.email, member.facebook, member.twitter, member.picture, member.cover,
				member.tel, member.relationship, member.tagline, member.picturePostId,
				member.coverPostId });
	}

	public PartyMember getProfile() {
		String[] row = getUserDetails();
		// Only columns 1 to 13 are copied; the number in column 0 is not put into the member, and
		// getUserDetails is the place to read it.
		PartyMember member = new PartyMember();
		member.firstName = row[1];
		member.lastName = row[2];
		member.gender = row[3];
		member.email = row[4];
		member.facebook = row[5];
		member.twitter = row[6];
		member.picture = row[7];
		member.cover = row[8];
		member.tel = row[9];
		member.relationship = row[10];
		member.tagline = row[11];
		member.picturePostId = row[12];
		member.coverPostId = row[13];
		return member;
	}

	/**
	 * Sets one profile column, e.g. "fName", "gender", "picture1" or "cover"; the column names are
	 * the callers' constants.
	 */
	public void saveSetting(String column, String value) {
		// The update has no where clause, so it changes every profile row. It returns 0 only when
		// the table is empty. In that case the new row takes getUserDetails' fallback of "" for
		// every other column, with this one column set.
		if (db.update("tblProfile", single(column, value), null, null) == 0) {
			String[] row = getUserDetails();
			ContentValues values = toValues(PROFILE_COLUMNS, row);
			values.put(column, value);
			db.insert("tblProfile", null, values);
		}
	}

	/**
	 * Share of the profile fields (names to tagline) that are filled in, from 0 to 1.
	 */
	public float getProfilePercentage() {
		String[] row = getUserDetails();
		int filled = 0;
		// Indices 1 to 11 are first name through tagline; the number and the two post ids are not
		// counted.
		for (int i = 1; i <= 11; i++) {
			if (row[i].trim().length() != 0)
				filled++;
		}
		// For example, six filled fields out of eleven give 6/11, about 0.55; an empty profile
		// gives 0.
		return filled / 11f;
	}

	/**
	 * The role code the user takes in a wedding they create: "1" (groom) for a male profile,
	 * otherwise "0" (bride).
	 */
	public String getRole() {
		// The comparison is exact and case-sensitive, so "male" or an empty gender also gives "0".
		return getUserDetails()[3].equals("Male") ? "1" : "0";
	}

	public void saveStatistics(String weddings, String bridal, String committee, String guest) {
		db.delete("tblWeddingStatistics", null, null);
		// The bridal count is stored in the column named party.
		db.insert("tblWeddingStatistics", null, toValues(new String[] { "weddings", "party",
				"committee", "guest" }, new String[] { weddings, bridal, committee, guest }));
	}

	/**
	 * Weddings, bridal party, committee and guest counts, "0" when none were saved.
	 */
	public String[] getStatistics() {
		// The fallback "0" keeps every entry parseable as a number before the first save.
		return firstRow("tblWeddingStatistics", new String[] { "weddings", "party", "committee",
				"guest" }, null, null, "0");
	}

	/**
	 * Keeps the number, password, country, vendor flag and SMS code of a signup that still waits
	 * for its code.
	 */
	public void savePendingRegistration(String[] data) {
		db.delete("tblActivationCode", null, null);
		db.insert("tblActivationCode", null, toValues(PENDING_COLUMNS, data));
	}

	/**
	 * The pending signup in savePendingRegistration's order; entries are null when none waits.
	 */
	public String[] getPendingRegistration() {
		// Unlike the other single-row getters, the fallback here is null, so a missing signup can
		// be told apart from one saved with empty fields.
		return firstRow("tblActivationCode", PENDING_COLUMNS, null, null, null);
	}

	/**
	 * Ends a pending signup once the user is verified or logged in.
	 */
	public void resetData() {
		db.delete("tblActivationCode", null, null);
	}

	/**
	 * Removes everything the previous user left behind. The login row, the country codes, a
	 * pending signup and queued uploads stay.
	 */
	public void clearData() {
		// Any new per-user table has to be listed here, or its rows survive clearData.
		String[] tables = { "tblProfile", "tblGuests", "tblWedding", "tblVendors", "tblTasks", "tblTeam",
				"tblTaskAssignment", "tblEvent", "tblEventAttendee", "tblBudget", "tblContacts",
				"tblChecklist", "tblProgress", "tblNote", "tblCache", "tblPhonebook_contacts",
				"tblNotifications", "tblHOT", "tblComments", "tblNewsLikes", "tblNewsShare",
				"tbl_Upload_Cache_Comments", "tblFriends", "tblWeddingStatistics", "tblInvitation",
				"tblBudgetQ", "tblQuotation", "tblPayment", "tblPaymentSchedule", "tblEventLikes",
				"tblEventComments", "tblLastUpdate", "tblMSG", "tblToDo" };
		for (String table : tables) {
			db.delete(table, null, null);
		}
	}

	/**
	 * Rows are kept in the order they are added, so a country's position in the list is its
	 * place in raw/country_code.
	 */
	public void addCountryCode(String country, String code2, String code3, String tel) {
		db.insert("tblCountryCode", null, toValues(new String[] { "country", "code2", "code3", "tel" },
				new String[] { country, code2, code3, tel }));
	}

	/**
	 * Country names in file order.
	 */
	public ArrayList<String> getCountries() {
		ArrayList<String> countries = new ArrayList<>();
		// Sorting by id returns countries in the order addCountryCode inserted them.
		Cursor cursor = db.query("tblCountryCode", new String[] { "country" }, null, null, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				countries.add(cursor.getString(0));
			}
		} finally {
			cursor.close();
		}
		return countries;
	}

	/**
	 * Country name and dial code (digits, no "+") for an upper-case ISO 3166 alpha-2 code; both
	 * "" for an unknown code.
	 */
	public String[] getCountryByIso2(String code2) {
		// The result always has two entries, so callers can index [0] and [1] without checking.
		return firstRow("tblCountryCode", new String[] { "country", "tel" }, "code2=?", new String[] { code2 }, "");
	}

	/**
	 * As getCountryByIso2, for an alpha-3 code.
	 */
	public String[] getCountryByIso3(String code3) {
		return firstRow("tblCountryCode", new String[] { "country", "tel" }, "code3=?", new String[] { code3 }, "");
	}

	/**
	 * One-based place of the country in the list, as text; "0" for an unknown name.
	 */
	public String getCountryPosition(String country) {
		// Counts the rows whose id is at most that of the first row with this name, so the result
		// is a position even when ids have gaps. For example, with ids 1, 2, 4 and 7 and the
		// country at id 4, the count is 3. For an unknown name the subquery is NULL, id <= NULL
		// matches no row, and the count is 0.
		Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM tblCountryCode WHERE id <= "
				+ "(SELECT id FROM tblCountryCode WHERE country=? ORDER BY id LIMIT 1)", new String[] { country });
		try {
			// COUNT always yields one row, so the "0" for an unknown name comes from the count;
			// the branch for no row is only a guard.
			return cursor.moveToFirst() ? String.valueOf(cursor.getInt(0)) : "0";
		} finally {
			cursor.close();
		}
	}

	/**
	 * Dial code for a country name, "" when unknown.
	 */
	public String getCountryCode(String country) {
		String tel = firstString("tblCountryCode", "tel", "country=?", new String[] { country });
		return tel == null ? "" : tel;
	}

	/**
	 * Alpha-2 code for a country name, "" when unknown.
	 */
	public String getCountryIso(String country) {
		String code = firstString("tblCountryCode", "code2", "country=?", new String[] { country });
		return code == null ? "" : code;
	}

	/**
	 * Replaces the wedding with the same id. The role tells the lists apart: "0" own weddings,
	 * "1" friends' and "2" contacts'. The couple is kept as the participants with roles "1" and
	 * "0".
	 */
	public void saveWedding(Wedding3 wedding) {
		// The earlier row is removed by weddingID alone, whatever its role, so a wedding is in at
		// most one list.
		db.delete("tblWedding", "weddingID=?", new String[] { wedding.getWeddingId() });
		ContentValues values = new ContentValues();
		values.put("weddingID", wedding.getWeddingId());
		values.put("weddingDate", wedding.getDate());
		values.put("weddingTitle", wedding.getName2());
		// Each partner uses five columns in a fixed order (id, first name, last name, number,
		// picture), and addPartner reads them back from indexes 3 and 8 in that same order.
		values.put("groomID", wedding.getPrimaryUserId());
		values.put("groomfName", wedding.getPrimaryName());
		values.put("groomlName", wedding.getPrimaryContact());
		values.put("groomNo", wedding.getPrimaryPicture());
		values.put("picGroom", wedding.getPrimaryNote());
		values.put("brideID", wedding.getSecondaryUserId());
		values.put("bridefName", wedding.getSecondaryName());
		values.put("bridelName", wedding.getSecondaryContact());
		values.put("brideNo", wedding.getSecondaryPicture());
		values.put("picBride", wedding.getSecondaryNote());
		values.put("picture", wedding.getPicture());
		values.put("cover", wedding.getImage());
		values.put("ownerID", wedding.getOwnerId());
		values.put("following", wedding.getFollowingStatus());
		values.put("role", wedding.getRole());
		// role decides which list the wedding belongs to, and roleX holds the wedding's separate
		// role code.
		values.put("roleX", wedding.getRoleCode());
		values.put("budget", wedding.getBudget());
		db.insert("tblWedding", null, values);
	}

	public void deleteAllWeddings() {
		db.delete("tblWedding", null, null);
	}

	/**
	 * The weddings of one list: 0 own, 1 friends', 2 contacts'.
	 */
	public ArrayList<Wedding3> getWeddings(int role) {
		// The int is bound as text, the same form in which saveWedding stored getRole().
		return queryWeddings("role=?", new String[] { String.valueOf(role) });
	}

	/**
	 * The weddings in which the user is bride, groom or owner.
	 */
	public ArrayList<Wedding3> getWeddings(String userId) {
		// The same id is bound three times, once for each placeholder.
		return queryWeddings("groomID=? OR brideID=? OR ownerID=?", new String[] { userId, userId, userId });
	}

	public ArrayList<Wedding3> getAllWeddings() {
		return queryWeddings(null, null);
	}

	/**
	 * Null when the wedding is not stored.
	 */
	public Wedding3 getWedding(String weddingId) {
		ArrayList<Wedding3> weddings = queryWeddings("weddingID=?", new String[] { weddingId });
		// If more than one row had the id, the one with the lowest row id is returned.
		return weddings.size() == 0 ? null : weddings.get(0);
	}

	/**
	 * Id of the user's first own wedding, "" when there is none.
	 */
	public String getWeddingId() {
		ArrayList<Wedding3> weddings = getWeddings(0);
		// The first wedding is the role-"0" row with the lowest row id.
		return weddings.size() == 0 ? "" : weddings.get(0).getWeddingId();
	}

	/**
	 * Sets one tblWedding column, e.g. "cover"; the column name is the caller's constant.
	 */
	public void updateWeddingField(String weddingId, String column, String value) {
		// For an id that is not stored, the update changes nothing and no row is created.
		db.update("tblWedding", single(column, value), "weddingID=?", new String[] { weddingId });
	}

	/**
	 * Replaces the friend or contact with the same user id and number, and a member of the app
	 * replaces the phone-book row of the same number in either form (0803... or +234803...); the
	 * member's type (0 friend, 1 request sent, 2 contact) goes to the role column that
	 * getFriendsByRole reads.
	 */
	public void saveFriend(PartyMember member) {
		// Both userID and phone must match, so a phone-book entry (empty userID) is replaced only
		// by an entry with the same exact number.
		db.delete("tblFriends", "userID=? AND phoneNo=?", new String[] { member.userId, member.tel });
		// Only a member with an account (non-empty userId) displaces phone-book rows; saving a
		// plain phone-book number never removes other rows.
		if (member.userId.length() > 0) {
			// PhoneNumberUtils.compare matches numbers loosely, so 0803... and +234803... count as
			// the same number. The delete then removes every role-2 row stored with that spelling.
			// The list is read before the insert below, so the row being saved is never one of
			// those checked.
			for (PartyMember contact : getFriendsByRole(2)) {
				if (PhoneNumberUtils.compare(contact.tel, member.tel)) {
					db.delete("tblFriends", "role=? AND phoneNo=?", new String[] { "2", contact.tel });
				}
			}
		}
		ContentValues values = new ContentValues();
		values.put("userID", member.userId);
		values.put("fName", member.firstName);
		values.put("lName", member.lastName);
		values.put("status", member.role);
		values.put("phoneNo", member.tel);
		// The type is stored as text in the role column, which getFriendsByRole and
		// getFriendsAsGuests filter on.
		values.put("role", String.valueOf(member.type));
		values.put("photo", member.picture);
		// The member's id goes into id2, and the readers put it back into id.
		values.put("id2", member.id);
		db.insert("tblFriends", null, values);
	}

	public ArrayList<PartyMember> getFriendsByRole(int type) {
		ArrayList<PartyMember> friends = new ArrayList<>();
		// Rows come back in insertion order, through order by id.
		Cursor cursor = db.query("tblFriends", new String[] { "userID", "fName", "lName", "status",
				"phoneNo", "role", "photo", "id2" }, "role=?", new String[] { String.valueOf(type) },
				null, null, "id");
		try {
			while (cursor.moveToNext()) {
				PartyMember member = new PartyMember();
				member.active = false;
				member.userId = text(cursor, 0);
				member.firstName = text(cursor, 1);
				member.lastName = text(cursor, 2);
				member.role = text(cursor, 3);
				member.tel = text(cursor, 4);
				// The type is taken from the argument instead of column 5, because the filter
				// guarantees the two are equal.
				member.type = type;
				member.picture = text(cursor, 6);
				member.id = text(cursor, 7);
				friends.add(member);
			}
		} finally {
			cursor.close();
		}
		return friends;
	}

	/**
	 * Friends, sent requests and contacts as three lists, in that order.
	 */
	public Vector<ArrayList<PartyMember>> getContacts() {
		Vector<ArrayList<PartyMember>> groups = new Vector<>();
		// The list at index i holds the members of type i.
		for (int type = 0; type < 3; type++) {
			groups.add(getFriendsByRole(type));
		}
		return groups;
	}

	/**
	 * Every stored friend and contact on the app (roles 0 and 1, not the phone-book numbers of
	 * role 2, which the guest list shows apart) as a Guest, for suggesting guests.
	 */
	public ArrayList<Guest> getFriendsAsGuests() {
		ArrayList<Guest> guests = new ArrayList<>();
		Cursor cursor = db.query("tblFriends", new String[] { "userID", "fName", "lName", "phoneNo",
				"photo", "id2" }, "role<>?", new String[] { "2" }, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				Guest guest = new Guest();
				guest.userId = text(cursor, 0);
				guest.firstName = text(cursor, 1);
				guest.lastName = text(cursor, 2);
				guest.tel = text(cursor, 3);
				guest.picture = text(cursor, 4);
				guest.id = text(cursor, 5);
				guests.add(guest);
			}
		} finally {
			cursor.close();
		}
		return guests;
	}

	/**
	 * Keeps the phonebook numbers last sent, as the quoted, comma-joined string.
	 */
	public void addPhonebookContact(String data) {
		// Only the latest phone-book upload is kept, as a single row.
		db.delete("tblPhonebook_contacts", null, null);
		ContentValues values = new ContentValues();
		values.put("contactType", "phonebook");
		values.put("data", data);
		db.insert("tblPhonebook_contacts", null, values);
	}

	/**
	 * "" when no phonebook was stored.
	 */
	public String getPhonebookData() {
		String data = firstString("tblPhonebook_contacts", "data", null, null);
		return data == null ? "" : data;
	}

	/**
	 * Records the current time as the last update of the named data, e.g. "CONTACTS".
	 */
	public void saveLastUpdate(String key) {
		// One row per key: the old time is removed, and the new one is stored as a long of epoch
		// millis.
		db.delete("tblLastUpdate", "url=?", new String[] { key });
		ContentValues values = new ContentValues();
		values.put("url", key);
		values.put("updateTime", System.currentTimeMillis());
		db.insert("tblLastUpdate", null, values);
	}

	/**
	 * Replaces the wedding's guest with the same number and name; the guest's group (greeting)
	 * goes to the status column.
	 */
	public void saveGuest(String weddingId, Guest guest) {
		// Guests match on number and first name, so two guests who share a number but have
		// different first names are kept apart. Saving a guest with a changed first name adds a
		// second row.
		db.delete("tblGuests", "weddingID=? AND phone=? AND firstName=?", new String[] { weddingId,
				guest.tel, guest.firstName });
		ContentValues values = new ContentValues();
		values.put("weddingID", weddingId);
		values.put("firstName", guest.firstName);
		values.put("lastName", guest.lastName);
		values.put("phone", guest.tel);
		values.put("email", guest.email);
		values.put("adults", guest.adults);
		values.put("children", guest.children);
		values.put("userID", guest.userId);
		// The greeting (the guest's group) is stored in status, and getGuests reads it back into
		// greeting.
		values.put("status", guest.greeting);
		db.insert("tblGuests", null, values);
	}

	public ArrayList<Guest> getGuests(String weddingId) {
		ArrayList<Guest> guests = new ArrayList<>();
		Cursor cursor = db.query("tblGuests", new String[] { "firstName", "lastName", "phone", "email",
				"adults", "children", "userID", "status" }, "weddingID=?", new String[] { weddingId },
				null, null, "id");
		try {
			while (cursor.moveToNext()) {
				Guest guest = new Guest();
				guest.firstName = text(cursor, 0);
				guest.lastName = text(cursor, 1);
				guest.tel = text(cursor, 2);
				guest.email = text(cursor, 3);
				guest.adults = text(cursor, 4);
				guest.children = text(cursor, 5);
				guest.userId = text(cursor, 6);
				guest.greeting = text(cursor, 7);
				guests.add(guest);
			}
		} finally {
			cursor.close();
		}
		return guests;
	}

	public void deleteGuests(String weddingId) {
		db.delete("tblGuests", "weddingID=?", new String[] { weddingId });
	}

	/**
	 * This is a plain insert with no replacement, so reloading a wedding's vendors needs
	 * clearVendors first, or every vendor appears twice.
	 */
	public void addVendor(String weddingId, Vendor vendor) {
		ContentValues values = new ContentValues();
		values.put("weddingID", weddingId);
		values.put("vendor", vendor.getName());
		values.put("category", vendor.getCategory());
		values.put("phone", vendor.getContact());
		values.put("email", vendor.getEmail());
		values.put("location", vendor.getLocation());
		values.put("userID", vendor.getUserId());
		db.insert("tblVendors", null, values);
	}

	public void clearVendors(String weddingId) {
		db.delete("tblVendors", "weddingID=?", new String[] { weddingId });
	}

	public ArrayList<Vendor> getVendors(String weddingId) {
		ArrayList<Vendor> vendors = new ArrayList<>();
		Cursor cursor = db.query("tblVendors", new String[] { "vendor", "location", "email", "phone",
				"category", "userID" }, "weddingID=?", new String[] { weddingId }, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				// The columns are selected in Vendor's constructor order (name, location, email,
				// phone, category, user id), not in the order addVendor writes them.
				vendors.add(new Vendor(text(cursor, 0), text(cursor, 1), text(cursor, 2), text(cursor, 3),
						text(cursor, 4), text(cursor, 5)));
			}
		} finally {
			cursor.close();
		}
		return vendors;
	}

	/**
	 * Replaces the member with the same account, role and phone in the wedding.
	 */
	public void saveTeamMember(PartyMember member, String weddingId) {
		// All four values must match, so the same account can hold several roles in one wedding.
		db.delete("tblTeam", "weddingID=? AND userID=? AND role=? AND phone=?", new String[] { weddingId,
				member.userId, member.role, member.tel });
		ContentValues values = new ContentValues();
		values.put("firstName", member.firstName);
		values.put("lastName", member.lastName);
		values.put("email", member.email);
		values.put("phone", member.tel);
		values.put("role", member.role);
		values.put("weddingID", weddingId);
		values.put("userID", member.userId);
		values.put("photo", member.picture);
		db.insert("tblTeam", null, values);
	}

	public void clearTeamMembers(String weddingId) {
		db.delete("tblTeam", "weddingID=?", new String[] { weddingId });
	}

	/**
	 * The wedding's people ordered by role code, so members of one role come together.
	 */
	public ArrayList<PartyMember> getTeamMembers(String weddingId) {
		ArrayList<PartyMember> members = new ArrayList<>();
		// Casting role to an integer sorts numerically: "2" comes before "10", where a text sort
		// would put "10" first.
		Cursor cursor = db.query("tblTeam", new String[] { "firstName", "lastName", "email", "phone",
				"role", "userID", "photo" }, "weddingID=?", new String[] { weddingId }, null, null,
				"CAST(role AS INTEGER), id");
		try {
			while (cursor.moveToNext()) {
				PartyMember member = new PartyMember();
				member.active = false;
				member.firstName = text(cursor, 0);
				member.lastName = text(cursor, 1);
				member.email = text(cursor, 2);
				member.tel = text(cursor, 3);
				member.role = text(cursor, 4);
				member.userId = text(cursor, 5);
				member.picture = text(cursor, 6);
				members.add(member);
			}
		} finally {
			cursor.close();
		}
		return members;
	}

	/**
	 * Replaces the event with the same id. Start and end are kept as epoch millis, 0 when the
	 * event's time cannot be read.
	 */
	public void addEvent(Wedding event) {
		// The earlier copy is removed by eventID alone, even if it was stored under another
		// wedding.
		db.delete("tblEvent", "eventID=?", new String[] { event.getId() });
		ContentValues values = new ContentValues();
		values.put("weddingID", event.getWeddingId());
		values.put("title", event.getName());
		values.put("desc", event.getDescription());
		// An unreadable time is stored as 0, which groupEvents puts in the last list and
		// getEvents() leaves out.
		values.put("startDate", eventMillis(event, true));
		values.put("endDate", eventMillis(event, false));
		values.put("venue", event.getLocation());
		values.put("map", event.getLocationDesc());
		values.put("ownerID", event.getOwner());
		values.put("picture", event.getImage());
		values.put("eventID", event.getId());
		values.put("name", event.getOwnerName());
		values.put("profileImg", event.getProfile());
		db.insert("tblEvent", null, values);
	}

	public void deleteEvents(String weddingId) {
		db.delete("tblEvent", "weddingID=?", new String[] { weddingId });
	}

	/**
	 * The wedding's events in four lists: past, the coming seven days, later, and those without a
	 * readable time.
	 */
	public Vector<ArrayList<Wedding>> getEvents(String weddingId, Calendar now) {
		// now is the caller's clock, so the split into lists is made at that instant.
		return groupEvents("weddingID=?", new String[] { weddingId }, now);
	}

	/**
	 * As getEvents, only the events the user created.
	 */
	public Vector<ArrayList<Wedding>> getEventsForUser(String weddingId, Calendar now, String userId) {
		return groupEvents("weddingID=? AND ownerID=?", new String[] { weddingId, userId }, now);
	}

	/**
	 * Events of every wedding that have not ended yet, soonest first, as timeline entries.
	 */
	public ArrayList<Notice> getEvents() {
		ArrayList<Notice> notices = new ArrayList<>();
		// Events with endDate 0 (no readable time) never pass this filter; queryEvents sorts by
		// startDate, so the soonest come first.
		for (Wedding event : queryEvents("endDate>=?", new String[] { String.valueOf(System.currentTimeMillis()) })) {
			notices.add(new Notice(event));
		}
		return notices;
	}

	/**
	 * Keeps one to-do per key: title as the task, subtitle (icon type) and key (action) as
	 * numbers.
	 */
	public void addTodo(Notice todo) {
		// The old row is matched on the key text, and the values are stored as integers through
		// toInt, where anything non-numeric becomes 0.
		db.delete("tblToDo", "subType=?", new String[] { todo.key });
		ContentValues values = new ContentValues();
		values.put("task", todo.title);
		values.put("type", toInt(todo.subtitle));
		values.put("subType", toInt(todo.key));
		// Every to-do starts with status 0.
		values.put("status", 0);
		db.insert("tblToDo", null, values);
	}

	public ArrayList<Notice> getTodos() {
		ArrayList<Notice> todos = new ArrayList<>();
		Cursor cursor = db.query("tblToDo", new String[] { "task", "type", "subType" }, null, null,
				null, null, "id");
		try {
			while (cursor.moveToNext()) {
				// Reading with getInt returns the numbers in their plain form; for example, a key
				// saved as " 07" comes back as "7".
				todos.add(new Notice(text(cursor, 0), String.valueOf(cursor.getInt(1)),
						String.valueOf(cursor.getInt(2))));
			}
		} finally {
			cursor.close();
		}
		return todos;
	}

	/**
	 * A plain insert; deleteChecklist has to run first when a wedding's checklist is reloaded.
	 */
	public void addChecklistItem(ChecklistItem item, String weddingId) {
		ContentValues values = new ContentValues();
		values.put("weddingID", weddingId);
		values.put("checklist", item.getDescription());
		values.put("periodChecklist", item.getMonths());
		values.put("checkedItem", item.getChecked());
		values.put("checklistID", item.getId());
		db.insert("tblChecklist", null, values);
	}

	public void deleteChecklist(String weddingId) {
		db.delete("tblChecklist", "weddingID=?", new String[] { weddingId });
	}

	public ArrayList<ChecklistItem> getChecklist(String weddingId) {
		ArrayList<ChecklistItem> items = new ArrayList<>();
		Cursor cursor = db.query("tblChecklist", new String[] { "checklist", "checkedItem",
				"checklistID", "periodChecklist" }, "weddingID=?", new String[] { weddingId }, null,
				null, "id");
		try {
			while (cursor.moveToNext()) {
				// The arguments follow ChecklistItem's constructor order: description, checked,
				// id, months.
				items.add(new ChecklistItem(text(cursor, 0), text(cursor, 1), text(cursor, 2), text(cursor, 3)));
			}
		} finally {
			cursor.close();
		}
		return items;
	}

	/**
	 * Removes the wedding's budget items with their quotations, payments and payment schedule.
	 */
	public void deleteBudgetItems(String weddingId) {
		String[] key = { weddingId };
		// All five tables that addBudgetItem writes are cleared for the wedding.
		for (String table : new String[] { "tblBudgetQ", "tblBudget", "tblQuotation", "tblPayment", "tblPaymentSchedule" })
			db.delete(table, "weddingID=?", key);
	}

	/**
	 * Replaces the budget item with the same id in the wedding, with its quotations, payments,
	 * payment schedule and chosen vendor. The item itself goes to tblBudgetQ, its paid amount
	 * and tag to tblBudget.
	 */
	public void addBudgetItem(BudgetItem item, String weddingId) {
		String[] key = { weddingId, item.id };
		// Each table is keyed by the wedding and the item id; tblBudget names the item column
		// item, and tblBudgetQ names it budgetID.
		db.delete("tblBudgetQ", "weddingID=? AND budgetID=?", key);
		db.delete("tblBudget", "weddingID=? AND item=?", key);
		db.delete("tblQuotation", "weddingID=? AND itemID=?", key);
		db.delete("tblPayment", "weddingID=? AND itemID=?", key);
		db.delete("tblPaymentSchedule", "weddingID=? AND itemID=?", key);

		ContentValues values = new ContentValues();
		values.put("weddingID", weddingId);
		values.put("desc", item.description);
		values.put("category", item.category);
		values.put("budgetID", item.id);
		values.put("itemID", item.itemId);
		values.put("serviceID", item.serviceId);
		// When no vendor is chosen, vendorID is "".
		values.put("vendorID", item.vendor == null ? "" : item.vendor.getId());
		values.put("budget", item.amount);
		db.insert("tblBudgetQ", null, values);

		values = new ContentValues();
		values.put("weddingID", weddingId);
		values.put("item", item.id);
		values.put("category", item.category);
		values.put("spent", item.paid);
		values.put("budget", item.amount);
		values.put("comments", item.tag);
		db.insert("tblBudget", null, values);

		// The lists hold Quotation objects, and anything else fails at the cast.
		for (Object quotation : item.quotations) {
			saveQuotation((Quotation) quotation, weddingId, item.id);
		}
		// contains uses Quotation.equals, which compares ids, so a chosen vendor already among the
		// quotations is not stored twice. Otherwise it is stored with itemID "". getQuotations for
		// the item then skips it, while getQuotation finds it by id.
		if (item.vendor != null && !item.quotations.contains(item.vendor)) {
			saveQuotation(item.vendor, weddingId, "");
		}
		for (Object entry : item.payments) {
			Payment payment = (Payment) entry;
			values = new ContentValues();
			values.put("vendorID", payment.getVendorId());
			values.put("date", payment.getDate());
			values.put("amount", payment.getAmount());
			values.put("itemID", item.id);
			values.put("weddingID", weddingId);
			values.put("paymentID", payment.getPaymentId());
			db.insert("tblPayment", null, values);
		}
		for (Object entry : item.schedule) {
			VendorPayment payment = (VendorPayment) entry;
			values = new ContentValues();
			values.put("vendorID", payment.getVendorId());
			values.put("date", payment.getDate());
			values.put("amount", payment.getAmount());
			values.put("itemID", item.id);
			values.put("weddingID", weddingId);
			values.put("scheduleID", payment.getScheduleId());
			db.insert("tblPaymentSchedule", null, values);
		}
	}

	public ArrayList<BudgetItem> getBudgetItems(String weddingId) {
		ArrayList<BudgetItem> items = new ArrayList<>();
		Cursor cursor = db.query("tblBudgetQ", new String[] { "desc", "category", "budgetID", "itemID",
				"serviceID", "vendorID", "budget" }, "weddingID=?", new String[] { weddingId }, null,
				null, "id");
		try {
			while (cursor.moveToNext()) {
				String id = text(cursor, 2);
				String[] key = { weddingId, id };
				// This runs one extra lookup for every budget item. A missing tblBudget row gives
				// "" for both the paid amount and the tag.
				String[] extra = firstRow("tblBudget", new String[] { "spent", "comments" },
						"weddingID=? AND item=?", key, "");
				// The item's quotations, payments and schedule are each loaded with the same
				// wedding and item key.
				BudgetItem item = new BudgetItem(text(cursor, 0), text(cursor, 1), id, text(cursor, 3),
						text(cursor, 4), text(cursor, 5), text(cursor, 6), extra[1],
						getQuotations(key), getPayments(key), getSchedule(key));
				item.paid = extra[0];
				item.weddingId = weddingId;
				items.add(item);
			}
		} finally {
			cursor.close();
		}
		return items;
	}

	/**
	 * The stored quotation with this id, null when there is none.
	 */
	public Quotation getQuotation(String quotationId) {
		ArrayList<Quotation> quotations = queryQuotations("quotationID=?", new String[] { quotationId });
		return quotations.size() == 0 ? null : quotations.get(0);
	}

	/**
	 * Replaces the What's Hot item with the same key; its category (0 photo of the week,
	 * 1 trending, 2 news, 4 buzz) picks its feed.
	 */
	public void addFeedItem(Wedding2 item) {
		saveItem(KIND_FEED, item, "");
	}

	/**
	 * The stored What's Hot items as feeds in the order of the screen's cards: the strips of
	 * categories 0, 1 and 2, then one card per buzz post (category 4; its card shows its first
	 * item), each Feed counted by its category like the placeholders. Empty when nothing is
	 * stored.
	 */
	public ArrayList<Feed> getFeedItems() {
		ArrayList<Feed> feeds = new ArrayList<>();
		// An empty list, rather than three empty strips, tells the caller that no What's Hot item
		// has been stored.
		if (queryItems("heading=?", new String[] { KIND_FEED }).size() == 0)
			return feeds;
		int[] categories = { 0, 1, 2 };
		for (int category : categories) {
			// Categories 0, 1 and 2 always give one Feed each, even when one of them is empty. For
			// example, with five buzz posts the result holds 3 + 5 = 8 feeds.
			feeds.add(new Feed(getNewsByType(String.valueOf(category)), category));
		}
		// Each buzz post becomes its own single-item Feed, newest first.
		for (Object post : getNewsByType("4")) {
			ArrayList<Object> card = new ArrayList<>();
			card.add(post);
			feeds.add(new Feed(card, 4));
		}
		return feeds;
	}

	/**
	 * The What's Hot items of one category, newest first.
	 */
	public ArrayList getNewsByType(String category) {
		return queryItems("heading=? AND type=?", new String[] { KIND_FEED, category });
	}

	public void savePost(WeddingPost post) {
		// Posts are stored under their own wedding id, which getWeddingPosts filters on.
		saveItem(KIND_POST, post, post.getWeddingId());
	}

	public ArrayList<Wedding2> getUserPosts(String userId) {
		return queryItems("heading=? AND userID=?", new String[] { KIND_POST, userId });
	}

	public ArrayList<Wedding2> getWeddingPosts(String weddingId) {
		return queryItems("heading=? AND weddingID=?", new String[] { KIND_POST, weddingId });
	}

	public void savePhoto(WeddingPost photo) {
		// Photos use their own kind, so a photo and a post with the same key do not replace each
		// other.
		saveItem(KIND_PHOTO, photo, photo.getWeddingId());
	}

	public ArrayList<Wedding2> getUserPhotos(String userId) {
		return queryItems("heading=? AND userID=?", new String[] { KIND_PHOTO, userId });
	}

	public ArrayList<Wedding2> getWeddingPhotos(String weddingId) {
		return queryItems("heading=? AND weddingID=?", new String[] { KIND_PHOTO, weddingId });
	}

	/**
	 * Replaces the notification or message with the same id. Parsed messages never fill info, so
	 * toName holds the sender's last name.
	 */
	public void addMessage(Message message) {
		// A message saved again replaces its earlier copy by msgID.
		db.delete("tblMSG", "msgID=?", new String[] { message.id });
		ContentValues values = new ContentValues();
		values.put("fromID", message.userId);
		values.put("name", message.firstName);
		values.put("photo", message.picture);
		values.put("msg", message.message);
		values.put("msgTime", message.time);
		// The last name is stored in toName, and queryMessages reads it back into lastName.
		values.put("toName", message.lastName);
		values.put("status", message.status);
		values.put("msgID", message.id);
		values.put("weddingID", message.weddingId);
		values.put("type", message.type);
		values.put("others", message.data);
		values.put("phoneNo", message.userNo);
		values.put("toID", message.toId);
		db.insert("tblMSG", null, values);
	}

	/**
	 * Messages from or to one user.
	 */
	public ArrayList<Message> getMessages(String userId) {
		return queryMessages("fromID=? OR toID=?", new String[] { userId, userId }, "id DESC");
	}

	/**
	 * Every stored notification, newest first.
	 */
	public ArrayList<Message> getNotifications() {
		return queryMessages(null, null, "id");
	}

	/**
	 * The newest unread notification, null when all are read. Read ones have status "1".
	 */
	public Message getNotification() {
		// status<>'1' is not true for a NULL status in SQL, so IS NULL is needed to count rows
		// that never got a status as unread.
		ArrayList<Message> unread = queryMessages("status IS NULL OR status<>?", new String[] { "1" }, "id");
		return unread.size() == 0 ? null : unread.get(0);
	}

	public int getNotificationCount() {
		// This uses the same filter as getNotification, so the count and the first unread
		// notification always agree.
		return queryMessages("status IS NULL OR status<>?", new String[] { "1" }, "id").size();
	}

	public boolean hasNotifications() {
		return getNotificationCount() > 0;
	}

	/**
	 * Stores the notification's status, e.g. "1" once it has been read.
	 */
	public void updateNotification(Message message) {
		db.update("tblMSG", single("status", message.status), "msgID=?", new String[] { message.id });
	}

	public void deleteMessage(String id) {
		db.delete("tblMSG", "msgID=?", new String[] { id });
	}

	/**
	 * Queues a picture for ImageUploadService: the local file, the name the server gave it and
	 * its upload folder.
	 */
	public void queueImageUpload(String sourceFile, String destinationFile, String folder) {
		ContentValues values = new ContentValues();
		values.put("sourceFile", sourceFile);
		values.put("destinationFile", destinationFile);
		values.put("folder", folder);
		// Every upload is queued with status "0"; a row leaves the queue only through
		// deleteImageUpload.
		values.put("status", "0");
		db.insert("tblImageUpload", null, values);
	}

	/**
	 * Queued uploads as {row id, local file, destination name, folder}, oldest first.
	 */
	public ArrayList<String[]> getImageUploads() {
		ArrayList<String[]> uploads = new ArrayList<>();
		Cursor cursor = db.query("tblImageUpload", new String[] { "id", "sourceFile", "destinationFile",
				"folder" }, null, null, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				// The row id is returned as text so it can be passed straight to
				// deleteImageUpload.
				uploads.add(new String[] { text(cursor, 0), text(cursor, 1), text(cursor, 2), text(cursor, 3) });
			}
		} finally {
			cursor.close();
		}
		return uploads;
	}

	public void deleteImageUpload(String id) {
		db.delete("tblImageUpload", "id=?", new String[] { id });
	}

	/**
	 * The chosen save-the-date text.
	 */
	public void setSaveDateMessage(String message) {
		db.delete("tblInvitation", null, null);
		// Only the latest text is kept, as a single row.
		db.insert("tblInvitation", null, single("message", message));
	}

	/**
	 * Null when no text was chosen, so the caller builds the default one.
	 */
	public String getInviteMessage() {
		return firstString("tblInvitation", "message", null, null);
	}

	/**
	 * itemId is passed separately because a chosen vendor that is not among the item's quotations
	 * is stored with "".
	 */
	private void saveQuotation(Quotation quotation, String weddingId, String itemId) {
		ContentValues values = new ContentValues();
		values.put("vendorID", quotation.getVendorId());
		values.put("name", quotation.getName());
		values.put("amount", quotation.getAmount());
		values.put("itemID", itemId);
		values.put("weddingID", weddingId);
		values.put("quotationID", quotation.getId());
		values.put("comments", quotation.getComment());
		values.put("pic", quotation.getPic());
		values.put("location", quotation.getLocation());
		values.put("email", quotation.getEmail());
		values.put("phone", quotation.getPhone());
		values.put("person", quotation.getPerson());
		db.insert("tblQuotation", null, values);
	}

	private ArrayList<Quotation> getQuotations(String[] key) {
		return queryQuotations("weddingID=? AND itemID=?", key);
	}

	private ArrayList<Quotation> queryQuotations(String selection, String[] args) {
		// These names are also the JSON keys that Quotation(JSONObject) reads, so renaming a
		// column means changing both places.
		String[] columns = { "quotationID", "vendorID", "name", "amount", "comments", "itemID",
				"weddingID", "email", "phone", "person", "location", "pic" };
		ArrayList<Quotation> quotations = new ArrayList<>();
		Cursor cursor = db.query("tblQuotation", columns, selection, args, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				JSONObject json = new JSONObject();
				for (int i = 0; i < columns.length; i++) {
					// text turns a null column into "", so optString in Quotation gets "" rather
					// than a missing key.
					json.put(columns[i], text(cursor, i));
				}
				quotations.add(new Quotation(json));
			}
		} catch (org.json.JSONException e) {
			e.printStackTrace();
		} finally {
			cursor.close();
		}
		return quotations;
	}

	private ArrayList<Payment> getPayments(String[] key) {
		ArrayList<Payment> payments = new ArrayList<>();
		Cursor cursor = db.query("tblPayment", new String[] { "vendorID", "date", "amount", "paymentID" },
				"weddingID=? AND itemID=?", key, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				payments.add(new Payment(text(cursor, 0), text(cursor, 1), text(cursor, 2), text(cursor, 3)));
			}
		} finally {
			cursor.close();
		}
		return payments;
	}

	private ArrayList<VendorPayment> getSchedule(String[] key) {
		ArrayList<VendorPayment> schedule = new ArrayList<>();
		Cursor cursor = db.query("tblPaymentSchedule", new String[] { "vendorID", "date", "amount",
				"scheduleID" }, "weddingID=? AND itemID=?", key, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				schedule.add(new VendorPayment(text(cursor, 0), text(cursor, 1), text(cursor, 2), text(cursor, 3)));
			}
		} finally {
			cursor.close();
		}
		return schedule;
	}

	private ArrayList<Wedding3> queryWeddings(String selection, String[] args) {
		ArrayList<Wedding3> weddings = new ArrayList<>();
		Cursor cursor = db.query("tblWedding", new String[] { "weddingID", "weddingDate", "weddingTitle",
				"groomID", "groomfName", "groomlName", "groomNo", "picGroom", "brideID", "bridefName",
				"bridelName", "brideNo", "picBride", "picture", "cover", "ownerID", "following", "role",
				"roleX", "budget" }, selection, args, null, null, "id");
		try {
			while (cursor.moveToNext()) {
				Wedding3 wedding = new Wedding3();
				wedding.active = false;
				wedding.setWeddingId(text(cursor, 0));
				wedding.setDate(text(cursor, 1));
				wedding.setName(text(cursor, 2));
				// The groom block starts at index 3 with role "1", and the bride block at index 8
				// with role "0", matching saveWedding's column order.
				addPartner(wedding, "1", cursor, 3);
				addPartner(wedding, "0", cursor, 8);
				wedding.setPicture(text(cursor, 13));
				wedding.setImage(text(cursor, 14));
				wedding.setOwnerId(text(cursor, 15));
				wedding.setFollowingStatus(text(cursor, 16));
				wedding.setRole(text(cursor, 17));
				wedding.setRoleCode(text(cursor, 18));
				wedding.setBudget(text(cursor, 19));
				weddings.add(wedding);
			}
		} finally {
			cursor.close();
		}
		return weddings;
	}

	/**
	 * Rebuilds one of the couple from five columns starting at first: user id, first name, last
	 * name, number and original picture.
	 */
	private void addPartner(Wedding3 wedding, String role, Cursor cursor, int first) {
		PartyMember member = new PartyMember();
		member.active = false;
		member.role = role;
		member.userId = text(cursor, first);
		member.firstName = text(cursor, first + 1);
		member.lastName = text(cursor, first + 2);
		member.tel = text(cursor, first + 3);
		member.pictureOriginalUrl = text(cursor, first + 4);
		// A partner with no id, first name or number is skipped, so a wedding saved without a
		// groom comes back with only the bride.
		if (member.userId.length() != 0 || member.firstName.length() != 0 || member.tel.length() != 0)
			wedding.addParticipant(member);
	}

	private long eventMillis(Wedding event, boolean start) {
		try {
			// Any failure to parse the time gives 0, the value that marks an event with no
			// readable time.
			return Wedding.toMillis(start ? event.getStartFormatted() : event.getEndFormatted());
		} catch (Exception e) {
			e.printStackTrace();
			return 0;
		}
	}

	private Vector<ArrayList<Wedding>> groupEvents(String selection, String[] args, Calendar now) {
		ArrayList<Wedding> past = new ArrayList<>(), week = new ArrayList<>(),
				upcoming = new ArrayList<>(), other = new ArrayList<>();
		long time = now.getTimeInMillis();
		// Seven days is 604,800,000 ms after now.
		long weekEnd = time + 7L * 24 * 60 * 60 * 1000;
		// This cursor and queryEvents use the same selection and the same order, "startDate, id",
		// so row i here is events.get(i). Changing the order in only one of them would put events
		// in the wrong list.
		Cursor cursor = db.query("tblEvent", new String[] { "startDate", "endDate" }, selection, args,
				null, null, "startDate, id");
		ArrayList<Wedding> events = queryEvents(selection, args);
		try {
			for (int i = 0; cursor.moveToNext(); i++) {
				long start = cursor.getLong(0);
				// Taking the maximum turns an end of 0, or an end before the start, into the start
				// time itself.
				long end = Math.max(start, cursor.getLong(1));
				// With now at noon on day 0: an event starting on day 3 goes to the week list; one
				// that started yesterday and ends tomorrow is still running and goes there too;
				// one starting on day 10 is upcoming; a start of 0 goes to the last list.
				if (start == 0)
					other.add(events.get(i));
				else if (end < time)
					past.add(events.get(i));
				else if (start < weekEnd)
					week.add(events.get(i));
				else
					upcoming.add(events.get(i));
			}
		} finally {
			cursor.close();
		}
		Vector<ArrayList<Wedding>> groups = new Vector<>();
		groups.add(past);
		groups.add(week);
		groups.add(upcoming);
		groups.add(other);
		return groups;
	}

	private ArrayList<Wedding> queryEvents(String selection, String[] args) {
		ArrayList<Wedding> events = new ArrayList<>();
		Cursor cursor = db.query("tblEvent", new String[] { "eventID", "weddingID", "title", "desc",
				"startDate", "endDate", "venue", "map", "ownerID", "picture", "name", "profileImg" },
				selection, args, null, null, "startDate, id");
		try {
			while (cursor.moveToNext()) {
				events.add(new Wedding(text(cursor, 0), text(cursor, 1), text(cursor, 2), text(cursor, 3),
						String.valueOf(cursor.getLong(4)), String.valueOf(cursor.getLong(5)), text(cursor, 6),
						text(cursor, 7), text(cursor, 8), text(cursor, 9), text(cursor, 10), text(cursor, 11)));
			}
		} finally {
			cursor.close();
		}
		return events;
	}

	/**
	 * Stores a Wedding2 in tblHOT under its kind, replacing the one with the same kind and key.
	 * Note and wedding title are left out, as neither WhatsHotItem nor WeddingPost fills them, and
	 * so is the comment count (tag), which Wedding2 does not expose.
	 */
	private void saveItem(String kind, Wedding2 item, String weddingId) {
		// The earlier copy is matched on kind and key together.
		db.delete("tblHOT", "heading=? AND itemID=?", new String[] { kind, item.getKey() });
		ContentValues values = new ContentValues();
		values.put("heading", kind);
		values.put("itemID", item.getKey());
		// Getters are stored under column names that differ from them (id as description, city as
		// originalImage, theme as userID), and queryItems reads each column back into the matching
		// setter. Both mappings have to change together.
		values.put("description", item.getId());
		values.put("image", item.getImageUrl());
		values.put("originalImage", item.getCity());
		values.put("link", item.getLink());
		values.put("share", item.getOwnerId());
		values.put("likes", item.getStatus());
		// The category is stored as an integer through toInt, so a non-numeric category becomes 0.
		values.put("type", toInt(item.getCategory()));
		values.put("name", item.getCoupleName());
		values.put("time", item.getTime());
		values.put("title", item.getThumbnail());
		values.put("profileImage", item.getVenue());
		values.put("oProfileImage", item.getSortDate());
		values.put("weddingID", weddingId);
		values.put("data", item.getExtra());
		values.put("userID", item.getTheme());
		db.insert("tblHOT", null, values);
	}

	/**
	 * Newest stored first.
	 */
	private ArrayList<Wedding2> queryItems(String selection, String[] args) {
		ArrayList<Wedding2> items = new ArrayList<>();
		Cursor cursor = db.query("tblHOT", new String[] { "itemID", "description", "image",
				"originalImage", "link", "share", "likes", "type", "name", "time", "title",
				"profileImage", "oProfileImage", "data", "userID" }, selection, args, null,
				null, "id DESC");
		try {
			while (cursor.moveToNext()) {
				Wedding2 item = new Wedding2();
				item.setKey(text(cursor, 0));
				item.setId(text(cursor, 1));
				item.setImageUrl(text(cursor, 2));
				item.setCity(text(cursor, 3));
				item.setLink(text(cursor, 4));
				item.setOwnerId(text(cursor, 5));
				item.setStatus(text(cursor, 6));
				// The category comes back as the plain digits of the stored integer.
				item.setCategory(String.valueOf(cursor.getInt(7)));
				item.setCoupleName(text(cursor, 8));
				item.setTime(text(cursor, 9));
				item.setThumbnail(text(cursor, 10));
				item.setVenue(text(cursor, 11));
				item.setSortDate(text(cursor, 12));
				item.setExtra(text(cursor, 13));
				item.setTheme(text(cursor, 14));
				items.add(item);
			}
		} finally {
			cursor.close();
		}
		return items;
	}

	/**
	 * Rows are stored in the server's order, newest first: order "id" keeps it, "id DESC" gives a
	 * conversation oldest first.
	 */
	private ArrayList<Message> queryMessages(String selection, String[] args, String order) {
		ArrayList<Message> messages = new ArrayList<>();
		Cursor cursor = db.query("tblMSG", new String[] { "fromID", "name", "photo", "msg", "msgTime",
				"status", "msgID", "weddingID", "type", "others", "phoneNo", "toName", "toID" }, selection,
				args, null, null, order);
		try {
			while (cursor.moveToNext()) {
				Message message = new Message(text(cursor, 0), text(cursor, 1), text(cursor, 2),
						text(cursor, 3), text(cursor, 4), "", text(cursor, 5), text(cursor, 6),
						text(cursor, 7), cursor.getInt(8), text(cursor, 9), text(cursor, 10));
				// The last name and the recipient id are set after construction, because the
				// constructor takes neither; its sixth argument is always "".
				message.lastName = text(cursor, 11);
				message.toId = text(cursor, 12);
				messages.add(message);
			}
		} finally {
			cursor.close();
		}
		return messages;
	}

	/**
	 * The first matching row's columns, each missing value (no row, or a null column) replaced by
	 * fallback.
	 */
	private String[] firstRow(String table, String[] columns, String selection, String[] args, String fallback) {
		String[] row = new String[columns.length];
		// Sorted by id with limit 1, this returns the oldest matching row.
		Cursor cursor = db.query(table, columns, selection, args, null, null, "id", "1");
		try {
			boolean found = cursor.moveToFirst();
			for (int i = 0; i < columns.length; i++) {
				// With no row, every entry takes the fallback, so the array always has
				// columns.length entries.
				String value = found ? cursor.getString(i) : null;
				row[i] = value == null ? fallback : value;
			}
		} finally {
			cursor.close();
		}
		return row;
	}

	private String firstString(String table, String column, String selection, String[] args) {
		// The null fallback lets callers tell an absent row from a stored "".
		return firstRow(table, new String[] { column }, selection, args, null)[0];
	}

	private static ContentValues toValues(String[] columns, String[] data) {
		ContentValues values = new ContentValues();
		for (int i = 0; i < columns.length; i++) {
			// Short, null or missing data gives "" for the remaining columns; for example, three
			// values passed to saveUserRecord leave columns 3 to 13 empty.
			values.put(columns[i], data != null && i < data.length && data[i] != null ? data[i] : "");
		}
		return values;
	}

	private static ContentValues single(String column, String value) {
		ContentValues values = new ContentValues();
		values.put(column, value);
		return values;
	}

	private static String text(Cursor cursor, int index) {
		String value = cursor.getString(index);
		return value == null ? "" : value;
	}

	private static int toInt(String value) {
		try {
			// Surrounding spaces are trimmed; null, "" or "12a" all give 0 through the catch.
			return Integer.parseInt(value.trim());
		} catch (Exception e) {
			return 0;
		}
	}
}
