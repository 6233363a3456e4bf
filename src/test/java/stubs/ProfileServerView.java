package stubs;

import java.util.Map;

/** Lets the profile tests read what the replacement server holds (Store is package-private). */
public final class ProfileServerView {

    private ProfileServerView() {
    }

    /** A copy of the server's record of the user with this id, or null. */
    public static Map<String, Object> user(String id) {
        synchronized (Store.class) {
            Store.Rec u = Store.user(id);
            return u == null ? null : new java.util.LinkedHashMap<String, Object>(u);
        }
    }

    /** The server's posts on this user's wall, oldest first, each as a copy. */
    public static java.util.List<Map<String, Object>> wall(String id) {
        synchronized (Store.class) {
            java.util.List<Map<String, Object>> out = new java.util.ArrayList<Map<String, Object>>();
            for (Store.Rec p : Store.posts) {
                if (p.s("wallsUserID").equals(id)) out.add(new java.util.LinkedHashMap<String, Object>(p));
            }
            return out;
        }
    }

    /** The bytes of an uploaded file by name, or null. */
    public static byte[] file(String name) {
        synchronized (Store.class) {
            return Store.files.get(name);
        }
    }
}
