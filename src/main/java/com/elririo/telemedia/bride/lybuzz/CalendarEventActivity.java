/*
 * Shows one wedding event, received as the parcelable "event" extra. The upper part holds its
 * details, images and map, and a sliding-up panel holds three tabs for the invites, comments and
 * diggs lists. onCreate fills the views and builds the pager. The delete, comment and digg actions
 * each show waitLayout and queue a POST on the application's request queue, and the listener
 * objects they create receive this activity so they can handle the replies. refreshCounts and
 * onActivityResult rewrite tab titles from the event's lists, so they depend on the tab order
 * fixed in buildFragments.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.squareup.picasso.Picasso;
import com.elririo.telemedia.bride.lybuzz.fragment.CommentsFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.DiggListFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.InviteListFragment;
import com.elririo.telemedia.bride.lybuzz.model.Contact;
import com.elririo.telemedia.bride.lybuzz.model.Wedding;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class CalendarEventActivity extends AppCompatActivity {

    TextView commentText;
	/**
	 * The event on screen; its invite, comment and digg lists are read here and counted for the
	 * tab titles, and onActivityResult edits the invite list in place.
	 */
	Wedding event;
    ImageButton menuButton;
	public InviteListFragment invitesFragment;
    EventPagerAdapter pagerAdapter;
	SlidingTabLayout tabs;
	RelativeLayout waitLayout;
    Dialog commentDialog;
	DiggListFragment diggsFragment;
	ImageView diggImage;
	/**
	 * True when the local user is in the event's diggs. It is set in onCreate and picks both the
	 * digg icon and the endpoint toggleDigg calls.
	 */
	public boolean digged = false;
    public SlidingUpPanelLayout slidingPanel;

    /**
     * Queues the delete request only when a network is available; otherwise asks whether the user
     * has Internet access, and listener objects handle the yes and no answers.
     */
    final void deleteEvent() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            waitLayout.setVisibility(View.VISIBLE);
            CommentRequest2 getRequest = new CommentRequest2(
                    this, Request.Method.POST, "http://server.example/deleteEvent.php",
                    new FinishOnResponseListener(this),
                    new InternetErrorPressListener(this)
            );
            BridelyBuzzApplication.getInstance().addToRequestQueue(getRequest, "httpRequest");

        } else {
            new AlertDialog.Builder(this)
                    .setTitle("Do you have access to Internet?")
                    .setMessage("Could not access the server. Make sure you have access to Internet then press")
                    .setPositiveButton(android.R.string.yes, new CalendarDialogOkListener(this))
                    .setNegativeButton(android.R.string.no, new DialogDismissListener(this))
                    .setIcon(android.R.drawable.ic_dialog_alert)
                    .show();
        }
    }

    /**
     * This order fixes the tab indices: invites at 0, comments at 1, diggs at 2, which
     * refreshCounts and onActivityResult use when setting titles. The invites and diggs fragments
     * are kept in fields so that later calls can reach them.
     */
    private List buildFragments() {
		List fragments = new ArrayList();
		CommentsFragment commentsFragment = CommentsFragment.
				newInstance(event.getComments(), event.getId(), CommentsFragment.EVENT_TYPE);
		diggsFragment = DiggListFragment.
				newInstance(event.getDiggs(), event.getId(), DiggListFragment.TYPE_EVENT);
		invitesFragment = InviteListFragment.newInstance(
                event.getInvites(),
                event.getId(),
                event.getWeddingId()
        );
		fragments.add(invitesFragment);
		fragments.add(commentsFragment);
		fragments.add(diggsFragment);
		return fragments;
	}

    /**
     * Builds a new dialog on every call, and commentText is repointed to that dialog's text field.
     */
    final void showCommentDialog() {
        commentDialog = new Dialog(this);
        // Android requires requestWindowFeature to be called before setContentView, so these two
        // lines must stay in this order.
        commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        commentDialog.setContentView(R.layout.comment_dialog2);
        commentText = (TextView)commentDialog.findViewById(R.id.post_comment);
        Button dialogButton = (Button) commentDialog.findViewById(R.id.post_btn);
        if (dialogButton != null) {
            dialogButton.setOnClickListener(new CalendarDialogDismissListener(this));
        }
        commentDialog.show();
    }

    /**
     * Sends only when a network is available; unlike deleteEvent, no dialog is shown when it is
     * not.
     */
    final void postComment() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            waitLayout.setVisibility(View.VISIBLE);
            EventCommentRequest commentRequest = new EventCommentRequest(
                    this, Request.Method.POST, "http://server.example/addEventComment.php",
                    new CommentResponseListener(this),
                    new InternetErrorListener(this)
            );
            BridelyBuzzApplication.getInstance().addToRequestQueue(commentRequest, "httpRequest");
        }
    }

    /**
     * Calls the undigg endpoint when digged is true and the digg endpoint otherwise; the flag
     * itself is not changed here.
     */
    final void toggleDigg() {
        if (NetworkUtils.isNetworkAvailable(this)) {
            waitLayout.setVisibility(View.VISIBLE);
            // The inner try means a failure while showing the diggs tab's wait state does not stop
            // the request.
            try {
                diggsFragment.showWait();
            } catch (Exception e) {
                e.printStackTrace();
            }
            EventDetailRequest getRequest = new EventDetailRequest(
                    this, Request.Method.POST, (this.digged ? "http://server.example/undiggEvent.php" : "http://server.example/diggEvent.php"),
                    new DiggResponseListener(this),
                    new DownloadErrorListener(this)
            );
            BridelyBuzzApplication.getInstance().addToRequestQueue(getRequest, "httpRequest");
        }
    }

	/**
	 * Rewrites the three tab titles from the current list sizes. For example, 2 invites, 5
	 * comments and 0 diggs give "2 Invites", "5 Comments" and "0 Diggs". It then picks the digg
	 * icon from digged and asks the invites list and pager to redraw.
	 */
	public void refreshCounts() {
		try {
			tabs.setTabTitle(0, event.getInvites().size() + " Invites");
			tabs.setTabTitle(1, event.getComments().size() + " Comments");
			tabs.setTabTitle(2, event.getDiggs().size() + " Diggs");
			// The decode has its own try, so a failed icon still lets the adapters below refresh.
			try {
				diggImage.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), (this.digged ? R.drawable.undigg : R.drawable.diggs4)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			invitesFragment.notifyAdapter();
			tabs.invalidate();
			pagerAdapter.notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Takes any returned "list" extra, whatever the request code, as the complete invite list. It
	 * clears and refills the existing list object rather than replacing it. Any exception,
	 * including one from a missing result intent, is printed and ignored.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		try {
			ArrayList newList = data.getParcelableArrayListExtra("list");
			if (newList != null) {
				event.getInvites().clear();
				for (int i = 0; i < newList.size(); i++) {
					event.getInvites().add(newList.get(i));
				}
			} else {
				// With no list, nothing is refreshed and no sound plays.
				return;
			}
			if (invitesFragment != null) {
				invitesFragment.notifyAdapter();
			}
			// Title 0 uses the asterisk variant here, unlike refreshCounts.
			tabs.setTabTitleWithAsterisk(0, event.getInvites().size() + " Invites");
			tabs.invalidate();
			pagerAdapter.notifyDataSetChanged();
			BridelyBuzzApplication.getInstance().soundPlayed = false;
			BridelyBuzzApplication.getInstance().playSound();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

    /**
     * Back first collapses an expanded panel, and leaves the activity only when the panel is
     * already collapsed. If the panel check throws, back goes ahead as normal.
     */
    @Override
    public void onBackPressed() {
        try {
            if (slidingPanel.isPanelExpanded()) {
                slidingPanel.collapsePanel();
            } else {
                super.onBackPressed();
            }
        } catch (Exception e) {
            e.printStackTrace();
            super.onBackPressed();
        }
    }

    @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_event);
		// Every view below reads this event through direct getter calls, so the "event" extra must
		// be present.
		event = getIntent().getParcelableExtra("event");
		try {
			ActionBar actionBar = getSupportActionBar();
			if (actionBar != null) {
				actionBar.setDisplayHomeAsUpEnabled(true);
				actionBar.setDisplayShowTitleEnabled(true);
			}
		} catch (Exception e) {
			e.fillInStackTrace();
		}
		TextView title = (TextView)findViewById(R.id.journal_title);
		title.setTypeface(BridelyBuzzApplication.fontMedium);
        TextView postOwner = (TextView)findViewById(R.id.p1_name);
        postOwner.setTypeface(BridelyBuzzApplication.fontThin);
		TextView time = (TextView)findViewById(R.id.journal_time);
		TextView timeEnd = (TextView)findViewById(R.id.journal_time_end);
		time.setTypeface(BridelyBuzzApplication.fontOptima);
        TextView desc = (TextView)findViewById(R.id.journal_desc);
        desc.setTypeface(BridelyBuzzApplication.fontRegular);
		ImageView p1 = (ImageView)findViewById(R.id.p1);
		ImageView commentImage = (ImageView)findViewById(R.id.comment_image);
		ImageView mapImage = (ImageView)findViewById(R.id.map_image);

        menuButton = (ImageButton)findViewById(R.id.menu);
        menuButton.setOnClickListener(new CalendarMenuClickListener(this));

		TextView venue = (TextView)findViewById(R.id.journal_venue);
		waitLayout = (RelativeLayout)findViewById(R.id.wait_layout);
		title.setText(event.getName());
		postOwner.setText(event.getOwnerName());
		try {
            // An empty profile string loads the default avatar resource, so the same image shows
            // in every case. An exception here is printed and leaves p1 as it was.
            if (event.getProfile().length()!=0) {
                Picasso.with(this)
                        .load(event.getProfile())
                        .placeholder(R.drawable.default_avatar_1)
                        .error(R.drawable.default_avatar_1)
                        .into(p1);
            } else {
                Picasso.with(this)
                        .load(R.drawable.default_avatar_1)
                        .placeholder(R.drawable.default_avatar_1)
                        .error(R.drawable.default_avatar_1)
                        .into(p1);
            }

		} catch (Exception e) {
			e.printStackTrace();
		}
        p1.setOnClickListener(new EventPhotoClickListener(this));
        desc.setText(event.getDescription());
        desc.setTypeface(BridelyBuzzApplication.fontRegular);
		time.setText(event.getDisplayDate());
		try {
			time.setTypeface(BridelyBuzzApplication.fontRegular);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (timeEnd != null) {
			timeEnd.setText(event.getEndFormatted());
			try {
				timeEnd.setTypeface(BridelyBuzzApplication.fontRegular);
			} catch (Exception e) {
                e.printStackTrace();
			}
		}
		if (venue != null) {
			venue.setText(event.getLocationDesc());
            venue.setTypeface(BridelyBuzzApplication.fontRegular);
            venue.setOnClickListener(new EventMapClickListener(this));
		}
		// The map shows only for a non-blank location, which goes into the request URL unchanged.
		// The requested size and the override are both width by half-width: an imageWidth of 720
		// asks for 720x360 and centre-crops to that size.
		if (event.getLocation().trim().length()!=0) {
			mapImage.setVisibility(View.VISIBLE);
			try {
				final String URL = "http://maps.googleapis.com/maps/api/staticmap?center=" +
						event.getLocation() + "&zoom=11&size=" + BridelyBuzz.imageWidth +
						"x" + BridelyBuzz.imageWidth/2 + "&sensor=false";
				Glide.with(this)
						.load(URL)
						.override(BridelyBuzz.imageWidth , BridelyBuzz.imageWidth/2)
						.centerCrop()
                        .crossFade()
						.into(mapImage);

			} catch (Exception e) {
				e.printStackTrace();
			}
            mapImage.setOnClickListener(new EventGeoClickListener(this));
		} else {
			mapImage.setVisibility(View.GONE);
		}
		// The event image follows the same rule: it is hidden when blank, and otherwise loaded at
		// width by half-width, centre-cropped.
		if (event.getImage().trim().length()!=0) {
			commentImage.setVisibility(View.VISIBLE);
			try {
				Glide.with(this).load(event.getImage()).override(BridelyBuzz.imageWidth , BridelyBuzz.imageWidth/2).centerCrop().crossFade().into(commentImage);
			} catch (Exception e) {
				e.printStackTrace();
			}

		} else {
			commentImage.setVisibility(View.GONE);
		}
		ImageView commentButton = (ImageView)findViewById(R.id.comment_on);
        commentButton.setOnClickListener(new EventActionClickListener(this));
		diggImage = (ImageView)findViewById(R.id.digg);
        diggImage.setOnClickListener(new EventRefreshClickListener(this));
		String[] s = BridelyBuzzApplication.dataStore.getUserDetails();
		// Rebuilds the local user as a Contact from the default id and fields of the stored user
		// details. digged comes from the diggs list's contains, so it depends on how Contact
		// defines equality.
		Contact localUser = new Contact(BridelyBuzzApplication.defaultId, s[1], s[2], s[7], s[11]);
		this.digged = event.getDiggs().contains(localUser);
		try {
			diggImage.setImageBitmap(BitmapFactory.decodeResource(this.getResources(), (this.digged ? R.drawable.undigg : R.drawable.diggs4)));
		} catch (Exception e) {
			e.printStackTrace();
		}

        slidingPanel = (SlidingUpPanelLayout)findViewById(R.id.sliding_layout);
        // The collapsed panel leaves a 48dp strip visible, converted to pixels for this screen.
        slidingPanel.setPanelHeight(NetworkUtils.dpToPx(48F, this));

        List fragments = buildFragments();
		ViewPager pager = (ViewPager)findViewById(R.id.viewpager);
		pagerAdapter = new EventPagerAdapter(this, getSupportFragmentManager(), fragments);
		pager.setAdapter(pagerAdapter);
		tabs = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		tabs.setCustomTabView(R.layout.tab3, R.id.action_title);
		// With three pages, a limit of 3 keeps every tab's fragment alive, so invitesFragment and
		// diggsFragment stay usable while another tab is showing.
		pager.setOffscreenPageLimit(3);
		tabs.setViewPager(pager);
		// The colorizer and the page-change listener both receive this activity.
		tabs.setCustomTabColorizer(new CalendarColorProvider(this));
		tabs.setOnPageChangeListener(new CalendarPageChangeListener(this));
	}
}
