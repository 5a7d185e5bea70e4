package org.pelrirel.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

import org.pelrirel.android.utils.LogUtils;

/**
 * A GridView that, once expanded, takes the height of all its rows instead of scrolling inside
 * itself, so it can sit in a ScrollView together with other views.
 */
public class ExpandableHeightGridView extends GridView {

	private static final String TAG = LogUtils.makeLogTag("ExpandableHeightGridView");

	private boolean expanded;

	public ExpandableHeightGridView(Context context) {
		super(context);
	}

	public ExpandableHeightGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * When true, the grid measures itself at its full content height.
	 */
	public void setExpanded(boolean expanded) {
		this.expanded = expanded;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (expanded) {
			// With an AT_MOST height the grid adds up the heights of all rows. The limit is the
			// largest size a view can report as measured.
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(MEASURED_SIZE_MASK,
					MeasureSpec.AT_MOST);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
