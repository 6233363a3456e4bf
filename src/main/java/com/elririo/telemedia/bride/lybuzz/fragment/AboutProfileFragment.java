/*
 * Shows one member's profile as an expandable list with two groups of label/value rows. The user
 * id comes in through newInstance's arguments and is read back in onCreate. When that id matches
 * the app's default id, onCreateView builds the list at once from the profile cached in the data
 * store. Otherwise the profile arrives through setProfile, which rebuilds the list only while the
 * fragment is visible. onViewCreated starts a ProfileLoadTask each time the view is made.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.adapter.ProfileExpandableAdapter;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AboutProfileFragment extends Fragment  {
	
	/**
	 * Replaced in onCreate by the "userID" argument, so this value is only seen before then.
	 */
	private String userId = "-2";
	PartyMember profile;
	private ExpandableListView listView;
	
	public AboutProfileFragment() {
		// Required empty public constructor
	}

	public static AboutProfileFragment newInstance(String userId) {
        AboutProfileFragment fragment = new AboutProfileFragment();
        Bundle args = new Bundle(1);
        args.putString("userID", userId);
        fragment.setArguments(args);
        return fragment;
    }
	
	/**
	 * Builds two parallel lists: groupList holds the titles and childList holds the rows at the
	 * same index, each row a {label, value} pair. Does nothing while profile is null and needs
	 * listView from onCreateView. Any failure inside is printed and the list stays as it was.
	 */
	final void populateList(){
		if (profile != null) {

			try {
				List groupList  = new ArrayList ();;
				Vector childList = new Vector ();
				
					groupList.add("Basic Information");
					groupList.add("Contacts Information");
				

				ArrayList<String[]> childItemsS = new ArrayList<String[]>();
				childItemsS.add(new String[] { "Gender",
						profile.gender });
				childItemsS.add(new String[] {
						"Relationship",
						profile.relationship });
				childItemsS.add(new String[] {
						"TagLine",
						profile.tagline });

				ArrayList<String[]> childItems2 = new ArrayList<String[]>();
				childItems2.add(new String[] {
						"Phone Number",
						profile.tel  });
				childItems2.add(new String[] { "Email",
						profile.email  });
				childItems2.add(new String[] {
						"Facebook",
						profile.facebook });
				childItems2.add(new String[] { "Twitter",
						profile.twitter });	
			
				childList.add(childItemsS);
				childList.add(childItems2);
				
				ProfileExpandableAdapter adapter = new ProfileExpandableAdapter(
						getActivity(), groupList, childList,userId);
				listView.setAdapter(adapter);
				listView.setOnGroupClickListener(new SecondaryGroupClickListener(this));
				listView.setOnGroupExpandListener(new ExpandListener(this));
				listView.setOnGroupCollapseListener(new ProfileGroupCollapseListener(this));
				listView.setOnChildClickListener(new NoOpChildClickListener(this));
				// Both groups start open, so indexes 0 and 1 must match the two titles added
				// above.
				listView.expandGroup(0);
				listView.expandGroup(1);

			} catch (Throwable e) {
				e.printStackTrace();
			}
		}			
	}
	public void setProfile(PartyMember profile) {
		this.profile = profile;
         if(isVisible()){
        	 populateList();
         }
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// getArguments is null unless the fragment came from newInstance, so this line needs that
		// factory.
		userId = getArguments().getString("userID");
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View aboutLayout = inflater.inflate(R.layout.about_profile_list,
				container, false);
		listView = (ExpandableListView) aboutLayout.findViewById(R.id.lvExp);
		if(BridelyBuzzApplication.defaultId.equals(userId)){
			profile =  BridelyBuzzApplication.dataStore.getProfile();
			populateList();
		}
		return aboutLayout;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		ProfileLoadTask task = new ProfileLoadTask(this);
		task.execute(new String[0]);
	
	}

}
