/*
 * Detail screen for one Wedding2 item passed in through the arguments bundle. It shows the item's
 * image in a zoomable PhotoView, a text line, share, like and comment buttons, and a sliding-up
 * panel with three tab pages built from the item's vibes, likes and shares. onCreateView reads the
 * item and wires small listener classes that hold this fragment and read its fields, such as
 * newsItem, commentDialog and waitLayout. The image is requested twice: getImageUrl straight into
 * the view, then getLink as a bitmap through BitmapLoadTarget.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.elririo.telemedia.bride.lybuzz.BridelyBuzzApplication;
import com.elririo.telemedia.bride.lybuzz.R;
import com.elririo.telemedia.bride.lybuzz.SlidingTabLayout;
import com.elririo.telemedia.bride.lybuzz.model.Wedding2;
import uk.co.senab.photoview.PhotoViewAttacher;
import uk.co.senab.photoview.PhotoView;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;
import com.elririo.telemedia.bride.lybuzz.util.DepthPageTransformer;
import com.elririo.telemedia.bride.lybuzz.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

public class NewsItemFragment extends Fragment {
/**
 * Stores the item under the key "item" so onCreateView can read it back with getParcelable,
 * including after the system recreates the fragment. Bundle(1) only sets the starting capacity.
 */
public static NewsItemFragment newInstance(Wedding2 wedding2) {
		NewsItemFragment bigGridPageFragment = new NewsItemFragment();
		Bundle bundle = new Bundle(1);
		bundle.putParcelable("item", wedding2);
		bigGridPageFragment.setArguments(bundle);
		return (bigGridPageFragment);
	}

	PhotoViewAttacher photoAttacher;
	PhotoView photoView;
	ViewGroup rootView;
	TextView descText;
	TextView readMoreText;
	ImageView shareButton;
	ImageView diggButton;
	ImageView commentButton;
	RelativeLayout descLayout;
	Dialog commentDialog;
	RelativeLayout waitLayout;
	Wedding2 newsItem;
	/**
	 * Filled from the dialog's EditText when Post is pressed; it starts empty rather than null.
	 */
	String commentText = "";
	public SlidingUpPanelLayout slidingLayout;
	SlidingTabLayout tabLayout;
	DiggListFragment secondTab;
	CommentsFragment firstTab;
	ShareListFragment thirdTab;

	/**
	 * Builds a new untitled dialog on each call and keeps it in commentDialog, which
	 * PostCommentClickListener2 dismisses after queuing the post. requestWindowFeature has to run
	 * before setContentView, or Android throws.
	 */
	final void showCommentDialog() {
		commentDialog = new Dialog(getActivity());
		commentDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		commentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		commentDialog.setContentView(R.layout.comment_dialog);
		EditText editText = (EditText) commentDialog
				.findViewById(R.id.post_comment);
		Button button = (Button) commentDialog.findViewById(R.id.post_btn);

		button.setOnClickListener(new PostCommentClickListener2(this, editText));
		commentDialog.show();
	}

	/**
	 * Creates the three pager pages and also keeps each one in a field. The order they are added
	 * to the list sets the page order, and so the tab order.
	 */
	private List buildTabFragments() {
		ArrayList arrayList = new ArrayList();

		// A missing item is replaced by an empty Wedding2, so the getters below always have an
		// object to call.
		if (this.newsItem == null) {
			this.newsItem = new Wedding2();
		}

		firstTab = CommentsFragment.newInstance(this.newsItem.getVibes(),
				this.newsItem.getKey(), 1);
		secondTab = DiggListFragment.newInstance(this.newsItem
				.getLikes(), this.newsItem.getKey(),
				DiggListFragment.TYPE_NEWS_ITEM);
		thirdTab = ShareListFragment.newInstance(
				this.newsItem.getShares(), this.newsItem.getKey(),
				1, this.newsItem.getId(),this.newsItem.getOwnerId());
		arrayList.add(this.firstTab);
		arrayList.add(this.secondTab);
		arrayList.add(this.thirdTab);
		return arrayList;
	}

	/**
	 * newsItem has to be read from the arguments before any view is filled, because almost every
	 * later step reads it.
	 */
	public android.view.View onCreateView(LayoutInflater layoutInflater,
			ViewGroup viewGroup, Bundle bundle) {
		rootView = (ViewGroup) layoutInflater.inflate(
				R.layout.activity_view_news_item, viewGroup, false);
		System.out
				.println("===========================NEWSITEMPAGEFRAGMENT===========================");

		// Assumes the fragment was made through newInstance; with no arguments set, getArguments()
		// returns null and this line throws.
		this.newsItem = (Wedding2) getArguments()
				.getParcelable("item");
		this.descLayout = (RelativeLayout) this.rootView
				.findViewById(R.id.desc_layout);
		this.waitLayout = (RelativeLayout) this.rootView
				.findViewById(R.id.wait_layout);
		this.photoView = (PhotoView) this.rootView.findViewById(R.id.iv_photo);

		this.descText = (TextView) this.rootView.findViewById(R.id.desc1);
		this.descText.setText(this.newsItem.getId());
		this.readMoreText = (TextView) this.rootView
				.findViewById(R.id.read_more);
		this.readMoreText.setOnClickListener(new ReadMoreClickListener(this));

		// The description block is disabled and also swallows every touch through
		// ConsumeTouchListener, so taps on it do not reach the image or panel behind it.
		this.descLayout.setEnabled(false);
		
		descLayout.setOnTouchListener(new ConsumeTouchListener(this));

		this.descText.setTypeface(BridelyBuzzApplication.fontThin);
		this.readMoreText.setTypeface(BridelyBuzzApplication.fontRegular);

		this.shareButton = (ImageView) this.rootView.findViewById(R.id.share);
		this.shareButton.setOnClickListener(new ShareClickListener(this));

		this.diggButton = (ImageView) this.rootView.findViewById(R.id.digg);
		this.diggButton.setOnClickListener(new LikeClickListener(this));

		this.commentButton = (ImageView) this.rootView.findViewById(R.id.comment_on);
		this.commentButton.setOnClickListener(new ActionClickListener(this));

		// A failed first load is only logged; the view stays empty and the rest of setup goes on.
		try {
			Glide.with(getActivity()).load(this.newsItem.getImageUrl()).into(this.photoView);
		} catch (Exception exception) {
			exception.printStackTrace();
		}
		// Turns on zoom gestures for photoView; the attacher is created after the first load
		// request has been issued.
		this.photoAttacher = new PhotoViewAttacher(this.photoView);
		this.photoAttacher.setZoomable(true);
		try {
			System.out.println("photo======FRAGMENT(TEMP)"
					+ this.newsItem.getImageUrl());
			System.out.println("Caceh PAth"
					+ Glide.getPhotoCacheDir(getActivity())
							.getAbsolutePath());
			System.out
					.println(Glide.getPhotoCacheDir(getActivity()).list());
			// The spinner is hidden as soon as the second request is issued, not when the bitmap
			// arrives.
			this.rootView.findViewById(R.id.loading_spinner).setVisibility(
					View.GONE);
			System.out.println("photo======FRAGMENT(ORIG)"
					+ this.newsItem.getLink());
			// The second request loads getLink as a Bitmap and hands it to BitmapLoadTarget rather
			// than straight to the view. An exception anywhere in this block skips the steps after
			// it and is only logged.
			Glide.with(getActivity())
					.load(this.newsItem.getLink()).asBitmap()
					.into(new BitmapLoadTarget(this, photoView));
		} catch (Exception exception) {
			exception.printStackTrace();
		}

		ViewPager viewPager = (ViewPager) this.rootView
				.findViewById(R.id.viewpager);

		// The adapter gets the child fragment manager because the tab pages are fragments nested
		// inside this one.
		viewPager.setAdapter(new CommentsPagerAdapter(this,
				this.getChildFragmentManager(), buildTabFragments()));

		viewPager.setPageTransformer(true, new DepthPageTransformer());

		this.tabLayout = (SlidingTabLayout) this.rootView
				.findViewById(R.id.sliding_tabs);
		this.tabLayout.setCustomTabView(R.layout.tab2,
				R.id.action_title);
		// A limit of 3 keeps all three tab pages alive, so swiping between tabs never destroys and
		// rebuilds a page.
		viewPager.setOffscreenPageLimit(3);
		this.tabLayout.setViewPager(viewPager);
		this.tabLayout.setCustomTabColorizer(new ThemeColorProvider(this));

		this.slidingLayout = (SlidingUpPanelLayout) this.rootView
				.findViewById(R.id.sliding_layout);
		System.out.println("SLIDING" + this.slidingLayout);
		// The collapsed panel height is NetworkUtils.dpToPx applied to 48 for the current
		// activity.
		this.slidingLayout.setPanelHeight(NetworkUtils.dpToPx(48.0F, getActivity()));
		// Panel slides and tab page changes are reported to listener classes that hold this
		// fragment.
		this.slidingLayout.setPanelSlideListener(new SlidingPanelListener(this));
		this.tabLayout.setOnPageChangeListener(new PageChangeListener(this));
		return this.rootView;
	}
}
