/*
 * Part of the replacement for the app's backend server, which can't be had (see BackendServer).
 * Accounts: login and signup, passwords, profiles, look-up and search, friends, requests and
 * notifications, messages, and the home feed that carries them.
 */
package stubs;

import static stubs.Store.rec;

import stubs.Store.Rec;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** Endpoints of the account area; handle() answers null for a path of another area. */
final class AccountApi {

    private AccountApi() {
    }

    static String handle(String ep, Map<String, String> p) {
        String uid = p.containsKey("userID") ? p.get("userID") : "";
        switch (ep) {
            case "25071978.php": {
                Rec u = Store.userByNumber(p.get("number"));
                if (u != null) {
                    for (String k : new String[] {"imei", "model", "OS_VERSION", "CODE_VERSION"}) {
                        if (p.containsKey(k)) u.set(k, p.get(k));
                    }
                }
                return login(u, p.get("number"), null);
            }
            case "15091979.php": {
                Rec u = Store.userByNumber(p.get("number"));
                return login(u, p.get("number"), u != null && Store.passwordMatches(u, str(p, "ritwa")) ? "OK" : "FAILED");
            }
            case "10081977.php":
            case "signup2.php": {
                boolean salted = ep.startsWith("1");
                String id = "-1";
                Rec u = null;
                if (str(p, "number").trim().length() > 0 && Store.userByNumber(p.get("number")) == null) {
                    u = rec("user_id", Store.id(), "number", p.get("number"), "password", str(p, "password"),
                            "salt", salted ? str(p, "salt") : "", "type", str(p, "type").length() > 0 ? p.get("type") : "1");
                    for (String k : new String[] {"fName", "lName", "gender", "email", "facebook", "twitter", "picture",
                            "country", "vendor"}) {
                        u.set(k, str(p, k));
                    }
                    Store.users.add(u);
                    id = u.s("user_id");
                }
                if (salted) {
                    return Json.of(rec("signup", rec("userID", id, "type", u == null ? "" : u.s("type"),
                            "password", u == null ? "" : u.s("password"))));
                }
                // signup2 reads "1" as "number in use"
                return "<user_id>" + (u == null ? "1" : id) + "</user_id><password>" + (u == null ? "" : u.s("password"))
                        + "</password><type>" + (u == null ? "" : u.s("type")) + "</type>";
            }
            case "verify.php": {
                Rec u = Store.userByNumber(p.get("number"));
                boolean ok = u != null && Store.passwordMatches(u, str(p, "ritwa"));
                return "<number>" + str(p, "number") + "</number><user_id>" + (u == null ? "-1" : u.s("user_id"))
                        + "</user_id><password>" + (u == null ? "" : u.s("password")) + "</password><result>"
                        + (ok ? "OK" : "FAILED") + "</result><fName>" + (u == null ? "" : u.s("fName")) + "</fName><lName>"
                        + (u == null ? "" : u.s("lName")) + "</lName><picture>" + (u == null ? "" : u.s("picture"))
                        + "</picture><cover>" + (u == null ? "" : u.s("cover")) + "</cover><type>"
                        + (u == null ? "" : u.s("type")) + "</type><vendor>" + (u == null ? "0" : u.s("vendor"))
                        + "</vendor>";
            }
            case "changePassword_2.php": {
                // userID carries the phone number here
                Rec u = Store.userByNumber(uid);
                if (u == null) return "Unknown number";
                setPassword(u, str(p, "newPassword"));
                u.set("type", "1");
                return "Password changed";
            }
            case "changePassword.php": {
                Rec u = Store.user(uid);
                if (u == null || !Store.passwordMatches(u, str(p, "password"))) return "The old password is wrong";
                setPassword(u, str(p, "newPassword"));
                u.set("type", "0");
                return "Password succesfully changed";
            }
            case "getProfile5.php":
                return profile(uid, str(p, "contacts"));
            case "updateProfileName.php": {
                Rec u = Store.user(uid);
                if (u != null) {
                    u.set("fName", str(p, "fName")).set("lName", str(p, "lName"));
                    String g = str(p, "vendorID");
                    if (g.equals("Male") || g.equals("Female")) u.set("gender", g);
                }
                return profile(uid, "");
            }
            case "updateProfileField.php": {
                Rec u = Store.user(uid);
                String field = str(p, "field").equals("tagLine") ? "tagline" : str(p, "field");
                if (u != null && field.matches("gender|relationship|tagline|tel|email|facebook|twitter")) {
                    u.set(field, str(p, "value"));
                }
                return profile(uid, "");
            }
            case "updateProfilePicture.php":
            case "updateProfileCover.php": {
                boolean pic = ep.equals("updateProfilePicture.php");
                String name = str(p, pic ? "picture" : "cover");
                Rec u = Store.user(uid);
                if (u != null && name.length() > 0) {
                    u.set(pic ? "picture" : "cover", name);
                    Rec post = rec("postID", Store.id(), "userID", uid, "message", pic ? "0$0$" : "0$1$", "media", name,
                            "postTime", Store.now(), "weddingID", "", "wallsUserID", uid);
                    Store.posts.add(post);
                    u.set(pic ? "picPost" : "coverPost", post.s("postID"));
                }
                return Json.of(Store.upload(str(p, "image"), name, "1"));
            }
            case "showProfile.php": {
                Rec u = Store.userByNumber(p.get("number"));
                return "<user_id>" + (u == null ? "-1" : u.s("user_id")) + "</user_id><fName>" + (u == null ? "" : u.s("fName"))
                        + "</fName><lName>" + (u == null ? "" : u.s("lName")) + "</lName><picture>"
                        + (u == null ? "" : u.s("picture")) + "</picture><email>" + (u == null ? "" : u.s("email"))
                        + "</email>";
            }
            case "search.php": {
                String q = str(p, "search").trim().toLowerCase();
                StringBuilder sb = new StringBuilder();
                if (q.length() == 0) return "";
                for (Rec u : Store.users) {
                    String name = (u.s("fName") + " " + u.s("lName")).trim();
                    if (name.toLowerCase().contains(q) || (Store.digits(q).length() > 0
                            && Store.digits(u.s("number")).contains(Store.digits(q)))) {
                        sb.append(result(u.s("user_id"), name, u.s("number"), u.s("picture"), "person"));
                    }
                }
                for (Rec w : Store.weddings) {
                    if (w.s("name").toLowerCase().contains(q)) {
                        sb.append(result(w.s("weddingID"), w.s("name"), "", w.s("picture"), "wedding"));
                    }
                }
                return sb.toString();
            }
            case "addFriend.php": {
                String from = str(p, "fromID");
                Rec to = Store.userByIdOrNumber(str(p, "toID"));
                if (to == null) to = Store.userByNumber(str(p, "number"));
                String toId = to != null ? to.s("user_id") : str(p, "toID");
                for (Rec f : Store.friendships) {
                    if ((f.s("userID").equals(from) && f.s("friendID").equals(toId))
                            || (f.s("userID").equals(toId) && f.s("friendID").equals(from))) return "OK";
                }
                Store.friendships.add(rec("userID", from, "friendID", toId, "status", "0",
                        "role", str(p, "role").length() > 0 ? p.get("role") : "300"));
                if (to != null) Store.notify("16", from, toId, str(p, "role").length() > 0 ? p.get("role") : "300", "");
                return "OK";
            }
            case "unfriend.php": {
                String f = str(p, "friendID");
                for (java.util.Iterator<Rec> it = Store.friendships.iterator(); it.hasNext(); ) {
                    Rec r = it.next();
                    if ((r.s("userID").equals(uid) && r.s("friendID").equals(f))
                            || (r.s("userID").equals(f) && r.s("friendID").equals(uid))) it.remove();
                }
                return "OK";
            }
            case "wedding_request.php": {
                String from = str(p, "fromID");
                Rec to = Store.userByIdOrNumber(str(p, "toID"));
                if (to == null) to = Store.userByNumber(str(p, "number"));
                String wid = str(p, "weddingID");
                if (wid.length() == 0) {
                    for (Rec w : Store.weddings) if (w.s("ownerID").equals(from)) wid = w.s("weddingID");
                }
                String mine = "," + Store.roles(wid, from) + ",";
                if (to != null) Store.notify("0", from, to.s("user_id"), mine.contains(",0,") ? "1" : "0", wid);
                return "OK";
            }
            case "wedding_invite.php": {
                Rec to = Store.userByIdOrNumber(str(p, "toID"));
                if (to == null) to = Store.userByNumber(str(p, "number"));
                if (to != null) {
                    Store.notify(str(p, "requestID").length() > 0 ? p.get("requestID") : "2", str(p, "fromID"),
                            to.s("user_id"), str(p, "role"), str(p, "weddingID"));
                }
                return "OK";
            }
            case "acceptWeddingRequest.php":
            case "declineWeddingRequest.php": {
                Rec n = Store.find(Store.notifications, "id", str(p, "requestID"));
                if (n == null) return "OK";
                boolean accept = ep.startsWith("accept");
                n.set("accepted", accept ? "1" : "2").set("status", "1");
                String me = n.s("toID");
                String from = n.s("fromID");
                int type = Store.toInt(n.s("type"), -1);
                if (type == 16 || type == 2) {
                    for (java.util.Iterator<Rec> it = Store.friendships.iterator(); it.hasNext(); ) {
                        Rec f = it.next();
                        if (f.s("userID").equals(from) && f.s("friendID").equals(me)) {
                            if (accept) f.set("status", "1");
                            else it.remove();
                        }
                    }
                    if (accept && !Store.areFriends(from, me)) {
                        Store.friendships.add(rec("userID", from, "friendID", me, "status", "1", "role", n.s("data")));
                    }
                } else if (accept && (type == 0 || type == 1)) {
                    String wid = n.s("weddingID").length() > 0 ? n.s("weddingID") : str(p, "weddingID");
                    Rec w = Store.wedding(wid);
                    if (w != null) {
                        for (String role : n.s("data").split(",")) {
                            if (role.trim().length() == 0 || ("," + Store.roles(wid, me) + ",").contains("," + role.trim() + ",")) {
                                continue;
                            }
                            Store.members.add(rec("memberID", Store.id(), "weddingID", wid, "userID", me, "role", role.trim()));
                            if (role.trim().equals("0")) w.set("idBride", me);
                            if (role.trim().equals("1")) w.set("idGroom", me);
                        }
                    }
                }
                return "OK";
            }
            case "weddingRequestRead.php":
            case "messageRead.php": {
                Rec n = Store.find(Store.notifications, "id", str(p, "id"));
                if (n != null) n.set("status", "1");
                return "OK";
            }
            case "sendMessageWithResponse.php":
            case "sendMessage.php": {
                String from = str(p, "fromID");
                String to = str(p, "toID");
                Rec m = rec("id", Store.id(), "fromID", from, "toID", to, "message", str(p, "message"), "time", Store.now());
                Store.messages.add(m);
                Store.notify("17", from, to, m.s("message"), "");
                List<Object> thread = new ArrayList<Object>();
                for (Rec x : Store.messages) {
                    if ((x.s("fromID").equals(from) && x.s("toID").equals(to))
                            || (x.s("fromID").equals(to) && x.s("toID").equals(from))) {
                        Rec u = Store.user(x.s("fromID"));
                        thread.add(rec("id", x.s("fromID"), "fName", u == null ? "" : u.s("fName"),
                                "lName", u == null ? "" : u.s("lName"), "picture", u == null ? "" : u.s("picture"),
                                "time", x.s("time"), "message", x.s("message")));
                    }
                }
                return Json.of(rec("messages", thread));
            }
            case "feeds_3.php": {
                // The home feed the app syncs after login: what's hot, the first page of buzz posts
                // (feeds_3_more.php gives the next ones), the profile and the notifications.
                List<Object> photo = new ArrayList<Object>();
                List<Object> newsItems = new ArrayList<Object>();
                List<Object> trending = new ArrayList<Object>();
                for (Rec n : Store.news) {
                    Rec item = Store.hotItem(n);
                    (n.s("type").equals("0") ? photo : n.s("type").equals("1") ? trending : newsItems).add(item);
                }
                List<Object> alerts = new ArrayList<Object>();
                List<Rec> mine = Store.all(Store.notifications, "toID", uid);
                Collections.reverse(mine);
                for (Rec n : mine) alerts.add(notification(n));
                return Json.of(rec("Whatshot", rec("photo", photo, "news", newsItems, "trending", trending),
                        "buzz", Store.page(FeedApi.buzz(uid), "0", "15"),
                        "profile", Store.profile(uid, str(p, "contacts")), "notifications", alerts,
                        "todo", new ArrayList<Object>()));
            }
            default:
                return null;
        }
    }

    static String str(Map<String, String> p, String key) {
        String v = p.get(key);
        return v == null ? "" : v;
    }

    private static String profile(String uid, String contacts) {
        return Json.of(rec("profile", Store.profile(uid, contacts)));
    }

    private static void setPassword(Rec u, String clear) {
        byte[] b = new byte[16];
        new SecureRandom().nextBytes(b);
        String salt = java.util.Base64.getEncoder().encodeToString(b);
        u.set("salt", salt).set("password", Store.hash(clear, salt));
    }

    /** The login object of 25071978.php (result null) and 15091979.php; every key is always there. */
    private static String login(Rec u, String number, String result) {
        Rec l = rec("status", u == null ? "signup" : "login", "number", u == null ? number : u.s("number"),
                "user_id", u == null ? "-1" : u.s("user_id"), "salt", u == null ? "" : u.s("salt"),
                "type", u == null ? "" : u.s("type"), "password", u == null ? "" : u.s("password"),
                "fName", u == null ? "" : u.s("fName"), "lName", u == null ? "" : u.s("lName"),
                "picture", u == null ? "" : u.s("picture"), "cover", u == null ? "" : u.s("cover"),
                "vendor", u == null ? "0" : u.s("vendor"));
        if (result != null) l.set("result", result);
        return Json.of(rec("login", l));
    }

    private static String result(String id, String name, String number, String picture, String type) {
        return "<search><id>" + id + "</id><name>" + name + "</name><number>" + number + "</number><picture>" + picture
                + "</picture><type>" + type + "</type></search>";
    }

    /** A notification as the app's Message object (type is a number). */
    static Rec notification(Rec n) {
        Rec u = Store.user(n.s("fromID"));
        return rec("user_id", n.s("fromID"), "time", n.s("time"), "fName", u == null ? "" : u.s("fName"),
                "userNo", u == null ? "" : u.s("number"), "lName", u == null ? "" : u.s("lName"),
                "picture", u == null ? "" : u.s("picture"), "id", n.s("id"), "data", n.s("data"),
                "weddingID", n.s("weddingID"), "status", n.s("status"), "type", Integer.valueOf(Store.toInt(n.s("type"), 0)),
                "toID", n.s("toID"));
    }
}
