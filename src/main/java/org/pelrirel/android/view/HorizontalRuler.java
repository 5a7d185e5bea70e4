/*
 * Draws a translucent black strip with white row numbers placed downward, one label for every four
 * points, starting at the first multiple of four at or after the stored visible point and shifted
 * up by the stored pixel offset. Callers pass both values through update, which stores them and
 * schedules a redraw.
 */
package org.pelrirel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class HorizontalRuler extends View {
	Paint mPaint = new Paint();
	int mTop = 0, mVisiblePointTop = 0;

	public HorizontalRuler(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

		canvas.drawARGB(127, 0, 0, 0);

		int tile;

		// Adjust position
		while (this.mVisiblePointTop % 4 != 0) {
			mVisiblePointTop++;
		}
		int lineYCoord = GlobalMapScrollView
				.pointToPixel(this.mVisiblePointTop) - mTop;

		// Draw row labels
		mPaint.setColor(Color.WHITE);
		mPaint.setStrokeWidth(4.0f);

		// The loop above rounded the field up and kept it, so a visible point of 10 becomes 12,
		// the first label reads 12 / 4 + 1 = 4, and it sits at pointToPixel(12) - mTop.
		tile = mVisiblePointTop / 4;
		tile++;
		int h = getHeight();
		while (lineYCoord < h) {
			canvas.drawText(Integer.toString(tile), 5, lineYCoord, mPaint);
			lineYCoord += GlobalMapScrollView.pointToPixel(4);
			tile++;
		}
	}

	public void update(int top, int visiblePointTop) {
		this.mTop = top;
		this.mVisiblePointTop = visiblePointTop;
		invalidate();
	}
}
