/*
 * Keeps scrollX as the wanted scroll position and currentX as the position the rows are laid out
 * for. On each onLayout pass it takes the difference between the two. It then detaches rows that
 * have moved fully off screen into recycledViews and pulls new rows from the adapter to fill the
 * gaps on either edge. Finally it lays out all attached rows from displayOffset and records the
 * new position. Flings run through the Scroller, and a layout pass keeps following one until it
 * ends. Methods that touch this layout state are synchronized on the view.
 */
package com.elririo.telemedia.bride.lybuzz.util;

import java.util.LinkedList;
import java.util.Queue;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Scroller;

/**
 * List that lays its adapter's rows side by side and scrolls sideways. Only the rows in view are
 * attached; rows scrolled out are kept and handed back to the adapter as convertView. Scrolling
 * moves scrollX (GestureListener) and the next layout pass places the rows for it.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {

	private ListAdapter adapter;
	private final AdapterDataSetObserver dataObserver = new AdapterDataSetObserver(this);
	private GestureDetector gestureDetector;
	private Scroller scroller;
	/**
	 * A FIFO pool. Rows removed in removeNonVisibleItems are offered here, and fillListRight and
	 * fillListLeft poll one as convertView, or get null when it is empty.
	 */
	private final Queue<View> recycledViews = new LinkedList<View>();

	/** Adapter position of the row just left of the first attached one. */
	private int leftViewIndex;
	/** Adapter position of the row just right of the last attached one. */
	private int rightViewIndex;
	/** Scroll position the rows are placed for now. */
	private int currentX;
	/** Scroll position wanted by the gestures; the next layout pass moves to it. */
	int scrollX;
	/** Largest scroll position, known once the last row has been measured. */
	private int maxX;
	/** Left edge of the first attached row. */
	private int displayOffset;

	boolean dataChanged;

	OnItemClickListener clickListener;
	OnItemSelectedListener itemSelectedListener;
	OnItemLongClickListener longClickListener;

	public HorizontalListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	/**
	 * Sets leftViewIndex to -1 so that fillListLeft adds nothing until rows have scrolled off the
	 * left. Sets maxX to Integer.MAX_VALUE so the right clamp is idle until the last row has been
	 * measured.
	 */
	private synchronized void initView() {
		leftViewIndex = -1;
		rightViewIndex = 0;
		displayOffset = 0;
		currentX = 0;
		scrollX = 0;
		maxX = Integer.MAX_VALUE;
		scroller = new Scroller(getContext());
		gestureDetector = new GestureDetector(getContext(), new GestureListener(this));
	}

	@Override
	public void setOnItemClickListener(OnItemClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void setOnItemSelectedListener(OnItemSelectedListener listener) {
		itemSelectedListener = listener;
	}

	@Override
	public void setOnItemLongClickListener(OnItemLongClickListener listener) {
		longClickListener = listener;
	}

	@Override
	public ListAdapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataObserver);
		}
		this.adapter = adapter;
		this.adapter.registerDataSetObserver(dataObserver);
		reset();
	}

	/**
	 * Drops every row and the scroll position; the next layout pass starts from the first row.
	 */
	synchronized void reset() {
		initView();
		removeAllViewsInLayout();
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return null;
	}

	@Override
	public void setSelection(int position) {
	}

	private void addAndMeasureChild(View child, int viewPos) {
		LayoutParams params = child.getLayoutParams();
		if (params == null) {
			// Rows that have no layout params yet are given MATCH_PARENT in both directions.
			params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		}
		addViewInLayout(child, viewPos, params, true);
		// Each row is measured with AT_MOST, so its size is capped by the list's own width and
		// height.
		child.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST),
				MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST));
	}

	@Override
	protected synchronized void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}

		// New data: rebuild the rows but keep the scroll position.
		if (dataChanged) {
			int oldCurrentX = currentX;
			// initView zeroes currentX while scrollX takes the old value. The next dx is therefore
			// -oldCurrentX, and the rebuilt rows are shifted by that much, which restores the
			// previous view.
			initView();
			removeAllViewsInLayout();
			scrollX = oldCurrentX;
			dataChanged = false;
		}

		if (scroller.computeScrollOffset()) {
			scrollX = scroller.getCurrX();
		}
		// Clamps the wanted position into 0..maxX and stops any fling that reaches an end.
		if (scrollX <= 0) {
			scrollX = 0;
			scroller.forceFinished(true);
		}
		if (scrollX >= maxX) {
			scrollX = maxX;
			scroller.forceFinished(true);
		}

		// How far the rows shift on screen: negative while scrolling towards later rows.
		int dx = currentX - scrollX;
		// Removal runs first so the views it frees can be reused by fillList in the same pass. All
		// edge tests compare positions from the last layout plus dx.
		removeNonVisibleItems(dx);
		fillList(dx);
		positionItems(dx);
		currentX = scrollX;

		// A fling still running needs another pass for its next position.
		if (!scroller.isFinished()) {
			post(new RequestLayoutRunnable(this));
		}
	}

	private void fillList(int dx) {
		int edge = 0;
		View child = getChildAt(getChildCount() - 1);
		if (child != null) {
			edge = child.getRight();
		}
		fillListRight(edge, dx);

		edge = 0;
		child = getChildAt(0);
		if (child != null) {
			edge = child.getLeft();
		}
		fillListLeft(edge, dx);
	}

	private void fillListRight(int rightEdge, int dx) {
		while (rightEdge + dx < getWidth() && rightViewIndex < adapter.getCount()) {
			View child = adapter.getView(rightViewIndex, recycledViews.poll(), this);
			addAndMeasureChild(child, -1);
			rightEdge += child.getMeasuredWidth();

			if (rightViewIndex == adapter.getCount() - 1) {
				// currentX plus the unshifted right edge gives the content-space end of the last
				// row. For example, with currentX at 0, rows 1500 px wide in total and a 1000 px
				// list, maxX is 500.
				maxX = currentX + rightEdge - getWidth();
			}
			// Content narrower than the list gives maxX 0, so no scrolling happens.
			if (maxX < 0) {
				maxX = 0;
			}
			rightViewIndex++;
		}
	}

	private void fillListLeft(int leftEdge, int dx) {
		while (leftEdge + dx > 0 && leftViewIndex >= 0) {
			View child = adapter.getView(leftViewIndex, recycledViews.poll(), this);
			addAndMeasureChild(child, 0);
			leftEdge -= child.getMeasuredWidth();
			leftViewIndex--;
			// Moving displayOffset left by the new row's width keeps the existing rows where they
			// were, with the new row placed before them.
			displayOffset -= child.getMeasuredWidth();
		}
	}

	private void removeNonVisibleItems(int dx) {
		View child = getChildAt(0);
		while (child != null && child.getRight() + dx <= 0) {
			// The first remaining row now starts where the removed row ended, so displayOffset
			// moves right by the removed width.
			displayOffset += child.getMeasuredWidth();
			recycledViews.offer(child);
			removeViewInLayout(child);
			leftViewIndex++;
			child = getChildAt(0);
		}

		child = getChildAt(getChildCount() - 1);
		// Removes from the end any row whose left edge, after the shift, is at or past the right
		// border.
		while (child != null && child.getLeft() + dx >= getWidth()) {
			recycledViews.offer(child);
			removeViewInLayout(child);
			rightViewIndex--;
			child = getChildAt(getChildCount() - 1);
		}
	}

	private void positionItems(int dx) {
		if (getChildCount() > 0) {
			// Applies this pass's shift once. The rows are then placed edge to edge from that
			// offset, each row as wide and high as it was measured, with its top at 0.
			displayOffset += dx;
			int left = displayOffset;
			for (int i = 0; i < getChildCount(); i++) {
				View child = getChildAt(i);
				int childWidth = child.getMeasuredWidth();
				child.layout(left, 0, left + childWidth, child.getMeasuredHeight());
				left += childWidth;
			}
		}
	}

	/**
	 * Rows get the touch first, so their own click listeners still fire; the gesture detector sees
	 * every event as well and scrolls the list.
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		boolean handled = super.dispatchTouchEvent(ev);
		handled |= gestureDetector.onTouchEvent(ev);
		return handled;
	}

	boolean handleFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		synchronized (this) {
			// The velocity is negated because a finger moving left gives a negative velocityX,
			// which should raise the scroll position. The fling is bounded between 0 and maxX.
			scroller.fling(scrollX, 0, (int) -velocityX, 0, 0, maxX, 0, 0);
		}
		// The fling only moves the list through onLayout, which reads the Scroller's current
		// position.
		requestLayout();
		return true;
	}

	boolean handleDown(MotionEvent e) {
		// A new touch stops any running fling, so the next layout pass finds the Scroller finished
		// and stops following it.
		scroller.forceFinished(true);
		return true;
	}
}
