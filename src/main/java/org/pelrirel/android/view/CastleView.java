/*
 * Draws a square 3x3 grid of circles, each labelled with a name and a percentage, and reports
 * touched cells as indexes 0 to 8 in row-major order. Callers fill the public arrays and user
 * coordinates. onDraw reads them and records the cell size that the touch callbacks later use.
 * Touches go through a GestureDetector: onDown records and highlights the cell, a tap or long
 * press reports it to the listener, and a scroll or fling clears it without reporting.
 */
package org.pelrirel.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import org.pelrirel.android.utils.LogUtils;

/**
 * The castle view. Draws a 3x3 grid of castles and reports clicks on them.
 * 
 */
public class CastleView extends View implements GestureDetector.OnGestureListener {
    private static final String TAG = LogUtils.makeLogTag("CastleView");
    /**
     * Sentinel for no selection, no touch, no user position and no custom colour; because -1 is
     * also opaque white as an ARGB int, a castle colour of white is drawn in the default grey.
     */
    private static final int NONE = -1;
    /**
     * Side of one square cell in pixels, set only in onDraw, so touches are mapped with the size
     * from the last draw.
     */
    private int castleW;
    private int selectedCastle = NONE;
    private int currentlyTouchedPosition = NONE;
    /**
     * Indexed as row times 3 plus column; changing these arrays or calling selectCastle does not
     * redraw, so the change shows at the next draw.
     */
    public String[] mCastleNames = new String[9];
    public String[] mCastlePercentages = new String[9];
    public int[] mCastleColors = new int[9];
    /**
     * Position of the user marker on a 2000 by 2000 map; userY is read only when userX is not
     * NONE.
     */
    public int userX = NONE;
    public int userY = NONE;
    private int defaultColor = Color.parseColor("#D1D1D1");
    private int selectedColor = Color.parseColor("#2BFF95");

    private Paint mPaint = new Paint();
    private TextPaint textPaint = new TextPaint();
    private GestureDetector mGestureDetector;

    /** Click listener for the castle view. */
    private OnCastleClickListener mCastleClickListener;

    /**
     * Constructs an instance of <code>CastleView</code>.
     * 
     * @param context
     *            the context in which the application is running.
     * @param attrs
     *            the attribute set.
     */
    public CastleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < 9; i++) {
            mCastleColors[i] = NONE;
        }

        mGestureDetector = new GestureDetector(context, this);
    }

    /**
     * Sets the listener that will be invoked when a castle is clicked.
     * 
     * @param castleClickListener
     *            the interface.
     */
    public void setOnCastleClickListener(
            OnCastleClickListener castleClickListener) {
        this.mCastleClickListener = castleClickListener;
    }

    /**
     * {@inheritDoc}
     */
    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final int w = getWidth();

        // Rows are as tall as columns are wide, so the grid fills a square of the view's width; at
        // width 300 each cell is 100, centred 50 in, with radius 47.
        castleW = w / 3; // each castle cell is a third of the view width
        final int castleCenterX = castleW / 2;
        final int castleR = (castleW / 2) - 3;

        // Position of the user marker, scaled from a 2000x2000 map
        int realUserX = NONE;
        int realUserY = NONE;
        int userIdx = NONE;

        if (userX != NONE) {
            // userX 1000 on a 300-pixel view gives 150, column 1; the marker is drawn only while
            // the loop is at the cell whose index equals userIdx, so an index outside 0 to 8 draws
            // no marker.
            realUserX = (int) ((userX / 2000f) * w);
            realUserY = (int) ((userY / 2000f) * w);
            userIdx = castleXYToIndex(realUserX / castleW, realUserY / castleW);
        }
        // 14 density-independent pixels converted to screen pixels.
        float textSize = 14 * getContext().getResources().getDisplayMetrics().density;

        mPaint.setTextSize(textSize);
        for (int castleY = 0; castleY < 3; castleY++) {
            for (int castleX = 0; castleX < 3; castleX++) {
                final int currentCastleIndex = castleXYToIndex(castleX, castleY);
                final int currentCenterX = castleCenterX + (castleX * castleW);
                final int currentCenterY = castleCenterX + (castleY * castleW);

                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(mCastleColors[currentCastleIndex] != NONE ? mCastleColors[currentCastleIndex]
                        : defaultColor);
                canvas.drawCircle(currentCenterX, currentCenterY, castleR,
                        mPaint);

                int textColor = Color.BLACK;
                // A pressed cell gets a white outline and white text, and this outline wins over
                // the selected one.
                if (currentlyTouchedPosition == currentCastleIndex) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(2);
                    mPaint.setColor(Color.WHITE);
                    textColor = Color.WHITE;
                    canvas.drawCircle(currentCenterX, currentCenterY, castleR,
                            mPaint);
                } else if (selectedCastle == currentCastleIndex) {
                    mPaint.setStyle(Paint.Style.STROKE);
                    mPaint.setStrokeWidth(2);
                    mPaint.setColor(selectedColor);
                    canvas.drawCircle(currentCenterX, currentCenterY, castleR,
                            mPaint);
                }

                if (userIdx == currentCastleIndex) {
                    mPaint.setStrokeWidth(2);
                    mPaint.setColor(Color.GREEN);
                    mPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(realUserX, realUserY, 10, mPaint);

                    mPaint.setColor(Color.RED);
                    mPaint.setStyle(Paint.Style.STROKE);
                    canvas.drawCircle(realUserX, realUserY, 10, mPaint);
                }

                textPaint.setColor(textColor);
                textPaint.setTextSize(textSize);
                String castleName = mCastleNames[currentCastleIndex];
                String castlePercentage = mCastlePercentages[currentCastleIndex];

                if (castleName != null && castlePercentage != null) {
                    final StaticLayout mTextLayout = new StaticLayout(
                            castleName, textPaint, castleW - 20,
                            Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);

                    // Holds the wrapped name's height; the name plus one line for the percentage
                    // is centred on the circle, with the name wrapped to castleW - 20 and set 10
                    // pixels in from the cell's left edge.
                    int width = mTextLayout.getHeight();
                    canvas.save();
                    final float topPadding = textPaint.getTextSize();
                    canvas.translate((castleW * castleX) + 10, currentCenterY
                            - (width + topPadding) / 2);
                    mTextLayout.draw(canvas);
                    canvas.restore();
                    // With a name height of 40 and text size 28, the name's top sits 34 pixels
                    // above the centre and this baseline 34 below it, centred horizontally.
                    canvas.drawText(
                            castlePercentage,
                            currentCenterX
                                    - textPaint.measureText(castlePercentage)
                                    / 2,
                            currentCenterY + (width + topPadding) / 2,
                            textPaint);
                }
            }
        }
    }

    /**
     * Selects the castle with the given castleId.
     * 
     * @param castleId
     *            the id of the castle.
     */
    public void selectCastle(int castleId) {
        selectedCastle = castleId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return mGestureDetector.onTouchEvent(event);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onDown(MotionEvent e) {
        // The column is clamped to 2 for a touch on the right edge, while a row of 3 or more
        // leaves nothing pressed; with cells of 100, a touch at (250, 120) is cell 5.
        int castleX = Math.min((int) (e.getX() / castleW), 2);
        int castleY = (int) (e.getY() / castleW);
        currentlyTouchedPosition = castleY < 3 ? castleXYToIndex(castleX, castleY) : NONE;
        invalidate();

        // Returning true claims the gesture, so the detector keeps getting the later events that
        // end in a tap or long press.
        return true;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
            float velocityY) {
        // A fling clears the pressed cell, so the gesture ends without a click.
        currentlyTouchedPosition = -1;
        invalidate();
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onLongPress(MotionEvent e) {
        // A long press acts like a tap: it reports the pressed cell and then clears it.
        onSingleTapUp(e);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
            float distanceY) {
        // Dragging clears the pressed cell and removes its highlight.
        currentlyTouchedPosition = -1;
        invalidate();
        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onShowPress(MotionEvent e) {
        // Do nothing.
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // Reports the cell recorded by onDown, in the same 0 to 8 numbering that selectCastle
        // compares against, then clears it so it is reported once.
        if (mCastleClickListener != null && currentlyTouchedPosition != NONE) {
            mCastleClickListener.onCastleClick(currentlyTouchedPosition);
        }
        currentlyTouchedPosition = -1;
        invalidate();
        return false;
    }

    /**
     * Converts X and Y to indexes.
     * 
     * @param x
     *            the x.
     * @param y
     *            the y.
     * @return the index.
     */
    private int castleXYToIndex(int x, int y) {
        int result = x;
        // Rows 0, 1 and 2 add 0, 3 and 6, so (1, 2) gives 7; any other row adds nothing.
        switch (y) {
        case 2:
            result += 6;
            break;

        case 1:
            result += 3;
            break;

        default:
            // First row: no offset.
        }
        return result;
    }

    /**
     * The interface for the castle click listener.
     */
    public interface OnCastleClickListener {

        /**
         * Called when a castle is clicked.
         * 
         * @param castleId
         *            the castle id.
         */
        public void onCastleClick(int castleId);
    }
}
