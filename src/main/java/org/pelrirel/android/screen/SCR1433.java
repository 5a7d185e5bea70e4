/*
 * Dialog that shows the license agreement text under its title. The text is set once in
 * prepareScreen, and clicks, update and load do nothing.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1433 extends SimpleDialogScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1433");

	public SCR1433() {
		mMainLayout = R.layout.scr1433_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle(getRealString(R.string.scr1433_title));
		((TextView) mMainView.findViewById(R.id.scr1433_text))
				.setText(getRealString(R.string.str_license_agreement_text));
	}

	@Override
	protected void dispatchClick(int id) {

	}

	@Override
	public void update() {

	}

	@Override
	protected void onLoad() {

	}

	@Override
	protected String getUid() {
		return "1433";
	}
}
