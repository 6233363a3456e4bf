package stubs;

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
}
