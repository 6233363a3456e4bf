/*
 * Draws the tab row behind its child title views. It draws a coloured indicator under the selected
 * tab, a thin bottom border across the full width, and vertical dividers between tabs. The page
 * listener passes in the selected position and a scroll offset. While a page scrolls, the
 * indicator slides toward the next tab and its colour blends toward the next tab's colour. Colours
 * come from a custom TabColorizer when one is set, and otherwise from a built-in one. Both colour
 * setters clear the custom colorizer.
 */
package com.elririo.telemedia.bride.lybuzz;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

class SlidingTabStrip extends LinearLayout {

	/**
	 * Keeps the red, green and blue and replaces the alpha. The byte is sign-extended when
	 * widened, so only values up to 0x7F arrive unchanged; both calls here stay below that.
	 */
	private static int setColorAlpha(int color, byte alpha) 
	{
		return Color.argb(alpha, Color.red(color), Color.green(color),Color.blue(color));
	}

	/**
	 * Weights color1 by ratio and color2 by the rest. With reds of 200 and 100 and a ratio of
	 * 0.25: 200×0.25 + 100×0.75 = 125. The result is always opaque, because Color.rgb drops alpha.
	 */
	private static int blendColors(int color1, int color2, float ratio) 
	{
		final float inverseRatio = 1f - ratio;
		float r = (Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio);
		float g = (Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio);
		float b = (Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio);
		
		return Color.rgb((int) r, (int) g, (int) b);
	}

	private final int bottomBorderThickness;
	private final Paint bottomBorderPaint;

	private final int selectedIndicatorThickness;
	private final Paint selectedIndicatorPaint;

	private final int defaultBottomBorderColor;

	private final Paint dividerPaint;
	private final float dividerHeight;

	private int selectedPosition;
	private float selectionOffset;

	private TabColorizer customTabColorizer;
	private final DefaultTabColorizer defaultTabColorizer;

	SlidingTabStrip(Context context)
	{
		this(context, null);
	}

	SlidingTabStrip(Context context, AttributeSet attrs) 
	{
		super(context, attrs);
		// A LinearLayout skips onDraw by default. Without this call, nothing in onDraw would be
		// painted.
		setWillNotDraw(false);

		final float density = getResources().getDisplayMetrics().density;

		TypedValue outValue = new TypedValue();
		// The theme's foreground colour is used for the faint border and divider colours below.
		context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
		final int themeForegroundColor = outValue.data;

		defaultBottomBorderColor = setColorAlpha(themeForegroundColor, (byte) 0x26);

		defaultTabColorizer = new DefaultTabColorizer();
		defaultTabColorizer.setIndicatorColors(0xFF33B5E5);
		defaultTabColorizer.setDividerColors(setColorAlpha(themeForegroundColor, (byte) 0x20));

		// Converts dp to pixels and truncates: 2 dp at density 3.0 gives 6 px.
		bottomBorderThickness = (int) (BOTTOM_BORDER_THICKNESS_DPS * density);
		bottomBorderPaint = new Paint();

		bottomBorderPaint.setColor(defaultBottomBorderColor);

		selectedIndicatorThickness = (int) (SELECTED_INDICATOR_THICKNESS_DPS * density);
		selectedIndicatorPaint = new Paint();

		// The divider height is a fraction of the strip's height, not a size in pixels.
		dividerHeight = DIVIDER_HEIGHT;
		dividerPaint = new Paint();
		
		dividerPaint.setStrokeWidth((int) (DIVIDER_THICKNESS_DPS *density));
	}

	/**
	 * The offset is how far the pager has moved toward the next page, from 0 to below 1. Every
	 * call redraws the strip.
	 */
	void setSelectedPositionAndOffset(int position, float offset) 
	{
		this.selectedPosition = position;
		this.selectionOffset = offset;
		
		invalidate();
	}

	void setCustomTabColorizer(TabColorizer customTabColorizer) 
	{
		this.customTabColorizer = customTabColorizer;
		invalidate();
	}

	/**
	 * Replacing the colours discards any custom colorizer, so the built-in one is used from then
	 * on.
	 */
	void setSelectedIndicatorColors(int... colors) 
	{
		customTabColorizer = null;
		defaultTabColorizer.setIndicatorColors(colors);
		invalidate();
	}

	void setDividerColors(int... colors) 
	{
		customTabColorizer = null;
		defaultTabColorizer.setDividerColors(colors);
		invalidate();
	}

	@Override protected void onDraw(Canvas canvas) 
	{
		final int height = getHeight();
		final int childCount = getChildCount();
		// The fraction is clamped to between 0 and 1 and then scaled: 0.5 × 48 px gives a 24 px
		// divider.
		final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);
		
		final TabColorizer tabColorizer = customTabColorizer != null ? customTabColorizer : defaultTabColorizer;

		if (childCount > 0) 
		{
			// selectedPosition must be a valid child index. TabPageChangeListener passes only
			// positions inside the child range.
			View selectedTitle = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			int color = tabColorizer.getIndicatorColor(selectedPosition);

			// The indicator slides only while scrolling toward a tab that exists. The last tab
			// draws in place.
			if (selectionOffset > 0f && selectedPosition < (getChildCount() - 1)) 
			{
				int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);
				if (color != nextColor) 
				{
					// The next tab's colour gets weight selectionOffset, so the colour reaches it
					// as the scroll completes.
					color = blendColors(nextColor, color, selectionOffset);
				}

				View nextTitle = getChildAt(selectedPosition + 1);
				// The edges are interpolated linearly: a left edge of 0, a next left edge of 100
				// and an offset of 0.3 give 30.
				left = (int) (selectionOffset * nextTitle.getLeft() + (1.0f - selectionOffset) * left);
				right = (int) (selectionOffset * nextTitle.getRight() + (1.0f - selectionOffset) * right);
			}

			selectedIndicatorPaint.setColor(color);
			canvas.drawRect(left, height - selectedIndicatorThickness, right, height, selectedIndicatorPaint);
		}

		// Drawn after the indicator, so the border is painted over the indicator's bottom rows.
		canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);

		// Centres the dividers vertically: a height of 48 with a 24 px divider gives a top of 12.
		int separatorTop = (height - dividerHeightPx) / 2;
		
		// One divider at the right edge of each tab except the last, so n tabs get n−1 lines.
		for (int i = 0; i < childCount - 1; i++) 
		{
			View child = getChildAt(i);
			
			dividerPaint.setColor(tabColorizer.getDividerColor(i));
			canvas.drawLine(child.getRight(), separatorTop, child.getRight(), separatorTop + dividerHeightPx, dividerPaint);
		}
	}

	private static final int BOTTOM_BORDER_THICKNESS_DPS = 2;
	private static final int SELECTED_INDICATOR_THICKNESS_DPS = 4;
	private static final int DIVIDER_THICKNESS_DPS = 1;

	private static final float DIVIDER_HEIGHT = 0.5f;
}
