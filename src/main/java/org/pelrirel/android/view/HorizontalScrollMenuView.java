/*
 * Scrolls its content horizontally and shows or hides two arrow views, so the left arrow appears
 * only once scrolled past the start and the right one only before the end, each with a 10 pixel
 * tolerance. The maximum scroll offset is measured once after the first layout, and every scroll
 * change rechecks the arrows. The arrows are public fields that callers assign; while either is
 * null nothing changes.
 */
package org.pelrirel.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.HorizontalScrollView;

import org.pelrirel.android.utils.LogUtils;

public class HorizontalScrollMenuView extends HorizontalScrollView {

    /**
     * Child width minus own width, set on the first layout and 0 until then; a 1000 pixel child in
     * a 400 pixel view gives 600.
     */
    protected int menuMaxScrollX;
    protected final int menuScrollXTollerance = 10;
    public View menuLeftArrow, menuRightArrow;

    public static final String TAG = LogUtils.makeLogTag("HorizontalScrollMenuView");

    @SuppressLint("NewApi")
    public HorizontalScrollMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        
        // Calculate maximum scrolling X coordinate
        final ViewTreeObserver vto = getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @SuppressLint("NewApi")
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the measurement runs only once; later size
                // changes leave menuMaxScrollX as it was. A child at index 0 must exist by then.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    getViewTreeObserver().removeOnGlobalLayoutListener(this);
                } else {
                    getViewTreeObserver().removeGlobalOnLayoutListener(this);
                }

                menuMaxScrollX = getChildAt(0).getMeasuredWidth()
                        - getMeasuredWidth();
                checkArrowsVisibility();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            // Disable over-scroll indicator
            setOverScrollMode(View.OVER_SCROLL_NEVER);
        } 
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Arrows are rechecked before the superclass handles the change, using the scroll offset
        // already in effect.
        checkArrowsVisibility();
        super.onScrollChanged(l, t, oldl, oldt);
    }

    private void checkArrowsVisibility() {
        if (menuLeftArrow != null && menuRightArrow != null) {
            // Check if the side menu scrolled at start or end
            if (getScrollX() <= menuScrollXTollerance) {
                menuLeftArrow.setVisibility(View.INVISIBLE);
            } else {
                menuLeftArrow.setVisibility(View.VISIBLE);
            }

            // With a maximum of 600, the right arrow hides once scrollX reaches 590.
            if (getScrollX() >= menuMaxScrollX - menuScrollXTollerance) {
                menuRightArrow.setVisibility(View.INVISIBLE);
            } else {
                menuRightArrow.setVisibility(View.VISIBLE);
            }
        }
    }
}
