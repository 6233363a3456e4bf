/*
 * Turns a tap on a profile row's edit icon into a call to ProfileExpandableAdapter.showEditDialog.
 * Each (group, row) position maps to a dialog title, a server field name and an option index from
 * 0 to 6. The row's value text is passed along so the dialog can show it as the current value.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.view.View;

class ProfileEditClickListener implements View.OnClickListener {

	final ProfileExpandableAdapter adapter;
	final int groupIndex;
	final int itemIndex;
	final ProfileRowHolder holder;

	ProfileEditClickListener(ProfileExpandableAdapter adapter, int groupIndex, int itemIndex, ProfileRowHolder holder) {
		this.adapter = adapter;
		this.groupIndex = groupIndex;
		this.itemIndex = itemIndex;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		// Group 0 rows 0–2 map to option indices 0–2, and group 1 rows 0–3 map to indices 3–6. Any
		// other group or row does nothing, so rows added to the data need a case here.
		if (groupIndex == 0) {
			try {
				// The option index must match the cases in showEditDialog and
				// ProfileUpdateRequest, which use it to pick the input widget and the row to
				// update.
				switch (itemIndex) {
					case 0:
						adapter.showEditDialog("Gender", "gender", 0, holder.valueText.getText().toString());
						break;

					case 1:
						adapter.showEditDialog("Relationship", "relationship", 1, holder.valueText.getText().toString());
						break;

					case 2:
						adapter.showEditDialog("TagLine", "tagLine", 2, holder.valueText.getText().toString());
						break;
				}
			} catch (Exception e) {
				// A failure while building the dialog is printed and dropped, so the tap just has
				// no effect.
				e.printStackTrace();
			}
		} else if (groupIndex == 1) {
			try {
				switch (itemIndex) {
					case 0:
						adapter.showEditDialog("Tel", "tel", 3, holder.valueText.getText().toString());
						break;

					case 1:
						adapter.showEditDialog("Email", "email", 4, holder.valueText.getText().toString());
						break;

					case 2:
						adapter.showEditDialog("Facebook", "facebook", 5, holder.valueText.getText().toString());
						break;

					case 3:
						adapter.showEditDialog("Twitter", "twitter", 6, holder.valueText.getText().toString());
						break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
}
