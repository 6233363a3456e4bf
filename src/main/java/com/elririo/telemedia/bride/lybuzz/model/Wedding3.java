/*
 * Wedding3 holds one wedding read from JSON together with a list of PartyMember participants. The
 * role-based getters look up the first participant whose role is "1" (primary) or "0" (secondary)
 * and return one of its fields, or "" when no such participant exists. Equality and hashing use
 * weddingId only, and ordering parses role as an integer.
 */
package com.elririo.telemedia.bride.lybuzz.model;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class Wedding3 implements Comparable {

	
    private String date="";
    private String picture="";
    private Wedding owner;
    private Wedding partner;
    /**
     * Raw list that findByRole casts to PartyMember, so only PartyMember objects may be added.
     */
    private ArrayList participants;
    private String weddingId="";
    private String image="";
    private String originalImage="";
    /**
     * true only through the no-argument constructor; the JSON constructor leaves it false.
     */
    public boolean active=false;
    private String name="";
    private Wedding guest;
    private String ownerId="";
    private String followingStatus="";
    private String roleCode="";
    private String role="";
    private String budget="";
    private boolean following=false;

    private String note= "";
    private String summary = "";
    private String details = "";
    private String venue = "";


    private ArrayList extras;


	
	public Wedding3(){

        active=true;
        participants =new ArrayList();
        extras = new ArrayList();
    }


    /**
     * Nearly all parsing sits in one try, so the first missing required key stops the remaining
     * assignments and keeps whatever was set before it.
     */
    public Wedding3(JSONObject m){
        participants =new ArrayList();
        extras = new ArrayList();

        System.out.println("WEDDING OBJECT:::"+m);
        try {
            weddingId = m.getString("weddingID");
            // Provisional name such as "wedding42" for ID "42", replaced at the "name" read below
            // when that key exists.
            name = "wedding"+weddingId;
            // date is read in its own try, so a missing date does not abort the rest of the parse.
            try {
                date = m.getString("date");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // "people" is optional; each element becomes a PartyMember appended in array order,
            // which decides which participant findByRole returns for a role.
            if(m.has("people")){

                JSONArray people=m.getJSONArray("people");
                System.out.println("PEOPLE OBJECT:::"+people);
                System.out.println("PEOPLE LENGTH:::"+people.length());
                for(int i=0;i<people.length();i++){
                    PartyMember member=new PartyMember(people.getJSONObject(i));
                    System.out.println("PERSON NAME::"+member.firstName+" ROLE:"+member.role+"  USERID"+member.userId);
                    participants.add(member);
                }

            }
            picture = m.getString("picture");
            // A non-empty picture name becomes a full-width image URL under uploads/3/.
            if (picture.trim().length() !=0) {
                String path="uploads/3/"+picture.subSequence(0,2)+"/"+picture.subSequence(2,4)+"/"+picture.subSequence(4,6)+"/"+picture.subSequence(6,8)+"/";
                picture="http://media.example/getImage4.php?image=" + picture + "&width=" + BridelyBuzzApplication.getInstance().getScreenWidth() +
                        "&path="+path;
            }
            weddingId = m.getString("weddingID");
            name = m.getString("name");
            image = "";
            ownerId = m.getString("ownerID");
            followingStatus = m.getString("following");
            // followingStatus keeps the raw text, while following is true only for the exact
            // string "Following".
            following = m.getString("following").equals("Following");
            try {
                // joinRoleNames runs before role is assigned, so if it throws, both roleCode and
                // role stay "".
                roleCode=PartyMember.joinRoleNames(m.getString("role"));
                role=m.getString("role");

            }catch (Exception ex){
                ex.printStackTrace();
            }
            if (image.trim().length() !=0) {

                String path="uploads/3/"+image.subSequence(0,2)+"/"+image.subSequence(2,4)+"/"+image.subSequence(4,6)+"/"+image.subSequence(6,8)+"/";
                originalImage = "http://media.example/getOriginalImage.php?image=" + image +"&path="+path;
                image="http://media.example/getImage4.php?image="+image+"&width="+BridelyBuzzApplication.getInstance().getScreenWidth() + "&path="+path;


            }
            // budget is optional and stays "" when absent.
            if(m.has("budget")){
                budget=m.getString("budget");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    /**
     * Returns the first participant with the given role, or null when none matches.
     */
    private PartyMember findByRole(String role){
		for(Iterator i=participants.iterator();i.hasNext();){
			PartyMember member=(PartyMember)i.next();
			if(member.role.equals(role))return member;
		}
		return null;
	}

    public String getPictureUrl() {
        return picture;
    }

    public String getDate(){
        return date;
    }

    public String getWeddingId(){
        return weddingId;
    }

    public String getPrimaryNote(){
        PartyMember m=findByRole("1");
        // Returns the primary participant's pictureOriginalUrl, not a note field.
        return (m==null) ? "":m.pictureOriginalUrl;
    }

    public String getSecondaryNote(){
        // Returns the secondary participant's pictureOriginalUrl, or "" when there is no such
        // participant.
        PartyMember m=findByRole("0");
        return (m==null)?"":m.pictureOriginalUrl;
    }

    /**
     * An unparsable role drops to 98 on either side; each role is parsed on its own, so one
     * failing does not affect the other.
     */
    public int compareByRole(Wedding3 m) {
        int i1 = 98;
        int i2 = 98;
        try {
            i1 = Integer.parseInt(this.role);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            i2 = Integer.parseInt(m.role);
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Example: role "2" against an unparsable role gives 2 against 98, so the result is -1.
        return (i1 > i2 ? 1 : (i1 < i2 ? -1 : 0));
    }

    public String getPrimaryPicture() {
        PartyMember m = findByRole("1");

        // Returns the primary participant's tel field, as does getPrimaryThumbnail.
        return (m == null) ? "" : m.tel;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getSecondaryPicture() {
        PartyMember m = findByRole("0");
        // Returns the secondary participant's tel field, as does getSecondaryThumbnail.
        return (m == null) ? "" : m.tel;
    }

    public void setPicture(String picture){
        this.picture = picture;
    }

    public String getName2(){
        return name;
    }

    public void setWeddingId(String weddingId) {
        this.weddingId = weddingId;
    }
    public void addParticipant(PartyMember member){
        participants.add(member);
    }
    @Override
    public int compareTo(Object arg0) {
        // The cast throws ClassCastException for anything other than a Wedding3.
        return compareByRole((Wedding3) arg0);
    }

    public String getRole(){
        return role;
    }
    
    public void setImage(String _image){
        image = _image;
    }

    public String getNote() {
        return note;
    }
    
    public void setName(String _name){
        name = _name;
    }
    @Override
    public boolean equals(Object o) {
        if(o == null || o.getClass() != getClass()){
            return false;
        }
        Wedding3 member = (Wedding3) o;
        // Only weddingId counts, so the same wedding with different roles or participants compares
        // equal. hashCode below matches this.
        return this.weddingId.equals(member.weddingId);
    }

    public String getSummary() {
        return summary;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public String getDetails(){
        return details;
    }

    public void setFollowingStatus(String followingStatus) {
        this.followingStatus = followingStatus;
    }

    public String getVenue(){
        return venue;
    }

    public void setRoleCode(String roleCode) {
        this.roleCode = roleCode;
    }

    @Override
    public int hashCode() {
        return weddingId.hashCode() + 21;
    }

    public Wedding getOwner() {
        return owner;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public Wedding getPartner() {
        return partner;
    }

    public void setBudget(String budget) {
        this.budget = budget;
    }

    public Wedding getGuest() {
        return guest;
    }
    public String getPrimaryUserId() {
        PartyMember m=findByRole("1");
        return (m==null) ? "" : m.userId;
    }

    public String  getBudget() {
        return budget;

    }

    public String getPrimaryThumbnail() {
        PartyMember m=findByRole("1");
        return (m==null)?"":m.tel;
    }

    public String getSecondaryThumbnail() {
        PartyMember m=findByRole("0");
        return (m==null)?"":m.tel;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        // Normalises a null or blank name to "" and stores it, so later calls see "" as well.
        if (name == null || name.trim().equals(""))

            name = "";

        return name;
    }

    public String getSecondaryUserId() {
        PartyMember m=findByRole("0");
        return (m==null)?"":m.userId;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public String getFollowingStatus() {
        return followingStatus;
    }

    public String getSecondaryName() {
        PartyMember m=findByRole("0");
        return (m==null)?"":m.firstName;
    }

    public String getSecondaryContact() {
        PartyMember m=findByRole("0");
        // The contact getters return the participant's lastName field.
        return (m==null)?"":m.lastName;    }

    public String getPrimaryName() {
        PartyMember m=findByRole("1");
        return (m==null)?"":m.firstName;
    }

    public String getPrimaryContact() {
        PartyMember m=findByRole("1");
        return (m==null)?"":m.lastName;
    }

    public String getRoleCode() {
        return roleCode;
    }

    public String getPicture(){
        return picture;
    }



}
