/*
 * Simple screen backed by MDL1414 with two tabs, its own selected and one leading to screen 1010;
 * onLoad and update do nothing.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1414;
import org.pelrirel.android.utils.LogUtils;

public class SCR1414 extends SimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1414");

	public SCR1414() {
		title = R.string.scr1414_title;
		mMainLayout = R.layout.scr1414_main;
		model = new MDL1414();
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1414_title, 0, true);
		addTab(R.string.scr1010_title, 1010, false);
		mMainView.findViewById(R.id.scr1414_btn_1).setOnClickListener(mClickListener);
	}

	@Override
	protected void onLoad() {
	}

	@Override
	public void update() {
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1414_btn_1:
			// The single button only shows the title string resource as positive feedback; no
			// request is sent.
			showPositiveFeedback(title);
			break;
		}
	}

	@Override
	protected String getUid() {
		return "1414";
	}
}
