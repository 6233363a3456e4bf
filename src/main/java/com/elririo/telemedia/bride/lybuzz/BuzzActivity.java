/*
 * Shows a single item received as the "newItem" intent extra: couple name, post time, an avatar or
 * initials, an optional picture and a label chosen from the item id. Below it, a sliding-up panel
 * holds a ViewPager with a comments page and a likes page, joined to sliding tabs. Liking sends a
 * POST through the application's request queue, guarded by the liking flag and a check of the
 * current likes list. The back key collapses an expanded panel before leaving the activity.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Request;
import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.fragment.CommentsFragment;
import com.elririo.telemedia.bride.lybuzz.fragment.DiggListFragment;
import com.elririo.telemedia.bride.lybuzz.model.PartyMember;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.elririo.telemedia.bride.lybuzz.util.CircleTransform;
import com.elririo.telemedia.bride.lybuzz.util.DepthPageTransformer;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

public class BuzzActivity extends AppCompatActivity {

	private ViewPager viewPager;
	private BuzzPagerAdapter pagerAdapter;
	private List fragments;
	CommentsFragment buzzFragment;
	DiggListFragment commentFragment;
	SlidingTabLayout tabLayout;
	Wedding2 item;
	private Drawable background;
	private ImageView diggButton;
	private ImageView commentButton;
	private RelativeLayout waitLayout;
	
	/**
	 * The current user is represented by a PartyMember carrying BridelyBuzzApplication.defaultId,
	 * so the contains check depends on PartyMember's equals. The liking flag lets only one like
	 * request start at a time; this class only ever sets it to true.
	 */
	final void likePost(String postId) {
		PartyMember partyMember = new PartyMember();
		partyMember.userId = BridelyBuzzApplication.defaultId;
		if (item.getLikes().contains(partyMember)) {
			Toast.makeText(this, "Already liked", Toast.LENGTH_SHORT).show();
		} else if (!liking) {
			liking = true;
			waitLayout.setVisibility(View.VISIBLE);
			LikeRequest likeRequest = new LikeRequest(this, Request.Method.POST,
					"http://api.buzz.example/diggPost.php",
					new LikesResponseListener(this),
					new CommentsErrorListener(this), postId);
			BridelyBuzzApplication.getInstance().addToRequestQueue(
					likeRequest, "httpRequest");
		}
	}

	boolean liking = false;
	Dialog commentDialog;
	/**
	 * requestWindowFeature must run before setContentView, since Android rejects window features
	 * requested after content is set. The transparent background lets the layout's own shape show
	 * through.
	 */
	final void showCommentDialog(String vibeId, String likeId) {
		commentDialog = new Dialog(this);
		commentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		commentDialog.setContentView(R.layout.comment_dialog);

		EditText commentText = (EditText) commentDialog
				.findViewById(R.id.post_comment);
		Button submitButton = (Button) commentDialog
				.findViewById(R.id.post_btn);
		submitButton.setOnClickListener(new CommentSubmitClickListener(this, commentText));

		commentDialog.show();
	}
	
	/**
	 * The order of the list sets the page order: comments at index 0 and likes at index 1. The
	 * fragments are also kept in fields for later access.
	 */
	private List getFragments() {
		List fList = new ArrayList();
		buzzFragment = CommentsFragment.newInstance(item.getVibes(),
				item.getKey(), 0);
		commentFragment = DiggListFragment.newInstance(item.getLikes(),
				item.getKey(), 0);
		fList.add(buzzFragment);
		fList.add(commentFragment);
		return fList;
	}

	public SlidingUpPanelLayout slidingPanel;

	/**
	 * Public so that request listeners outside this class can remove the overlay that likePost
	 * shows.
	 */
	public void hideWaitLayout() {
		waitLayout.setVisibility(View.GONE);
	}
	
	@Override
	public void onBackPressed() {
		// An exception while checking the panel, such as a null slidingPanel, still falls back to
		// the normal back behaviour.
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

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buzz);

		// This can be null when the extra is missing; the time-formatting try below absorbs that
		// case.
		item = getIntent().getParcelableExtra("newItem");
		
		System.out.println("item=" + item);
		
		// The background bitmap is sized from BridelyBuzz.imageWidth at a 2:1 aspect. The fill
		// rectangle uses screen width at the same ratio and is clipped to the bitmap.
		Bitmap mutableBitmap = Bitmap.createBitmap(BridelyBuzz.imageWidth, BridelyBuzz.imageWidth / 2,
				Bitmap.Config.RGB_565);
		// RGB_565 has no alpha channel, which suits an opaque light-grey placeholder and uses half
		// the memory of ARGB_8888.
		Canvas canvas = new Canvas(mutableBitmap);
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.FILL);
		paint.setColor(Color.LTGRAY);
		canvas.drawRect(0, 0, BridelyBuzzApplication.getInstance().getScreenWidth(), BridelyBuzzApplication.getInstance().getScreenWidth() / 2, paint);
		background = new BitmapDrawable(getResources(),
				mutableBitmap);
		
		TextView nameTextView = (TextView) findViewById(R.id.p1_name);
		nameTextView.setTypeface(BridelyBuzzApplication.fontThin);

		diggButton = (ImageView) findViewById(R.id.digg);
		commentButton = (ImageView) findViewById(R.id.comment_on);

		TextView comeTextView = (TextView) findViewById(R.id.p1_come);
		comeTextView.setTypeface(BridelyBuzzApplication.fontRegular);

		TextView timeTextView = (TextView) findViewById(R.id.p1_time);
		timeTextView.setTypeface(BridelyBuzzApplication.fontThin);

		TextView initialTextView = (TextView) findViewById(R.id.p1_initial);
		initialTextView.setTypeface(BridelyBuzzApplication.fontThin);

		// Produces relative text such as "3 hours ago" from a "yyyy-MM-dd HH:mm:ss" date; a parse
		// error or null item leaves the view unchanged.
		try {
			timeTextView
					.setText(new org.ocpsoft.prettytime.PrettyTime()
							.format(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
									.parse(item.getSortDate())));
		} catch (Exception e) {
			e.printStackTrace();
		}

		waitLayout = (RelativeLayout) findViewById(R.id.wait_layout);

		ImageView avatarView = (ImageView) findViewById(R.id.p1);
		ImageView avatarImageView = (ImageView) findViewById(R.id.comment_image);

		if (item != null) {
			initialTextView.setText(NetworkUtils.getInitials(
					item.getCoupleName(), ""));
			// This replaces the relative time set above with the raw sort date string.
			timeTextView.setText(item.getSortDate());
			diggButton.setOnClickListener( new RefreshClickListener(this));
			commentButton.setOnClickListener(new SubmitClickListener(this));
			// A String switch compares with equals; three fixed ids get a readable label, and any
			// other id is shown verbatim.
			switch (item.getId()) {
			case "0$0$":
				comeTextView.setText("Profile Picture");
				break;
			case "0$1$":
				comeTextView.setText("Profile Cover Picture");
				break;
			case "0$3$":
				comeTextView.setText("Wedding Cover Picture");
				break;				
			default:
				comeTextView.setText(item.getId());

				break;
			}

			nameTextView.setText(item.getCoupleName());

			nameTextView.setOnClickListener( new OpenSearchClickListener(this));

			CircleTransform circleTransform = new CircleTransform(this);

			// A value longer than 10 characters is loaded as a circular avatar and hides the
			// initials. Otherwise the initials stay visible over a circular square placeholder.
			if (item.getVenue() != null && item.getVenue().length() > 10) {
				initialTextView.setVisibility(View.GONE);
				try {
					Glide.with(this).load(item.getVenue())
							.centerCrop().placeholder(R.drawable.default_avatar_1)
							.crossFade()
							.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[] { circleTransform })
							.into(avatarView);
					avatarView.setOnClickListener(new ProfilePhotoClickListener(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				initialTextView.setVisibility(View.VISIBLE);
				Glide.with(this).load(Integer.valueOf(R.drawable.square_1))
				.centerCrop().placeholder(R.drawable.default_avatar_1)
				.crossFade()
				.transform(new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{circleTransform}).into(avatarView);
			}

			// The picture is resized to screen width by three quarters of it, for example 1080 ×
			// 810. A URL of 10 characters or fewer hides the image view.
			if (item.getImageUrl().length() > 10) {
				try {
					Glide
							.with(BuzzActivity.this)
							.load(item.getImageUrl())
							.override(BridelyBuzzApplication
									.getInstance().getScreenWidth(),
									BridelyBuzzApplication
											.getInstance().getScreenWidth() * 3 / 4)
							.centerCrop().crossFade().into(avatarImageView);
					avatarImageView.setOnClickListener(new PostDetailClickListener(this));
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				avatarImageView.setVisibility(View.GONE);
			}
		}

		slidingPanel = (SlidingUpPanelLayout) findViewById(R.id.sliding_layout);
		// The collapsed panel shows a 48 dp strip, converted to pixels for this display.
		slidingPanel.setPanelHeight(NetworkUtils.dpToPx(48f, this));

		fragments = getFragments();

		viewPager = (ViewPager) findViewById(R.id.viewpager);
		viewPager.setPageTransformer(true, new DepthPageTransformer());
		pagerAdapter = new BuzzPagerAdapter(this, getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);

		tabLayout = (SlidingTabLayout) findViewById(R.id.sliding_tabs);
		tabLayout.setCustomTabView(R.layout.tab2, R.id.action_title);
		// A limit of 2 keeps both the comments and likes fragments alive while the user switches
		// tabs.
		viewPager.setOffscreenPageLimit(2);

		tabLayout.setViewPager(viewPager);

		tabLayout.setCustomTabColorizer(new BuzzColorProvider(this));

		tabLayout.setOnPageChangeListener(new BuzzPageChangeListener(this));
	}
	

}
