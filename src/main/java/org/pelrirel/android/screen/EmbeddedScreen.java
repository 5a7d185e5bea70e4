/*
 * Sets the embedded screen layout and, in drawScreenContent, inflates a main layout chosen by
 * subclasses into the given container; the expand and collapse notifications do nothing here.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.pelrirel.android.R;

public class EmbeddedScreen extends Screen {

	protected ViewGroup mMainView;
	/**
	 * Layout resource id for the main content; 0 skips inflation and leaves mMainView null.
	 */
	protected int mMainLayout = 0;

	public EmbeddedScreen() {
		layout = R.layout.screen_layout_embedded;
	}

	@Override
	protected void drawScreenContent(LayoutInflater inflater, ViewGroup vg,
			Bundle savedInstanceState) {
		if (0 != mMainLayout) {
			// inflate the main layout
			mMainView = (ViewGroup) inflater.inflate(mMainLayout, vg, false);
			vg.addView(mMainView);
		}

	}

	public void notifyExpanded() {
	}

	public void notifyCollapsed() {
	}
}
