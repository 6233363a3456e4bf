package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * What the replacement server holds, for the tests (Store is package-private): copies of its
 * records, and the few records a test puts there in place of other people's phones.
 */
public final class ServerState {

    private ServerState() {
    }

    /** Copies of the rows of one of Store's lists by its field name ("users", "weddings", "events", ...), oldest first. */
    public static List<Map<String, Object>> rows(String table) {
        return rows(table, null, null);
    }

    /** Copies of the rows of {@code table} whose {@code key} is {@code value} (all rows when {@code key} is null). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> rows(String table, String key, String value) {
        synchronized (Store.class) {
            try {
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Store.Rec r : (List<Store.Rec>) Store.class.getDeclaredField(table).get(null)) {
                    if (key == null || r.s(key).equals(value)) out.add(new LinkedHashMap<String, Object>(r));
                }
                return out;
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(table, e);
            }
        }
    }

    /** A copy of the first row of {@code table} whose {@code key} is {@code value}, or null. */
    public static Map<String, Object> find(String table, String key, String value) {
        List<Map<String, Object>> found = rows(table, key, value);
        return found.isEmpty() ? null : found.get(0);
    }

    /** A copy of the account of this phone number (local or with the country code), or null. */
    public static Map<String, Object> userByNumber(String number) {
        synchronized (Store.class) {
            Store.Rec u = Store.userByNumber(number);
            return u == null ? null : new LinkedHashMap<String, Object>(u);
        }
    }

    /** Runs {@code step} while the server holds back its answers. */
    public static void whileServerWaits(Runnable step) {
        synchronized (Store.class) {
            step.run();
        }
    }

    /** Takes the server down (every request answered 503) or brings it back; a reset brings it back. */
    public static void setDown(boolean down) {
        Store.down = down;
    }

    /** Adds a post to a wedding's wall, with a picture when {@code media} is not empty. */
    public static void addPost(String weddingId, String userId, String message, String media) {
        synchronized (Store.class) {
            Store.posts.add(Store.rec("postID", Store.id(), "userID", userId, "message", message, "media", media,
                    "postTime", Store.now(), "weddingID", weddingId, "wallsUserID", ""));
        }
    }

    /** Makes two users friends. */
    public static void addFriendship(String userId, String friendId) {
        synchronized (Store.class) {
            Store.friendships.add(Store.rec("userID", userId, "friendID", friendId, "status", "1"));
        }
    }

    /** Adds a user with a wedding, as if another phone had signed up and created it. */
    public static String addUserWithWedding(String number, String fName, String title, String date) {
        synchronized (Store.class) {
            String uid = Store.id();
            Store.users.add(Store.rec("user_id", uid, "number", number, "fName", fName, "lName", "", "gender", "Female",
                    "picture", ""));
            String wid = Store.id();
            Store.weddings.add(Store.rec("weddingID", wid, "name", title, "date", date, "picture", "", "ownerID", uid,
                    "idBride", uid, "idGroom", "", "budget", ""));
            Store.members.add(Store.rec("memberID", Store.id(), "weddingID", wid, "userID", uid, "role", "0"));
            return uid;
        }
    }
}
