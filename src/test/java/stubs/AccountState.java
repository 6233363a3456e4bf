package stubs;

import java.util.LinkedHashMap;
import java.util.Map;

/** What the replacement server holds for the login tests: the account of a number. */
public final class AccountState {

    private AccountState() {
    }

    /** A copy of the account row of {@code number}, or null when the server has none. */
    public static Map<String, Object> user(String number) {
        synchronized (Store.class) {
            Store.Rec u = Store.userByNumber(number);
            return u == null ? null : new LinkedHashMap<String, Object>(u);
        }
    }
}
