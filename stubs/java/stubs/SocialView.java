/*
 * Part of the replacement for the app's backend server, which can't be had (see BackendServer).
 * A read-only view of the server's social records (users, friendships, notifications, messages)
 * for the tests of messages, notifications and friends.
 */
package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Copies of the records, each as field name to text, in creation order. */
public final class SocialView {

    private SocialView() {
    }

    public static List<Map<String, String>> users() {
        return copy(Store.users);
    }

    public static List<Map<String, String>> weddings() {
        return copy(Store.weddings);
    }

    public static List<Map<String, String>> friendships() {
        return copy(Store.friendships);
    }

    public static List<Map<String, String>> notifications() {
        return copy(Store.notifications);
    }

    public static List<Map<String, String>> messages() {
        return copy(Store.messages);
    }

    private static List<Map<String, String>> copy(List<Store.Rec> list) {
        synchronized (Store.class) {
            List<Map<String, String>> out = new ArrayList<Map<String, String>>();
            for (Store.Rec r : list) {
                Map<String, String> m = new LinkedHashMap<String, String>();
                for (String k : r.keySet()) m.put(k, r.s(k));
                out.add(m);
            }
            return out;
        }
    }
}
