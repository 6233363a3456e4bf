package stubs;

import java.util.List;

/** What the replacement server holds, for the home tests. */
public final class HomeProbe {

    private HomeProbe() {
    }

    /** A field of the user with this phone number. */
    public static String user(String number, String field) {
        synchronized (Store.class) {
            return Store.userByNumber(number).s(field);
        }
    }

    /** A field of a wedding. */
    public static String wedding(String id, String field) {
        synchronized (Store.class) {
            return Store.find(Store.weddings, "weddingID", id).s(field);
        }
    }

    /** The id of the what's-hot item with this description. */
    public static String newsId(String desc) {
        synchronized (Store.class) {
            return Store.find(Store.news, "desc", desc).s("id");
        }
    }

    /** How many likes, comments or shares ({@code list}) the item {@code id} has. */
    public static int count(String list, String id) {
        synchronized (Store.class) {
            List<Store.Rec> all = list.equals("likes") ? Store.likes : list.equals("shares") ? Store.shares : Store.comments;
            return Store.all(all, "postID", id).size();
        }
    }
}
