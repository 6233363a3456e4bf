/*
 * Backs an expandable list of wedding guests. groups holds the header strings, and guestsByGroup
 * holds one ArrayList of Guest for each group at the same index. getChildView binds each row,
 * choosing a photo or initials, and attaches listeners that open details, a profile search, the
 * photo, or a popup menu that depends on the group. Menu actions call addGuest, confirmDelete or
 * showAddPlusOneDialog, which post to the server. The response listener then dismisses
 * progressDialog and has the fragment reload. The other listener classes read and replace
 * progressDialog and guestDialog directly.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.fragment.GuestListFragment;
import com.elririo.telemedia.bride.lybuzz.model.Guest;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class GuestListAdapter extends BaseExpandableListAdapter {
	final Activity activity;
	private final List groups;
	/**
	 * Must have one element per group, each an ArrayList of Guest; getChild, getChildrenCount and
	 * the listeners cast without checking.
	 */
	final Vector guestsByGroup;
	/**
	 * Holds the latest wait dialog. Each new request replaces it, and GuestListResponseListener
	 * dismisses whichever dialog it refers to when a response arrives.
	 */
	Dialog progressDialog;
	/**
	 * Holds the most recent details or plus-one dialog; SaveGuestClickListener dismisses it before
	 * saving.
	 */
	Dialog guestDialog;
	/**
	 * Supplies the wedding id for every request body and receives the refreshed guests.
	 */
	final GuestListFragment fragment;
	
	public GuestListAdapter(Activity activity, List groups, Vector guestsByGroup, GuestListFragment fragment) {
	    this.activity = activity;
	    this.groups = groups;
	    this.guestsByGroup = guestsByGroup;
	    this.fragment = fragment;
	}
	
	@Override
	public Object getChild(int groupPosition, int childPosition) {
	    return ((ArrayList) this.guestsByGroup.elementAt(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
	    // Ids are only positions, which is why hasStableIds returns false.
	    return childPosition;
	}

	@Override
	public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View view, ViewGroup parent) {
	    GuestViewHolder holder; 	
		
	    // Rows are recycled. A row is inflated and its holder stored as the tag only when no view
	    // is passed in; otherwise the tag's holder is reused. So every text and listener below
	    // must be set again on each call.
	    if(view == null){
	    	holder = new GuestViewHolder();
	    	LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	view = inflater.inflate(R.layout.guest_row,parent,false);
	        
	        holder.nameView = (TextView)view.findViewById(R.id.team_member_name);
	        holder.nameView.setTypeface(BridelyBuzzApplication.fontThin);
			
			holder.statusView = (TextView)view.findViewById(R.id.team_member_status);
			
			holder.pictureView = (ImageView)view.findViewById(R.id.team_member_picture);
			holder.statusView.setTypeface(BridelyBuzzApplication.fontRegular);
			
	        holder.menuButton = (ImageView)view.findViewById(R.id.menu);
			
	        holder.initialsView = (TextView)view.findViewById(R.id.p1_initial);
	        holder.initialsView.setTypeface(BridelyBuzzApplication.fontThin);
	        
	        holder.cardView = (RelativeLayout)view.findViewById(R.id.card_view);
	        
			view.setTag(holder);
	    }else{
	    	holder = (GuestViewHolder)view.getTag();
	    }
		
	    final Guest g = (Guest)((ArrayList)guestsByGroup.get(groupPosition)).get(childPosition);
	    
	    // Only guests linked to a user id get name and photo taps. Other rows clear both
	    // listeners, so a recycled row cannot open a previous guest.
	    if(g.userId != null && g.userId.length() != 0){
		    holder.nameView.setOnClickListener(new GuestSearchClickListener(this, g));
			
    	    	holder.pictureView.setOnClickListener(new GuestPhotoClickListener(this, g));
	    }else{
	    	holder.nameView.setOnClickListener(null);
	    	holder.pictureView.setOnClickListener(null);
	    }
	    
	    holder.nameView.setText(g.getFirstName() + " " + g.getLastName());
		
        holder.menuButton = (ImageView)view.findViewById(R.id.menu);	        
        
        // Rows in group 5 show the phone number instead of the summary.
        if(groupPosition==5){
		    holder.statusView.setText(g.getPhone());	        	
        }else{
        	holder.statusView.setText(g.getSummary());	        	
        }
	    
		holder.cardView.setOnClickListener(new GuestDetailsClickListener(this,groupPosition,childPosition));	        
		
    	// The same circle transform is applied to both the photo and the placeholder.
    	CircleTransform transform = new CircleTransform(activity);	             	    	

        // A non-blank picture URL hides the initials and loads the photo. Otherwise the square
        // placeholder is drawn and the initials are shown over it.
        if(g.getPicture().trim().length() != 0){
        	holder.initialsView.setVisibility(View.GONE);
        	
        	Glide.with(activity)
        		.load(g.getPicture())
        		.centerCrop()
        		.crossFade()
        		.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{transform})
        		.into(holder.pictureView);
        }else{
        	holder.initialsView.setVisibility(View.VISIBLE);
        	Glide.with(activity)
        	.load(Integer.valueOf(R.drawable.square_1))
        	.centerCrop()
        	.crossFade()
        	.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{transform})
        	.into(holder.pictureView);
        	
        	// Build the initials shown in place of a missing picture
        	try{
        		// Letters are added with +=, but the branches below that use plain = overwrite any
        		// letter added before them.
        		String tag = "";
        		
        		if(!g.getFirstName().equals("")){
        			// The trimmed first name is written back into the Guest, so the stored name,
        			// and later requests, use the trimmed value.
        			g.setFirstName(g.getFirstName().trim());
        			// For a first name starting with "+" and a last name containing parentheses,
        			// the initials come from the first one or two words between the first "(" and
        			// the first ")". If ")" comes before "(", substring throws, the catch prints
        			// it, and the tag keeps what it had.
        			if(g.getLastName().contains(")") && g.getLastName().contains("(") && g.getFirstName().startsWith("+")){
        				try{
        					String phoneNumList = g.getLastName().substring(g.getLastName().indexOf("(")+1, g.getLastName().indexOf(")"));
            				String[] phoneNums = phoneNumList.split(" ");
        					tag += g.getFirstName().substring(0,1).toUpperCase();
        					tag = phoneNums[0].substring(0,1).toUpperCase();
        					if(phoneNums.length>1){
        						tag += phoneNums[1].substring(0, 1).toUpperCase();
        					}        			
        				}catch(Exception e){
        					e.printStackTrace();
        				}
        			}else if(g.getFirstName().contains(")") && g.getFirstName().contains("(") && g.getFirstName().startsWith("+")){
        				String phoneNumList = g.getFirstName().substring(g.getFirstName().indexOf("(")+1, g.getFirstName().indexOf(")"));
        				String[] phoneNums = phoneNumList.split(" ");
        				tag += g.getFirstName().substring(0,1).toUpperCase();
        				
        				try{
        					tag = phoneNums[0].substring(0, 1).toUpperCase() + phoneNums[1].substring(0, 1).toUpperCase();			
        				}catch(Exception e){
        					e.printStackTrace();
        				}
        			}else if(g.getFirstName().contains(" ")){
          				String[] phoneNums = g.getFirstName().split(" ");
        				tag += g.getFirstName().substring(0,1).toUpperCase();
        				
        				try{
        					tag = phoneNums[0].substring(0, 1).toUpperCase() + phoneNums[1].substring(0, 1).toUpperCase();			
        				}catch(Exception e){
        					e.printStackTrace();
        				}
        			}else{
        				// With a single-word first name only its first letter is taken; "John"
        				// with "Doe" ends as "JD".
        				tag += g.getFirstName().substring(0,1).toUpperCase();        				
        			} 
        		}
        		
        		// In every branch the last name's first character is appended after any overwrite.
        		if(!g.getLastName().equals("")){
        			tag += g.getLastName().substring(0,1).toUpperCase();
        		}
        		
        		// When both names are empty no letters are collected, so the fixed "BB" is shown.
        		if(tag.trim().length()==0){
        			tag = "BB";
        		}        		
        		
        		holder.initialsView.setText(tag);
        	}catch(Exception e){
        		e.printStackTrace();
        	}
        }
        
        // The holder is passed so the popup anchors on this row's button. groupPosition selects
        // which menu is inflated.
        holder.menuButton.setOnClickListener(new GuestMenuClickListener(this, holder, groupPosition, g));
	    
	    return view;
	}
	
	/**
	 * The wait dialog is stored before the request is queued, so GuestListResponseListener finds
	 * it to dismiss when the response arrives.
	 */
	void addGuest(Guest g, String status){
		progressDialog = DialogUtils.showWaitDialog(activity);
		
		AddGuestRequest respRequest = new AddGuestRequest(this, Request.Method.POST, "https://guests.example/addGuest.php", new GuestListResponseListener(this), new ErrorResponseListener2(this), g, status);
		
		BridelyBuzzApplication.getInstance().addToRequestQueue(respRequest, "httpRequest");			
	}
	
	/**
	 * Prefills the first name and phone from the guest and leaves the last name and counts empty.
	 * Save goes through SaveGuestClickListener, which sends status "0" with this guest's userId.
	 */
	void showAddPlusOneDialog(Guest g){
		guestDialog = new Dialog(activity);
		guestDialog.setTitle("Add Guest Plus One");
		
		guestDialog.setContentView(R.layout.add_guest);
		
		EditText txtFirstName = (EditText)guestDialog.findViewById(R.id.guest_firstname);
		txtFirstName.setText(g.getFirstName());
		
		EditText txtLastName = (EditText)guestDialog.findViewById(R.id.guest_lastname);			
		
		EditText txtPhone = (EditText)guestDialog.findViewById(R.id.guest_phone);
		txtPhone.setText(g.getPhone());
		
		EditText txtAdults = (EditText)guestDialog.findViewById(R.id.guest_adults);
		
		EditText txtChildren = (EditText)guestDialog.findViewById(R.id.guest_children);
		
		Button saveBtn = (Button)guestDialog.findViewById(R.id.save_btn);
		
		saveBtn.setOnClickListener(new SaveGuestClickListener(this, txtAdults, txtChildren, txtFirstName,
				txtLastName, txtPhone, g));
		
		guestDialog.show();		
	}
	
	
	void confirmDelete(Guest g){
		// The wait dialog is shown before the confirmation appears. YES goes to
		// DeleteConfirmListener and NO to CancelClickListener.
		progressDialog = DialogUtils.showWaitDialog(activity);
		
	    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity);
	 
	        alertDialogBuilder.setTitle("Confirm Delete...");
	        alertDialogBuilder
	                .setMessage("Are you sure you want delete?")
	                .setIcon(R.drawable.delete)
	                .setPositiveButton("YES",new DeleteConfirmListener(this, g))
	                .setNegativeButton("NO",new CancelClickListener(this));
	        
	        AlertDialog alertDialog = alertDialogBuilder.create();
	        alertDialog.show();			
	}
	
	@Override
	public int getChildrenCount(int groupPosition) {
		// Counts the ArrayList at the same index in guestsByGroup.
		return ((ArrayList)this.guestsByGroup.elementAt(groupPosition)).size();
	}	
	@Override
	public Object getGroup(int groupPosition) {
		return this.groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}
	
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
	
	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup parent){
	    // Each group entry must be a String; any other type fails this cast.
	    String headerTitle = (String)getGroup(groupPosition);
	    
	    // Header views are recycled the same way and are inflated only when none is passed in; the
	    // title and font are set on every call.
	    if(view == null){
	    	LayoutInflater inflater = (LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	    	view = inflater.inflate(R.layout.list_group4,parent,false);
	    }

	    TextView header = (TextView)view.findViewById(R.id.lblListHeader);
	    header.setTypeface(BridelyBuzzApplication.fontThin);
	    header.setText(headerTitle);
	    
	    return view;
	}	
}
