/*
 * Builds a feed post on top of fields inherited from Wedding2, either from a JSON object or from a
 * positional JSON array, and keeps the raw source text in extra. Both constructors turn the stored
 * image names into server URLs whose path is four two-character folders cut from the first eight
 * characters of the name. The object form also collects vibes, likes and shares. equals and
 * hashCode use only key.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import org.json.JSONArray;
import org.json.JSONObject;

public class WeddingPost extends Wedding2 {

	/** wedding the post was loaded for; kept with the post when it is stored */
	private String weddingId = "";

	public void setWeddingId(String weddingId) {
		this.weddingId = weddingId;
	}

	public String getWeddingId() {
		return weddingId;
	}

	public WeddingPost(JSONObject post, int width) {

		try {

			// Source fields land in inherited fields under other names: userID goes to theme,
			// message to id, diggs to status, comments to tag and picture to venue. Later code
			// reads them by these names.
			theme = post.getString("userID");
			coupleName = post.getString("fName") + " "
					+ post.getString("lName");
			sortDate = post.getString("postTime");
			id = post.getString("message");

			status = post.getString("diggs");
			tag = post.getString("comments");
			venue = post.getString("picture");

			// When both media and fileName are present, the later check wins, so fileName is used;
			// in the same way, postID overrides id for key.
			if (post.has("media"))
				imageUrl = post.getString("media");

			if (post.has("fileName"))
				imageUrl = post.getString("fileName");

			if (post.has("id"))
				key = post.getString("id");

			if (post.has("postID"))
				key = post.getString("postID");

			weddingTitle = "";
			note = "";
			category = "4";

			extra = post.toString();

			String s = "";
			// venue still holds the bare picture name here and needs at least eight characters;
			// for example, "abcdefgh.jpg" gives the path uploads/1/ab/cd/ef/gh/. city must be
			// built before venue is replaced, because both are made from the bare name.
			if (venue.trim().length() != 0) {

				s = "uploads/1/" + venue.subSequence(0, 2) + "/"
						+ venue.subSequence(2, 4) + "/"
						+ venue.subSequence(4, 6) + "/"
						+ venue.subSequence(6, 8) + "/";
				city = "http://server.example/getOriginalImage.php?image="
						+ venue + "&width=" + width + "&path=" + s;

				venue = "http://server.example/getImage4.php?image="
						+ venue + "&width=" + width + "&path=" + s;
			}

			if (imageUrl.trim().length() != 0) {

				// The text in id picks the upload folder: the first two listed values give 1, the
				// third gives 3, and anything else gives 2. Unlike the picture URLs, which use the
				// width passed in, these URLs use the application's screen width.
				if (id.equals("0$0$") || id.equals("0$1$")) {
					s = "uploads/1" + "/" + imageUrl.subSequence(0, 2) + "/"
							+ imageUrl.subSequence(2, 4) + "/"
							+ imageUrl.subSequence(4, 6) + "/"
							+ imageUrl.subSequence(6, 8) + "/";
				} else if (id.equals("0$3$")) {
					s = "uploads/3/" + imageUrl.subSequence(0, 2) + "/"
							+ imageUrl.subSequence(2, 4) + "/"
							+ imageUrl.subSequence(4, 6) + "/"
							+ imageUrl.subSequence(6, 8) + "/";
				} else {
					s = "uploads/2/" + imageUrl.subSequence(0, 2) + "/"
							+ imageUrl.subSequence(2, 4) + "/"
							+ imageUrl.subSequence(4, 6) + "/"
							+ imageUrl.subSequence(6, 8) + "/";
				}

				link = "http://server.example/getOriginalImage.php?image="
						+ imageUrl
						+ "&width="
						+ BridelyBuzzApplication.getInstance().getScreenWidth()
						+ "&path=" + s;

				imageUrl = "http://server.example/getImage4.php?image="
						+ imageUrl
						+ "&width="
						+ BridelyBuzzApplication.getInstance().getScreenWidth()
						+ "&path=" + s;

			}

			// vibes is required, so a missing array ends parsing in the outer catch and leaves
			// likes and shares empty; a single bad vibe is only skipped.
			JSONArray vibeArray = post.getJSONArray("vibes");

			for (int i = 0; i < vibeArray.length(); i++) {
				try {
					vibes.add(new Comment(vibeArray.getJSONArray(i), key));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// Each like or share entry needs userID, fName, lName and picture; an entry lacking
			// any of them is printed and skipped.
			if (post.has("likes")) {
				JSONArray likeArray = post.getJSONArray("likes");

				for (int i = 0; i < likeArray.length(); i++) {
					try {
						JSONObject like = likeArray.getJSONObject(i);
						likes.add(new PartyMember(like.getString("userID"),
								like.getString("fName"),
								like.getString("lName"),
								like.getString("picture")));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}

			if (post.has("shares")) {
				System.out
						.println("WeddingPost+++++++++++++++++++++++++++++++++++SHARE COUNT::"
								+ post.getJSONArray("shares")
								+ " ITEM DESC:::" + getId());

				JSONArray shareArray = post.getJSONArray("shares");

				for (int i = 0; i < shareArray.length(); i++) {
					try {
						JSONObject share = shareArray.getJSONObject(i);
						shares.add(new PartyMember(share.getString("userID"),
								share.getString("fName"),
								share.getString("lName"),
								share.getString("picture")));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				System.out.println("HAS No SHARE+++++++++++++++++++++++++++++++");
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Positional form: index 0 goes to theme, 1 and 2 join into coupleName, 3 to venue, 4 to key,
	 * 5 to sortDate, 7 to id, 8 to imageUrl, 9 to tag and 10 to status; index 6 is not read. No
	 * vibes, likes or shares are loaded here.
	 */
	public WeddingPost(JSONArray messageArray, int width) {

		try {

			theme = messageArray.getString(0);
			coupleName = messageArray.getString(1) + " "
					+ messageArray.getString(2);
			sortDate = messageArray.getString(5);
			id = messageArray.getString(7);

			status = messageArray.getString(10);
			tag = messageArray.getString(9);
			venue = messageArray.getString(3);
			imageUrl = messageArray.getString(8);

			key = messageArray.getString(4);
			weddingTitle = "";
			note = "";
			category = "4";

			extra = messageArray.toString();

			String s = "";
			if (venue.trim().length() != 0) {

				s = "uploads/1/" + venue.subSequence(0, 2) + "/"
						+ venue.subSequence(2, 4) + "/"
						+ venue.subSequence(4, 6) + "/"
						+ venue.subSequence(6, 8) + "/";
				city = "http://server.example/getOriginalImage.php?image="
						+ venue + "&width=" + width + "&path=" + s;
				venue = "http://server.example/getImage4.php?image="
						+ venue + "&width=" + width + "&path=" + s;
			}

			if (imageUrl.trim().length() != 0) {

				if (id.equals("0$0$") || id.equals("0$1$")) {
					s = "uploads/1" + "/" + imageUrl.subSequence(0, 2) + "/"
							+ imageUrl.subSequence(2, 4) + "/"
							+ imageUrl.subSequence(4, 6) + "/"
							+ imageUrl.subSequence(6, 8) + "/";
				} else if (id.equals("0$3$")) {
					s = "uploads/3/" + imageUrl.subSequence(0, 2) + "/"
							+ imageUrl.subSequence(2, 4) + "/"
							+ imageUrl.subSequence(4, 6) + "/"
							+ imageUrl.subSequence(6, 8) + "/";
				} else {
					s = "uploads/2/" + imageUrl.subSequence(0, 2) + "/"
							+ imageUrl.subSequence(2, 4) + "/"
							+ imageUrl.subSequence(4, 6) + "/"
							+ imageUrl.subSequence(6, 8) + "/";
				}

				link = "http://server.example/getOriginalImage.php?image="
						+ imageUrl
						+ "&width="
						+ BridelyBuzzApplication.getInstance().getScreenWidth()
						+ "&path=" + s;

				imageUrl = "http://server.example/getImage4.php?image="
						+ imageUrl
						+ "&width="
						+ BridelyBuzzApplication.getInstance().getScreenWidth()
						+ "&path=" + s;

			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public boolean equals(Object o) {

		// Equality compares only key, so posts built from different sources with the same key
		// count as the same post.
		Wedding2 post = (Wedding2) o;

		return this.key.equals(post.key);
	}

	@Override
	public int hashCode() {

		// Derived from key alone, matching equals, so equal posts get equal hashes; the added 21
		// does not change that.
		return key.hashCode() + 21;
	}
}
