package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;

/**
 * Test dialog that shows the text passed in its "message" argument.
 */
public class SCR3007 extends SimpleDialogScreen {

	public SCR3007() {
		mMainLayout = R.layout.scr3007_layout;
	}

	@Override
	protected void prepareScreen() {
		((TextView) mMainView.findViewById(R.id.dialog_textview_message)).setText(args
				.getString(MESSAGE));
	}

	@Override
	protected void dispatchClick(int clickid) {
	}

	@Override
	protected void onLoad() {
	}

	@Override
	public void update() {
	}

	@Override
	protected String getUid() {
		return "3007";
	}
}
