/*
 * Tabbed screen with its own tab (id 0, selected) and a second tab that opens screen 1010. Its
 * single button answers with positive feedback. onLoad and update are empty, so the MDL1461 model
 * created in the constructor is not read in this class.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1461;
import org.pelrirel.android.utils.LogUtils;

public class SCR1461 extends SimpleScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils
			.makeLogTag("SCR1461");

	public SCR1461() {
		title = R.string.scr1461_title;
		mMainLayout = R.layout.scr1461_main;
		model = new MDL1461();
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1461_title, 0, true);
		addTab(R.string.scr1010_title, 1010, false);
		mMainView.findViewById(R.id.scr1461_btn_1).setOnClickListener(
				mClickListener);

	}

	@Override
	protected void onLoad() {

	}

	@Override
	public void update() {

	}

	@Override
	protected void dispatchClick(int btnId) {
		switch (btnId) {

		case R.id.scr1461_btn_1:
			// title is the string resource id set in the constructor, and it is passed directly as
			// the feedback message.
			showPositiveFeedback(title);
			break;

		}

	}

	@Override
	protected String getUid() {
		return "1461";
	}
}
