/*
 * Draws a translucent black strip with white column numbers placed across the top, one label for
 * every four points, starting at the first multiple of four at or after the stored visible point
 * and shifted left by the stored pixel offset. Callers pass both values through update, which
 * stores them and schedules a redraw.
 */
package org.pelrirel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class VerticalRuler extends View {
	Paint mPaint = new Paint();
	int mLeft = 0, mVisiblePointLeft = 0;

	public VerticalRuler(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		canvas.drawARGB(127, 0, 0, 0);

		int tile;

		// Adjust position
		while (this.mVisiblePointLeft % 4 != 0) {
			mVisiblePointLeft++;
		}
		int colXCoord = GlobalMapScrollView
				.pointToPixel(this.mVisiblePointLeft)
				- mLeft;

		// Draw column labels
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(4.0f);

		// The loop above rounded the field up and kept it, so a visible point of 5 becomes 8, the
		// first label reads 8 / 4 + 1 = 3, and its baseline sits 20 pixels down at pointToPixel(8)
		// - mLeft.
		tile = mVisiblePointLeft / 4;
		tile++;
		int w = getWidth();
		while (colXCoord < w) {
			canvas.drawText(Integer.toString(tile), colXCoord, 20, mPaint);
			colXCoord += GlobalMapScrollView.pointToPixel(4);
			tile++;
		}
	}

	public void update(int left, int visiblePointLeft) {
		this.mLeft = left;
		this.mVisiblePointLeft = visiblePointLeft;
		invalidate();
	}
}
