package org.pelrirel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.OverScroller;

import org.pelrirel.android.utils.LogUtils;

/**
 * A FrameLayout whose content may be larger than the view in both directions. It scrolls
 * horizontally and vertically at once, by dragging and by flinging. Every scroll goes through
 * scrollTo, so subclasses see it in onScrollChanged.
 */
public class TwoDimensionalScrollView extends FrameLayout {

	private static final String TAG = LogUtils.makeLogTag("TwoDimensionalScrollView");

	private final OverScroller scroller;
	private final int touchSlop;
	private final int minFlingVelocity;
	private final int maxFlingVelocity;
	private VelocityTracker velocityTracker;
	private boolean dragging;
	private float downX, downY, lastX, lastY;

	public TwoDimensionalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scroller = new OverScroller(context);
		ViewConfiguration configuration = ViewConfiguration.get(context);
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
		maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
		// Subclasses draw a background in onDraw, which a FrameLayout skips by default.
		setWillNotDraw(false);
	}

	/**
	 * Scrolls straight to the given position. The position is not clamped to the content,
	 * because callers may scroll before the content has been laid out.
	 */
	public void scrollToXY(int x, int y) {
		scroller.forceFinished(true);
		scrollTo(x, y);
	}

	/**
	 * Children keep their own size instead of being limited to the view's size: a fixed size is
	 * used as it is, anything else is measured unbounded.
	 */
	@Override
	protected void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed,
			int parentHeightMeasureSpec, int heightUsed) {
		MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
		child.measure(contentMeasureSpec(lp.width), contentMeasureSpec(lp.height));
	}

	private static int contentMeasureSpec(int size) {
		if (size >= 0) {
			return MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY);
		}
		return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
	}

	/**
	 * Takes over the touch from the children once the finger has moved past the touch slop, or
	 * at once when the touch lands during a fling. Taps stay with the children.
	 */
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			startTracking(ev);
			downX = ev.getX();
			downY = ev.getY();
			lastX = downX;
			lastY = downY;
			dragging = !scroller.isFinished();
			scroller.forceFinished(true);
			break;
		case MotionEvent.ACTION_MOVE:
			velocityTracker.addMovement(ev);
			if (!dragging && (Math.abs(ev.getX() - downX) > touchSlop
					|| Math.abs(ev.getY() - downY) > touchSlop)) {
				dragging = true;
				lastX = ev.getX();
				lastY = ev.getY();
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			stopTracking();
			break;
		}
		return dragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// The touch landed where no child took it.
			startTracking(ev);
			scroller.forceFinished(true);
			lastX = ev.getX();
			lastY = ev.getY();
			dragging = true;
			break;
		case MotionEvent.ACTION_MOVE:
			velocityTracker.addMovement(ev);
			scrollTo(clamp(getScrollX() + (int) (lastX - ev.getX()), getMaxScrollX()),
					clamp(getScrollY() + (int) (lastY - ev.getY()), getMaxScrollY()));
			lastX = ev.getX();
			lastY = ev.getY();
			break;
		case MotionEvent.ACTION_UP:
			velocityTracker.addMovement(ev);
			velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
			int velocityX = (int) velocityTracker.getXVelocity();
			int velocityY = (int) velocityTracker.getYVelocity();
			if (Math.abs(velocityX) > minFlingVelocity || Math.abs(velocityY) > minFlingVelocity) {
				// The content moves against the finger's velocity.
				scroller.fling(getScrollX(), getScrollY(), -velocityX, -velocityY, 0,
						getMaxScrollX(), 0, getMaxScrollY());
				postInvalidateOnAnimation();
			}
			dragging = false;
			stopTracking();
			break;
		case MotionEvent.ACTION_CANCEL:
			dragging = false;
			stopTracking();
			break;
		}
		return true;
	}

	/**
	 * Moves the fling on; called by the draw pass.
	 */
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			postInvalidateOnAnimation();
		}
	}

	private void startTracking(MotionEvent ev) {
		if (velocityTracker == null) {
			velocityTracker = VelocityTracker.obtain();
		} else {
			velocityTracker.clear();
		}
		velocityTracker.addMovement(ev);
	}

	private void stopTracking() {
		if (velocityTracker != null) {
			velocityTracker.recycle();
			velocityTracker = null;
		}
	}

	private static int clamp(int value, int max) {
		return Math.max(0, Math.min(value, max));
	}

	/**
	 * The furthest right edge of the children, less the visible width; 0 when the content fits.
	 */
	private int getMaxScrollX() {
		int contentRight = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			contentRight = Math.max(contentRight, child.getRight()
					+ ((MarginLayoutParams) child.getLayoutParams()).rightMargin);
		}
		return Math.max(0, contentRight + getPaddingRight() - getWidth());
	}

	/**
	 * The lowest bottom edge of the children, less the visible height; 0 when the content fits.
	 */
	private int getMaxScrollY() {
		int contentBottom = 0;
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			contentBottom = Math.max(contentBottom, child.getBottom()
					+ ((MarginLayoutParams) child.getLayoutParams()).bottomMargin);
		}
		return Math.max(0, contentBottom + getPaddingBottom() - getHeight());
	}
}
