/*
 * Reacts to the event popup menu. The delete item opens a YES/NO dialog whose buttons receive this
 * listener through EventDeleteConfirmListener or CancelDeleteListener. The invite item launches
 * SelectPeopleActivity for a result. Both paths reach the holder's detail view activity and model,
 * which the later listeners read through this object.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.PopupMenu.OnMenuItemClickListener;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.SelectPeopleActivity;

class EventMenuListener implements OnMenuItemClickListener {
	final EventActionHolder holder;

	EventMenuListener(EventActionHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {

		switch (item.getItemId()) {
		case R.id.calendar_delete_event:

			AlertDialog.Builder confirmDialog = new AlertDialog.Builder(
					holder.detailView.activity);

			confirmDialog.setTitle("Confirm Delete...");
			confirmDialog.setMessage("Are you sure you want delete?");

			confirmDialog.setIcon(R.drawable.delete);

			// Setting Positive "Yes" Button
			confirmDialog.setPositiveButton("YES",
					new EventDeleteConfirmListener(this));

			// Setting Negative "NO" Button
			confirmDialog.setNegativeButton("NO", new CancelDeleteListener(this));

			// Showing Alert Message
			confirmDialog.show();

			break;

		case R.id.calendar_invite:
			inviteClients();

			break;
		}

		// Returns true for every item, including ids that match neither case, so the click always
		// counts as handled.
		return true;
	}

	private void inviteClients() {

		Intent intent = new Intent(
				holder.detailView.activity,
				SelectPeopleActivity.class);
		intent.putExtra("weddingID", holder.model.getWeddingId());
		intent.putExtra("eventID", holder.model.getId());

		intent.putParcelableArrayListExtra("list", holder.model.getInvites());
		// The result comes back to the detail view's activity under request code 1016; the model's
		// current invites travel under the "list" extra.
		holder.detailView.activity.startActivityForResult(intent,
				1016);
	}

}
