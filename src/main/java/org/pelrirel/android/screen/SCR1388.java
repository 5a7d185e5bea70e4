/*
 * A simple screen with two tabs, this one and 1010, and one button. onLoad and update do nothing.
 * Pressing the button shows positive feedback built from the title string resource.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1388;
import org.pelrirel.android.utils.LogUtils;

public class SCR1388 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1388");

	public SCR1388() {
		title = R.string.scr1388_title;
		mMainLayout = R.layout.scr1388_main;
		model = new MDL1388();
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1388_title, 0, true);
		addTab(R.string.scr1010_title, 1010, false);
		mMainView.findViewById(R.id.scr1388_btn_1).setOnClickListener(mClickListener);
	}

	@Override
	protected void onLoad() {
	}

	@Override
	public void update() {
	}

	@Override
	protected void dispatchClick(int id) {
		// Any id other than the button's falls to the default branch and does nothing.
		switch (id) {
		case R.id.scr1388_btn_1:
			showPositiveFeedback(title);
			break;

		default:
			break;
		}
	}
	
	@Override
	protected String getUid() {
		return "1388";
	}
}
