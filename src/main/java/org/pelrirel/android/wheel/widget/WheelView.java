package org.pelrirel.android.wheel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.wheel.widget.adapters.ArrayWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical picker wheel. It shows setVisibleItems rows of its adapter with the current item in
 * the middle. A drag moves the rows, a fling spins them, and they always come to rest with one
 * item centred. Listeners added with addChangingListener hear every change of the current item.
 */
public class WheelView extends View {

	private static final String TAG = LogUtils.makeLogTag("WheelView");

	/** Time of an animated setCurrentItem, in ms. */
	private static final int SCROLL_DURATION = 400;
	/** Time to settle on the nearest item after a drag or fling, in ms. */
	private static final int SNAP_DURATION = 200;

	private ArrayWheelAdapter<?> adapter;
	private int visibleItems = 5;
	private int currentItem;
	/** How far the rows are moved down from their resting place, in px. */
	private int offset;
	private int itemHeight;
	private boolean highlight;
	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	/** Row views handed back to the adapter for reuse. */
	private final List<View> rows = new ArrayList<View>();

	private final Scroller scroller;
	private int lastScrollerY;
	private boolean flinging;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	private VelocityTracker velocityTracker;
	private int lastTouchY;

	private final Runnable animationStep = new Runnable() {
		@Override
		public void run() {
			if (scroller.computeScrollOffset()) {
				int y = scroller.getCurrY();
				boolean atEnd = moveBy(y - lastScrollerY);
				lastScrollerY = y;
				if (atEnd && flinging) {
					scroller.forceFinished(true);
				}
				postOnAnimation(this);
			} else if (offset != 0) {
				startAnimation(-offset, SNAP_DURATION);
			}
		}
	};

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new Scroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	/**
	 * Sets the items to show. The wheel goes back to the first item.
	 */
	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		stopAnimation();
		rows.clear();
		offset = 0;
		int old = currentItem;
		currentItem = 0;
		if (old != 0) {
			notifyChanged(old, 0);
		}
		requestLayout();
		invalidate();
	}

	/**
	 * How many rows the wheel is tall.
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Jumps to the item. The listeners are always told, even when the item stays the same, so
	 * they can match the first position.
	 */
	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}

	/**
	 * Goes to the item, sliding the rows when animated. The index is kept within the items.
	 */
	public void setCurrentItem(int index, boolean animated) {
		if (animated) {
			scroll(index - currentItem, SCROLL_DURATION);
			return;
		}
		stopAnimation();
		int old = currentItem;
		currentItem = clampItem(index);
		offset = 0;
		invalidate();
		notifyChanged(old, currentItem);
	}

	/**
	 * Spins the wheel by the number of items (negative goes back) within the given time in ms.
	 * The current item changes, and listeners hear of it, as each item passes the middle.
	 */
	public void scroll(int itemsToScroll, int time) {
		int target = clampItem(currentItem + itemsToScroll);
		if (itemHeight == 0) {
			// Rows without height cannot be slid; go straight to the item.
			setCurrentItem(target, false);
			return;
		}
		startAnimation(-(target - currentItem) * itemHeight - offset, time);
	}

	/**
	 * Draws the current row highlighted from now on: its text bold and selected, and its line
	 * shown.
	 */
	public void highlightCurrentItem() {
		highlight = true;
		invalidate();
	}

	// Measuring and drawing
	// ----------------------------------------

	/**
	 * The width is the widest row and the height visibleItems rows, plus padding. The row height
	 * is the tallest row measured on its own.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int maxWidth = 0;
		itemHeight = 0;
		if (adapter != null) {
			int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
			for (int i = 0; i < adapter.getItemsCount(); i++) {
				View row = getRow(0, i, true);
				row.measure(unspecified, unspecified);
				maxWidth = Math.max(maxWidth, row.getMeasuredWidth());
				itemHeight = Math.max(itemHeight, row.getMeasuredHeight());
			}
		}
		setMeasuredDimension(
				resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
				resolveSize(visibleItems * itemHeight + getPaddingTop() + getPaddingBottom(),
						heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (adapter == null || itemHeight == 0) {
			return;
		}
		int rowWidth = getWidth() - getPaddingLeft() - getPaddingRight();
		// Top of the current row: centred in the space inside the padding, moved by the offset.
		int currentTop = getPaddingTop()
				+ (getHeight() - getPaddingTop() - getPaddingBottom() - itemHeight) / 2 + offset;
		int first = Math.max(0, currentItem - currentTop / itemHeight - 1);
		int last = Math.min(adapter.getItemsCount() - 1, currentItem
				+ (getHeight() - currentTop) / itemHeight + 1);
		int rowWidthSpec = MeasureSpec.makeMeasureSpec(rowWidth, MeasureSpec.EXACTLY);
		int rowHeightSpec = MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY);
		for (int i = first; i <= last; i++) {
			View row = getRow(i - first, i, highlight && i == currentItem);
			row.measure(rowWidthSpec, rowHeightSpec);
			row.layout(0, 0, rowWidth, itemHeight);
			canvas.save();
			canvas.translate(getPaddingLeft(), currentTop + (i - currentItem) * itemHeight);
			row.draw(canvas);
			canvas.restore();
		}
	}

	/**
	 * The row view in the given reuse slot, bound to the item.
	 */
	private View getRow(int slot, int index, boolean highlighted) {
		View row = adapter.getItem(index, highlighted, slot < rows.size() ? rows.get(slot)
				: null);
		if (slot == rows.size()) {
			rows.add(row);
		}
		return row;
	}

	// Touch and motion
	// ----------------------------------------

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter == null || itemHeight == 0) {
			return false;
		}
		int y = (int) event.getY();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			stopAnimation();
			// Keeps a scrolling parent from taking the drag away.
			if (getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(event);
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			velocityTracker.addMovement(event);
			moveBy(y - lastTouchY);
			lastTouchY = y;
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			velocityTracker.addMovement(event);
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			int velocity = (int) velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			if (event.getActionMasked() == MotionEvent.ACTION_UP
					&& Math.abs(velocity) > minFlingVelocity) {
				fling(velocity);
			} else if (offset != 0) {
				startAnimation(-offset, SNAP_DURATION);
			}
			break;
		}
		return true;
	}

	/**
	 * Moves the rows down by dy px (up when negative). The current item follows the row nearest
	 * the middle; the rows stop at the first and last item. Returns true when stopped at an end.
	 */
	private boolean moveBy(int dy) {
		int old = currentItem;
		int last = adapter.getItemsCount() - 1;
		offset += dy;
		while (offset > itemHeight / 2 && currentItem > 0) {
			currentItem--;
			offset -= itemHeight;
		}
		while (offset < -itemHeight / 2 && currentItem < last) {
			currentItem++;
			offset += itemHeight;
		}
		boolean atEnd = false;
		if ((currentItem == 0 && offset > 0) || (currentItem == last && offset < 0)) {
			offset = 0;
			atEnd = true;
		}
		invalidate();
		if (currentItem != old) {
			notifyChanged(old, currentItem);
		}
		return atEnd;
	}

	/**
	 * Slides the rows by distance px over the duration; they settle on an item afterwards.
	 */
	private void startAnimation(int distance, int duration) {
		stopAnimation();
		flinging = false;
		lastScrollerY = 0;
		scroller.startScroll(0, 0, 0, distance, duration);
		postOnAnimation(animationStep);
	}

	private void fling(int velocity) {
		stopAnimation();
		flinging = true;
		lastScrollerY = 0;
		scroller.fling(0, 0, 0, velocity, 0, 0, -Integer.MAX_VALUE / 2, Integer.MAX_VALUE / 2);
		postOnAnimation(animationStep);
	}

	private void stopAnimation() {
		scroller.forceFinished(true);
		removeCallbacks(animationStep);
	}

	private int clampItem(int index) {
		int count = adapter == null ? 0 : adapter.getItemsCount();
		return Math.max(0, Math.min(index, count - 1));
	}

	private void notifyChanged(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}
}
