/*
 * A FrameLayout with the three standard constructors; its onDraw only calls the superclass, so it
 * lays out and draws exactly like a plain FrameLayout.
 */
package org.pelrirel.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TiledLayout extends FrameLayout {

	public TiledLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public TiledLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TiledLayout(Context context) {
		super(context);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

}
