package stubs;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** What the replacement server holds for the planner tests: one of its tables by name. */
public final class PlannerState {

    private PlannerState() {
    }

    /** A copy of the rows of the named table (weddings, members, checklist, budget, guests...). */
    public static List<Map<String, Object>> rows(String table) {
        synchronized (Store.class) {
            try {
                List<?> list = (List<?>) Store.class.getDeclaredField(table).get(null);
                List<Map<String, Object>> out = new ArrayList<Map<String, Object>>();
                for (Object o : list) {
                    out.add(new java.util.LinkedHashMap<String, Object>((Store.Rec) o));
                }
                return out;
            } catch (Exception e) {
                throw new IllegalArgumentException(table, e);
            }
        }
    }
}
