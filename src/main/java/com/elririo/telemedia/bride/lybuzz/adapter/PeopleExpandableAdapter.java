/*
 * Backs an expandable list of team groups, where each header title comes from groups and the
 * group's people come from the matching ArrayList of PartyMember in childrenByGroup, so that
 * vector needs an entry for every group index. Rows reuse a RowViews holder and are filled with
 * name, tagline and either a circular photo or generated initials. Each row is wired to small
 * listener classes that read the adapter's activity, fragment and child lists. Which header and
 * row controls appear depends on whether the group index is below 4 and on whether viewerRole
 * equals BridelyBuzzApplication.defaultId.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.fragment.TeamMembersFragment;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class PeopleExpandableAdapter extends BaseExpandableListAdapter
{
	/**
	 * Package-visible so the listener classes can start activities and anchor popups with it.
	 */
	final Activity activity;
	/**
	 * May be null; the person-menu handler checks it before calling it.
	 */
	final TeamMembersFragment teamFragment;
    /**
     * One ArrayList per group, indexed like groups. The remove menu action deletes from these
     * lists directly.
     */
    final Vector childrenByGroup;
	private final List groups;
	private final String viewerRole;

	public PeopleExpandableAdapter(Activity activity, List groups, Vector childrenByGroup, TeamMembersFragment teamFragment, String viewerRole)
	{
		super();
		this.activity = activity;
		this.groups = groups;
		this.childrenByGroup = childrenByGroup;
		this.teamFragment = teamFragment;
		this.viewerRole = viewerRole;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)
	{
		return ((ArrayList)childrenByGroup.elementAt(groupPosition)).get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)
	{
		// Ids are only positions and hasStableIds returns false, so an id does not stay with a
		// person when a list changes.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent)
	{
        final RowViews holder;
        // A new row is inflated and its views are looked up once. The RowViews stored as the tag
        // lets recycled rows skip findViewById.
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.people_row, parent, false);

            holder = new RowViews();
            holder.titleView = (TextView)convertView.findViewById(R.id.p1_name);
            holder.titleView.setTypeface(BridelyBuzzApplication.fontThin);
            holder.nameView = (TextView)convertView.findViewById(R.id.p1_role);
            holder.nameView.setTypeface(BridelyBuzzApplication.fontRegular);
            holder.iconView = (ImageView)convertView.findViewById(R.id.p1);
            holder.picView = (ImageView)convertView.findViewById(R.id.menu);
            holder.actionButton = (Button) convertView.findViewById(R.id.invite_btn);
            holder.badgeView = (TextView) convertView.findViewById(R.id.invite_txt);
            holder.timeView = (TextView) convertView.findViewById(R.id.p1_initial);
            holder.timeView.setTypeface(BridelyBuzzApplication.fontThin);
            convertView.setTag(holder);
        } else { holder = (RowViews)convertView.getTag(); }
        final PartyMember person = ((ArrayList<PartyMember>)childrenByGroup.elementAt(groupPosition)).get(childPosition);
        if (person != null) {
            holder.titleView.setText(person.firstName + " " + person.lastName);
            // A tagline that is empty or only spaces is replaced by a fixed phrase.
            holder.nameView.setText(person.tagline.trim().length() == 0 ? "Loving Bride.ly Buzz" : person.tagline);
            // Only when viewerRole equals defaultId does the row get invite or menu controls;
            // otherwise the menu icon, invite button and its text are hidden.
            if (viewerRole.equals(BridelyBuzzApplication.defaultId)) {
				// An active person shows only the invite button and its text. Otherwise the name,
				// tagline, avatar and menu icon show. Visibility is set in both directions because
				// recycled views keep the previous row's state.
				if (person.active) {
					holder.titleView.setVisibility(View.GONE);
					holder.nameView.setVisibility(View.GONE);
					holder.iconView.setVisibility(View.GONE);
					holder.picView.setVisibility(View.GONE);
					holder.actionButton.setVisibility(View.VISIBLE);
					holder.badgeView.setVisibility(View.VISIBLE);
					holder.actionButton.setOnClickListener(new InviteClickListener(this));
				} else {
					holder.titleView.setVisibility(View.VISIBLE);
					holder.nameView.setVisibility(View.VISIBLE);
					holder.iconView.setVisibility(View.VISIBLE);
					holder.picView.setVisibility(View.VISIBLE);
					holder.actionButton.setVisibility(View.GONE);
					holder.badgeView.setVisibility(View.GONE);
					holder.picView.setOnClickListener(new PersonMenuClickListener(this, holder, person, groupPosition, childPosition));
				}

			} else {
				holder.picView.setVisibility(View.GONE);
				holder.actionButton.setVisibility(View.GONE);
				holder.badgeView.setVisibility(View.GONE);
			}
            CircleTransform avatarTransform = new CircleTransform(activity);
            // With no picture, a square placeholder goes under the initials text. With a picture,
            // the initials view is hidden and the photo is loaded.
            if (person.picture.equals("")) {
				holder.timeView.setVisibility(View.VISIBLE);
				try {
					Glide.with(activity)
							.load(Integer.valueOf(R.drawable.square_1))
							.centerCrop()
							.crossFade()
							.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{avatarTransform})
							.into(holder.iconView);

				} catch (Exception e){e.printStackTrace();}
				try {
					String initials = "";
					if (!person.firstName.equals(""))//The firstname part should always be existent but incase it isnt, the default value is set to an empty string,""
					{
						// Trimming writes back into the PartyMember, so later binds and any other
						// code holding the object see the trimmed name.
						person.firstName = person.firstName.trim();
						// A first name starting with "+" together with a last name holding
						// parentheses takes its letters from the first one or two words inside the
						// parentheses; "Mary Ann" there gives MA.
						if (person.lastName.contains(")") && person.lastName.contains("(") && person.firstName.startsWith("+")) {
							try{
								String nameAbbr = person.lastName;
								String abbr = nameAbbr.substring(nameAbbr.indexOf("(") + 1, nameAbbr.indexOf(")"));
								String abbTokens[] = abbr.split(" ");
								initials = person.firstName.substring(0, 1).toUpperCase();
								initials = abbTokens[0].substring(0, 1).toUpperCase();
								if (abbTokens.length > 1)
									initials += abbTokens[1].substring(0, 1).toUpperCase();
							}catch (Exception e){e.printStackTrace();}
						} else if (person.firstName.contains(")") && person.firstName.contains("(") && person.firstName.startsWith("+")) {
							String abbr = person.firstName.substring(person.firstName.indexOf("("), person.firstName.indexOf(")"));
							String abbTokens[] = abbr.split(" ");
							initials = person.firstName.substring(0, 1).toUpperCase();
							try{
								initials = abbTokens[0].substring(0, 1).toUpperCase() + abbTokens[1].substring(0, 1).toUpperCase();
							}catch (Exception e){e.printStackTrace();}
						} else if (person.firstName.contains(" ")) {
							// A first name with an inner space uses the first letters of its first
							// two words, so "Ada Grace" gives AG. The trim above keeps edge spaces
							// out of this branch.
							String abbTokens[] = person.firstName.split(" ");
							initials = person.firstName.substring(0, 1).toUpperCase();
							try {
								initials = abbTokens[0].substring(0, 1).toUpperCase() + abbTokens[1].substring(0, 1).toUpperCase();
							} catch (Exception e) {
								e.printStackTrace();
							}
						} else {
							// A single-word first name gives one letter, so "Ada" gives A.
							initials = person.firstName.substring(0, 1).toUpperCase();
						}

					} else {
						initials = "";
					}
					// A non-empty last name adds its first letter, so "Ada" with "Lovelace" gives
					// AL and "Ada Grace" with "Lovelace" gives AGL.
					if (!person.lastName.equals("")) {
						initials += person.lastName.substring(0, 1).toUpperCase();
					}
					// When both names are empty there are no letters, and the view shows BB.
					String twoStringLetter = initials.trim().length() == 0 ? "BB" : initials;
					holder.timeView.setText(twoStringLetter);
				}catch (Exception e){e.printStackTrace();}


			} else {
				holder.timeView.setVisibility(View.GONE);
				 try {
	                    Glide.with(activity)
						        .load(person.picture)
						        .centerCrop()
						        .crossFade()
						        .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{avatarTransform})
						        .into(holder.iconView);

				 } catch (Exception e){e.printStackTrace();}
			}
			// Listeners are replaced on every bind so a recycled row never acts for the person it
			// showed before. A name click opens search results and an avatar click opens the
			// photo.
			holder.titleView.setOnClickListener(new OpenSearchResultsListener(this, person));
			holder.iconView.setOnClickListener(new OpenPhotoListener2(this, person));
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition)
	{
		return ((ArrayList)childrenByGroup.elementAt(groupPosition)).size();
	}

	@Override
	public Object getGroup(int groupPosition)
	{
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount()
	{
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition)
	{
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
	{
		// The group object is cast to String, so groups must hold the header titles.
		String headerTitle = (String)getGroup(groupPosition);
        if (convertView == null) {
            LayoutInflater li = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = li.inflate(R.layout.team_list_group, parent, false);
        }
        TextView lblListHeader = (TextView)convertView.findViewById(R.id.lblListHeader);
        lblListHeader.setTypeface(BridelyBuzzApplication.fontThin);
        lblListHeader.setText(headerTitle);
        final ImageView roundedImg = (ImageView)convertView.findViewById(R.id.menu);

		// The icon is hidden only for groups 0 to 3 that already have people, which is the one
		// case GroupMenuClickListener gives no menu items.
		if ((groupPosition < 4) && ((ArrayList) childrenByGroup.get(groupPosition)).size() > 0) {
			roundedImg.setVisibility(View.GONE);
		} else { roundedImg.setVisibility(View.VISIBLE); }
        roundedImg.setOnClickListener(new GroupMenuClickListener(this, roundedImg, groupPosition));
        return convertView;
	}

	@Override
	public boolean hasStableIds()
	{
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)
	{
		return true;
	}
}
