/*
 * Sets per-page alpha, offset and scale from each page's position relative to the screen. Pages at
 * or left of the centre are left plain, while the right-hand page is pinned and shrinks and fades
 * until it leaves.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Page transition where the page leaving to the left slides away as usual and the page on the right
 * fades and shrinks in place behind it, as if lying deeper.
 */
public class DepthPageTransformer implements ViewPager.PageTransformer {

	private static final float MIN_SCALE = 0.75f;

	@Override
	public void transformPage(View page, float position) {
		if (position < -1 || position > 1) {
			// Off screen.
			page.setAlpha(0f);
		} else if (position <= 0) {
			// The current page, or the one moving out to the left: drawn normally.
			page.setAlpha(1f);
			page.setTranslationX(0f);
			page.setScaleX(1f);
			page.setScaleY(1f);
		} else {
			// The page on the right: held in place against the pager's own slide, fading and
			// shrinking towards MIN_SCALE as it moves away.
			page.setAlpha(1 - position);
			// Cancels the pager's own shift. At position 0.5 on a 1000 px wide page, the page is
			// moved by -500, so it stays where it is.
			page.setTranslationX(page.getWidth() * -position);
			// Scales from 1 at position 0 down to MIN_SCALE at position 1. At position 0.5 it is
			// 0.75 + 0.25 × 0.5 = 0.875.
			float scale = MIN_SCALE + (1 - MIN_SCALE) * (1 - position);
			page.setScaleX(scale);
			page.setScaleY(scale);
		}
	}
}
