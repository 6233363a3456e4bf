/*
 * On a successful invite response, shows a title-less dialog with a transparent background telling
 * the user the request was sent; the response text is not inspected. The dialog replaces the
 * fragment's alertDialog so that SentDialogOkListener can dismiss it together with the pending and
 * add-person dialogs.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.android.volley.Response.Listener;

class WeddingRequestResponseListener implements Listener
	{
		public WeddingRequestResponseListener(PeopleListFragment peopleListFragment)
			{
				fragment = peopleListFragment;
			}

		final PeopleListFragment	fragment;

		@Override
		public void onResponse(Object response)
			{
				showSentDialog ((String) response); 

			}

		public void showSentDialog(String response)
			{
				fragment.alertDialog = new Dialog (fragment.getActivity ());
				fragment.alertDialog.getWindow ().setBackgroundDrawable (new ColorDrawable (
						Color.TRANSPARENT));
				// Has to come before setContentView, because Android rejects window feature
				// requests made after content is added.
				fragment.alertDialog.requestWindowFeature (Window.FEATURE_NO_TITLE);
				fragment.alertDialog.setContentView (R.layout.ok_dialog2);

				((TextView) fragment.alertDialog.findViewById (R.id.ok_msg_txt))
						.setText ("An invitation has been sent. You will be notified when they respond.");
				((TextView) fragment.alertDialog.findViewById (R.id.ok_msg_txt))
						.setTypeface (BridelyBuzzApplication.fontSerif);

				((TextView) fragment.alertDialog.findViewById (R.id.ok_title))
						.setText ("Wedding Request Sent");
				((TextView) fragment.alertDialog.findViewById (R.id.ok_title))
						.setTypeface (BridelyBuzzApplication.fontScript);

				Button okBtn = (Button) fragment.alertDialog.findViewById (R.id.ok_btn);

				okBtn.setOnClickListener (new SentDialogOkListener(this));

				fragment.alertDialog.show ();
			}
	}
