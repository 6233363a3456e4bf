/*
 * Acts on the team-member popup's items using the person, row and positions held by the
 * PersonMenuClickListener that opened it.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;

import com.elririo.telemedia.bride.lybuzz.R;

import java.util.ArrayList;

class PersonMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
	final PersonMenuClickListener parent;

	PersonMenuItemClickListener(PersonMenuClickListener parentListener) {
		parent = parentListener;
	}

	@Override
	public boolean onMenuItemClick(MenuItem item) {
		switch (item.getItemId()) {
			case R.id.message:
				// A userId of "-1" sends an SMS to the person's tel through a chooser. Any other
				// id opens the fragment's message dialog with the row's current avatar drawable,
				// which is skipped when the fragment is null.
				if (parent.person.userId.equals("-1")) {
					Uri smsUri = Uri.parse("smsto:" + parent.person.tel);
					Intent sendIntent = new Intent(Intent.ACTION_SENDTO, smsUri);
					parent.adapter.activity.startActivity(Intent.createChooser(sendIntent, "Share via..."));
				} else {
					if (parent.adapter.teamFragment != null)
						parent.adapter.teamFragment.showMessageDialog(
							parent.person.firstName + " " + parent.person.lastName,
							parent.person.userId,
							parent.holder.iconView.getDrawable()
						);
				}
				break;

			case R.id.remove:
				// The removal from the list runs even when the fragment is null, and it uses the
				// child index captured at bind time.
				if (parent.adapter.teamFragment != null)
					parent.adapter.teamFragment.removeFromTeam(parent.person.userId, parent.person.role);

				((ArrayList) parent.adapter.childrenByGroup.elementAt(parent.groupIndex)).remove(parent.childIndex);
				break;
			default:
				break;
		}
		return true;
	}
}
