/*
 * Vendor is a directory entry built either from explicit fields or from a JSON object. The JSON
 * path also turns the picture and cover file names into image-service URLs. Vendors sort by
 * category, which is services, or "Others" when services is empty, ignoring case.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import android.support.annotation.NonNull;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import org.json.JSONObject;

public class Vendor implements Comparable {
	private String id;
	private String name;
	private String cover="";
	private String picture="";
	private String location;
	private String email;
	private String contact;
	private String services;
	private String userId="";

	/**
	 * id is never set by this constructor, and cover and picture keep their empty defaults.
	 */
	public Vendor(String name, String location, String email, String contact, String services,String userId) {
        try{
		this.name = name;
		this.location = location;
		this.email = email;
		this.contact = contact;
		this.services = services;
            this.userId=userId;
            }catch (Exception ex){
                ex.printStackTrace();
            }
	}

	public Vendor(JSONObject m) {
		try {

			// Each getString throws when its key is absent. The catch below keeps the fields
			// already read and leaves the rest at their defaults, e.g. a missing "email" leaves
			// contact, services and userId unset and neither image rewritten.
			id = m.getString("id");
			name = m.getString("name");
			cover = m.getString("cover");
			picture = m.getString("picture");
			location = m.getString("location");
			email = m.getString("email");
			// The JSON keys differ from the field names: contact comes from "pContact" and userId
			// from "userID".
			contact = m.getString("pContact");
			services =m.getString("services").trim();
            userId=m.getString("userID");

            // Both names need more than ten characters. The picture is sized to a quarter of the
            // screen width less 10 (1080 gives 260), while the cover uses the full width.
            if(picture.trim().length() >10){
                String path="uploads/1/"+picture.subSequence(0,2)+"/"+picture.subSequence(2,4)+"/"+picture.subSequence(4,6)+"/"+picture.subSequence(6,8)+"/";

                picture="http://media.example/getImage4.php?image=" + picture + "&width=" + (BridelyBuzzApplication.getInstance().getScreenWidth()/4 -10)+"&path="+path;
            }if(cover.trim().length() >10){
                String path="uploads/1/"+cover.subSequence(0,2)+"/"+cover.subSequence(2,4)+"/"+cover.subSequence(4,6)+"/"+cover.subSequence(6,8)+"/";

                cover="http://media.example/getImage4.php?image=" + cover  + "&width=" + BridelyBuzzApplication.getInstance().getScreenWidth() +"&path="+path;
            }
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	/**
	 * Compares own category with the other vendor's category, so an empty services sorts as
	 * "Others" on both sides.
	 */
	public int compareByServices(@NonNull Vendor vendor) {

		return getCategory().compareToIgnoreCase(vendor.getCategory());


	}
    
    public String getUserId(){
        return userId;
    }

	public void setName(String name) {
		this.name = name;
	}

	public String getCategory() {
		
		// Only an empty string maps to "Others". The first constructor does not trim, so a blank
		// services value counts as its own category.
		return services.length() == 0 ? "Others" : services;
	}

	public String getName() {
		return name;
	}

	@Override
	public int compareTo(Object arg0) {
		// Any argument that is not a Vendor makes this cast throw ClassCastException.
		return compareByServices((Vendor) arg0);
	}

	public String getPicture() {
		return picture;
	}

	public String getLocation() {
		return location;
	}

	public String getEmail() {
		return email;
	}

	public String getContact() {
		return contact;
	}

	
	
	
}
