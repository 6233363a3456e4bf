package stubs;

import java.util.List;
import java.util.Map;

/** What the replacement server holds for the wedding tests (Store is package-private). */
public final class WeddingStore {

    private WeddingStore() {
    }

    /** The records of one of Store's lists ("weddings", "posts", "members", ...). */
    @SuppressWarnings("unchecked")
    public static synchronized List<? extends Map<String, Object>> list(String name) throws Exception {
        return (List<? extends Map<String, Object>>) Store.class.getDeclaredField(name).get(null);
    }

    /** The first record of list {@code name} whose {@code key} is {@code value}, or null. */
    public static Map<String, Object> find(String name, String key, String value) throws Exception {
        synchronized (Store.class) {
            for (Map<String, Object> r : list(name)) {
                if (value.equals(r.get(key))) return r;
            }
        }
        return null;
    }

    /** Runs {@code step} while the server holds back its answers. */
    public static void whileServerWaits(Runnable step) {
        synchronized (Store.class) {
            step.run();
        }
    }

    /** Adds a post to a wedding's wall, with a picture when {@code media} is not empty. */
    public static void addPost(String weddingId, String userId, String message, String media) {
        synchronized (Store.class) {
            Store.posts.add(Store.rec("postID", Store.id(), "userID", userId, "message", message, "media", media,
                    "postTime", Store.now(), "weddingID", weddingId, "wallsUserID", ""));
        }
    }

    /** The id of the user with {@code number}, or null. */
    public static String userId(String number) {
        synchronized (Store.class) {
            Store.Rec u = Store.userByNumber(number);
            return u == null ? null : u.s("user_id");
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
