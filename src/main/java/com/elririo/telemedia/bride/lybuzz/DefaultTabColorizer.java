/*
 * Supplies tab indicator and divider colours from two arrays, repeating each array in a cycle by
 * position. Both arrays must be set before either getter is called.
 */
package com.elririo.telemedia.bride.lybuzz;

class DefaultTabColorizer implements TabColorizer {

	private int[] indicatorColors;
	private int[] dividerColors;

	@Override
	public final int getIndicatorColor(int position) {
		// Wraps the position around the array: with three colours, position 4 uses index 1. An
		// empty array throws ArithmeticException because of the modulo by zero.
		return indicatorColors[position % indicatorColors.length];
	}

	void setIndicatorColors(int... colors) {
		indicatorColors = colors;
	}

	@Override
	public final int getDividerColor(int position) {
		return dividerColors[position % dividerColors.length];
	}

	void setDividerColors(int... colors) {
		dividerColors = colors;
	}

}
