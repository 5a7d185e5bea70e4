package org.pelrirel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import org.pelrirel.android.utils.LogUtils;

/**
 * A ScrollView that tells a ScrollViewListener about every change of its scroll position.
 */
public class ObservableScrollView extends ScrollView {

	private static final String TAG = LogUtils.makeLogTag("ObservableScrollView");

	private ScrollViewListener scrollViewListener;

	public ObservableScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Replaces the listener; null stops the reports.
	 */
	public void setScrollViewListener(ScrollViewListener scrollViewListener) {
		this.scrollViewListener = scrollViewListener;
	}

	@Override
	protected void onScrollChanged(int x, int y, int oldx, int oldy) {
		super.onScrollChanged(x, y, oldx, oldy);
		if (scrollViewListener != null) {
			scrollViewListener.onScrollChanged(this, x, y, oldx, oldy);
		}
	}
}
