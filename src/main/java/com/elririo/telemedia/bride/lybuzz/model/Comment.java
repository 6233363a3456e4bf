/*
 * Holds one comment on a post: the author's user id, names and picture, plus the comment id, time,
 * text, post id and a free-form note. Instances come from a Parcel, from raw values for a new
 * local comment, from a positional JSON array, or from a keyed JSON object. The raw-value and JSON
 * paths turn a bare picture name longer than 10 characters into a resized-image request URL. That
 * URL's path is built from the name's first eight characters in two-character folders, with a
 * width of a quarter of the screen width minus 10. Equality and hashing use only the id.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Comment implements Parcelable{
	private String userId;
    private String firstName;
    private String lastName;
    private String picture;
    private String id;
    private String time;
    private String comment;
    private String postId;
    /**
     * Starts as an empty string, so a comment built from raw values or JSON still writes a
     * non-null note to a parcel.
     */
    private String note="";
    private String label;
    
    public Comment() {
	}
    
    /**
     * Reads the nine strings in exactly the order writeToParcel writes them; reordering either
     * side shifts every later field. label is not among them and comes back null.
     */
    public Comment(Parcel in) {
	    this.userId=in.readString();
	    this.firstName=in.readString();
	    this.lastName=in.readString();
	    this.picture=in.readString();
	    this.id=in.readString();
	    this.time=in.readString();
	    this.comment=in.readString();
	    this.postId=in.readString();
	    this.note=in.readString();
	}
    
    /**
     * Builds a comment locally: id stays empty and time is the current epoch milliseconds as text.
     * The whole body sits in one try, so a null picture throws at the trim check after the plain
     * fields are already set, and the raw picture is kept.
     */
    public Comment(String userId, String firstName,String  lastName, String picture, String comment, String postId) {
		super();
		try{
		this.userId = userId;
		this.firstName = firstName;
		this.lastName = lastName;
		this.picture = picture;
		this.id = "";
		this.time = System.currentTimeMillis()+"";
		this.comment = comment;
		this.postId = postId;
		// Only names longer than 10 characters and not already containing "http:" are rewritten.
		// Example: the name "abcdef12xyz" on a 1080-pixel-wide screen gives the path
		// uploads/1/ab/cd/ef/12/ and a width of 1080/4-10 = 260.
		if (picture.trim().length() > 10&&!picture.contains("http:")) {
			String imageName = "uploads"+ "/" + "1" + "/" + picture.subSequence(0, 2) + "/" + picture.subSequence(2, 4) + "/" + picture.subSequence(4, 6) + "/"
					+ picture.subSequence(6, 8) + "/";
			this.picture = "http://media.example/getImage4.php?image=" + picture + "&width="+ (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10)+"&path="+imageName;
		}
		}catch(Exception e){e.printStackTrace();}
	}
    
	/**
	 * Reads array indexes 0 to 6 as user id, first name, last name, picture, id, time and comment;
	 * the post id comes from the caller.
	 */
	public Comment(JSONArray jsonArray,String postID) {
		super();
		try{
		this.userId = jsonArray.getString(0);
		this.firstName = jsonArray.getString(1);
		this.lastName = jsonArray.getString(2);
		this.picture = jsonArray.getString(3);
		this.id = jsonArray.getString(4);
		this.time = jsonArray.getString(5);
		this.comment = jsonArray.getString(6);
		this.postId= postID;
		if (picture.trim().length() > 10) {
			String imageName = "uploads"+ "/" + "1" + "/" + picture.subSequence(0, 2) + "/" + picture.subSequence(2, 4) + "/" + picture.subSequence(4, 6) + "/"
					+ picture.subSequence(6, 8) + "/";
			this.picture = "http://media.example/getImage4.php?image=" + picture + "&width="+ (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10)+"&path="+imageName;
		}
		}catch(Exception e){e.printStackTrace();}
	}
	public Comment(JSONObject jsonObject) {
			super();
			try{
			this.userId = jsonObject.getString("userID");
			this.firstName = jsonObject.getString("fName");
			this.lastName = jsonObject.getString("lName");
			this.picture = jsonObject.getString("picture");
			this.id = jsonObject.getString("id");
			this.time = jsonObject.getString("time");
			// A time with no colon, no space and more than five characters is taken as epoch
			// milliseconds and reformatted as "yyyy-MM-dd HH:mm" in the device's default time
			// zone. If it is not a number, the exception is caught and the raw text stays; text
			// already in date form passes through unchanged.
			if(!time.contains(":")&&!time.contains(" ")&&time.length()>5){
				try{
					long val=	Long.parseLong(time);
					SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");	
			        Date date = new Date(val);
			        time=f1.format(date);
				}catch (Exception e) {e.printStackTrace();}
			}
			this.comment = jsonObject.getString("comment");
			this.postId= jsonObject.getString("postID");
			if (picture.trim().length() > 10) {
				String imageName = "uploads" + "/" + "1" + "/" + picture.subSequence(0, 2) + "/" + picture.subSequence(2, 4) + "/" + picture.subSequence(4, 6) + "/"
						+ picture.subSequence(6, 8) + "/";
				this.picture = "http://media.example/getImage4.php?image=" + picture + "&width="+ (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10)+"&path="+imageName;
			}
			}catch(Exception e){e.printStackTrace();}
		}
	
	/**
	 * Same parsing as the keyed constructor, except that the post id comes from the caller, so a
	 * parent object can stamp its own id on each nested comment.
	 */
	public Comment(JSONObject jsonObject,String postID) {
		super();
		try{

		this.userId = jsonObject.getString("userID");
		this.firstName = jsonObject.getString("fName");
		this.lastName = jsonObject.getString("lName");
		this.picture = jsonObject.getString("picture");
		this.id = jsonObject.getString("id");
		this.time = jsonObject.getString("time");
		if(!time.contains(":")&&!time.contains(" ")&&time.length()>5){
			try{
				long val=	Long.parseLong(time);
				SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");	
		        Date date = new Date(val);
		        time=f1.format(date);
			}catch (Exception e) {e.printStackTrace();}
		}
		this.comment = jsonObject.getString("comment");
		this.postId= postID;
		if (picture.trim().length() > 10) {
			String imageName = "uploads" + "/" + "1" + "/" + picture.subSequence(0, 2) + "/" + picture.subSequence(2, 4) + "/" + picture.subSequence(4, 6) + "/"
					+ picture.subSequence(6, 8) + "/";
			this.picture = "http://media.example/getImage4.php?image=" + picture + "&width="+ (BridelyBuzzApplication.getInstance().getScreenWidth() / 4 - 10)+"&path="+imageName;
		}
		}catch(Exception e){e.printStackTrace();}
	}


	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getPicture() {
		return picture;
	}

	public void setPicture(String picture) {
		this.picture = picture;
	}

	public static final Parcelable.Creator<Comment> CREATOR = new CommentCreator();

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(userId);
		out.writeString(firstName);
		out.writeString(lastName);
		out.writeString(picture);
		out.writeString(id);
		out.writeString(time);
		out.writeString(comment);
		out.writeString(postId);
		out.writeString(note);
	}

	public int describeContents() {
		return 0;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Two comments are equal when they have the same class and the same id; every other field is
	 * ignored, so two unsaved comments with an empty id compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null || o.getClass() != getClass()) {
			return false;
		} else {
			Comment p=(Comment) o;
			return id.equals(p.getId());
		}
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getComment() {
		return comment;
	}

	public void setComment(String comment) {
		this.comment = comment;
	}

	public String getPostId() {
		return postId;
	}

	public void setPostId(String postId) {
		this.postId = postId;
	}

	@Override
	public int hashCode() {
		// Stays consistent with equals because both depend only on id; the added 21 does not
		// change that.
		return this.id.hashCode()+21;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public void setLabel(String label) {
		this.label=label;
		
	}
}
