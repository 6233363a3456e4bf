/*
 * Turns gestures detected on a HorizontalListView into updates on that view. Down and fling events
 * go to the list's own handlers. Scroll distances add to its scrollX under the list's lock before
 * a relayout is requested. Taps and long presses are hit-tested against the children by screen
 * position.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import android.graphics.Rect;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

class GestureListener extends GestureDetector.SimpleOnGestureListener {
	final HorizontalListView listView;
	GestureListener(HorizontalListView hListView)
	{
		this.listView=hListView;
	}

	/**
	 * Compares the event's raw screen coordinates with the child's on-screen bounds, so the test
	 * holds whatever the list's scroll offset or position in the window.
	 */
	private boolean isViewUnder(MotionEvent e, View child) {
		Rect childRect = new Rect();
		// get the rect in which the child connect in a screen
		int[] childLocationOnScreen = new int[2];
		child.getLocationOnScreen(childLocationOnScreen);

		int childLocationLeft = childLocationOnScreen[0];
		int childLocationRight = childLocationLeft + child.getWidth();
		int childLocationTop = childLocationOnScreen[1];
		int childLocationBottom = childLocationTop + child.getHeight();

		childRect.set(childLocationLeft, childLocationTop, childLocationRight,
				childLocationBottom);
		// if the x and y are inside the view
		return childRect.contains((int) e.getRawX(), (int) e.getRawY());
	}

	@Override
	public boolean onDown(MotionEvent e) {

		return listView.handleDown(e);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return listView.handleFling(e1, e2, velocityX, velocityY);
	}

	@Override
	public void onLongPress(MotionEvent e) {
		int childCount = listView.getChildCount();
		for (int i = 0; i < childCount; i++) {
			View child = listView.getChildAt(i);
			if (isViewUnder(e, child)) {
				if (listView.longClickListener != null) {

				}
				break;
			}
		}

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		synchronized (listView) {
			// distanceX is the previous x minus the current x, so dragging the finger 30 pixels
			// left adds 30 to scrollX.
			listView.scrollX = listView.scrollX + (int) distanceX;
		}
		listView.requestLayout();
		return true;
	}

	@Override
	public boolean onSingleTapConfirmed(MotionEvent e) {
		for (int i = 0; i < listView.getChildCount(); i++) {
			View child = listView.getChildAt(i);
			if (isViewUnder(e, child)) {
				if (listView.clickListener != null) {
				}
				if (listView.itemSelectedListener != null) {
				}
				break;
			}
		}
		return true;
	}

}
