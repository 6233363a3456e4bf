/*
 * Part of the replacement for the app's backend server, which can't be had (see BackendServer).
 * Weddings and their planning: the wedding page, the planner, checklist, budget, quotations,
 * payments and schedules, vendors, events with comments, diggs and invitees, guests and the team.
 */
package stubs;

import stubs.Store.Rec;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Endpoints of the wedding area; handle() answers null for a path of another area. */
final class WeddingApi {

    private WeddingApi() {
    }

    static String handle(String ep, Map<String, String> p) {
        String uid = str(p, "userID");
        String wid = str(p, "weddingID");
        Rec w = Store.wedding(wid);
        switch (ep) {
            case "createWedding.php": {
                Rec me = Store.user(uid);
                String role = str(p, "role");
                if (!role.equals("0") && !role.equals("1")) {
                    role = me != null && me.s("gender").equals("Male") ? "1" : "0";
                }
                String title = str(p, "weddingTitle");
                Rec nw = Store.rec("weddingID", Store.id(), "name", title, "date", Store.normalizeDate(str(p, "weddingDate")), "picture", "",
                        "ownerID", uid, "idBride", role.equals("0") ? uid : "", "idGroom", role.equals("1") ? uid : "",
                        "budget", title.matches("[0-9]+(\\.[0-9]+)?") ? title : "");
                Store.weddings.add(nw);
                Store.members.add(Store.rec("memberID", Store.id(), "weddingID", nw.s("weddingID"), "userID", uid, "role", role));
                for (Rec c : Store.checklistSeed()) {
                    Store.checklist.add(c.set("id", Store.id()).set("weddingID", nw.s("weddingID")).set("checked", "F"));
                }
                for (int i = 0; i < Store.SERVICES.length; i++) {
                    String item = Store.id();
                    Store.budget.add(Store.rec("id", item, "itemID", item, "weddingID", nw.s("weddingID"),
                            "desc", Store.SERVICES[i], "category", Store.SERVICES[i], "serviceID", String.valueOf(i + 1),
                            "amount", "0", "paid", "0", "vendor", ""));
                }
                String spouseId = "-1";
                Rec spouse = Store.userByNumber(str(p, "spouseNo"));
                if (spouse != null && !spouse.s("user_id").equals(uid)) {
                    spouseId = spouse.s("user_id");
                    Store.notify("0", uid, spouseId, role.equals("0") ? "1" : "0", nw.s("weddingID"));
                }
                Rec profile = Store.profile(uid, "");
                return Json.of(Store.rec("results", Store.rec("spouseID", spouseId, "result", "successful"),
                        "weddings", profile.get("weddings")));
            }
            case "getAllWeddingDetails2.php": {
                if (w == null) return Json.of(Store.rec("wedding", Store.rec()));
                List<Rec> wall = Store.all(Store.posts, "weddingID", wid);
                List<Object> photos = new ArrayList<Object>();
                for (int i = wall.size() - 1; i >= 0; i--) {
                    if (wall.get(i).s("media").length() > 0) photos.add(Store.postArray(wall.get(i)));
                }
                List<Object> people = new ArrayList<Object>();
                List<String> seen = new ArrayList<String>();
                int bridal = 0, committee = 0;
                for (Rec m : Store.all(Store.members, "weddingID", wid)) {
                    int r = Store.toInt(m.s("role"), -1);
                    if (r >= 2 && r <= 10) bridal++;
                    if (r >= 40 && r <= 43) committee++;
                    Rec u = Store.user(m.s("userID"));
                    if (u == null || seen.contains(u.s("user_id"))) continue;
                    seen.add(u.s("user_id"));
                    people.add(Store.memberArray(u, Store.roles(wid, u.s("user_id"))));
                }
                return Json.of(Store.rec(
                        "wedding", Store.rec("idBride", w.s("idBride"), "idGroom", w.s("idGroom"), "ownerID", w.s("ownerID"),
                                "cover", w.s("picture")),
                        "vibes", Store.page(wall, "0", "9"),
                        "photos", photos,
                        "people", people,
                        "statistics", Store.rec("bridal", String.valueOf(bridal), "committee", String.valueOf(committee),
                                "guests", String.valueOf(Store.all(Store.guests, "weddingID", wid).size()),
                                "photos", String.valueOf(photos.size()), "vibes", String.valueOf(wall.size())),
                        "about", Store.rec("wedding", Json.list(w.s("date"), w.s("name"), w.s("weddingStyle"),
                                w.s("weddingColor"), w.s("weddingLocation"), w.s("weddingType")))));
            }
            case "updateWedding.php": {
                String pic = str(p, "picture");
                if (w != null) {
                    if (str(p, "title").length() > 0) w.set("name", p.get("title"));
                    if (str(p, "date").length() > 0) w.set("date", Store.normalizeDate(p.get("date")));
                    if (pic.length() > 0) {
                        w.set("picture", pic);
                        Store.posts.add(Store.rec("postID", Store.id(), "userID", uid, "message", "0$3$", "media", pic,
                                "postTime", Store.now(), "weddingID", wid, "wallsUserID", ""));
                    }
                }
                return Json.of(Store.upload(str(p, "image"), pic, "3"));
            }
            case "updateWeddingField.php":
                if (w != null && str(p, "field").matches("weddingDate|weddingTitle|budget")) {
                    String value = str(p, "value");
                    if (p.get("field").equals("weddingDate")) w.set("date", Store.normalizeDate(value));
                    else w.set(p.get("field").equals("budget") ? "budget" : "name", value);
                }
                return "OK";
            case "updateWeddingTheme.php":
            case "updateWeddingActivity.php":
                if (w != null && ep.equals("updateWeddingTheme.php")) {
                    String f = str(p, "field").equals("style") ? "weddingStyle" : str(p, "field");
                    if (f.matches("weddingStyle|weddingColor|weddingLocation|weddingType")) w.set(f, str(p, "value"));
                }
                if (w != null && ep.equals("updateWeddingActivity.php") && str(p, "field").matches("startDate|endDate|venue|map")) {
                    w.set(str(p, "title") + "/" + p.get("field"), str(p, "value"));
                }
                return "OK";
            case "followWedding.php":
                if (w != null && Store.find(Store.follows(wid), "userID", uid) == null) {
                    Store.followers.add(Store.rec("weddingID", wid, "userID", uid));
                }
                return "OK";
            case "getPlanner4.php": {
                if (w == null) return Json.of(Store.rec());
                return Json.of(Store.rec("wedding", Store.wedding3(w, uid), "budget", budget(wid), "events", events(wid),
                        "checklist", checklist(wid), "team", team(wid), "vendors", vendors(wid), "guests", guests(wid)));
            }
            case "updateChecklist2.php": {
                Rec c = Store.find(Store.checklist, "id", str(p, "itemID"));
                if (c != null) c.set("checked", str(p, "checked").equals("T") ? "T" : "F");
                return "OK";
            }
            case "deleteChecklist.php":
                Store.removeAll(Store.checklist, "id", str(p, "itemID"));
                return "OK";
            case "updateBudget.php": {
                Rec b = Store.find(Store.budget, "itemID", str(p, "itemID"));
                // an empty paid value sets the budget alone (the item's detail screen sends one)
                if (b != null) b.set("amount", str(p, "amount")).set("paid", str(p, "paid").length() > 0 ? p.get("paid") : b.s("paid"));
                return Json.of(budget(b != null ? b.s("weddingID") : wid));
            }
            case "deleteBudget.php":
                Store.removeAll(Store.budget, "itemID", str(p, "budgetID"));
                return "OK";
            case "addPayment.php":
            case "addPaymentSchedule.php": {
                boolean payment = ep.equals("addPayment.php");
                Rec b = Store.find(Store.budget, "itemID", str(p, "itemID"));
                String vendorId = "";
                Rec q = b == null ? null : Store.find(Store.quotations, "id", b.s("vendor"));
                if (q != null) vendorId = q.s("vendorID");
                String id = Store.id();
                Rec r = Store.rec(payment ? "paymentID" : "scheduleID", id, "vendorID", vendorId, "amount", str(p, "amount"),
                        "date", Store.normalizeTime(str(p, "date")));
                (payment ? Store.payments : Store.schedules).add(Store.rec("id", id, "itemID", str(p, "itemID"),
                        "weddingID", wid, "vendorID", vendorId, "amount", str(p, "amount"), "date", r.s("date")));
                if (payment && b != null) b.set("paid", Store.amount(Store.toFloat(b.s("paid")) + Store.toFloat(str(p, "amount"))));
                return Json.of(Store.rec(payment ? "payment" : "schedule", r));
            }
            case "addQuotation_1.php":
            case "addUnknownVendor2.php": {
                Rec v = null;
                for (Rec x : Store.vendors) {
                    if (x.s("name").equalsIgnoreCase(str(p, "name").trim()) && Store.digits(x.s("phone")).equals(Store.digits(str(p, "phoneNo")))) v = x;
                }
                if (v == null) {
                    int s = Store.toInt(str(p, "service"), 0);
                    Rec item = Store.find(Store.budget, "itemID", str(p, "itemID"));
                    String services = s >= 1 && s <= Store.SERVICES.length ? Store.SERVICES[s - 1]
                            : item != null ? item.s("category") : str(p, "service");
                    v = Store.rec("id", Store.id(), "name", str(p, "name").trim(), "email", str(p, "email"),
                            "phone", str(p, "phoneNo"), "pContact", str(p, "contact"), "location", str(p, "location"),
                            "services", services, "userID", uid);
                    Store.vendors.add(v);
                }
                shortlist(wid, v.s("id"));
                if (ep.equals("addUnknownVendor2.php")) return "<user_id>" + v.s("id") + "</user_id>";
                Rec q = Store.rec("id", Store.id(), "vendorID", v.s("id"), "itemID", str(p, "itemID"), "weddingID", wid,
                        "amount", str(p, "quotation"), "comments", str(p, "comments"));
                Store.quotations.add(q);
                // read by tag text (the payment screen) and as JSON (the quotation screen)
                return Json.of(Store.rec("quotation", quotation(q), "user_id", "<user_id>" + q.s("id") + "</user_id>"));
            }
            case "selectVendor.php": {
                Rec q = Store.find(Store.quotations, "id", str(p, "quotationID"));
                Rec b = Store.find(Store.budget, "itemID", str(p, "itemID"));
                if (q == null) return Json.of(Store.rec());
                if (b != null) b.set("vendor", q.s("id"));
                shortlist(wid, q.s("vendorID"));
                return Json.of(Store.rec("vendor", quotation(q)));
            }
            case "getServices.php": {
                List<Object> out = new ArrayList<Object>();
                for (int i = 0; i < Store.SERVICES.length; i++) {
                    out.add(Store.rec("id", String.valueOf(i + 1), "category", Store.SERVICES[i]));
                }
                return Json.of(Store.rec("services", out));
            }
            case "addEvent.php": {
                String image = str(p, "image");
                Rec e = Store.rec("id", Store.id(), "weddingID", wid, "owner", str(p, "ownerID"), "name", str(p, "name"),
                        "desc", str(p, "eventDesc"), "start", Store.normalizeTime(str(p, "startDate")),
                        "end", Store.normalizeTime(str(p, "endDate")), "location", str(p, "location"),
                        "locationDesc", str(p, "locationDesc"), "picture", image);
                Store.events.add(e);
                setInvites(e.s("id"), str(p, "invited"));
                // the app sends the phone's file as image2 and queues the reply's "image" as the file to upload
                return Json.of(Store.upload(str(p, "image2"), image, "4"));
            }
            case "deleteEvent.php": {
                Rec e = Store.find(Store.events, "id", str(p, "eventID"));
                if (e != null && (e.s("owner").equals(uid) || (Store.wedding(e.s("weddingID")) != null
                        && Store.wedding(e.s("weddingID")).s("ownerID").equals(uid)))) {
                    Store.events.remove(e);
                    Store.removeAll(Store.invites, "eventID", e.s("id"));
                    return "OK";
                }
                return "FAILED";
            }
            case "addEventComment.php":
                // the news page's comment tab posts here with a news id; ids never clash, so it lands on the item
                Store.comments.add(Store.rec("id", Store.id(), "postID", str(p, "eventID"), "userID", uid,
                        "comment", str(p, "msg"), "time", Store.now()));
                return Json.of(Store.rec("comments", Store.commentObjects(str(p, "eventID"))));
            case "diggEvent.php":
                if (!liked(str(p, "eventID"), uid)) {
                    Store.likes.add(Store.rec("postID", str(p, "eventID"), "userID", uid));
                }
                return "OK";
            case "undiggEvent.php":
                for (Iterator<Rec> it = Store.likes.iterator(); it.hasNext(); ) {
                    Rec l = it.next();
                    if (l.s("postID").equals(str(p, "eventID")) && l.s("userID").equals(uid)) it.remove();
                }
                return "OK";
            case "removeInvite.php":
                for (Iterator<Rec> it = Store.invites.iterator(); it.hasNext(); ) {
                    Rec i = it.next();
                    if (i.s("eventID").equals(str(p, "eventID")) && i.s("userID").equals(uid)) it.remove();
                }
                return "OK";
            case "editEventInvitees.php":
                setInvites(str(p, "eventID"), str(p, "invited"));
                return "OK";
            case "getPeople.php": {
                StringBuilder sb = new StringBuilder();
                List<String> seen = new ArrayList<String>();
                for (Rec m : Store.all(Store.members, "weddingID", wid)) {
                    if (m.s("userID").length() > 0 && !seen.contains(m.s("userID"))) {
                        seen.add(m.s("userID"));
                        sb.append(profileTag(Store.user(m.s("userID")), Store.roles(wid, m.s("userID"))));
                    }
                }
                for (Rec g : Store.all(Store.guests, "weddingID", wid)) {
                    Rec u = Store.userByIdOrNumber(g.s("userID").length() > 0 ? g.s("userID") : g.s("phoneNo"));
                    if (u != null && !seen.contains(u.s("user_id"))) {
                        seen.add(u.s("user_id"));
                        sb.append(profileTag(u, "400"));
                    }
                }
                return sb.toString();
            }
            case "getGuests.php":
                return Json.of(guests(wid));
            case "addGuest.php": {
                Rec g = null;
                for (Rec x : Store.all(Store.guests, "weddingID", wid)) {
                    if (Store.digits(x.s("phoneNo")).equals(Store.digits(str(p, "phoneNo")))
                            && Store.digits(x.s("phoneNo")).length() > 0) g = x;
                }
                if (g == null) {
                    g = Store.rec("id", Store.id(), "weddingID", wid);
                    Store.guests.add(g);
                }
                Rec u = Store.userByNumber(str(p, "phoneNo"));
                g.set("fName", str(p, "fName")).set("lName", str(p, "lName")).set("phoneNo", str(p, "phoneNo"))
                        .set("adults", str(p, "adults")).set("children", str(p, "children"))
                        .set("userID", str(p, "userID").length() > 0 ? p.get("userID") : u == null ? "" : u.s("user_id"))
                        .set("invitedBy", str(p, "invitedBy")).set("status", str(p, "status").length() > 0 ? p.get("status") : "0");
                return Json.of(Store.rec("guests", guests(wid)));
            }
            case "deleteGuest.php":
                Store.removeAll(Store.guests, "id", str(p, "id"));
                return Json.of(Store.rec("guests", guests(wid)));
            case "addTeamMember.php": {
                Rec u = Store.user(str(p, "memberID"));
                if (u == null) u = Store.userByNumber(str(p, "phoneNo"));
                String role = str(p, "role");
                for (Rec m : Store.all(Store.members, "weddingID", wid)) {
                    boolean same = u != null ? m.s("userID").equals(u.s("user_id"))
                            : Store.digits(m.s("tel")).equals(Store.digits(str(p, "phoneNo")));
                    if (same && m.s("role").equals(role)) return Json.of(Store.rec("status", "exists", "people", team(wid)));
                }
                Store.members.add(Store.rec("memberID", Store.id(), "weddingID", wid, "userID", u == null ? "" : u.s("user_id"),
                        "role", role, "fName", str(p, "fName"), "lName", str(p, "lName"), "tel", str(p, "phoneNo"),
                        "email", str(p, "email")));
                return Json.of(Store.rec("status", "successful", "people", team(wid)));
            }
            case "removeFromTeam.php": {
                String f = str(p, "friendID");
                for (Iterator<Rec> it = Store.members.iterator(); it.hasNext(); ) {
                    Rec m = it.next();
                    if (m.s("weddingID").equals(wid) && (m.s("userID").equals(f) || m.s("memberID").equals(f))
                            && (str(p, "role").length() == 0 || m.s("role").equals(p.get("role")))) it.remove();
                }
                return "OK";
            }
            default:
                return null;
        }
    }

    private static String str(Map<String, String> p, String key) {
        return AccountApi.str(p, key);
    }

    private static boolean liked(String id, String uid) {
        for (Rec l : Store.all(Store.likes, "postID", id)) if (l.s("userID").equals(uid)) return true;
        return false;
    }

    private static void shortlist(String wid, String vendorId) {
        for (Rec s : Store.all(Store.shortlist, "weddingID", wid)) if (s.s("vendorID").equals(vendorId)) return;
        Store.shortlist.add(Store.rec("weddingID", wid, "vendorID", vendorId));
    }

    private static void setInvites(String eventId, String invited) {
        Store.removeAll(Store.invites, "eventID", eventId);
        for (String id : invited.trim().split("[\\s,]+")) {
            if (id.length() > 0) Store.invites.add(Store.rec("eventID", eventId, "userID", id, "status", "0"));
        }
    }

    private static String profileTag(Rec u, String roles) {
        return "<profile><user_id>" + u.s("user_id") + "</user_id><fName>" + u.s("fName") + "</fName><lName>" + u.s("lName")
                + "</lName><picture>" + u.s("picture") + "</picture><role>" + roles + "</role><phone>" + u.s("number")
                + "</phone></profile>";
    }

    /** The app's Quotation object, with the vendor's details. */
    private static Rec quotation(Rec q) {
        Rec v = Store.find(Store.vendors, "id", q.s("vendorID"));
        return Store.rec("id", q.s("id"), "quotationID", q.s("id"), "vendorID", q.s("vendorID"),
                "name", v == null ? "" : v.s("name"), "amount", q.s("amount").length() > 0 ? q.s("amount") : "0",
                "comments", q.s("comments"), "itemID", q.s("itemID"), "weddingID", q.s("weddingID"),
                "email", v == null ? "" : v.s("email"), "phone", v == null ? "" : v.s("phone"),
                "person", v == null ? "" : v.s("pContact"), "location", v == null ? "" : v.s("location"), "pic", "");
    }

    private static List<Object> budget(String wid) {
        List<Object> out = new ArrayList<Object>();
        for (Rec b : Store.all(Store.budget, "weddingID", wid)) {
            String item = b.s("itemID");
            List<Object> qs = new ArrayList<Object>();
            for (Rec q : Store.all(Store.quotations, "itemID", item)) qs.add(quotation(q));
            List<Object> pays = new ArrayList<Object>();
            for (Rec x : Store.all(Store.payments, "itemID", item)) {
                pays.add(Store.rec("paymentID", x.s("id"), "vendorID", x.s("vendorID"), "amount", x.s("amount"), "date", x.s("date")));
            }
            List<Object> sched = new ArrayList<Object>();
            for (Rec x : Store.all(Store.schedules, "itemID", item)) {
                sched.add(Store.rec("scheduleID", x.s("id"), "vendorID", x.s("vendorID"), "amount", x.s("amount"), "date", x.s("date")));
            }
            Rec j = Store.rec("desc", b.s("desc"), "category", b.s("category"), "id", item, "itemID", item,
                    "amount", b.s("amount"), "paid", b.s("paid"), "quotations", qs, "payments", pays, "schedule", sched);
            Rec chosen = Store.find(Store.quotations, "id", b.s("vendor"));
            if (chosen != null) j.set("vendor", quotation(chosen));
            j.set("serviceID", b.s("serviceID"));
            out.add(j);
        }
        return out;
    }

    private static List<Object> checklist(String wid) {
        List<Object> out = new ArrayList<Object>();
        for (Rec c : Store.all(Store.checklist, "weddingID", wid)) {
            out.add(Store.rec("desc", c.s("desc"), "checked", c.s("checked"), "id", c.s("id"), "months", c.s("months")));
        }
        return out;
    }

    private static List<Object> team(String wid) {
        List<Object> out = new ArrayList<Object>();
        for (Rec m : Store.all(Store.members, "weddingID", wid)) out.add(Store.member(m));
        return out;
    }

    private static List<Object> vendors(String wid) {
        List<Object> out = new ArrayList<Object>();
        for (Rec s : Store.all(Store.shortlist, "weddingID", wid)) {
            Rec v = Store.find(Store.vendors, "id", s.s("vendorID"));
            if (v != null) {
                out.add(Store.rec("id", v.s("id"), "name", v.s("name"), "cover", "", "picture", "", "location", v.s("location"),
                        "email", v.s("email"), "pContact", v.s("pContact"), "services", v.s("services"), "userID", v.s("userID")));
            }
        }
        return out;
    }

    /** Guests by status: 4 attending, 3 maybe, 2 declined, 1 invited, 0 the guest list. */
    private static Rec guests(String wid) {
        String[] names = {"guestlist", "invited", "declined", "maybe", "attending"};
        Rec out = Store.rec("attending", new ArrayList<Object>(), "maybe", new ArrayList<Object>(),
                "declined", new ArrayList<Object>(), "invited", new ArrayList<Object>(), "guestlist", new ArrayList<Object>());
        for (Rec g : Store.all(Store.guests, "weddingID", wid)) {
            int s = Store.toInt(g.s("status"), 0);
            Rec u = Store.user(g.s("userID"));
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) out.get(names[s >= 0 && s < names.length ? s : 0]);
            list.add(Store.rec("id", g.s("id"), "fName", g.s("fName"), "lName", g.s("lName"), "phoneNo", g.s("phoneNo"),
                    "adults", g.s("adults"), "children", g.s("children"), "picture", u == null ? "" : u.s("picture"),
                    "userID", g.s("userID"), "status", g.s("status"), "invitedBy", g.s("invitedBy")));
        }
        return out;
    }

    /** The wedding's events split by start: past, within a week, later; "others" when the time can't be read. */
    private static Rec events(String wid) {
        List<Object> past = new ArrayList<Object>(), week = new ArrayList<Object>(),
                upcoming = new ArrayList<Object>(), others = new ArrayList<Object>();
        long now = System.currentTimeMillis();
        for (Rec e : Store.all(Store.events, "weddingID", wid)) {
            long start;
            try {
                start = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(e.s("start")).getTime();
            } catch (Exception ex) {
                others.add(event(e));
                continue;
            }
            (start < now ? past : start < now + 7L * 24 * 3600 * 1000 ? week : upcoming).add(event(e));
        }
        return Store.rec("past", past, "week", week, "upcoming", upcoming, "others", others);
    }

    /** The app's event object (its model class Wedding). */
    private static Rec event(Rec e) {
        String id = e.s("id");
        List<Object> diggs = new ArrayList<Object>();
        for (Object o : Store.people(Store.likes, id)) diggs.add(((Rec) o).set("status", "1"));
        List<Object> inv = new ArrayList<Object>();
        for (Rec i : Store.all(Store.invites, "eventID", id)) {
            Rec u = Store.user(i.s("userID"));
            inv.add(Store.rec("id", i.s("userID"), "fName", u == null ? "" : u.s("fName"), "lName", u == null ? "" : u.s("lName"),
                    "image", u == null ? "" : u.s("picture"), "status", i.s("status"), "phone", u == null ? "" : u.s("number")));
        }
        Rec owner = Store.user(e.s("owner"));
        return Store.rec("id", id, "name", e.s("name"), "start", e.s("start"), "end", e.s("end"), "location", e.s("location"),
                "locationDesc", e.s("locationDesc"), "desc", e.s("desc"), "owner", e.s("owner"), "weddingID", e.s("weddingID"),
                "picture", e.s("picture"), "comments", Store.commentObjects(id), "diggs", diggs,
                "ownerName", owner == null ? "" : (owner.s("fName") + " " + owner.s("lName")).trim(),
                "profile", owner == null ? "" : owner.s("picture"), "invites", inv);
    }
}
