/*
 * Feeds an expandable list of profile sections, each row a label and a value, and lets the profile
 * owner edit a value. The owner taps a row's edit icon, which opens the edit dialog built here.
 * Submitting the dialog fires a POST built by ProfileUpdateRequest. That request reads the spinner
 * or text field kept in this adapter's fields, writes the new value into the shared children data
 * and refreshes the list. The dialog, spinner, text field and progress dialog are mutable fields
 * shared with those helper classes.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class ProfileExpandableAdapter extends BaseExpandableListAdapter {

	final Activity activity;
	/**
	 * Holds one ArrayList per group, in group order. Each entry is a String[] with the label at
	 * [0] and the value at [1]. Update runnables change [1] in place.
	 */
	final Vector children;
	private final List groups;
	private final String profileUserId;
	/**
	 * Rebuilt on every showEditDialog call and dismissed by ProfileUpdateClickListener. Only the
	 * most recent dialog is tracked.
	 */
	Dialog editDialog;
	/**
	 * Set only for option indices 0 and 1. ProfileUpdateRequest reads its selected item when it
	 * builds the request body.
	 */
	Spinner optionSpinner;
	/**
	 * Read by ProfileUpdateRequest for option indices 2 and up. It holds whichever EditText was
	 * last found, so a newer dialog replaces the one an older request would read.
	 */
	EditText fieldInput;
	/**
	 * Set after a submit and dismissed by ProfileUpdateSuccessListener if it is non-null.
	 */
	Dialog progressDialog;

	public ProfileExpandableAdapter(Activity fragment, List groups, Vector children, String profileUserId) {
		this.activity = fragment;
		this.groups = groups;
		this.children = children;
		this.profileUserId = profileUserId;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// The cast fails if a group's entry in children is not an ArrayList. A position past the
		// Vector's size throws.
		ArrayList groupList = (ArrayList) children.elementAt(groupPosition);
		return groupList.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		// Ids are positions, matching hasStableIds returning false.
		return childPosition;
	}

	@Override
	public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		final ProfileRowHolder rowHolder;
		// A recycled row reuses its holder from the view tag. The views are looked up and given
		// fonts only once per inflated row.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.about_profile_row, parent, false);
			rowHolder = new ProfileRowHolder();
			rowHolder.headerText = (TextView) convertView.findViewById(R.id.header_txt);
			rowHolder.headerText.setTypeface(BridelyBuzzApplication.fontThin);
			rowHolder.valueText = (TextView) convertView.findViewById(R.id.value_txt);
			rowHolder.valueText.setTypeface(BridelyBuzzApplication.fontRegular);
			rowHolder.editIcon = (ImageView) convertView.findViewById(R.id.value_edit);
			convertView.setTag(rowHolder);
		} else {
			rowHolder = (ProfileRowHolder) convertView.getTag();
		}
		// The same String[] objects are mutated by the update runnables, so a rebind after
		// notifyDataSetChanged shows the new value.
		final String values[] = (String[]) ((ArrayList) children.elementAt(groupPosition)).get(childPosition);

		//bind the data to this row
		if (values != null) {
			rowHolder.headerText.setText(values[0]);
			rowHolder.valueText.setText(values[1]);
			// The edit icon appears only when this profile's user id equals the application's
			// defaultId. Otherwise it is hidden, so rows show read-only.
			if (this.profileUserId.equals(BridelyBuzzApplication.defaultId)) {
				rowHolder.editIcon.setVisibility(View.VISIBLE);
				// A new listener replaces any earlier one on every bind. A recycled icon therefore
				// always edits the row it currently shows.
				rowHolder.editIcon.setOnClickListener(new ProfileEditClickListener(this, groupPosition, childPosition ,rowHolder));
			} else {
				rowHolder.editIcon.setVisibility(View.GONE);
			}
		}

		return convertView;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		ArrayList groupList = (ArrayList) children.elementAt(groupPosition);
		// The child count comes from the group's list, so it must have the same index as groups.
		return groupList.size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		String group = (String) getGroup(groupPosition);
		// Group header views are recycled. Only the font and text are reapplied on each call.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.list_group4, parent, false);
		}

		TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
		lblListHeader.setTypeface(BridelyBuzzApplication.fontThin);
		lblListHeader.setText(group);
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions rather than stable keys.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	/**
	 * Builds and shows the edit dialog. optionIndex 0 or 1 gives a spinner preselected to
	 * optionValue, and 2–6 gives a text field prefilled with it. fieldName and optionIndex go to
	 * the submit listener, which sends them with the chosen value.
	 */
	final void showEditDialog(String title, String fieldName, int optionIndex, String optionValue) {
		editDialog = new Dialog(this.activity);
		// A transparent window background lets the layout's own shape show, and the title bar is
		// removed before content is set.
		editDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		editDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

		//2 layouts to choose from either a spinner popup or a typed field
		editDialog.setContentView(R.layout.update_profile_dialog);
		fieldInput = (EditText) editDialog.findViewById(R.id.update_field);
		// Indices 0 and 1 swap in the spinner layout. Other indices set the text-field layout
		// again and look fieldInput up in it, so fieldInput belongs to the view actually shown.
		if (optionIndex < 2) {
			editDialog.setContentView(R.layout.update_profile_dialog2);
		} else {
			editDialog.setContentView(R.layout.update_profile_dialog);
			fieldInput = (EditText) editDialog.findViewById(R.id.update_field);
		}

		//set the title
		TextView titleText = (TextView) editDialog.findViewById(R.id.update_field_txt);
		titleText.setText(title);

		// The option index decides which widget is filled. The spinner cases look up
		// update_field2, which only the second layout is expected to contain.
		switch (optionIndex) {
			case 0:
				// marks stays 0 when no array entry equals optionValue, so the first option is
				// preselected. For example, if optionValue equals the entry at index 1, the
				// spinner opens on index 1.
				int marks = 0;

				optionSpinner = (Spinner) editDialog.findViewById(R.id.update_field2);
				List spin2data = new ArrayList();
				String arryStr[] = this.activity.getResources().getStringArray(R.array.gender);
				for (int i = 0, len = arryStr.length; i < len; i++) {
					spin2data.add(arryStr[i]);
					// The comparison is exact and case-sensitive. If entries repeat, the last
					// match wins.
					if (optionValue.equals(arryStr[i])) {
						marks = i;
					}
				}

				ArrayAdapter spin2Arrayadapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, spin2data);
				spin2Arrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				optionSpinner.setAdapter(spin2Arrayadapter);
				optionSpinner.setSelection(marks);
				break;

			case 1:
				// length is the index of the matching relationship entry, despite its name. It
				// defaults to 0 when nothing matches.
				int length = 0;

				optionSpinner = (Spinner) editDialog.findViewById(R.id.update_field2);
				List spinnerData = new ArrayList();
				String arrayString[] = this.activity.getResources().getStringArray(R.array.relationship);
				for (int i = 0, len = arrayString.length; i < len; i++) {
					spinnerData.add(arrayString[i]);
					if (optionValue.equals(arrayString[i])) {
						length = i;
					}
				}

				ArrayAdapter spinnerArrayadapter = new ArrayAdapter(this.activity, android.R.layout.simple_spinner_item, spinnerData);
				spinnerArrayadapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				optionSpinner.setAdapter(spinnerArrayadapter);
				optionSpinner.setSelection(length);
				break;

			case 2:
				fieldInput.setText(optionValue);
				break;

			case 3:
				fieldInput.setText(optionValue);
				// setInputType replaces the field's whole input type, giving a phone keypad for
				// the telephone field.
				fieldInput.setInputType(InputType.TYPE_CLASS_PHONE);
				break;

			case 4:
				fieldInput.setText(optionValue);
				// Email is edited with an email-address input type variation.
				fieldInput.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
				break;

			case 5:
				fieldInput.setText(optionValue);
				break;

			case 6:
				fieldInput.setText(optionValue);
				break;
		}

		// Both layouts must contain profile_update_btn and update_field_txt, because they are
		// looked up after either layout is chosen.
		Button submitButton = (Button) editDialog.findViewById(R.id.profile_update_btn);
		submitButton.setTypeface(BridelyBuzzApplication.fontRegular);
		// The listener gets the option index and field name. The value itself is read from the
		// shared widgets later.
		submitButton.setOnClickListener(new ProfileUpdateClickListener(this, optionIndex, fieldName));
		editDialog.show();
	}
}
