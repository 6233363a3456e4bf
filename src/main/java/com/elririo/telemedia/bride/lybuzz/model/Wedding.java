/*
 * Models a wedding event with names, times, location, owner and image URLs, plus lists of
 * comments, diggs and invited members. Times are either epoch milliseconds as text or "yyyy-MM-dd
 * HH:mm" text; constructors parse them into calendars that drive getDisplayDate and spanMillis.
 * The JSON constructor also expands bare image names into request URLs and builds nested Comment
 * and PartyMember objects. Parcel reading and writing must keep the same field order, and the
 * calendars are not parcelled.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzz;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class Wedding implements Parcelable {
	private String name;
	private String description;
	private String id;
	private String weddingId;
	private String startTime;
	private String endTime;
	private String location="";
	private String locationDesc;
	private String owner;
	private String ownerName="";
	private String profile="";
	private String profileLarge="";
	private String image="";
	private String imageLarge="";
	/**
	 * Not written to parcels, so after a parcel round trip both are null and getDisplayDate falls
	 * back to the raw start text.
	 */
	private Calendar startCal;
	private Calendar endCal;
	
	/**
	 * Untyped lists: comments hold Comment objects, and diggs and invites hold PartyMember
	 * objects, matching the creators the Parcel constructor uses.
	 */
	ArrayList comments =new ArrayList();
	ArrayList diggs =new ArrayList();
	/**
	 * month, year, dayOfMonth, hour and minute are only filled by the ten-argument constructor;
	 * other constructors leave them at 0 or null. month is Calendar's zero-based value.
	 */
	private int month;
	private int year;
	private String dayOfMonth;
	private String[] dayNames={"SUN","MON","TUE","WED","THU","FRI","SAT"};
	private String dayOfWeek;
	private int hour;
	private int minute;
	private ArrayList invites=new ArrayList();

	/**
	 * Reads fourteen strings and then three typed lists in writeToParcel's order; the calendars
	 * and derived date fields are not restored.
	 */
	public Wedding(Parcel in) {
		this.name = in.readString();
		this.description = in.readString();
		this.id = in.readString();
		this.weddingId = in.readString();
		this.startTime = in.readString();
		this.endTime = in.readString();
		this.location=in.readString();
		this.locationDesc = in.readString();
		this.owner = in.readString();
		this.ownerName = in.readString();
		this.profileLarge = in.readString();
		this.profile = in.readString();
		this.imageLarge = in.readString();
		this.image = in.readString();
		comments=new ArrayList();
		in.readTypedList(comments, Comment.CREATOR);
		diggs=new ArrayList();
		in.readTypedList(diggs, PartyMember.CREATOR);
		invites=new ArrayList();
		in.readTypedList(invites, PartyMember.CREATOR);
	}

	/**
	 * Expects both times as epoch milliseconds; a non-numeric value throws NumberFormatException
	 * to the caller because nothing here catches it. locationDesc comes before location in this
	 * argument list, the reverse of the twelve-argument constructor.
	 */
	public Wedding( String id,  String weddingId,String name,String description,String startTime,String endTime,String locationDesc,String location,String owner,String image ) {
		super();
		this.id=id;
		this.weddingId=weddingId;
		this.name=name;
		this.description = description;
		this.startTime=startTime;
		this.endTime=endTime;
		this.locationDesc=locationDesc;
		startCal=Calendar.getInstance();
		startCal.setTimeInMillis(Long.parseLong(startTime));
		// DAY_OF_WEEK runs from 1 for Sunday to 7, so subtracting 1 indexes dayNames; for example,
		// Wednesday is 4, index 3, giving "WED".
		dayOfWeek=dayNames[startCal.get(Calendar.DAY_OF_WEEK)-1];
		dayOfMonth=startCal.get(Calendar.DAY_OF_MONTH)+"";
		month=startCal.get(Calendar.MONTH);
		year=startCal.get(Calendar.YEAR);
		hour=startCal.get(Calendar.HOUR_OF_DAY);
		minute=startCal.get(Calendar.MINUTE);
		this.owner=owner;
		this.location=location;
		endCal=Calendar.getInstance();
		endCal.setTimeInMillis(Long.parseLong(endTime));
		this.image=image;
		
	}


	public Wedding( String id,  String weddingId,String name,String description,String startTime, String endTime,String location,String locationDesc,String owner,String image,String ownerName,String profile ) {
		super();
		this.id=id;
		this.weddingId=weddingId;
		this.name=name;
		this.description = description;
		this.startTime=startTime;
		this.endTime=endTime;
		this.location=location;
		this.locationDesc=locationDesc;
		this.ownerName=ownerName;
		this.profile=profile;
		this.owner=owner;
		this.image=image;
		
		startCal=Calendar.getInstance();
		System.out.println("START DATE:::"+startTime);
		// Text containing a colon is parsed as "yyyy-MM-dd HH:mm", anything else as milliseconds.
		// Either failure is caught, and the calendar keeps the current time from
		// Calendar.getInstance.
		if(startTime.contains(":")){
			SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");	
	        try {
				Date start = f1.parse(startTime);

				startCal.setTimeInMillis(start.getTime());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try{
			startCal.setTimeInMillis(Long.parseLong(startTime));
			}catch (Exception e) {e.printStackTrace();}
		}
		endCal=Calendar.getInstance();
		
		if(endTime.contains(":")){
			SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");	
	        try {
	        	Date end = f1.parse(endTime);
	        	endCal.setTimeInMillis(end.getTime());
				
			} catch (Exception e) {
				
				e.printStackTrace();
			}
		}else{
			try{
			endCal.setTimeInMillis(Long.parseLong(endTime));
			}catch (Exception e) {e.printStackTrace();}
		}
		
	}

	/**
	 * All fields are read inside one try, so the first missing key or bad value ends parsing.
	 * Later fields keep their initial values, for example ownerName "" or the invites list left
	 * empty. Each comment is given this wedding's id as its post id.
	 */
	public Wedding(JSONObject jsonObject,int screenWidth) {
		try {
			id=jsonObject.getString("id");
			name=jsonObject.getString("name");
			startTime=jsonObject.getString("start");
		
			endTime=jsonObject.getString("end");
			location=jsonObject.getString("location");
			locationDesc=jsonObject.getString("locationDesc");
			description=jsonObject.getString("desc");
			owner=jsonObject.getString("owner");
			weddingId=jsonObject.getString("weddingID");
			image=jsonObject.getString("picture");
			JSONArray commentArray=jsonObject.getJSONArray("comments");
			for(int i=0;i<commentArray.length();i++){
				comments.add(new Comment(commentArray.getJSONObject(i),id));
			}
			System.out.println("COMMENTS::::"+comments.size());
			JSONArray diggArray=jsonObject.getJSONArray("diggs");
			for(int i=0;i<diggArray.length();i++){
				diggs.add(new PartyMember(diggArray.getJSONObject(i).getString("userID"),diggArray.getJSONObject(i).getString("fName"),diggArray.getJSONObject(i).getString("lName"),diggArray.getJSONObject(i).getString("picture"),diggArray.getJSONObject(i).getString("status")));
			}
			// A non-empty image name yields two URLs sharing a path made from its first eight
			// characters in two-character folders. The large original uses the full screen width,
			// and the list image uses BridelyBuzz.imageWidth. A name shorter than eight characters
			// throws here and ends parsing.
			if(image.trim().length()!=0){
				String imageName = "uploads" + "/" + "4" + "/"	+ image.subSequence(0, 2) + "/" + image.subSequence(2, 4) + "/" + image.subSequence(4, 6) + "/"+ image.subSequence(6, 8) + "/";
				imageLarge="http://media.example/getOriginalImage.php?image=" + image +"&width="+BridelyBuzzApplication.getInstance().getScreenWidth()+"&path="+imageName;
				image = "http://media.example/getImage4.php?image=" + image +"&width="+ BridelyBuzz.imageWidth+"&path="+imageName;
			}
			ownerName=jsonObject.getString("ownerName");
			profile=jsonObject.getString("profile");
			if(profile.trim().length()!=0){
				String imageName = "uploads" + "/" + "1" + "/"	+ profile.subSequence(0, 2) + "/" + profile.subSequence(2, 4) + "/" + profile.subSequence(4, 6) + "/"+ profile.subSequence(6, 8) + "/";
				// The large profile URL uses a fixed width of 360; the small one uses the
				// screenWidth argument.
				profileLarge="http://media.example/getOriginalImage.php?image=" + profile +"&width="+360+"&path="+imageName;
				profile = "http://media.example/getImage4.php?image=" + profile +"&width="+screenWidth+"&path="+imageName;
			}
			// The invites key is optional. An invite with no image gets "de.jpg" as its picture;
			// each member is marked inactive, its id copies the user id, and its status is stored
			// as the tagline.
			if(jsonObject.has("invites")){
				JSONArray inviteArray=jsonObject.getJSONArray("invites");
				for(int i=0;i<inviteArray.length();i++){
					String image=inviteArray.getJSONObject(i).getString("image");
					String imageUrl=null;
					if(image.trim().length()!=0){
						String imageName = "uploads" + "/" + "1" + "/"	+ image.subSequence(0, 2) + "/" + image.subSequence(2, 4) + "/" + image.subSequence(4, 6) + "/"+ image.subSequence(6, 8) + "/";
						imageUrl="http://media.example/getImage4.php?image=" + image +"&width="+screenWidth+"&path="+imageName;
					}else{
						imageUrl="de.jpg";
					}
					PartyMember ptMember = new PartyMember();
					ptMember.active=false;
					ptMember.userId=inviteArray.getJSONObject(i).getString("id");
					ptMember.id=ptMember.userId;
					ptMember.pictureOriginalUrl=imageUrl;
					ptMember.picture=imageUrl;
					ptMember.firstName=inviteArray.getJSONObject(i).getString("fName");
					ptMember.lastName=inviteArray.getJSONObject(i).getString("lName");
					ptMember.tagline=inviteArray.getJSONObject(i).getString("status");
					ptMember.tel=inviteArray.getJSONObject(i).getString("phone");
					invites.add(ptMember);
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public String getOwnerName() {
		return ownerName;
	}

	public void setInvites(ArrayList invites) {
		this.invites = invites;
	}

	public String getProfile() {
		return profile;
	}

	public void setComments(ArrayList comments) {
		this.comments = comments;
	}

	public String getProfileLarge() {
		return profileLarge;
	}

	public void setDiggs(ArrayList diggs) {
		this.diggs = diggs;
	}

	public static final Parcelable.Creator<Wedding> CREATOR = new WeddingCreator();

	public String getOwner() {
		return owner;
	}

	/**
	 * The write order must match Wedding(Parcel): fourteen strings, then comments, diggs and
	 * invites, whose elements must be Parcelable for writeTypedList.
	 */
	public void writeToParcel(Parcel out, int flags) {
		out.writeString(name);
		out.writeString(description);
		out.writeString(id);
		out.writeString(weddingId);
		out.writeString(startTime);
		out.writeString(endTime);
		out.writeString(location);
		out.writeString(locationDesc);
		out.writeString(owner);
		out.writeString(ownerName);
		out.writeString(profileLarge);
		out.writeString(profile);
		out.writeString(imageLarge);
		out.writeString(image);
		out.writeTypedList(comments);
		out.writeTypedList(diggs);
		out.writeTypedList(invites);

	}

	public int describeContents() {
		return 0;
	}

	public String getWeddingId() {
	
		return weddingId;
	}


	public String getLocation() {
		return location;
	}

	public String getName() {
		return name;
	}

	public String getDescription() {
		return description;
	}

	/**
	 * Text times with seconds drop everything after the last colon, so "2020-01-02 10:30:00"
	 * parses from "2020-01-02 10:30"; a value with only hours and minutes is parsed as it is.
	 */
	public String getStartFormatted() {
		String json=startTime;
		if(startTime.contains(":")){
			json=startTime.indexOf(":")!=startTime.lastIndexOf(":")?startTime.substring(0,startTime.lastIndexOf(":")):startTime;
			SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");	
	        Date date;
			try {
				date = new Date(f1.parse(json).getTime());
				json=new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
			} catch (Exception e) {	e.printStackTrace();}
		}else{
			// A start time without a colon must be numeric milliseconds, or NumberFormatException
			// reaches the caller; it is formatted in the default time zone.
			java.util.Date time=new java.util.Date(Long.parseLong(startTime));
			json=new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);
		}
		return json;
	}

	public String getId() {
		return id;
	}

	public String getImage() {
		return image;
	}

	public String getPhotoUrl() {
		return imageLarge;
	}

	public ArrayList getDiggs() {
		return diggs;
	}

	public ArrayList getComments() {
		return comments;
	}

	public int getMonth() {
		return month;
	}

	public int getYear() {
		return year;
	}

	public int getHour() {
	
		return hour;
	}

	public int getMinute() {
		
		return minute;
	}

	public ArrayList getInvites() {
	
		return invites;
	}

	/**
	 * Spans over 12 hours (43,200,000 ms) show the day and a name from NetworkUtils.monthNames
	 * indexed by the zero-based month. Shorter spans show hour and minute without zero padding, so
	 * 9:05 reads "9:5".
	 */
	public String getDisplayDate() {
		if(startCal==null)
			return ""+startTime;
		
		if(spanMillis()>12*60*60*1000){
			return startCal.get(Calendar.DATE)+"-"+NetworkUtils.monthNames[startCal.get(Calendar.MONTH)];	
		}else{
			return startCal.get(Calendar.HOUR_OF_DAY)+":"+startCal.get(Calendar.MINUTE);
		}
	}
	/**
	 * Returns 0 when either calendar is missing, and a negative span also counts as short, so both
	 * cases show the hour-and-minute form.
	 */
	private  long spanMillis(){
		try{
			if(endCal==null||startCal==null)
				return 0l;
			long span = endCal.getTimeInMillis() - startCal.getTimeInMillis();
			return span;
		}catch(Exception e){e.printStackTrace();}
		return 0l;
	}
	/**
	 * Applies the same rules as getStartFormatted to endTime, including an uncaught
	 * NumberFormatException for non-numeric text without a colon.
	 */
	public String getEndFormatted() {
		String json=endTime;
		if(endTime.contains(":")){
			json=endTime.indexOf(":")!=endTime.lastIndexOf(":")?endTime.substring(0,endTime.lastIndexOf(":")):endTime;
			SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");	
	        Date date;
			try {
				date = new Date(f1.parse(json).getTime());
				json=new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
			} catch (Exception e) {	e.printStackTrace();}
		}else{
			java.util.Date time=new java.util.Date(Long.parseLong(endTime));
			json=new SimpleDateFormat("yyyy-MM-dd HH:mm").format(time);		
		}
		return json;
	}

	public String getDayOfMonth() {
		
		return dayOfMonth;
	}
	/**
	 * Accepts the same two time forms as the constructors. Any parse failure is caught, and the
	 * current time in milliseconds is returned instead.
	 */
	public static long toMillis(String time) {
		Calendar startCal=Calendar.getInstance();
		if(time.contains(":")){
			SimpleDateFormat f1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");	
	        try {
				Date start = f1.parse(time);

				startCal.setTimeInMillis(start.getTime());
				
			} catch (Exception e) {
				e.printStackTrace();
			}
		}else{
			try{
				startCal.setTimeInMillis(Long.parseLong(time));
			}catch (Exception e) {e.printStackTrace();}
		}
		return startCal.getTimeInMillis();

	}

	public String getLocationDesc() {
		
		return locationDesc;
	}
}
