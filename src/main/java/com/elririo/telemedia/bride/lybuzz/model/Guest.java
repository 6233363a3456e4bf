/*
 * Extends PartyMember with adult and child counts, notes and a group greeting, and fills the
 * inherited fields from a JSON object. getSummary turns the counts into a short party-size label.
 * The two simpler constructors leave the count fields as empty strings.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import org.json.JSONException;
import org.json.JSONObject;

public class Guest extends PartyMember {

	public String adults="";
	public String children="";
	public String notes="";
	/** The title of the group the guest is listed under, in any case (attending, maybe, NOT ATTENDING, ...) */
	public String greeting="";
	public Guest(){
		super();
		adults="";
		children="";
		notes="";
	}
	public Guest(String name, String phoneNo) {
		this.firstName = name;
		this.tel = phoneNo;
	}

	/**
	 * Only JSONException is caught, so a missing key stops parsing and later fields keep their
	 * earlier values. A picture name longer than 10 characters yields two URLs sharing the same
	 * eight-character folder path: one for the original image and one sized to a quarter of the
	 * screen width minus 10.
	 */
	public Guest(JSONObject object) {
		try {
			id = object.getString("id");
			firstName = object.getString("fName");
			lastName = object.getString("lName");
			tel = object.getString("phoneNo");
			adults = object.getString("adults");
			children = object.getString("children");
			picture = object.getString("picture");
			userId = object.getString("userID");
			userId = object.getString("userID");
			if (picture.trim().length() > 10) {
				String imageName = "uploads" + "/" + "1" + "/" + picture.subSequence(0, 2) + "/" + picture.subSequence(2, 4)
						+ "/" + picture.subSequence(4, 6) + "/" + picture.subSequence(6, 8) + "/";
				pictureOriginalUrl = "http://media.example/getOriginalImage.php?image=" + picture + "&path="
						+ imageName;
				picture = "http://media.example/getImage4.php?image=" + picture + "&width="
						+ (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10) + "&path=" + imageName;
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	public String getId() {
		
		return id;
	}
	public void setFirstName(String fname) {
		this.firstName = fname;
		
	}
	public String getFirstName() {
		
		return firstName;
	}
	public String getLastName() {
		return lastName;
	}
	public String getPhone() {
		return tel;
	}
	/**
	 * An empty id returns the phone number. Otherwise adults "0" adds nothing, "1" gives "+1
	 * Adult" and other values give "+N Adults". Children are appended with two spaces before
	 * "child" and three before "children", for example adults "2" and children "3" give "+2 Adults
	 * +3 children". When both counts are "0" the result is "Solo".
	 */
	public String getSummary() {
		String summary="";
		if(id.equals("")){
			summary=tel;
		}else{
			switch (adults) {
			case "0":{
				summary="";
				break;
			}
			case "1":{
				summary="+"+adults+" Adult";
				break;
			}
			default:{
				summary="+"+adults+" Adults";
				break;
			}
		}
		switch (children) {
		case "0":{
			break;
		}
		case "1":{
			if(summary.trim().length()==0)
				summary+="+"+children+" child";
			else
				summary+="  +"+children+" child";
			break;
		}
		default:{
			if(summary.trim().length()==0)
				summary+="+"+children+" children";
			else
				summary+="   +"+children+" children";
			break;
		}
	}
	if(summary.trim().length()==0){
	 summary="Solo";
	}
	}
		return summary;}
	public String getPicture() {
		
		return picture;
	}
}
