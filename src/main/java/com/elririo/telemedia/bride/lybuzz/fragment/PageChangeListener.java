/*
 * Expands the news item's sliding panel whenever a page is selected in the pager; the scroll
 * callbacks do nothing.
 */
package com.elririo.telemedia.bride.lybuzz.fragment;

import android.support.v4.view.ViewPager;

class PageChangeListener implements ViewPager.OnPageChangeListener {

	final NewsItemFragment fragment;
	
	PageChangeListener(NewsItemFragment fragment){
		this.fragment=fragment;
	}
	

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int arg0) {
		 try{
				// Only a collapsed panel is expanded; any failure is printed and ignored.
				if(!fragment.slidingLayout.isPanelExpanded())
					 fragment.slidingLayout.expandPanel();
			}catch(Exception e){
				e.printStackTrace();
			}
	}
}
