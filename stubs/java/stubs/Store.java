/*
 * Part of the replacement for the app's backend server, which can't be had (see BackendServer).
 * The server's state, kept in memory, and the JSON views of it that several areas share.
 */
package stubs;

import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Every record is a Rec, an ordered map of string values; the lists hold them in creation order.
 * All access happens under the Store class lock (BackendServer takes it for each request).
 */
final class Store {

    /** A record: field name to value, in insertion order; s() reads a field as text, "" if unset. */
    static final class Rec extends LinkedHashMap<String, Object> {
        private static final long serialVersionUID = 1L;

        String s(String key) {
            Object v = get(key);
            return v == null ? "" : v.toString();
        }

        Rec set(String key, Object value) {
            put(key, value == null ? "" : value);
            return this;
        }
    }

    static Rec rec(Object... kv) {
        Rec r = new Rec();
        for (int i = 0; i + 1 < kv.length; i += 2) r.set((String) kv[i], kv[i + 1]);
        return r;
    }

    /** Ids come from one counter starting at 100, so no id is -1, 0 or 1 and no two kinds share one. */
    static int nextId;
    /** While true the server answers every request with 503, as a backend that is down. */
    static volatile boolean down;
    static final List<Rec> users = new ArrayList<Rec>();
    static final List<Rec> weddings = new ArrayList<Rec>();
    /** Wedding memberships: weddingID, userID ("" without an account), role, fName, lName, tel, email. */
    static final List<Rec> members = new ArrayList<Rec>();
    static final List<Rec> followers = new ArrayList<Rec>();
    /** userID, friendID (a user id, or a phone number without an account), status "0" pending / "1" accepted. */
    static final List<Rec> friendships = new ArrayList<Rec>();
    static final List<Rec> notifications = new ArrayList<Rec>();
    static final List<Rec> messages = new ArrayList<Rec>();
    static final List<Rec> posts = new ArrayList<Rec>();
    /** Comments on posts, news items and events alike, keyed by postID (their ids never clash). */
    static final List<Rec> comments = new ArrayList<Rec>();
    /** Likes of posts and news items and diggs of events, keyed by postID. */
    static final List<Rec> likes = new ArrayList<Rec>();
    static final List<Rec> shares = new ArrayList<Rec>();
    static final List<Rec> news = new ArrayList<Rec>();
    static final List<Rec> events = new ArrayList<Rec>();
    static final List<Rec> invites = new ArrayList<Rec>();
    static final List<Rec> checklist = new ArrayList<Rec>();
    static final List<Rec> budget = new ArrayList<Rec>();
    static final List<Rec> quotations = new ArrayList<Rec>();
    static final List<Rec> payments = new ArrayList<Rec>();
    static final List<Rec> schedules = new ArrayList<Rec>();
    static final List<Rec> vendors = new ArrayList<Rec>();
    /** Vendors a wedding has shortlisted: weddingID, vendorID. */
    static final List<Rec> shortlist = new ArrayList<Rec>();
    static final List<Rec> guests = new ArrayList<Rec>();
    /** Uploaded files by name. */
    static final Map<String, byte[]> files = new HashMap<String, byte[]>();

    /** Service categories offered by getServices.php; budget items of a new wedding follow them. */
    static final String[] SERVICES = {"Venue", "Catering", "Photography", "Decor", "Attire", "Music",
            "Cake", "Flowers", "Transport", "Stationery"};
    private static final String[][] CHECKLIST = {{"Set the budget", "12"}, {"Book the venue", "12"},
            {"Book the photographer", "9"}, {"Choose the attire", "8"}, {"Send the invitations", "3"},
            {"Confirm the vendors", "1"}};

    private Store() {
    }

    static synchronized void reset() {
        nextId = 100;
        down = false;
        for (List<Rec> l : Arrays.asList(users, weddings, members, followers, friendships, notifications, messages,
                posts, comments, likes, shares, news, events, invites, checklist, budget, quotations, payments,
                schedules, vendors, shortlist, guests)) {
            l.clear();
        }
        files.clear();
        // What's-hot items are the operator's content: one of each kind (photo, trending, news).
        news.add(rec("id", id(), "type", "0", "desc", "Wedding photo of the week", "image", "whatshot_photo1.jpg",
                "link", "", "date", now()));
        news.add(rec("id", id(), "type", "1", "desc", "Trending: garden weddings", "image", "whatshot_trend1.jpg",
                "link", "", "date", now()));
        news.add(rec("id", id(), "type", "2", "desc", "Planning a wedding on a budget", "image", "whatshot_news1.jpg",
                "link", "http://news.example/wedding-on-a-budget", "date", now()));
    }

    static String id() {
        return String.valueOf(nextId++);
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Rewrites a date typed as "yyyy-M-d H:m[:s]" or "yyyy-M-d" to "yyyy-MM-dd HH:mm:ss"; other text is kept. */
    static String normalizeTime(String s) {
        String[] in = {"yyyy-M-d H:m:s", "yyyy-M-d H:m", "yyyy-M-d"};
        for (String f : in) {
            try {
                SimpleDateFormat p = new SimpleDateFormat(f);
                p.setLenient(false);
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(p.parse(s.trim()));
            } catch (ParseException e) {
                // next pattern
            }
        }
        return s;
    }

    /**
     * The app's password hash, which it computes itself (NetworkUtils.hashPassword) and compares
     * with the stored one: PBKDF2WithHmacSHA1 over the password, the salt's UTF-8 bytes, 1000
     * iterations, 256-bit key, Base64 without line breaks.
     */
    static String hash(String password, String salt) {
        try {
            PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt.getBytes(StandardCharsets.UTF_8), 1000, 256);
            byte[] h = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1").generateSecret(spec).getEncoded();
            return Base64.getEncoder().encodeToString(h);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Rewrites a date typed as "yyyy-M-d" to the "yyyy-MM-dd" weddings carry; other text is kept. */
    static String normalizeDate(String s) {
        try {
            SimpleDateFormat p = new SimpleDateFormat("yyyy-M-d");
            p.setLenient(false);
            return new SimpleDateFormat("yyyy-MM-dd").format(p.parse(s.trim()));
        } catch (ParseException e) {
            return s;
        }
    }

    /** A sum as the app shows it: "1500", not "1500.0". */
    static String amount(float f) {
        return f == Math.rint(f) ? String.valueOf((long) f) : String.valueOf(f);
    }

    /** True when the clear-text password matches the user's stored hash (or clear text for an unsalted account). */
    static boolean passwordMatches(Rec u, String clear) {
        String stored = u.s("password").replace("\n", "").replace(" ", "");
        if (u.s("salt").length() == 0) return stored.equals(clear);
        return stored.equals(hash(clear, u.s("salt")));
    }

    // ---- look-ups ----

    static Rec find(List<Rec> list, String key, String value) {
        for (Rec r : list) if (r.s(key).equals(value)) return r;
        return null;
    }

    static List<Rec> all(List<Rec> list, String key, String value) {
        List<Rec> out = new ArrayList<Rec>();
        for (Rec r : list) if (r.s(key).equals(value)) out.add(r);
        return out;
    }

    static void removeAll(List<Rec> list, String key, String value) {
        for (Iterator<Rec> it = list.iterator(); it.hasNext(); ) if (it.next().s(key).equals(value)) it.remove();
    }

    static Rec user(String id) {
        return find(users, "user_id", id);
    }

    static String digits(String phone) {
        return phone == null ? "" : phone.replaceAll("[^0-9]", "");
    }

    /** The user with this number, written locally (0803...) or with the country code (+234803...). */
    static Rec userByNumber(String number) {
        String d = national(number);
        if (d.length() == 0) return null;
        for (Rec u : users) if (national(u.s("number")).equals(d)) return u;
        return null;
    }

    /** The last ten digits of a number: the same for its local and international forms. */
    static String national(String phone) {
        String d = digits(phone);
        return d.length() > 10 ? d.substring(d.length() - 10) : d.replaceFirst("^0", "");
    }

    /** A user id, or the id of the user with that phone number, or null. */
    static Rec userByIdOrNumber(String s) {
        Rec u = user(s);
        return u != null ? u : userByNumber(s);
    }

    static Rec wedding(String id) {
        return find(weddings, "weddingID", id);
    }

    /** The user's role codes in a wedding, comma-joined, "" for none. */
    static String roles(String weddingId, String userId) {
        StringBuilder sb = new StringBuilder();
        if (userId.length() == 0) return "";
        for (Rec m : members) {
            if (m.s("weddingID").equals(weddingId) && m.s("userID").equals(userId)) {
                if (sb.length() > 0) sb.append(',');
                sb.append(m.s("role"));
            }
        }
        return sb.toString();
    }

    static boolean areFriends(String a, String b) {
        for (Rec f : friendships) {
            if (f.s("status").equals("1") && ((f.s("userID").equals(a) && f.s("friendID").equals(b))
                    || (f.s("userID").equals(b) && f.s("friendID").equals(a)))) return true;
        }
        return false;
    }

    static List<String> friendIds(String uid) {
        List<String> out = new ArrayList<String>();
        for (Rec f : friendships) {
            if (!f.s("status").equals("1")) continue;
            if (f.s("userID").equals(uid)) out.add(f.s("friendID"));
            else if (f.s("friendID").equals(uid)) out.add(f.s("userID"));
        }
        return out;
    }

    /** A notification (request) of a type for a user; fromID is the sender. */
    static Rec notify(String type, String fromId, String toId, String data, String weddingId) {
        Rec n = rec("id", id(), "type", type, "fromID", fromId, "toID", toId, "data", data,
                "weddingID", weddingId, "status", "0", "accepted", "0", "time", now());
        notifications.add(n);
        return n;
    }

    // ---- JSON views ----

    /** A user as the app's PartyMember object. */
    static Rec person(Rec u) {
        return rec("id", u.s("user_id"), "fName", u.s("fName"), "lName", u.s("lName"), "gender", u.s("gender"),
                "email", u.s("email"), "facebook", u.s("facebook"), "twitter", u.s("twitter"),
                "picture", u.s("picture"), "cover", u.s("cover"), "tel", tel(u),
                "relationship", u.s("relationship"), "tagline", u.s("tagline"), "userID", u.s("user_id"));
    }

    static String tel(Rec u) {
        return u.s("tel").length() > 0 ? u.s("tel") : u.s("number");
    }

    /** A wedding member as a PartyMember object with a single role code. */
    static Rec member(Rec m) {
        Rec u = user(m.s("userID"));
        Rec p = u != null ? person(u) : rec("id", m.s("memberID"), "fName", m.s("fName"), "lName", m.s("lName"),
                "email", m.s("email"), "picture", "", "tel", m.s("tel"), "userID", "");
        return p.set("role", m.s("role"));
    }

    /** A wedding member as the positional array the wedding page reads (index 13: role codes). */
    static List<Object> memberArray(Rec u, String roleCodes) {
        return Json.list(u.s("user_id"), u.s("fName"), u.s("lName"), u.s("gender"), u.s("email"), u.s("facebook"),
                u.s("twitter"), u.s("picture"), u.s("cover"), tel(u), u.s("relationship"), u.s("tagline"), "",
                roleCodes);
    }

    /** The app's Wedding3 object as seen by a viewer (following, role). */
    static Rec wedding3(Rec w, String viewerId) {
        List<Object> people = new ArrayList<Object>();
        for (Rec m : members) {
            if (!m.s("weddingID").equals(w.s("weddingID"))) continue;
            if (m.s("role").equals("0") || m.s("role").equals("1")) people.add(member(m));
        }
        boolean following = find(follows(w.s("weddingID")), "userID", viewerId) != null;
        return rec("weddingID", w.s("weddingID"), "date", w.s("date"), "people", people, "picture", w.s("picture"),
                "name", w.s("name"), "ownerID", w.s("ownerID"), "following", following ? "Following" : "Follow",
                "role", roles(w.s("weddingID"), viewerId), "budget", w.s("budget"));
    }

    static List<Rec> follows(String weddingId) {
        return all(followers, "weddingID", weddingId);
    }

    /** Comments of a post, news item or event as objects. */
    static List<Object> commentObjects(String postId) {
        List<Object> out = new ArrayList<Object>();
        for (Rec c : all(comments, "postID", postId)) {
            Rec u = user(c.s("userID"));
            out.add(rec("userID", c.s("userID"), "fName", u == null ? "" : u.s("fName"),
                    "lName", u == null ? "" : u.s("lName"), "picture", u == null ? "" : u.s("picture"),
                    "id", c.s("id"), "time", c.s("time"), "comment", c.s("comment"), "postID", postId));
        }
        return out;
    }

    /** Comments as the positional arrays [userID, fName, lName, picture, id, time, comment]. */
    static List<Object> commentArrays(String postId) {
        List<Object> out = new ArrayList<Object>();
        for (Object o : commentObjects(postId)) {
            Rec c = (Rec) o;
            out.add(Json.list(c.s("userID"), c.s("fName"), c.s("lName"), c.s("picture"), c.s("id"), c.s("time"),
                    c.s("comment")));
        }
        return out;
    }

    /** Likers (or sharers) of an item as {userID, fName, lName, picture}. */
    static List<Object> people(List<Rec> list, String postId) {
        List<Object> out = new ArrayList<Object>();
        for (Rec l : all(list, "postID", postId)) {
            Rec u = user(l.s("userID"));
            out.add(rec("userID", l.s("userID"), "fName", u == null ? "" : u.s("fName"),
                    "lName", u == null ? "" : u.s("lName"), "picture", u == null ? "" : u.s("picture")));
        }
        return out;
    }

    /** The app's WeddingPost object. */
    static Rec post(Rec p) {
        Rec u = user(p.s("userID"));
        String pid = p.s("postID");
        return rec("userID", p.s("userID"), "fName", u == null ? "" : u.s("fName"),
                "lName", u == null ? "" : u.s("lName"), "postTime", p.s("postTime"), "message", p.s("message"),
                "diggs", String.valueOf(all(likes, "postID", pid).size()),
                "comments", String.valueOf(all(comments, "postID", pid).size()),
                "picture", u == null ? "" : u.s("picture"), "media", p.s("media"), "postID", pid, "id", pid,
                "weddingID", p.s("weddingID"), "wallsUserID", p.s("wallsUserID"), "vibes", commentArrays(pid),
                "likes", people(likes, pid), "shares", people(shares, pid));
    }

    /** A post as the positional array of the wedding page's photos. */
    static List<Object> postArray(Rec p) {
        Rec j = post(p);
        return Json.list(j.s("userID"), j.s("fName"), j.s("lName"), j.s("picture"), j.s("postID"), j.s("postTime"),
                "", j.s("message"), j.s("media"), j.s("comments"), j.s("diggs"));
    }

    /** Posts matching a filter, newest first, from offset, at most limit. */
    static List<Object> page(List<Rec> chosen, String offset, String limit) {
        List<Rec> sorted = new ArrayList<Rec>(chosen);
        Collections.reverse(sorted);
        int from = toInt(offset, 0);
        int max = toInt(limit, sorted.size());
        List<Object> out = new ArrayList<Object>();
        for (int i = Math.max(from, 0); i < sorted.size() && out.size() < max; i++) out.add(post(sorted.get(i)));
        return out;
    }

    static int toInt(String s, int dflt) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            return dflt;
        }
    }

    static float toFloat(String s) {
        try {
            return Float.parseFloat(s.trim());
        } catch (Exception e) {
            return 0f;
        }
    }

    /** A what's-hot item as the object the home feed carries. */
    static Rec hotItem(Rec n) {
        String id = n.s("id");
        return rec("desc", n.s("desc"), "id", id, "image", n.s("image"), "link", n.s("link"),
                "share", String.valueOf(all(shares, "postID", id).size()),
                "comments", String.valueOf(all(comments, "postID", id).size()),
                "diggs", String.valueOf(all(likes, "postID", id).size()), "type", n.s("type"),
                "vibes", commentArrays(id), "likes", people(likes, id), "shares", people(shares, id),
                "date", n.s("date"));
    }

    /** The profile object of a user ("about", "statistics", "vibes", "friends", "photos", "weddings"). */
    static Rec profile(String uid, String contacts) {
        Rec u = user(uid);
        Rec about;
        if (u == null) {
            about = rec("id", uid);
        } else {
            about = person(u);
            about.set("profilePicInfo", info(u.s("picPost")));
            about.set("profileCoverInfo", info(u.s("coverPost")));
        }
        List<Object> mine = new ArrayList<Object>();
        List<Object> others = new ArrayList<Object>();
        int bridal = 0, committee = 0;
        for (Rec m : all(members, "userID", uid)) {
            int r = toInt(m.s("role"), -1);
            if (r >= 2 && r <= 10) bridal++;
            if (r >= 40 && r <= 43) committee++;
        }
        for (Rec w : weddings) {
            String wid = w.s("weddingID");
            String rs = "," + roles(wid, uid) + ",";
            if (rs.contains(",0,") || rs.contains(",1,") || w.s("ownerID").equals(uid)) {
                mine.add(wedding3(w, uid));
                continue;
            }
            boolean linked = !rs.equals(",,") || find(follows(wid), "userID", uid) != null;
            for (String f : friendIds(uid)) {
                String fr = "," + roles(wid, f) + ",";
                if (fr.contains(",0,") || fr.contains(",1,")) linked = true;
            }
            if (linked) others.add(wedding3(w, uid));
        }
        int guestCount = 0;
        for (Rec g : guests) {
            if (g.s("userID").equals(uid) || (u != null && digits(g.s("phoneNo")).equals(digits(u.s("number"))))) {
                guestCount++;
            }
        }
        List<Object> friends = new ArrayList<Object>();
        for (String f : friendIds(uid)) {
            Rec fu = user(f);
            if (fu != null) friends.add(person(fu).set("role", "300"));
        }
        List<Object> contactList = new ArrayList<Object>();
        List<Object> contactWeddings = new ArrayList<Object>();
        for (String c : contacts.split(",")) {
            Rec cu = userByNumber(c.replace("'", ""));
            if (cu != null && !cu.s("user_id").equals(uid) && !areFriends(uid, cu.s("user_id"))) {
                contactList.add(person(cu));
                for (Rec w : weddings) {
                    String cr = "," + roles(w.s("weddingID"), cu.s("user_id")) + ",";
                    Rec cw = wedding3(w, uid);
                    if ((cr.contains(",0,") || cr.contains(",1,")) && !mine.contains(cw) && !others.contains(cw)
                            && !contactWeddings.contains(cw)) contactWeddings.add(cw);
                }
            }
        }
        List<Rec> wall = new ArrayList<Rec>();
        List<Rec> photos = new ArrayList<Rec>();
        for (Rec p : posts) {
            if (p.s("wallsUserID").equals(uid)) wall.add(p);
            if (p.s("userID").equals(uid) && p.s("media").length() > 0) photos.add(p);
        }
        return rec("about", about,
                "statistics", rec("weddings", String.valueOf(mine.size() + others.size()),
                        "bridal", String.valueOf(bridal), "committee", String.valueOf(committee),
                        "guest", String.valueOf(guestCount)),
                "vibes", page(wall, "0", "9"),
                "friends", rec("friends", friends, "contacts", contactList),
                "photos", page(photos, "0", null),
                "weddings", rec("myWedding", mine, "friends", others, "contacts", contactWeddings));
    }

    private static Rec info(String postId) {
        return rec("postID", postId, "cCount", String.valueOf(all(comments, "postID", postId).size()),
                "lCount", String.valueOf(all(likes, "postID", postId).size()));
    }

    /** The folder an image name is filed under, as the app computes it ("uploads/n/aa/bb/cc/dd/"). */
    static String folder(String n, String name) {
        if (name.length() < 8) return "uploads/" + n + "/";
        return "uploads/" + n + "/" + name.substring(0, 2) + "/" + name.substring(2, 4) + "/" + name.substring(4, 6)
                + "/" + name.substring(6, 8) + "/";
    }

    static Rec upload(String image, String fileName, String folderNo) {
        return rec("image", image, "fileName", fileName, "folder", folder(folderNo, fileName));
    }

    static List<Rec> checklistSeed() {
        List<Rec> out = new ArrayList<Rec>();
        for (String[] c : CHECKLIST) out.add(rec("desc", c[0], "months", c[1]));
        return out;
    }
}
