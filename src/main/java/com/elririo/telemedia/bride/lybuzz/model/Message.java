/*
 * Models one chat message or notification entry for the app's lists. It can be built from plain
 * values, from a message JSON object, or, through the two-argument constructor, from a
 * notification JSON object whose display text NotificationsFragment produces from the parsed
 * fields. Both JSON paths turn a long picture name into a resized image-service URL whose width
 * depends on the screen. Identity for equals and hashCode rests only on id.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.fragment.NotificationsFragment;

import org.json.JSONException;
import org.json.JSONObject;

public class Message {

    /**
     * All strings start as "" and type starts at -1, so a JSON field that fails to parse leaves an
     * empty value rather than null.
     */
    public String userId = "", firstName = "", lastName = "", picture = "", info = "",
            id = "", toId = "", time = "", message = "", detail = "", status = "",
            weddingId = "", data = "", userNo = "";
    public int type = -1;

    public Message(String userId, String firstName, String picture, String message, String time,
                   String info, String status, String id, String weddingId, int type, String data, String userNo) {

        this.userId = userId;
        this.firstName = firstName;
        this.picture = picture;
        this.message = message;
        this.time = time;
        this.info = info;
        this.status = status;
        this.id = id;
        this.weddingId = weddingId;
        this.type = type;
        this.data = data;
        this.userNo = userNo;
    }

    public Message(JSONObject messageObj) {

        try {
            // The message JSON uses "id" for the sender, stored in userId, while id itself stays
            // "". getString throws on a missing key, and every field after it keeps its default.
            this.userId = messageObj.getString("id");
            this.firstName = messageObj.getString("fName");
            this.lastName = messageObj.getString("lName");
            this.picture = messageObj.getString("picture");
            this.time = messageObj.getString("time");
            this.message = messageObj.getString("message");

            // A trimmed length over 10 guarantees at least eight characters for the four
            // two-character folder segments. Example: "abcdefgh1234.jpg" gives path
            // uploads/1/ab/cd/ef/gh/, and a 1080-pixel screen gives width 1080/4 - 10 = 260.
            if (this.picture.trim().length() > 10) {

                String path = "uploads/1/" + this.picture.subSequence(0, 2) + "/" + this.picture.subSequence(2, 4) +
                        "/" + this.picture.subSequence(4, 6) + "/" + this.picture.subSequence(6, 8) + "/";

                this.picture = "http://media.example/getImage4.php?image=" + this.picture + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10) +
                        "&path=" + path;
            }

        } catch (JSONException e) {

            e.printStackTrace();
        }
    }

    /**
     * The int argument only selects this overload. The catch takes any Exception, so a failure
     * inside NotificationsFragment stops parsing just as a missing key does.
     */
    public Message(JSONObject messageObj, int i) {

        try {

            this.userId = messageObj.getString("user_id");
            this.time = messageObj.getString("time");
            this.firstName = messageObj.getString("fName");
            this.userNo = messageObj.getString("userNo");
            this.lastName = messageObj.getString("lName");
            this.picture = messageObj.getString("picture");
            this.id = messageObj.getString("id");
            this.data = messageObj.getString("data");
            this.weddingId = messageObj.getString("weddingID");
            this.status = messageObj.getString("status");

            if (this.picture.trim().length() > 10) {

                String path = "uploads/1/" + this.picture.subSequence(0, 2) + "/" + this.picture.subSequence(2, 4) +
                        "/" + this.picture.subSequence(4, 6) + "/" + this.picture.subSequence(6, 8) + "/";

                this.picture = "http://media.example/getImage4.php?image=" + this.picture + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10) +
                        "&path=" + path;
            }

            this.userNo = messageObj.getString("userNo");
            this.type = messageObj.getInt("type");

            // Runs after type and the other fields are set, because the whole object is passed in;
            // toId is assigned only afterwards.
            this.message = NotificationsFragment.getNotificationText(this, "" + this.type);

            this.toId = messageObj.getString("toID");

        } catch (Exception e) {

            e.printStackTrace();
        }


    }

    public String getUserId() {
        return userId;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPicture() {
        return picture;
    }

    public String getTime() {
        return time;
    }

    @Override
    public boolean equals(Object obj) {
        boolean isItemEqual = false;
        if (obj != null && obj.getClass() == this.getClass()) {
            Message item = (Message) obj;
            if (id.equals(item.id))
                isItemEqual = true;
        }
        return isItemEqual;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public int hashCode() {
        return id.hashCode() + 21;
    }
}
