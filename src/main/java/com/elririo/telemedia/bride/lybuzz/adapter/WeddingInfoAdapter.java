/*
 * Backs an expandable list of wedding details in which group index 0 to 4 selects one of five
 * sections (basic information, theme, ceremony, reception, extra reception), all drawn from one
 * shared row layout and filled from a Wedding3 model. While binding a section, getChildView stores
 * that section's value TextViews in fields and attaches a listener to each edit icon. Those
 * listeners call showEditDialog with a position, which prefills an edit box from the stored
 * TextView, stores the endpoint in updateUrl and hands the button to UpdateButtonClickListener.
 * That listener later reads updateUrl, dialog and activity from this adapter, closes dialog and
 * stores a wait dialog in loadingDialog. Edit icons are shown only when the app's defaultId
 * matches one of the wedding's two user ids.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Wedding3;

import java.util.HashMap;
import java.util.List;

public class WeddingInfoAdapter extends BaseExpandableListAdapter {
	/**
	 * Host activity, used for the layout inflater and for each dialog; UpdateButtonClickListener
	 * also uses it to show the wait dialog.
	 */
	final Activity activity;
	/**
	 * Group labels in display order; childMap must hold a list for every label, since getChild and
	 * getChildrenCount dereference the lookup without a check.
	 */
	private final List groups;
	private final HashMap childMap;
	/**
	 * Source of every displayed value and of the two user ids that decide whether edit icons are
	 * shown.
	 */
	final Wedding3 weddingInfo;
	/**
	 * dialog is replaced by each showEditDialog call and dismissed by the update button's
	 * listener, which then puts the wait dialog in loadingDialog.
	 */
	Dialog loadingDialog, dialog;
	/**
	 * Last URL chosen by showEditDialog; each edit position (0, 3-19) sets its own before the dialog shows.
	 */
	String updateUrl = "";
	/**
	 * Input box of the most recent edit dialog, reassigned on every showEditDialog call.
	 */
	EditText editText;

	/**
	 * Each field points at the value view of the last row bound for its section and is read by
	 * showEditDialog for prefill, so a section must have been bound by getChildView before its
	 * positions are edited, or the read meets null.
	 */
	private TextView titleText, dateText, styleText, colorText, locationText,
			decorText, ceremonyStartText, ceremonyEndText, receptionStartText,
			receptionEndText, extraReceptionStartText, extraReceptionEndText,
			ceremonyVenueText, receptionVenueText, extraReceptionVenueText;

	/**
	 * Stores references only; no view is inflated until the list asks for one.
	 */
	public WeddingInfoAdapter(Activity activity, List groups,
			HashMap childMap, Wedding3 weddingInfo) {
		this.activity = activity;
		this.groups = groups;
		this.childMap = childMap;
		this.weddingInfo = weddingInfo;
	}

	/**
	 * Builds a fresh dialog on every call, sets the heading to title, then switches on position to
	 * prefill the box and choose updateUrl; field and position travel to the button listener. For
	 * example ReceptionEndClickListener passes ("End Time", "endDate", 13), giving a box prefilled
	 * from receptionEndText with datetime input and the activity endpoint.
	 */
	final void showEditDialog(String title, String field, int position) {
		dialog = new Dialog(activity);
		// A transparent window background leaves only the inflated layout visible, without the
		// default dialog frame behind it.
		dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Android requires window features to be requested before content is added, so this must
		// stay ahead of setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.update_profile_dialog);
		editText = (EditText) dialog.findViewById(R.id.update_field);
		TextView heading = (TextView) dialog.findViewById(R.id.update_field_txt);
		heading.setText(title);
		// position picks the field to prefill and the endpoint that receives the update
		switch (position) {
		// Positions 0 and 3 share the basic field endpoint, 4 to 7 the theme endpoint, and 8 to 19
		// the activity endpoint. A position not listed leaves the box empty and keeps whatever
		// updateUrl the previous call chose.
		case 0:
			editText.setText(titleText.getText().toString());
			editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			updateUrl = "https://api.example/updateWeddingField.php";
			break;
		case 3:
			editText.setText(dateText.getText().toString());
			editText.setInputType(InputType.TYPE_CLASS_DATETIME);
			updateUrl = "https://api.example/updateWeddingField.php";
			break;
		case 4:
			editText.setText(styleText.getText().toString());
			editText.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
			updateUrl = "https://api.example/updateWeddingTheme.php";
			break;
		// Positions 5 to 7 set no input type, so the box keeps the layout's own setting.
		case 5:
			editText.setText(colorText.getText().toString());
			updateUrl = "https://api.example/updateWeddingTheme.php";
			break;
		case 6:
			editText.setText(locationText.getText().toString());
			updateUrl = "https://api.example/updateWeddingTheme.php";
			break;
		case 7:
			editText.setText(decorText.getText().toString());
			updateUrl = "https://api.example/updateWeddingTheme.php";
			break;
		case 8:
			editText.setText(ceremonyStartText.getText().toString());
			editText.setInputType(InputType.TYPE_CLASS_DATETIME);
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		case 9:
			editText.setText(ceremonyEndText.getText().toString());
			editText.setInputType(InputType.TYPE_CLASS_DATETIME);
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		case 10:
			editText.setText(ceremonyVenueText.getText().toString());
			editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		// The map positions 11, 15 and 19 only choose the endpoint; the box opens empty because no
		// TextView holds a map value.
		case 11:
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		case 12:
			editText.setText(receptionStartText.getText().toString());
			editText.setInputType(InputType.TYPE_CLASS_DATETIME);
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		case 13:
			editText.setText(receptionEndText.getText().toString());
			editText.setInputType(InputType.TYPE_CLASS_DATETIME);
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		case 14:
			editText.setText(receptionVenueText.getText().toString());
			editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		case 15:
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		case 16:
			editText.setText(extraReceptionStartText.getText().toString());
			editText.setInputType(InputType.TYPE_CLASS_DATETIME);
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		case 17:
			editText.setText(extraReceptionEndText.getText().toString());
			editText.setInputType(InputType.TYPE_CLASS_DATETIME);
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		case 18:
			editText.setText(extraReceptionVenueText.getText().toString());
			editText.setInputType(InputType.TYPE_TEXT_FLAG_CAP_WORDS);
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		case 19:
			updateUrl = "https://api.example/updateWeddingActivity.php";
			break;
		}
		// The listener reads updateUrl when the button is tapped, so the endpoint chosen above is
		// the one it sends to.
		Button upBtn = (Button) dialog.findViewById(R.id.profile_update_btn);
		upBtn.setTypeface(BridelyBuzzApplication.fontRegular);
		upBtn.setOnClickListener(new UpdateButtonClickListener(this,
				field, position));
		// Shown only after the content, prefill and button are all wired.
		dialog.show();
	}

	/**
	 * Looks up the group's label, then that label's child list; a label with no entry in childMap
	 * makes the cast list null and the call throws.
	 */
	public Object getChild(int groupPosition, int childPosition) {
		return ((List) childMap.get(groups.get(groupPosition)))
				.get(childPosition);
	}

	/**
	 * Ids are child positions, so they repeat across groups; hasStableIds returns false
	 * accordingly.
	 */
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * childPosition does not change the content: every child of a group renders the same section,
	 * chosen by groupPosition from five sublayouts of one row layout.
	 */
	public View getChildView(int groupPosition, final int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {

		// A new row is inflated only when the list offers no recycled view; because each branch
		// below sets the visibility of all five sublayouts, a row recycled from another group is
		// fully reconfigured. A groupPosition above 4 matches no branch and returns the row
		// unchanged.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.about_wedding_row, parent,
					false);
		}
		RelativeLayout layout1 = (RelativeLayout) convertView
				.findViewById(R.id.basic_layout);
		RelativeLayout layout2 = (RelativeLayout) convertView
				.findViewById(R.id.theme_layout);
		RelativeLayout layout3 = (RelativeLayout) convertView
				.findViewById(R.id.venue1_layout);
		RelativeLayout layout4 = (RelativeLayout) convertView
				.findViewById(R.id.venue2_layout);
		RelativeLayout layout5 = (RelativeLayout) convertView
				.findViewById(R.id.venue3_layout);

		TextView rowTitleText = (TextView) convertView
				.findViewById(R.id.about_wedding_title);
		TextView brideText = (TextView) convertView
				.findViewById(R.id.about_wedding_bride);
		TextView groomText = (TextView) convertView
				.findViewById(R.id.about_wedding_groom);
		TextView rowDateText = (TextView) convertView.findViewById(R.id.about_wedding_date);
		// Label views (names ending in Txt) get the thin font and value views the regular font, in
		// every section.
		TextView titleTxt = (TextView) convertView
				.findViewById(R.id.about_wedding_title_txt);
		titleTxt.setTypeface(BridelyBuzzApplication.fontThin);
		TextView brideTxt = (TextView) convertView
				.findViewById(R.id.about_wedding_bride_txt);
		brideTxt.setTypeface(BridelyBuzzApplication.fontThin);
		TextView groomTxt = (TextView) convertView
				.findViewById(R.id.about_wedding_groom_txt);
		groomTxt.setTypeface(BridelyBuzzApplication.fontThin);
		TextView dateTxt = (TextView) convertView
				.findViewById(R.id.about_wedding_date_txt);
		dateTxt.setTypeface(BridelyBuzzApplication.fontThin);

		// Basic information section; its title and date views back edit positions 0 and 3.
		if (groupPosition == 0) {
			layout1.setVisibility(View.VISIBLE);
			layout2.setVisibility(View.INVISIBLE);
			layout3.setVisibility(View.INVISIBLE);
			layout4.setVisibility(View.INVISIBLE);
			layout5.setVisibility(View.INVISIBLE);

			// Stored before the try block so the typeface calls after it and the later dialog
			// prefill still have views even if reading the model throws.
			titleText = rowTitleText;
			dateText = rowDateText;
			try {
				// Index 0 is a section label that is never displayed; indices 2 and 3 join a name
				// and its contact with one space.
				String[] detailArray = new String[] {
						"Basic Information",
						weddingInfo.getName(),
						weddingInfo.getSecondaryName() + " "
								+ weddingInfo.getSecondaryContact(),
						weddingInfo.getPrimaryName() + " "
								+ weddingInfo.getPrimaryContact(),
						weddingInfo.getDate() };
				titleText.setText(detailArray[1]);
				brideText.setText(detailArray[2]);
				groomText.setText(detailArray[3]);
				dateText.setText(detailArray[4]);
			} catch (Exception e) {
				e.printStackTrace();
			}
			titleText.setTypeface(BridelyBuzzApplication.fontRegular);
			brideText.setTypeface(BridelyBuzzApplication.fontRegular);
			groomText.setTypeface(BridelyBuzzApplication.fontRegular);
			dateText.setTypeface(BridelyBuzzApplication.fontRegular);

			ImageView dateEdit = (ImageView) convertView
					.findViewById(R.id.about_wedding_date_edit);
			ImageView titleEdit = (ImageView) convertView
					.findViewById(R.id.about_wedding_title_edit);
			// Edit icons appear only when defaultId equals the secondary or the primary user id;
			// the same test guards every section.
			if (BridelyBuzzApplication.defaultId.equals(weddingInfo
					.getSecondaryUserId())
					|| BridelyBuzzApplication.defaultId.equals(weddingInfo
							.getPrimaryUserId())) {
				dateEdit.setVisibility(View.VISIBLE);
				titleEdit.setVisibility(View.VISIBLE);
			} else {
				dateEdit.setVisibility(View.GONE);
				titleEdit.setVisibility(View.GONE);
			}
			// Listeners are attached even when icons are GONE; a GONE view takes no space and
			// receives no taps.
			dateEdit.setOnClickListener(new WeddingDateClickListener(this));
			titleEdit.setOnClickListener(new TitleClickListener(this));
		} else if (groupPosition == 1) {
			layout1.setVisibility(View.INVISIBLE);
			layout2.setVisibility(View.VISIBLE);
			layout3.setVisibility(View.INVISIBLE);
			layout4.setVisibility(View.INVISIBLE);
			layout5.setVisibility(View.INVISIBLE);

			// Theme section; these views back edit positions 4 to 7.
			styleText = (TextView) convertView
					.findViewById(R.id.about_wedding_style);
			colorText = (TextView) convertView
					.findViewById(R.id.about_wedding_color);
			locationText = (TextView) convertView
					.findViewById(R.id.about_wedding_location);
			decorText = (TextView) convertView
					.findViewById(R.id.about_wedding_decor);
			TextView styleTxt = (TextView) convertView
					.findViewById(R.id.about_wedding_style_txt);
			styleTxt.setTypeface(BridelyBuzzApplication.fontThin);
			TextView colorTxt = (TextView) convertView
					.findViewById(R.id.about_wedding_color_txt);
			colorTxt.setTypeface(BridelyBuzzApplication.fontThin);
			TextView locationTxt = (TextView) convertView
					.findViewById(R.id.about_wedding_location_txt);
			locationTxt.setTypeface(BridelyBuzzApplication.fontThin);
			TextView decorTxt = (TextView) convertView
					.findViewById(R.id.about_wedding_decor_txt);
			decorTxt.setTypeface(BridelyBuzzApplication.fontThin);

			try {
				// Index 0 is unused; style shows getNote, color getSummary, location getDetails
				// and decor getVenue, set in an order that differs from the array but maps each
				// index to one view.
				String[] detailArray = new String[] {
						"Wedding Theme",
						weddingInfo.getNote(),
						weddingInfo.getSummary(),
						weddingInfo.getDetails(),
						weddingInfo.getVenue()
					};
				styleText.setText(detailArray[1]);
				locationText.setText(detailArray[3]);
				colorText.setText(detailArray[2]);
				decorText.setText(detailArray[4]);
			} catch (Exception e) {
				e.printStackTrace();
			}

			// Each value view gets the regular font beside its edit icon; the style icon opens
			// position 4 and the others go to their own listeners.
			styleText.setTypeface(BridelyBuzzApplication.fontRegular);
			ImageView styleEdit = (ImageView) convertView
					.findViewById(R.id.about_wedding_style_edit);
			styleEdit.setOnClickListener(new StyleClickListener(this));

			locationText.setTypeface(BridelyBuzzApplication.fontRegular);
			ImageView locationEdit = (ImageView) convertView
					.findViewById(R.id.about_wedding_location_edit);
			locationEdit.setOnClickListener(new LocationClickListener(this));

			colorText.setTypeface(BridelyBuzzApplication.fontRegular);
			ImageView colorEdit = (ImageView) convertView
					.findViewById(R.id.about_wedding_color_edit);
			colorEdit.setOnClickListener(new ColorClickListener2(this));

			decorText.setTypeface(BridelyBuzzApplication.fontRegular);
			ImageView decorEdit = (ImageView) convertView
					.findViewById(R.id.about_wedding_decor_edit);
			decorEdit.setOnClickListener(new DecorClickListener(this));

			if (BridelyBuzzApplication.defaultId.equals(weddingInfo
					.getSecondaryUserId())
					|| BridelyBuzzApplication.defaultId.equals(weddingInfo
							.getPrimaryUserId())) {
				styleEdit.setVisibility(View.VISIBLE);
				locationEdit.setVisibility(View.VISIBLE);
				decorEdit.setVisibility(View.VISIBLE);
				colorEdit.setVisibility(View.VISIBLE);
			} else {
				styleEdit.setVisibility(View.GONE);
				locationEdit.setVisibility(View.GONE);
				decorEdit.setVisibility(View.GONE);
				colorEdit.setVisibility(View.GONE);
			}
		} else if (groupPosition == 2) {
			layout1.setVisibility(View.INVISIBLE);
			layout2.setVisibility(View.INVISIBLE);
			layout3.setVisibility(View.VISIBLE);
			layout4.setVisibility(View.INVISIBLE);
			layout5.setVisibility(View.INVISIBLE);

			// Ceremony section, read from getOwner; these views back edit positions 8 to 10.
			ceremonyStartText = (TextView) convertView
					.findViewById(R.id.about_wedding_start);
			ceremonyEndText = (TextView) convertView
					.findViewById(R.id.about_wedding_end);
			ceremonyVenueText = (TextView) convertView
					.findViewById(R.id.about_wedding_venue);

			try {
				String[] detailArray = null;
				// With no owner the section is filled with empty strings, so a recycled row shows
				// blanks instead of another section's values. Index 4, the location, is built but
				// shown in no view.
				if (weddingInfo.getOwner() == null) {
					detailArray = new String[] {
							"Ceremony Venue", "", "", "", ""};
				} else {
					detailArray = new String[] {
							"Ceremony Venue", weddingInfo.getOwner().getStartFormatted(),
							weddingInfo.getOwner().getEndFormatted(),
							weddingInfo.getOwner().getLocationDesc(),
							weddingInfo.getOwner().getLocation() };
				}
				ceremonyStartText.setText(detailArray[1]);
				ceremonyEndText.setText(detailArray[2]);
				ceremonyVenueText.setText(detailArray[3]);
			} catch (Exception e) {
				e.printStackTrace();
			}

			ceremonyStartText.setTypeface(BridelyBuzzApplication.fontRegular);
			ceremonyEndText.setTypeface(BridelyBuzzApplication.fontRegular);
			ceremonyVenueText.setTypeface(BridelyBuzzApplication.fontRegular);

			TextView startTxt = (TextView) convertView
					.findViewById(R.id.about_wedding_start_txt);
			startTxt.setTypeface(BridelyBuzzApplication.fontThin);
			TextView endTxt = (TextView) convertView
					.findViewById(R.id.about_wedding_end_txt);
			endTxt.setTypeface(BridelyBuzzApplication.fontThin);
			TextView venueTxt = (TextView) convertView
					.findViewById(R.id.about_wedding_venue_txt);
			venueTxt.setTypeface(BridelyBuzzApplication.fontThin);
			TextView mapTxt = (TextView) convertView
					.findViewById(R.id.about_wedding_map_txt);
			mapTxt.setTypeface(BridelyBuzzApplication.fontThin);

			ImageView startEdit = (ImageView) convertView
					.findViewById(R.id.about_wedding_start_edit);
			startEdit.setOnClickListener(new StartTimeClickListener(this));

			ImageView endEdit = (ImageView) convertView
					.findViewById(R.id.about_wedding_end_edit);
			endEdit.setOnClickListener(new EndTimeClickListener(this));

			ImageView venueEdit = (ImageView) convertView
					.findViewById(R.id.about_wedding_venue_edit);
			venueEdit.setOnClickListener(new VenueClickListener(this));

			ImageView mapEdit = (ImageView) convertView
					.findViewById(R.id.about_wedding_map_edit);
			// The map icon opens position 11, which sends to the activity endpoint with an empty
			// box.
			mapEdit.setOnClickListener(new CeremonyMapClickListener(this));

			if (BridelyBuzzApplication.defaultId.equals(weddingInfo
					.getSecondaryUserId())
					|| BridelyBuzzApplication.defaultId.equals(weddingInfo
							.getPrimaryUserId())) {
				startEdit.setVisibility(View.VISIBLE);
				endEdit.setVisibility(View.VISIBLE);
				venueEdit.setVisibility(View.VISIBLE);
				mapEdit.setVisibility(View.VISIBLE);
			} else {
				startEdit.setVisibility(View.GONE);
				endEdit.setVisibility(View.GONE);
				venueEdit.setVisibility(View.GONE);
				mapEdit.setVisibility(View.GONE);
			}
		} else if (groupPosition == 3) {
			layout1.setVisibility(View.INVISIBLE);
			layout2.setVisibility(View.INVISIBLE);
			layout3.setVisibility(View.INVISIBLE);
			layout4.setVisibility(View.VISIBLE);
			layout5.setVisibility(View.INVISIBLE);

			// Reception section, read from getPartner; these views back edit positions 12 to 14
			// and its map icon opens 15.
			receptionStartText = (TextView) convertView
					.findViewById(R.id.about_wedding_start2);
			receptionEndText = (TextView) convertView
					.findViewById(R.id.about_wedding_end2);
			receptionVenueText = (TextView) convertView
					.findViewById(R.id.about_wedding_venue2);

			TextView startTxt2 = (TextView) convertView
					.findViewById(R.id.about_wedding_start_txt2);
			startTxt2.setTypeface(BridelyBuzzApplication.fontThin);
			TextView endTxt2 = (TextView) convertView
					.findViewById(R.id.about_wedding_end_txt2);
			endTxt2.setTypeface(BridelyBuzzApplication.fontThin);
			TextView venueTxt2 = (TextView) convertView
					.findViewById(R.id.about_wedding_venue_txt2);
			venueTxt2.setTypeface(BridelyBuzzApplication.fontThin);
			TextView mapTxt2 = (TextView) convertView
					.findViewById(R.id.about_wedding_map_txt2);
			mapTxt2.setTypeface(BridelyBuzzApplication.fontThin);

			try {
				String[] detailArray = null;
				// Same blanking as the ceremony section when there is no partner; index 4 again
				// goes unused.
				if (weddingInfo.getPartner() == null) {
					detailArray = new String[] {
							"Reception Venue", "", "", "", ""
						};
				} else {
					detailArray = new String[] {
							"Reception Venue", weddingInfo.getPartner().getStartFormatted(),
							weddingInfo.getPartner().getEndFormatted(),
							weddingInfo.getPartner().getLocationDesc(),
							weddingInfo.getPartner().getLocation()
						};
				}
				receptionStartText.setText(detailArray[1]);
				receptionEndText.setText(detailArray[2]);
				receptionVenueText.setText(detailArray[3]);
			} catch (Exception e) {
				e.printStackTrace();
			}

			receptionStartText.setTypeface(BridelyBuzzApplication.fontRegular);
			receptionEndText.setTypeface(BridelyBuzzApplication.fontRegular);
			receptionVenueText.setTypeface(BridelyBuzzApplication.fontRegular);

			ImageView startEdit2 = (ImageView) convertView
					.findViewById(R.id.about_wedding_start_edit2);
			startEdit2
					.setOnClickListener(new ReceptionStartClickListener(this));

			ImageView endEdit2 = (ImageView) convertView
					.findViewById(R.id.about_wedding_end_edit2);
			endEdit2.setOnClickListener(new ReceptionEndClickListener(this));

			ImageView venueEdit2 = (ImageView) convertView
					.findViewById(R.id.about_wedding_venue_edit2);
			venueEdit2
					.setOnClickListener(new ReceptionVenueClickListener(this));

			ImageView mapEdit2 = (ImageView) convertView
					.findViewById(R.id.about_wedding_map2);
			mapEdit2.setOnClickListener(new ReceptionMapClickListener(this));

			if (BridelyBuzzApplication.defaultId.equals(weddingInfo
					.getSecondaryUserId())
					|| BridelyBuzzApplication.defaultId.equals(weddingInfo
							.getPrimaryUserId())) {
				startEdit2.setVisibility(View.VISIBLE);
				endEdit2.setVisibility(View.VISIBLE);
				venueEdit2.setVisibility(View.VISIBLE);
				mapEdit2.setVisibility(View.VISIBLE);
			} else {
				startEdit2.setVisibility(View.GONE);
				endEdit2.setVisibility(View.GONE);
				venueEdit2.setVisibility(View.GONE);
				mapEdit2.setVisibility(View.GONE);
			}
		} else if (groupPosition == 4) {
			layout1.setVisibility(View.INVISIBLE);
			layout2.setVisibility(View.INVISIBLE);
			layout3.setVisibility(View.INVISIBLE);
			layout4.setVisibility(View.INVISIBLE);
			layout5.setVisibility(View.VISIBLE);

			// Extra reception section, read from getGuest; these views back positions 16 to 18 and
			// its map icon opens 19. Its index 0 label repeats the reception label but is never
			// shown.
			extraReceptionStartText = (TextView) convertView
					.findViewById(R.id.about_wedding_start3);
			extraReceptionEndText = (TextView) convertView
					.findViewById(R.id.about_wedding_end3);
			extraReceptionVenueText = (TextView) convertView
					.findViewById(R.id.about_wedding_venue3);

			try {
				String[] detailArray = null;
				// With no guest the three value views are set to empty strings, clearing any
				// recycled text.
				if (weddingInfo.getGuest() == null) {
					detailArray = new String[] {
							"Reception Venue", "", "", "", ""
						};
				} else {
					detailArray = new String[] {
							"Reception Venue", weddingInfo.getGuest().getStartFormatted(),
							weddingInfo.getGuest().getEndFormatted(),
							weddingInfo.getGuest().getLocationDesc(),
							weddingInfo.getGuest().getLocation()
						};
				}
				extraReceptionStartText.setText(detailArray[1]);
				extraReceptionEndText.setText(detailArray[2]);
				extraReceptionVenueText.setText(detailArray[3]);
			} catch (Exception e) {
				e.printStackTrace();
			}

			extraReceptionStartText
					.setTypeface(BridelyBuzzApplication.fontRegular);
			extraReceptionEndText
					.setTypeface(BridelyBuzzApplication.fontRegular);
			extraReceptionVenueText
					.setTypeface(BridelyBuzzApplication.fontRegular);

			TextView startTxt3 = (TextView) convertView
					.findViewById(R.id.about_wedding_start_txt3);
			startTxt3.setTypeface(BridelyBuzzApplication.fontThin);
			TextView endTxt3 = (TextView) convertView
					.findViewById(R.id.about_wedding_end_txt3);
			endTxt3.setTypeface(BridelyBuzzApplication.fontThin);
			TextView venueTxt3 = (TextView) convertView
					.findViewById(R.id.about_wedding_venue_txt3);
			venueTxt3.setTypeface(BridelyBuzzApplication.fontThin);
			TextView mapTxt3 = (TextView) convertView
					.findViewById(R.id.about_wedding_map_txt3);
			mapTxt3.setTypeface(BridelyBuzzApplication.fontThin);

			ImageView startEdit3 = (ImageView) convertView
					.findViewById(R.id.about_wedding_start_edit3);
			startEdit3.setOnClickListener(new ExtraReceptionStartClickListener(
					this));

			ImageView endEdit3 = (ImageView) convertView
					.findViewById(R.id.about_wedding_end_edit3);
			endEdit3.setOnClickListener(new ExtraReceptionEndClickListener(this));

			ImageView venueEdit3 = (ImageView) convertView
					.findViewById(R.id.about_wedding_venue_edit3);
			venueEdit3.setOnClickListener(new ExtraReceptionVenueClickListener(
					this));

			ImageView mapEdit3 = (ImageView) convertView
					.findViewById(R.id.about_wedding_map3);
			mapEdit3.setOnClickListener(new ExtraReceptionMapClickListener(this));

			if (BridelyBuzzApplication.defaultId.equals(weddingInfo
					.getSecondaryUserId())
					|| BridelyBuzzApplication.defaultId.equals(weddingInfo
							.getPrimaryUserId())) {
				startEdit3.setVisibility(View.VISIBLE);
				endEdit3.setVisibility(View.VISIBLE);
				venueEdit3.setVisibility(View.VISIBLE);
				mapEdit3.setVisibility(View.VISIBLE);
			} else {
				startEdit3.setVisibility(View.GONE);
				endEdit3.setVisibility(View.GONE);
				venueEdit3.setVisibility(View.GONE);
				mapEdit3.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

	/**
	 * The list length decides how many times getChildView repeats the group's section; a missing
	 * entry throws as in getChild.
	 */
	public int getChildrenCount(int groupPosition) {
		return ((List) childMap.get(groups.get(groupPosition))).size();
	}

	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	/**
	 * Counts every label, though getChildView fills only groups 0 to 4.
	 */
	public int getGroupCount() {
		return groups.size();
	}

	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	/**
	 * Casts the label to String, so groups must hold Strings or this throws ClassCastException.
	 */
	public View getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		String headerTitle = (String) getGroup(groupPosition);

		// Header rows use their own layout and recycle separately from child rows.
		if (convertView == null) {
			LayoutInflater infalInflater = (LayoutInflater) activity
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = infalInflater.inflate(R.layout.list_group4, parent,
					false);
		}
		TextView lblListHeader = (TextView) convertView
				.findViewById(R.id.lblListHeader);
		lblListHeader.setTypeface(null, Typeface.BOLD);
		lblListHeader.setText(headerTitle);
		lblListHeader.setTypeface(BridelyBuzzApplication.fontThin);

		return convertView;
	}

	/**
	 * Ids are plain positions and shift if groups or children change, so they are reported as
	 * unstable.
	 */
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * Every child counts as selectable; taps on the edit icons are handled by their own listeners.
	 */
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}
}
