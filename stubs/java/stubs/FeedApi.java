/*
 * Part of the replacement for the app's backend server, which can't be had (see BackendServer).
 * Posts ("vibes") on profile and wedding walls, the home buzz feed, comments and likes, photo
 * posts, and the what's-hot news items with their comments, likes and shares.
 */
package stubs;

import stubs.Store.Rec;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Endpoints of the feed area; handle() answers null for a path of another area. */
final class FeedApi {

    private FeedApi() {
    }

    static String handle(String ep, Map<String, String> p) {
        String uid = str(p, "userID");
        String wid = str(p, "weddingID");
        switch (ep) {
            case "getPost_user.php":
                return Json.of(Store.rec("vibes", Store.page(wall(uid), str(p, "offset"), str(p, "limit"))));
            case "getPost2.php":
                return Json.of(Store.rec("vibes", Store.page(Store.all(Store.posts, "weddingID", wid), str(p, "offset"),
                        str(p, "limit"))));
            case "postMessagetoWall.php":
            case "postMessage.php": {
                String walls = ep.equals("postMessage.php") ? "" : str(p, "wallsUserID").length() > 0 ? p.get("wallsUserID") : uid;
                Store.posts.add(Store.rec("postID", Store.id(), "userID", uid, "message", str(p, "message"), "media", "",
                        "postTime", Store.now(), "weddingID", wid, "wallsUserID", walls));
                List<Rec> list = wid.length() > 0 ? Store.all(Store.posts, "weddingID", wid) : wall(walls);
                return Json.of(Store.rec("vibes", Store.page(list, "0", "9")));
            }
            case "feeds_3_more.php":
                return Json.of(Store.rec("buzz", Store.page(buzz(uid), str(p, "offset"), str(p, "limit"))));
            case "getPost_by_id.php": {
                String name = str(p, "fileName");
                List<Object> out = new ArrayList<Object>();
                for (Rec x : Store.posts) {
                    String media = x.s("media");
                    if (name.length() > 0 && (media.equals(name) || media.startsWith(name + "."))) {
                        out.add(Store.post(x));
                        break;
                    }
                }
                return Json.of(Store.rec("vibes", out));
            }
            case "diggPost.php": {
                String id = str(p, "postID");
                boolean had = false;
                for (Rec l : Store.all(Store.likes, "postID", id)) had |= l.s("userID").equals(uid);
                if (!had) Store.likes.add(Store.rec("postID", id, "userID", uid));
                return Json.of(Store.rec("likes", Store.people(Store.likes, id)));
            }
            case "addComment.php":
                Store.comments.add(Store.rec("id", Store.id(), "postID", str(p, "postID"), "userID", uid,
                        "comment", str(p, "msg"), "time", Store.now()));
                return Json.of(Store.rec("comments", Store.commentObjects(str(p, "postID"))));
            case "addNewsComment.php":
                Store.comments.add(Store.rec("id", Store.id(), "postID", str(p, "eventID"), "userID", uid,
                        "comment", str(p, "msg"), "time", Store.now()));
                return Json.of(Store.rec("comments", Store.commentObjects(str(p, "eventID"))));
            case "uploadCommentPhoto.php":
            case "uploadMediaFile.php": {
                String media = str(p, "media_id");
                Rec post = Store.rec("postID", Store.id(), "userID", uid, "message", str(p, "comments"), "media", media,
                        "postTime", Store.now(), "weddingID", wid, "wallsUserID", wid.length() > 0 ? "" : uid);
                Store.posts.add(post);
                Rec reply = Store.upload(str(p, "image"), media, "2");
                // the post just made, as one object readable both as a post and as a what's-hot item
                Rec v = Store.post(post);
                List<Object> vibes = new ArrayList<Object>();
                vibes.add(v.set("desc", v.s("message")).set("image", v.s("media")).set("link", "")
                        .set("share", String.valueOf(((List<?>) v.get("shares")).size())).set("type", "1")
                        .set("date", v.s("postTime")));
                return Json.of(reply.set("vibes", vibes));
            }
            case "more_news2.php": {
                List<Object> out = new ArrayList<Object>();
                int skip = Store.toInt(str(p, "offset"), 0);
                int max = Store.toInt(str(p, "limit"), Integer.MAX_VALUE);
                for (int i = Store.news.size() - 1; i >= 0 && out.size() < max; i--) {
                    Rec n = Store.news.get(i);
                    if (str(p, "type").length() > 0 && !n.s("type").equals(p.get("type"))) continue;
                    if (skip-- > 0) continue;
                    Rec h = Store.hotItem(n);
                    out.add(Json.list(h.s("id"), h.s("type"), h.s("desc"), h.s("image"), h.s("link"), h.s("comments"),
                            h.s("diggs"), h.s("share"), h.get("vibes")));
                }
                return Json.of(Store.rec("news", out));
            }
            case "likeNewsItem.php":
                if (Store.find(Store.all(Store.likes, "postID", str(p, "newsID")), "userID", uid) == null) {
                    Store.likes.add(Store.rec("postID", str(p, "newsID"), "userID", uid));
                }
                return "OK";
            case "shareNewsItem.php":
                Store.shares.add(Store.rec("postID", str(p, "newsID"), "userID", uid));
                return "OK";
            default:
                return null;
        }
    }

    private static String str(Map<String, String> p, String key) {
        return AccountApi.str(p, key);
    }

    /** Posts on a user's profile wall. */
    private static List<Rec> wall(String uid) {
        return Store.all(Store.posts, "wallsUserID", uid);
    }

    /** The home buzz feed: posts of the user, the user's friends and the weddings the user is in or follows. */
    static List<Rec> buzz(String uid) {
        List<String> people = Store.friendIds(uid);
        people.add(uid);
        List<String> weddings = new ArrayList<String>();
        for (Rec w : Store.weddings) {
            if (Store.roles(w.s("weddingID"), uid).length() > 0 || Store.find(Store.follows(w.s("weddingID")), "userID", uid) != null) {
                weddings.add(w.s("weddingID"));
            }
        }
        List<Rec> chosen = new ArrayList<Rec>();
        for (Rec x : Store.posts) {
            if (people.contains(x.s("userID")) || weddings.contains(x.s("weddingID"))) chosen.add(x);
        }
        return chosen;
    }
}
