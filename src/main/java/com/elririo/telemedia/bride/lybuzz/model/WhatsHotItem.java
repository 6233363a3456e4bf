/*
 * Builds a Wedding2 for one feed entry from either a keyed JSON object or a positional JSON array.
 * Several inherited fields carry feed values: id holds the description, key the item id, ownerId
 * the link, and time, tag and status the share, comment and digg counts. Both constructors
 * URL-encode the image name, build an original-image link and a screen-sized image URL, label the
 * section in thumbnail from category, and fill the lists. Counts left empty end as "0".
 */
package com.elririo.telemedia.bride.lybuzz.model;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class WhatsHotItem extends Wedding2{

	/** path of the photo file on this device that the item was uploaded from */
	private String localPath = "";

	public void setLocalPath(String localPath) {
		this.localPath = localPath;
	}



	/**
	 * The no-argument Wedding2 constructor runs first, so any field not touched here keeps its
	 * default.
	 */
	public WhatsHotItem(JSONObject coupleInfo) {

		try {
			
			id = coupleInfo.getString("desc");
			key = coupleInfo.getString("id");

			// If encoding fails, imageUrl stays "", and the sizing step below is skipped.
			try {
				imageUrl = URLEncoder.encode(coupleInfo.getString("image"), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}

			ownerId = coupleInfo.getString("link");
			time = coupleInfo.getString("share");
			tag = coupleInfo.getString("comments");
			status = coupleInfo.getString("diggs");
			category = coupleInfo.getString("type");
			// link is built from the encoded name before imageUrl is replaced by the sized URL, so
			// link never contains that URL.
			link = "http://media.example/getOriginalImage.php?image=" + imageUrl + "&path=whatshot/";

			if (!imageUrl.trim().equals("")) {

				// The width follows the category's layout: on a 1080-pixel screen, category 0 gets
				// 1080, category 1 gets 540 and category 2 gets 360. Any other category keeps the
				// bare encoded name.
				if (category.equals("0")) {
					imageUrl = "http://media.example/getImage4.php?image=" + imageUrl + "&width=" + (BridelyBuzzApplication
									.getInstance().getScreenWidth()) + "&path=" + "whatshot/";
				} else if (category.equals("1")) {
					imageUrl = "http://media.example/getImage4.php?image=" + imageUrl + "&width=" + (BridelyBuzzApplication
							.getInstance().getScreenWidth() / 2) + "&path=" + "whatshot/";
				} else if (category.equals("2")) {
					imageUrl = "http://media.example/getImage4.php?image=" + imageUrl + "&width=" + (BridelyBuzzApplication
							.getInstance().getScreenWidth() / 3) + "&path=" + "whatshot/";
				}
			}
			// category must be numeric, because Integer.parseInt throws NumberFormatException,
			// which the JSONException handler does not catch. A category other than 0 to 2 leaves
			// thumbnail "".
			switch (Integer.parseInt(category)) {
			case 0:
				thumbnail = "Wedding Photo of the Week";

				break;
			case 1:
				thumbnail = "Trending Photos";

				break;
			case 2:
				thumbnail = "News & Noteworthy";

				break;
			}

			// Each vibe is itself a JSON array handed to Comment with this item's key. A bad entry
			// is skipped on its own, here and in the likes and shares loops.
			JSONArray vibeArray = coupleInfo.getJSONArray("vibes");
			for (int i = 0; i < vibeArray.length(); i++) {

				try {
					vibes.add(new Comment(vibeArray.getJSONArray(i), key));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			
			JSONArray rsvpArray = coupleInfo.getJSONArray("likes");
			for (int i = 0; i < rsvpArray.length(); i++) {

				try {

					JSONObject rsvp = rsvpArray.getJSONObject(i);
					likes.add(new PartyMember(rsvp.getString("userID"), rsvp.getString("fName"), rsvp.getString("lName"), rsvp.getString("picture")));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			JSONArray shareArray = coupleInfo.getJSONArray("shares");
			for (int i = 0; i < shareArray.length(); i++) {

				try {

					JSONObject shareObj = shareArray.getJSONObject(i);
					shares.add(new PartyMember(shareObj.getString("userID"), shareObj.getString("fName"), shareObj.getString("lName"), shareObj.getString("picture")));

				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			// sortDate is read last, so any earlier JSONException leaves it "".
			sortDate = coupleInfo.getString("date");
			
		} catch (JSONException e) { e.printStackTrace(); }

		// These lines run after the catch, so the defaults also apply when parsing stopped early.
		if (status.equals("")) { status = "0"; }
		if (time.equals("")) { time = "0"; }
		if (tag.equals("")) { tag = "0"; }
	}

	/**
	 * Positions: 0 key, 1 category, 2 id, 3 image, 4 ownerId, 5 tag, 6 status, 7 time, 8 vibes.
	 * likes, shares and sortDate are not read and stay empty.
	 */
	public WhatsHotItem(JSONArray coupleInfo) {

		try {

			id = coupleInfo.getString(2);
			key = coupleInfo.getString(0);

			try {
				imageUrl = URLEncoder.encode(coupleInfo.getString(3), "utf-8");
			} catch (Exception e) {
				e.printStackTrace();
			}

			ownerId = coupleInfo.getString(4);
			time = coupleInfo.getString(7);
			tag = coupleInfo.getString(5);
			status = coupleInfo.getString(6);
			category = coupleInfo.getString(1);
			link = "http://media.example/getOriginalImage.php?image="+ imageUrl + "&path=whatshot/";

			if (!imageUrl.trim().equals("")) {

				if (category.equals("0")) {

					imageUrl = "http://media.example/getImage4.php?image=" + imageUrl + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth()) + "&path=" + "whatshot/";
				} else if (category.equals("1")) {

					imageUrl = "http://media.example/getImage4.php?image=" + imageUrl + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth() / 2) + "&path=" + "whatshot/";
				} else if (category.equals("2")) {

					imageUrl = "http://media.example/getImage4.php?image=" + imageUrl + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth() / 3) + "&path=" + "whatshot/";
				}
			}

			switch (Integer.parseInt(category)) {
			case 0:
				thumbnail = "Wedding Photo of the Week";

				break;
			case 1:
				thumbnail = "Trending Photos";

				break;
			case 2:
				thumbnail = "News & Noteworthy";

				break;
			}

			JSONArray vibeArray = coupleInfo.getJSONArray(8);
			for (int i = 0; i < vibeArray.length(); i++) {

				try {
					vibes.add(new Comment(vibeArray.getJSONArray(i), key));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

		} catch (JSONException e) {

			e.printStackTrace();
		}

		if (status.equals("")) {

			status = "0";
		}

		if (time.equals("")) {

			time = "0";
		}

		if (tag.equals("")) {

			tag = "0";
		}
	}

}
