/*
 * Builds the navigation drawer rows from Selection entries of kind 2 (menu item), 4 (user profile)
 * or 6 (footer with share buttons). getView inflates one layout that holds all three sections and
 * caches their views in a DrawerViewHolder stored as the row's tag. On every call it then shows
 * only the section for the entry's kind and fills it. Menu and footer icons come from the entry's
 * count, and the profile entry packs name, text and picture into its names array.
 */
package com.elririo.telemedia.bride.lybuzz.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.model.Selection;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.List;

public class DrawerAdapter extends ArrayAdapter<Selection> {

	/**
	 * Must be an Activity: the inflater is taken by casting it, so any other Context throws on the
	 * first new row.
	 */
	final Context context;
	/**
	 * The list given to the superclass, kept here too so getView reads entries directly by
	 * position.
	 */
	private final List<Selection> items;
	private final int layoutResource;
    /**
     * layoutResource must contain the views of all three sections, since each new row looks up
     * every one of them whatever its kind.
     */
    public DrawerAdapter(final Context context, final int layoutResource, final List<Selection> objects) {
        super(context, layoutResource, objects);
        this.context = context;
        this.items = objects;
        this.layoutResource = layoutResource;
    }

	// Kinds: 2 = menu item, 4 = profile, 6 = footer
	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {
		// This entry's kind chooses the section both on first inflation and on every rebind.
		final Selection holder = items.get(position);

		DrawerViewHolder drawerViewHolder;

		// A new row looks up every view and sets fonts once; a recycled row reuses the holder from
		// its tag.
		if (convertView == null) {
			LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            drawerViewHolder = new DrawerViewHolder();
			convertView = inflater.inflate(layoutResource, parent, false);
			drawerViewHolder.itemName = (TextView) convertView.findViewById(R.id.drawer_itemName);
			drawerViewHolder.drawerIcon = (ImageView) convertView.findViewById(R.id.drawer_icon);

            drawerViewHolder.p1Name = (TextView) convertView.findViewById(R.id.drawer_p1_name);
            drawerViewHolder.p1Name.setTypeface(BridelyBuzzApplication.fontMedium);

            drawerViewHolder.footerB = (TextView) convertView.findViewById(R.id.footer_b);
            drawerViewHolder.footerB.setTypeface(BridelyBuzzApplication.fontScript);
            drawerViewHolder.footerB2 = (TextView) convertView.findViewById(R.id.footer_b2);
            drawerViewHolder.footerB2.setTypeface(BridelyBuzzApplication.fontRegular);

            drawerViewHolder.p1Come = (TextView) convertView.findViewById(R.id.drawer_p1_come);
            drawerViewHolder.p1Come.setTypeface(BridelyBuzzApplication.fontRegular);

            drawerViewHolder.drawerP1 = (ImageView) convertView.findViewById(R.id.drawer_p1);

            drawerViewHolder.footerDrawerItemName = (TextView) convertView.findViewById(R.id.footer_drawer_itemName);
            drawerViewHolder.footerDrawerIcon = (ImageView) convertView.findViewById(R.id.footer_drawer_icon);

            drawerViewHolder.itemLayoutFooter = (LinearLayout) convertView.findViewById(R.id.itemLayout_footer);

            drawerViewHolder.itemLayout = (LinearLayout) convertView.findViewById(R.id.itemLayout);
            drawerViewHolder.itemLayoutProfile = (RelativeLayout) convertView.findViewById(R.id.itemLayout_profile);
            drawerViewHolder.facebookShare = (ImageView) convertView.findViewById(R.id.facebook_share);
            drawerViewHolder.twitterShare = (ImageView) convertView.findViewById(R.id.twitter_share);
            drawerViewHolder.googleShare = (ImageView) convertView.findViewById(R.id.google_share);
            drawerViewHolder.emailShare = (ImageView) convertView.findViewById(R.id.email_share);

            drawerViewHolder.p1Initial = (TextView) convertView.findViewById(R.id.p1_initial);
            drawerViewHolder.p1Initial.setTypeface(BridelyBuzzApplication.fontThin);

            // Matches the entry that first fills the row; the switch below sets it again on each
            // call.
            switch (holder.getKind()) {
                case 2:
                    drawerViewHolder.itemLayout.setVisibility(View.VISIBLE);
                    drawerViewHolder.itemLayoutProfile.setVisibility(View.GONE);
                    drawerViewHolder.itemLayoutFooter.setVisibility(View.GONE);
                    break;
                case 4:
                    drawerViewHolder.itemLayoutProfile.setVisibility(View.VISIBLE);
                    drawerViewHolder.itemLayout.setVisibility(View.GONE);
                    drawerViewHolder.itemLayoutFooter.setVisibility(View.GONE);
                    break;
                case 6:
                    drawerViewHolder.itemLayout.setVisibility(View.GONE);
                    drawerViewHolder.itemLayoutFooter.setVisibility(View.VISIBLE);
                    drawerViewHolder.itemLayoutProfile.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // The tag lets the recycled branch find the holder without looking views up again.
            convertView.setTag(drawerViewHolder);
		} else {
			drawerViewHolder = (DrawerViewHolder) convertView.getTag();
		}

        // Needed on every call because a row inflated for one kind can be recycled for another.
        switch (holder.getKind()) {
            case 2:
                drawerViewHolder.itemLayout.setVisibility(View.VISIBLE);
                drawerViewHolder.itemLayoutProfile.setVisibility(View.GONE);
                drawerViewHolder.itemLayoutFooter.setVisibility(View.GONE);
                break;
            case 4:
                drawerViewHolder.itemLayoutProfile.setVisibility(View.VISIBLE);
                drawerViewHolder.itemLayout.setVisibility(View.GONE);
                drawerViewHolder.itemLayoutFooter.setVisibility(View.GONE);
                break;
            default:
                break;
        }

		switch(holder.getKind()) {
			case 2:
				try {
					// The count is passed to getDrawable2 to choose the icon; if that throws, a
					// recycled row keeps its old icon.
					drawerViewHolder.drawerIcon.setImageDrawable(BridelyBuzzApplication.getInstance().getDrawable2(holder.getCount()));
				} catch (Exception MediaExc) {
					MediaExc.printStackTrace();
				}
				drawerViewHolder.itemName.setTypeface(BridelyBuzzApplication.fontMedium);
				drawerViewHolder.itemName.setText(holder.getNames()[0]);
				break;

            case 4:
                // The profile names array must hold three strings: 0 the name, 1 the text for
                // p1Come, 2 the picture address. With fewer, this case throws
                // ArrayIndexOutOfBoundsException, which nothing catches.
                drawerViewHolder.p1Name.setText(holder.getNames()[0]);
                drawerViewHolder.p1Come.setText(holder.getNames()[1]);
                final CircleTransform circleTransform = new CircleTransform(context);
                // A picture string longer than three characters is loaded as an address into the
                // round image. Shorter ones get the placeholder, with initials from the name alone
                // because the last name passed is empty.
                if(holder.getNames()[2].length() > 3) {
                    drawerViewHolder.p1Initial.setVisibility(View.GONE);
                    Glide
                            .with(context)
                            .load(holder.getNames()[2])
                            .centerCrop()
                            .crossFade()
                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circleTransform})
                            .into(drawerViewHolder.drawerP1);
                } else {
                    drawerViewHolder.p1Initial.setVisibility(View.VISIBLE);
                    Glide
                            .with(context)
                            .load(Integer.valueOf(R.drawable.square_1))
                            .centerCrop()
                            .crossFade()
                            .transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circleTransform})
                            .into(drawerViewHolder.drawerP1);
                    try {
                        drawerViewHolder.p1Initial.setText(NetworkUtils.getInitials(holder.getNames()[0], ""));
                    } catch (Exception MediaExc) {
                        MediaExc.printStackTrace();
                    }
                }

                final float profilePercentage = BridelyBuzzApplication.dataStore.getProfilePercentage();
                int w = Math.round(176 * context.getResources().getDisplayMetrics().density);
                int h = 60;
                try {
                    w = (int) (context.getResources().getDimension(R.dimen.navigation_drawer_width)
                            - context.getResources().getDimension(R.dimen.margin_8)*5.0f -
                            context.getResources().getDimension(R.dimen.margin_72));
                } catch(Exception MediaExc) {
                    MediaExc.printStackTrace();
                }
                final RelativeLayout.LayoutParams pv = new RelativeLayout.LayoutParams((int)(w*profilePercentage), h);
                pv.setMargins(0,0,0,0);
                break;
            // Kind 6 sets its section visibility here because the rebind switch above has no case
            // for it.
            case 6:
                drawerViewHolder.itemLayout.setVisibility(View.GONE);
                drawerViewHolder.itemLayoutFooter.setVisibility(View.VISIBLE);
                drawerViewHolder.itemLayoutProfile.setVisibility(View.GONE);

                // The footer count is used directly as a drawable resource id, so it must hold a
                // valid R.drawable value or getDrawable throws.
                drawerViewHolder.footerDrawerIcon.setImageDrawable(convertView.getResources().getDrawable(holder.getCount()));
                drawerViewHolder.footerDrawerItemName.setTypeface(BridelyBuzzApplication.fontThin);
                drawerViewHolder.footerDrawerItemName.setText(holder.getNames()[0]);

                // Share listeners are set again on each footer bind, and each one receives this
                // adapter.
                drawerViewHolder.facebookShare.setOnClickListener(new ShareFacebookClickListener(this));
                drawerViewHolder.twitterShare.setOnClickListener(new ShareTwitterClickListener(this));
                drawerViewHolder.googleShare.setOnClickListener(new ShareGoogleClickListener(this));
                drawerViewHolder.emailShare.setOnClickListener(new ShareEmailClickListener(this));
                break;
            default:
                break;
        }

		return convertView;

	}

}
