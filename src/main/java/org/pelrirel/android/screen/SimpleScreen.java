/*
 * Base for screens built from fixed layouts rather than models. drawScreenContent inflates
 * screen_simple into the container. When set, mMainLayout replaces the scroll view's content and
 * mHeaderLayout replaces the header's content, so subclasses must set these ids before drawing.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

/*
 * Provides common methods and fields for screens not based on any models.
 */
public abstract class SimpleScreen extends Screen {

	final private static String TAG = LogUtils.makeLogTag("SimpleScreen");
	public static int NO_LAYOUT = 0;
	
	protected int mMainLayout;

	protected int mHeaderLayout;
	
	protected View mMainView;
	
	protected ScrollView scrollContainer;
	
	protected View mHeaderView;

	@Override
	protected abstract void dispatchClick(int clickid);

	@Override
	protected abstract void onLoad();

	@Override
	protected abstract void prepareScreen();

	@Override
	public abstract void update();
	
	@Override
	protected void drawScreenContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		inflater.inflate(R.layout.screen_simple, container);
		scrollContainer = (ScrollView) container.findViewById(R.id.simpleScreen);
		
		if (mMainLayout != NO_LAYOUT) {
			// A ScrollView holds only one direct child, so the existing content is removed before
			// the main layout is inflated into it.
			scrollContainer.removeAllViews();
			mMainView = inflater.inflate(mMainLayout, scrollContainer);
		}
		
		// mHeader is assigned even when no header layout is set, so it keeps the header section
		// that screen_simple provides.
		mHeader = (ViewGroup) container.findViewById(R.id.body_layout_header);
		if(mHeaderLayout != NO_LAYOUT) {
			mHeader.removeAllViews();
			mHeaderView = inflater.inflate(mHeaderLayout, mHeader);
		}

	}
	
	/**
	 * Needs drawScreenContent to have run first, since scrollContainer is null until then.
	 */
	public void setFillViewport(boolean fillScreen) {
		scrollContainer.setFillViewport(fillScreen);
	}
}
