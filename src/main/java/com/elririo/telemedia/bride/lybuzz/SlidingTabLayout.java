/*
 * Keeps a SlidingTabStrip as its only child and fills it with one inflated tab view per adapter
 * page. setViewPager installs TabPageChangeListener on the pager, so swipe progress and page
 * changes flow from the pager back into scrollToTab, while taps go through TabClickListener and
 * TabTitleClickListener. Call order matters: setCustomTabView before setViewPager, and
 * setViewPager again whenever the adapter's page count changes.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.TextView;

/**
 * Row of tabs above a ViewPager, one per page, titled with the adapter's page titles. The row
 * scrolls sideways when the tabs are wider than the screen and follows the pager as it swipes;
 * tapping a tab shows its page. Each tab is inflated from the layout given to setTabViewIds (or
 * one of its other names) before setViewPager, and its title goes in that layout's text view.
 */
public class SlidingTabLayout extends HorizontalScrollView {

	/** How far the selected tab sits from the left edge after scrolling, unless it is the first. */
	private static final int TITLE_OFFSET_DIPS = 24;

	/**
	 * Pixel form of TITLE_OFFSET_DIPS; at density 2.0 it is 48 px.
	 */
	private final int titleOffset;

	/**
	 * Both start at 0 and must be set through setCustomTabView before populateTabStrip inflates
	 * tabs.
	 */
	private int tabViewLayoutId;
	private int tabViewTextViewId;

	/**
	 * Null until setViewPager; onAttachedToWindow checks it before scrolling.
	 */
	ViewPager viewPager;
	ViewPager.OnPageChangeListener pageChangeListener;

	final SlidingTabStrip tabStrip;

	public SlidingTabLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		setHorizontalScrollBarEnabled(false);
		// Tabs narrower than the screen still fill the whole row.
		setFillViewport(true);

		titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);

		tabStrip = new SlidingTabStrip(context);
		addView(tabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}

	public void setCustomTabColorizer(TabColorizer tabColorizer) {
		tabStrip.setCustomTabColorizer(tabColorizer);
	}

	/**
	 * The layout takes the pager's listener for itself; this one is told of every page event after
	 * the tabs have followed it.
	 */
	public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
		pageChangeListener = listener;
	}

	/**
	 * Sets the layout each tab is inflated from and the id of the TextView in it that shows the
	 * title. Takes effect at the next setViewPager.
	 */
	public void setCustomTabView(int layoutResId, int textViewId) {
		tabViewLayoutId = layoutResId;
		tabViewTextViewId = textViewId;
	}

	/**
	 * Builds one tab per page of the pager's adapter; calling it again rebuilds the tabs, e.g. after
	 * pages were added.
	 */
	public void setViewPager(ViewPager viewPager) {
		// The old tabs are removed first, so a second call does not append a duplicate row.
		tabStrip.removeAllViews();

		this.viewPager = viewPager;
		if (viewPager != null) {
			// This replaces any listener already set on the pager; other code should listen
			// through setOnPageChangeListener instead.
			viewPager.setOnPageChangeListener(new TabPageChangeListener(this));
			populateTabStrip();
		}
	}

	private void populateTabStrip() {
		final PagerAdapter adapter = viewPager.getAdapter();
		final View.OnClickListener tabClickListener = new TabClickListener(this);
		final View.OnClickListener titleClickListener = new TabTitleClickListener(this);

		for (int i = 0; i < adapter.getCount(); i++) {
			// Inflated without attaching, so the addView below places it in the strip exactly
			// once.
			View tabView = LayoutInflater.from(getContext()).inflate(tabViewLayoutId, tabStrip, false);
			TextView tabTitleView = (TextView) tabView.findViewById(tabViewTextViewId);

			tabTitleView.setText(adapter.getPageTitle(i));
			tabView.setOnClickListener(tabClickListener);
			// A view with its own click listener takes the taps that land on it, so the title
			// needs a listener of its own besides the tab's.
			tabTitleView.setOnClickListener(titleClickListener);

			tabStrip.addView(tabView);
		}
	}

	/**
	 * Changes the title of one tab, e.g. to show a new count; a position with no tab (yet) is
	 * left alone.
	 */
	public void setTabTitle(int position, String title) {
		View tabView = tabStrip.getChildAt(position);
		if (tabView != null) {
			((TextView) tabView.findViewById(tabViewTextViewId)).setText(title);
		}
	}

	/** Shows the text in the tab's count view, beside its title, or as its title when it has none. */
	public void setTabText(int position, String title) {
		View tabView = tabStrip.getChildAt(position);
		View count = tabView == null ? null : tabView.findViewById(R.id.action_count);
		if (count != null) {
			((TextView) count).setText(title);
		} else {
			setTabTitle(position, title);
		}
	}

	/**
	 * Sets the title with an asterisk after it, marking the tab as changed.
	 */
	public void setTabTitleWithAsterisk(int position, String title) {
		// The asterisk is appended to the given title, not the current one, so repeated calls with
		// the same title do not stack asterisks.
		setTabTitle(position, title + "*");
	}

	/**
	 * Marks the tab at the position as selected and every other tab as not selected.
	 */
	public void selectTab(int position) {
		for (int i = 0; i < tabStrip.getChildCount(); i++) {
			tabStrip.getChildAt(i).setSelected(i == position);
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();

		if (viewPager != null) {
			// Offset 0 puts the current tab in view as soon as the row is attached, before any
			// swipe.
			scrollToTab(viewPager.getCurrentItem(), 0);
		}
	}

	/**
	 * Scrolls the row so the tab, moved on by positionOffset pixels while swiping, is in view.
	 */
	void scrollToTab(int tabIndex, int positionOffset) {
		final int tabStripChildCount = tabStrip.getChildCount();
		// An empty strip or an index outside it, such as before tabs are built, leaves the scroll
		// where it is.
		if (tabStripChildCount == 0 || tabIndex < 0 || tabIndex >= tabStripChildCount) {
			return;
		}

		View selectedChild = tabStrip.getChildAt(tabIndex);
		if (selectedChild != null) {
			// Example: at density 2, tab 3 with its left edge at 600 and no swipe offset scrolls
			// to 600 - 48 = 552.
			int targetScrollX = selectedChild.getLeft() + positionOffset;

			// Only the first tab at rest scrolls flush to 0, so the row can return to its very
			// start.
			if (tabIndex > 0 || positionOffset > 0) {
				// Leaves part of the previous tab showing.
				targetScrollX -= titleOffset;
			}

			scrollTo(targetScrollX, 0);
		}
	}
}
