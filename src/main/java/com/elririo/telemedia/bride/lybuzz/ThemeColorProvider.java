/*
 * Supplies tab colors that do not depend on position: a near-white indicator, and the same
 * near-white divider at alpha 15 of 255, about 6% opaque.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.graphics.Color;

class ThemeColorProvider implements TabColorizer{
	final PaymentActivity activity;
	ThemeColorProvider(final PaymentActivity activity){
		this.activity = activity;
	}
	@Override

	public int getIndicatorColor(int position) {

		return (Color.rgb(250, 250, 250));

	}

	@Override

	public int getDividerColor(int position) {

		return (Color.argb(15, 250, 250, 250));

	}
}
