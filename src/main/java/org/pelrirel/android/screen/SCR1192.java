/*
 * Static screen with two tabs and one button that shows this screen's title as positive feedback.
 * There is nothing to load or redraw.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1192;
import org.pelrirel.android.utils.LogUtils;

/**
 * UID: 1192
 */
public class SCR1192 extends SimpleScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1192");

	public SCR1192() {
		title = R.string.scr1192_title;
		mMainLayout = R.layout.scr1192_main;
		model = new MDL1192();
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1192_title, 0x0, true);
		addTab(R.string.scr1010_title, 0x3f2, false);
		
		mMainView.findViewById(R.id.scr1192_btn_1).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void onLoad() {
		// No - Static screen
	}

	@Override
	public void update() {
		// No - Static screen
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1192_btn_1:
			// `title` holds a string resource id, set in the constructor.
			showPositiveFeedback(title);
			break;
		}
	}

	@Override
	protected String getUid() {
		return "1192";
	}
	
	

}
