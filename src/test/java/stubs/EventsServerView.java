package stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Lets the events and photos tests read what the replacement server holds (Store is package-private). */
public final class EventsServerView {

    private EventsServerView() {
    }

    /** A copy of one of Store's lists by its field name ("events", "comments", "likes", "invites", ...). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> table(String name) throws Exception {
        synchronized (Store.class) {
            List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
            for (Store.Rec r : (List<Store.Rec>) Store.class.getDeclaredField(name).get(null)) {
                out.add(new java.util.LinkedHashMap<String, Object>(r));
            }
            return out;
        }
    }
}
