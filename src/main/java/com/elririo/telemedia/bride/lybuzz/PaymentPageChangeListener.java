/*
 * Expands the payment activity's sliding panel whenever a page is selected, unless it is already
 * expanded; scroll callbacks do nothing.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.support.v4.view.ViewPager;

class PaymentPageChangeListener implements ViewPager.OnPageChangeListener{
	final PaymentActivity activity;
	PaymentPageChangeListener(final PaymentActivity activity){
		this.activity = activity;
	}
	
	@Override

		public void onPageScrollStateChanged(int state) {

		}

		@Override

		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

		}

		@Override

		public void onPageSelected(int page) {

			// A null sliding layout or any other exception from the panel is only logged.
			try{
				if(!activity.slidingLayout.isPanelExpanded())
					activity.slidingLayout.expandPanel();
			}catch(Exception ex){
				ex.printStackTrace();
			}

		}

}
