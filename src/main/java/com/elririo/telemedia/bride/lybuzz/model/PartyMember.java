/*
 * Holds one person's profile: names, contact details, social handles, roles, picture and cover. It
 * is built from constructor arguments, a JSON object, a positional JSON array or an Android
 * Parcel. The argument and JSON routes turn an image name longer than ten characters into two
 * request URLs on the media host: a full-size one kept in pictureOriginalUrl or coverOriginalUrl,
 * and a resized one that replaces picture or cover, with its width taken from the application's
 * screen width. Numeric role ids become display text through joinRoleNames or getRoleName, and
 * mapRoleId turns a second numbering into those ids. Members sort by first name and count as equal
 * when their tel values match, and writeToParcel and the Parcel constructor must keep the same
 * field order.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Comparable is used without a type argument, so compareTo receives an Object and casts it;
 * comparing against anything that is not a PartyMember throws ClassCastException.
 */
public class PartyMember implements Parcelable, Comparable {
        /**
         * String fields start as empty strings rather than null, so the trim and length checks in
         * the constructors and parseJson work on fields the input never supplied. After
         * conversion, picture and cover hold the resized-image URL instead of the raw image name.
         */
        public String firstName = "", lastName = "", email = "", tel = "", role = "", id = "", picture = "", tagline = "", cover = "";
        public String facebook = "", twitter = "", gender = "", relationship = "";
        /**
         * These are set only when picture or cover is converted, or when they are read from a
         * parcel; for short or missing image names they stay empty.
         */
        public String pictureOriginalUrl = "", coverOriginalUrl = "";
        /**
         * userId, coverPostId and picturePostId come from the constructor arguments, the "userID"
         * key, element 13 of the array form or the nested "postID" keys.
         */
        public String userId = "", coverPostId = "", picturePostId = "";

        /**
         * Stays 0 unless the JSON constructor receives a value from its caller or the
         * name-and-email constructor sets it to 2; in this class it is only carried through
         * parcels.
         */
        public int type = 0;
        /**
         * active is true only from the no-argument constructor, or from a parcel that carried 1;
         * every other constructor leaves it false.
         */
        public boolean active = false, flagged = false;
        /**
         * Like and comment counts are kept as the strings found under "cCount" and "lCount" in the
         * nested picture and cover info objects, not as numbers.
         */
        public String pictureCommentCount = "", pictureLikeCount = "", coverCommentCount = "", coverLikeCount = "";

        /**
         * role is a comma-separated list of numeric ids, and joinRoleNames turns it into display
         * names. A non-numeric piece makes Integer.parseInt throw NumberFormatException straight
         * out of this constructor. Unlike the four- and five-argument forms, this one does not
         * check for an existing "http:" prefix before converting picture.
         */
        public PartyMember(String id, String firstName, String lastName, String gender, String email, String tel, String role, String picture, String tagline) {
                this.firstName = firstName;
                this.lastName = lastName;
                this.email = email;
                this.tel = tel;
                this.role = joinRoleNames(role);
                this.id = id;
                this.picture = picture;
                this.tagline = tagline;
                this.gender = gender;
                // A trimmed length above ten guarantees at least eleven characters, so the
                // subSequence calls up to index 8 stay in range; shorter values, including the
                // empty string, are kept as given and pictureOriginalUrl stays empty.
                if (this.picture.trim().length() > 10) {
                        // The first eight characters become four two-character folders; for
                        // example, "ab12cd34ef.jpg" gives "uploads/1/ab/12/cd/34/".
                        String urlPath = "uploads/1/" + picture.subSequence(0, 2) + "/" + picture.subSequence(2, 4) + "/" + picture.subSequence(4, 6) + "/" + picture.subSequence(6, 8) + "/";
                        // This is built before picture is replaced on the next line, so it embeds
                        // the raw image name rather than the resized URL.
                        this.pictureOriginalUrl = "http://media.example/getOriginalImage.php?image=" + this.picture + "&path=" + urlPath;
                        // The requested width is a quarter of the screen width minus 10, using
                        // integer division; a 1080-pixel screen asks for 1080 / 4 - 10 = 260.
                        this.picture = "http://media.example/getImage4.php?image=" + picture + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10) + "&path=" + urlPath;
                }
        }

        /**
         * The "http:" check below skips conversion when picture is already a URL, so passing in a
         * previously converted picture does not wrap it a second time.
         */
        public PartyMember(String userId, String firstName, String lastName, String picture) {
                this.firstName = firstName;
                this.lastName = lastName;
                this.picture = picture;
                this.userId = userId;

                active = false;
                if (this.picture.trim().length() > 10 && !picture.contains("http:")) {
                        String urlPath = "uploads/1/" + this.picture.subSequence(0, 2) + "/" + this.picture.subSequence(2, 4) + "/" + this.picture.subSequence(4, 6) + "/" + this.picture.subSequence(6, 8) + "/";
                        pictureOriginalUrl = "http://media.example/getOriginalImage.php?image=" + this.picture + "&path=" + urlPath;
                        this.picture = "http://media.example/getImage4.php?image=" + this.picture + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10) + "&path=" + urlPath;
                }
        }

        /**
         * role is stored exactly as passed, without joinRoleNames, and is also copied into
         * tagline, so the same text shows in both fields.
         */
        public PartyMember(String userId, String firstName, String lastName, String picture, String role) {
                this.firstName = firstName;
                this.lastName = lastName;
                this.picture = picture;
                this.userId = userId;
                this.tagline = role;
                this.role = role;

                active = false;
                if (this.picture.trim().length() > 10 && !picture.contains("http:")) {
                        String urlPath = "uploads/1/" + this.picture.subSequence(0, 2) + "/" + this.picture.subSequence(2, 4) + "/" + this.picture.subSequence(4, 6) + "/" + this.picture.subSequence(6, 8) + "/";
                        pictureOriginalUrl = "http://media.example/getOriginalImage.php?image=" + this.picture + "&path=" + urlPath;
                        this.picture = "http://media.example/getImage4.php?image=" + this.picture + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10) + "&path=" + urlPath;
                }
        }

        /**
         * All fields come from parseJson, and type stays 0.
         */
        public PartyMember(JSONObject memberJSON) {

                parseJson(memberJSON);

        }

        /**
         * type is set from the caller, and parseJson never touches it; the JSON object supplies
         * every other field.
         */
        public PartyMember(JSONObject memberJSON, int type) {

                this.type = type;
                parseJson(memberJSON);
        }

        /**
         * Builds a minimal member from a name and an email address; the email is copied into
         * tagline, tel and id, and type becomes 2. Because equals and hashCode use only tel, two
         * such members made with the same email are equal, so a HashSet keeps just one of them.
         */
        public PartyMember(String firstname, String email) {
                firstName = firstname;
                tagline = email;
                tel = email;
                id = email;
                type = 2;
        }

        /**
         * Reads 18 strings, two ints and then four more strings, in exactly the order
         * writeToParcel writes them; adding, removing or reordering a field on one side without
         * the other shifts every later value. picture and cover arrive already converted, so no
         * URL building happens here.
         */
        public PartyMember(Parcel in) {
                firstName = in.readString();
                lastName = in.readString();
                email = in.readString();
                tel = in.readString();
                role = in.readString();
                id = in.readString();
                picture = in.readString();
                tagline = in.readString();
                cover = in.readString();
                facebook = in.readString();
                twitter = in.readString();
                gender = in.readString();
                relationship = in.readString();
                pictureOriginalUrl = in.readString();
                coverOriginalUrl = in.readString();
                userId = in.readString();
                coverPostId = in.readString();
                picturePostId = in.readString();

                type = in.readInt();
                // active travels as an int: 1 means true and any other value false.
                active = in.readInt() == 1;
                pictureCommentCount = in.readString();
                pictureLikeCount = in.readString();
                coverCommentCount = in.readString();
                coverLikeCount = in.readString();
        }

        /**
         * Reads a positional array: elements 0 to 11 supply id, first name, last name, gender,
         * email, facebook, twitter, picture, cover, tel, relationship and tagline, and element 13
         * supplies userId and the role ids. Any exception, such as a JSONException for a short
         * array, is caught and printed. Fields assigned before the failure keep their values and
         * the rest keep their defaults; for example, a 12-element array fills everything through
         * tagline, while userId and role stay empty.
         */
        public PartyMember(JSONArray memberJSONArray) {
                try {
                        id = memberJSONArray.getString(0);
                        firstName = memberJSONArray.getString(1);
                        lastName = memberJSONArray.getString(2);
                        gender = memberJSONArray.getString(3);
                        email = memberJSONArray.getString(4);
                        facebook = memberJSONArray.getString(5);
                        twitter = memberJSONArray.getString(6);
                        picture = memberJSONArray.getString(7);
                        cover = memberJSONArray.getString(8);
                        tel = memberJSONArray.getString(9);
                        relationship = memberJSONArray.getString(10);
                        // Same conversion as in the constructors above: names longer than ten
                        // characters become a full-size URL and a URL for a resized image at a
                        // quarter of the screen width minus 10.
                        if (picture.trim().length() > 10) {
                                String urlPath = "uploads/1/" + picture.subSequence(0, 2) + "/" + picture.subSequence(2, 4) + "/" + picture.subSequence(4, 6) + "/" + picture.subSequence(6, 8) + "/";
                                pictureOriginalUrl = "http://media.example/getOriginalImage.php?image=" + picture + "&path=" + urlPath;
                                picture = "http://media.example/getImage4.php?image=" + picture + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10) + "&path=" + urlPath;
                        }
                        // The cover is requested at the full screen width, not the quarter width
                        // used for picture; a 1080-pixel screen asks for 1080.
                        if (cover.trim().length() > 10) {
                                String urlPath = "uploads/1/" + cover.subSequence(0, 2) + "/" + cover.subSequence(2, 4) + "/" + cover.subSequence(4, 6) + "/" + cover.subSequence(6, 8) + "/";
                                coverOriginalUrl = "http://media.example/getOriginalImage.php?image=" + cover + "&path=" + urlPath;
                                cover = "http://media.example/getImage4.php?image=" + cover + "&width=" + BridelyBuzzApplication.getInstance().getScreenWidth() + "&path=" + urlPath;
                        }
                        tagline = memberJSONArray.getString(11);
                        userId = memberJSONArray.getString(13);
                        // Element 13 goes through joinRoleNames only when it is non-empty; a
                        // non-numeric piece throws NumberFormatException, which the catch below
                        // prints, leaving role empty while userId is already set.
                        if (!memberJSONArray.getString(13).equals("")) {
                                role = joinRoleNames(memberJSONArray.getString(13));
                        }
                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        /**
         * Every field keeps its default, and active is set to true, the only constructor that does
         * so directly.
         */
        public PartyMember(){
                active = true;
        }

        /**
         * Translates ids 1 to 21 into the numbering used by joinRoleNames and getRoleName: 1 to 8
         * stay the same, 9 becomes 10, 10 becomes 11, 11 to 14 become 40 to 43, 15 becomes 60, 16
         * becomes 70, and 17 to 21 become 100 to 104. For example, 12 maps to 41, which
         * getRoleName shows as "Team Leader".
         */
        public static int mapRoleId(int dbRoleId) {
                switch (dbRoleId) {
                        case 1:
                                return 1;

                        case 2:
                                return 2;

                        case 3:
                                return 3;

                        case 4:
                                return 4;

                        case 5:
                                return 5;

                        case 6:
                                return 6;

                        case 7:
                                return 7;

                        case 8:
                                return 8;

                        case 9:
                                return 10;

                        case 10:
                                return 11;

                        case 11:
                                return 40;

                        case 12:
                                return 41;

                        case 13:
                                return 42;

                        case 14:
                                return 43;

                        case 15:
                                return 60;

                        case 16:
                                return 70;

                        case 17:
                                return 100;

                        case 18:
                                return 101;

                        case 19:
                                return 102;

                        case 20:
                                return 103;

                        case 21:
                                return 104;
                }

                // Any input outside 1 to 21 lands here.
                return 0;
        }

        /**
         * Each key is read only when present, so absent keys leave the current value, normally the
         * empty default, untouched. If a getString call fails, the outer catch prints the error
         * and stops parsing, and fields read before that point keep their values.
         */
        private void parseJson(JSONObject memberJSON) {
                try {
                        if (memberJSON.has("id"))
                                id = memberJSON.getString("id");
                        if (memberJSON.has("fName"))
                                firstName = memberJSON.getString("fName");
                        if (memberJSON.has("lName"))
                                lastName = memberJSON.getString("lName");
                        if (memberJSON.has("gender"))
                                gender = memberJSON.getString("gender");
                        if (memberJSON.has("email"))
                                email = memberJSON.getString("email");
                        if (memberJSON.has("facebook"))
                                facebook = memberJSON.getString("facebook");
                        if (memberJSON.has("twitter"))
                                twitter = memberJSON.getString("twitter");
                        if (memberJSON.has("picture"))
                                picture = memberJSON.getString("picture");
                        if (memberJSON.has("cover"))
                                cover = memberJSON.getString("cover");
                        if (memberJSON.has("tel"))
                                tel = memberJSON.getString("tel");
                        if (memberJSON.has("relationship"))
                                relationship = memberJSON.getString("relationship");
                        // This runs after both "picture" and "cover" have been read. When the key
                        // was absent, picture is still the empty default and the length check
                        // skips conversion.
                        if (picture.trim().length() > 10) {
                                String urlPath = "uploads/1/" + picture.subSequence(0, 2) + "/" + picture.subSequence(2, 4) + "/" + picture.subSequence(4, 6) + "/" + picture.subSequence(6, 8) + "/";
                                pictureOriginalUrl = "http://media.example/getOriginalImage.php?image=" + picture + "&path=" + urlPath;
                                picture = "http://media.example/getImage4.php?image=" + picture + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10) + "&path=" + urlPath;
                        }
                        // The cover is converted like picture, but its resized URL asks for the
                        // full screen width.
                        if (cover.trim().length() > 10) {
                                String urlPath = "uploads/1/" + cover.subSequence(0, 2) + "/" + cover.subSequence(2, 4) + "/" + cover.subSequence(4, 6) + "/" + cover.subSequence(6, 8) + "/";
                                coverOriginalUrl = "http://media.example/getOriginalImage.php?image=" + cover + "&path=" + urlPath;
                                cover = "http://media.example/getImage4.php?image=" + cover + "&width=" + BridelyBuzzApplication.getInstance().getScreenWidth() + "&path=" + urlPath;
                        }
                        if (memberJSON.has("tagline"))
                                tagline = memberJSON.getString("tagline");

                        if (memberJSON.has("userID"))
                                userId = memberJSON.getString("userID");

                        // role is copied as the raw string from JSON, with no joinRoleNames
                        // lookup, unlike the array constructor and the nine-argument constructor.
                        if (memberJSON.has("role")) {
                                role = memberJSON.getString("role");
                        }
                        // This inner try means a failure in the nested info objects, such as a
                        // JSONException when "profilePicInfo" is not an object, is printed here.
                        // Fields read earlier stay set, but the cover info is not reached if the
                        // picture info fails first.
                        try {
                                // From each nested object, "postID" feeds the post id, "cCount"
                                // the comment count and "lCount" the like count, and every key is
                                // optional.
                                if (memberJSON.has("profilePicInfo")) {
                                        JSONObject picVals = memberJSON.getJSONObject("profilePicInfo");
                                        if (picVals.has("postID"))
                                                picturePostId = picVals.getString("postID");
                                        if (picVals.has("cCount"))
                                                pictureCommentCount = picVals.getString("cCount");
                                        if (picVals.has("lCount"))
                                                pictureLikeCount = picVals.getString("lCount");
                                }

                                if (memberJSON.has("profileCoverInfo")) {
                                        JSONObject picVals = memberJSON.getJSONObject("profileCoverInfo");
                                        if (picVals.has("postID"))
                                                coverPostId = picVals.getString("postID");
                                        if (picVals.has("cCount"))
                                                coverCommentCount = picVals.getString("cCount");
                                        if (picVals.has("lCount"))
                                                coverLikeCount = picVals.getString("lCount");
                                }
                        } catch (Exception e) {
                                e.printStackTrace();
                        }

                } catch (Exception e) {
                        e.printStackTrace();
                }
        }

        /**
         * Turns a comma-separated list of numeric role ids into display names, joined with ", " in
         * input order. For example, "0,3,100" gives "Bride, Best Man, Mother of Bride". Pieces are
         * not trimmed before Integer.parseInt, so "0, 3" throws NumberFormatException on " 3", and
         * the exception reaches the caller.
         */
        public static String joinRoleNames(String tempRoleIds) {
                String allRoles = "";
                // Blank input returns early, because splitting it would give a single empty piece
                // that Integer.parseInt rejects.
                if (tempRoleIds.trim().length() == 0)
                        return "";
                // An empty middle piece, as in "0,,3", reaches Integer.parseInt and throws, while
                // trailing empty pieces are dropped by split.
                for (String roleId : tempRoleIds.split(",")) {
                        switch (Integer.parseInt(roleId)) {
                                case 0:
                                        // Each case starts the string with its name when nothing
                                        // has been added yet and otherwise appends a separator and
                                        // the name, so the result never begins with a separator.
                                        if (allRoles.length() == 0)
                                                allRoles = "Bride";
                                        else
                                                allRoles += ", Bride";
                                        break;

                                case 1:
                                        if (allRoles.length() == 0)
                                                allRoles = "Groom";
                                        else
                                                allRoles += ", Groom";
                                        break;

                                case 2:
                                        if (allRoles.length() == 0)
                                                allRoles = "Best Maid";
                                        else
                                                allRoles += ", Best Maid";
                                        break;

                                case 3:
                                        if (allRoles.length() == 0)
                                                allRoles = "Best Man";
                                        else
                                                allRoles += ", Best Man";
                                        break;

                                case 4:
                                        if (allRoles.length() == 0)
                                                allRoles = "Brides Maid";
                                        else
                                                allRoles += ", Brides Maid";
                                        break;

                                case 5:
                                        if (allRoles.length() == 0)
                                                allRoles = "Grooms Man";
                                        else
                                                allRoles += ", Grooms Man";
                                        break;

                                case 6:
                                        if (allRoles.length() == 0)
                                                allRoles = "Matron";
                                        else
                                                allRoles += ",Matron";
                                        break;

                                case 7:
                                        if (allRoles.length() == 0)
                                                allRoles = "Man of Honor";
                                        else
                                                allRoles += ", Man of Honor";
                                        break;

                                case 8:
                                        if (allRoles.length() == 0)
                                                allRoles = "Page Boy(Ring Bearer)";
                                        else
                                                allRoles += ", Page Boy(Ring Bearer)";
                                        break;

                                case 10:
                                        if (allRoles.length() == 0)
                                                allRoles = "Flower Girl";
                                        else
                                                allRoles += ", Flower Girl";
                                        break;

                                case 11:
                                        if (allRoles.length() == 0)
                                                allRoles = "Officiant";
                                        else
                                                allRoles += ", Officiant";
                                        break;

                                case 40:
                                        if (allRoles.length() == 0)
                                                allRoles = "Committee";
                                        else
                                                allRoles += ", Committee";
                                        break;

                                case 41:
                                        if (allRoles.length() == 0)
                                                allRoles = "Team Leader";
                                        else
                                                allRoles += ", Team Leader";
                                        break;

                                case 42:
                                        if (allRoles.length() == 0)
                                                allRoles = "Treasurer";
                                        else
                                                allRoles += ", Treasurer";
                                        break;

                                case 43:
                                        if (allRoles.length() == 0)
                                                allRoles = "Secretary";
                                        else
                                                allRoles += ", Secretary";
                                        break;

                                case 60:
                                        if (allRoles.length() == 0)
                                                allRoles = "Usher";
                                        else
                                                allRoles += ", Usher";
                                        break;

                                case 70:
                                        if (allRoles.length() == 0)
                                                allRoles = "Wedding Planner";
                                        else
                                                allRoles += ", Wedding Planner";
                                        break;

                                case 100:
                                        if (allRoles.length() == 0)
                                                allRoles = "Mother of Bride";
                                        else
                                                allRoles += ", Mother of Bride";
                                        break;

                                case 101:
                                        if (allRoles.length() == 0)
                                                allRoles = "Mother of Groom";
                                        else
                                                allRoles += ", Mother of Groom";
                                        break;

                                case 102:
                                        if (allRoles.length() == 0)
                                                allRoles = "Father of Bride";
                                        else
                                                allRoles += ", Father of Bride";
                                        break;

                                case 103:
                                        if (allRoles.length() == 0)
                                                allRoles = "Father of Groom";
                                        else
                                                allRoles += ", Father of Groom";
                                        break;

                                case 104:
                                        if (allRoles.length() == 0)
                                                allRoles = "Others";
                                        else
                                                allRoles += ", Others";
                                        break;

                                case 300:
                                        if (allRoles.length() == 0)
                                                allRoles = "Friend";
                                        else
                                                allRoles += ", Friend";
                                        break;

                                case 400:
                                        if (allRoles.length() == 0)
                                                allRoles = "Guest";
                                        else
                                                allRoles += ", Guest";
                                        break;

                                // An unrecognised id is appended after a plain comma with no
                                // space; for example, "0,9" gives "Bride,9".
                                default:
                                        // unknown ids are kept as raw numbers
                                        if (allRoles.length() == 0)
                                                allRoles = roleId;
                                        else
                                                allRoles += "," + roleId;
                                        break;
                        }
                }
                return allRoles;
        }

        /**
         * Looks up the display name for a single role id. Text that does not parse prints a stack
         * trace and leaves the id at -1, so it falls through to the empty-string result like any
         * other unknown id.
         */
        public static String getRoleName(String roleId) {
                int roleIdInt = -1;
                try {
                        roleIdInt = Integer.parseInt(roleId);
                } catch (Exception e) {
                        e.printStackTrace();
                }
                switch (roleIdInt) {
                        case 0:
                                return "Bride";

                        case 1:
                                return "Groom";

                        case 2:
                                return "Best Maid";

                        case 3:
                                return "Best Man";

                        case 4:
                                return "Brides Maid";

                        case 5:
                                return "Grooms Man";

                        case 6:
                                return "Matron";

                        case 7:
                                return "Man of Honor";

                        case 8:
                                // Some labels here differ from joinRoleNames: id 8 gives "Page
                                // Boy" instead of "Page Boy(Ring Bearer)", and ids 100 to 103 use
                                // possessive forms such as "Bride's Mother".
                                return "Page Boy";

                        case 10:
                                return "Flower Girl";

                        case 11:
                                return "Officiant";

                        case 40:
                                return "Committee";

                        case 41:
                                return "Team Leader";

                        case 42:
                                return "Treasurer";

                        case 43:
                                return "Secretary";

                        case 60:
                                return "Usher";

                        case 70:
                                return "Wedding Planner";

                        case 100:
                                return "Bride's Mother";

                        case 101:
                                return "Groom's Mother";

                        case 102:
                                return "Bride's Father";

                        case 103:
                                return "Groom's Father";

                        case 104:
                                return "Others";

                        case 300:
                                return "Friend";

                        case 400:
                                return "Guest";
                }
                // Ids without a case, such as 9 or -1, return the empty string.
                return "";
        }

        /**
         * Compares first names without regard to case, so "anna" sorts before "Bob"; lastName is
         * not consulted, so two members with the same first name compare as 0.
         */
        public int compareByFirstName(@NonNull PartyMember other) {
                return firstName.compareToIgnoreCase(other.firstName);
        }

        /**
         * Sorting members with Collections.sort or a TreeSet therefore orders them by first name,
         * ignoring case.
         */
        @Override
        public int compareTo(Object another) {
                PartyMember that = (PartyMember) another;
                return compareByFirstName(that);
        }

        /**
         * Two members are equal only when they have the same runtime class and equal tel strings;
         * names, ids and every other field are ignored.
         */
        @Override
        public boolean equals(Object that) {
                if (that != null && that.getClass() == this.getClass()) {
                        PartyMember another = (PartyMember) that;
                        if (tel.equals(another.tel))
                                return true;
                        else
                                return false;
                } else
                        return false;
        }

        /**
         * The hash is built only from tel, matching equals, so equal members always hash alike;
         * the constant 21 is added to tel's hash code.
         */
        @Override
        public int hashCode() {
                return 21 + tel.hashCode();
        }

        /**
         * Returning 0 reports that the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
                return 0;
        }

        /**
         * The write order must match the Parcel constructor's read order field for field; active
         * is written as 1 or 0 so that the reader's == 1 test restores it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(firstName);
                dest.writeString(lastName);
                dest.writeString(email);
                dest.writeString(tel);
                dest.writeString(role);
                dest.writeString(id);
                dest.writeString(picture);
                dest.writeString(tagline);
                dest.writeString(cover);
                dest.writeString(facebook);
                dest.writeString(twitter);
                dest.writeString(gender);
                dest.writeString(relationship);
                dest.writeString(pictureOriginalUrl);
                dest.writeString(coverOriginalUrl);
                dest.writeString(userId);
                dest.writeString(coverPostId);
                dest.writeString(picturePostId);

                dest.writeInt(type);
                dest.writeInt(active ? 1 : 0);
                dest.writeString(pictureCommentCount);
                dest.writeString(pictureLikeCount);
                dest.writeString(coverCommentCount);
                dest.writeString(coverLikeCount);
        }

        /**
         * Android's unparcelling looks this field up by the name CREATOR, so it must stay public,
         * static and keep that name.
         */
        public static final Parcelable.Creator CREATOR = new PartyMemberCreator();
}
