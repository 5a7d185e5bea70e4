/*
 * Login error dialog with try-again and forgot-password buttons. Each button answers through
 * App.navigateBackFromDialog with a Bundle that holds "dialog_name" set to NAME and "result" set
 * to TRY_AGAIN or FORGOT_PASSWORD. The public constants let the receiving screen match these exact
 * strings. Update and load do nothing.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1430 extends SimpleDialogScreen {

	private final static String TAG = LogUtils.makeLogTag("SCR1430");
	public final static String NAME = "login error dialog";
	public final static String TRY_AGAIN = "try again";
	public final static String FORGOT_PASSWORD = "forgot password";

	public SCR1430() {
		mMainLayout = R.layout.scr1430_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle(getRealString(R.string.io_login_str_error_user_pass));
		mMainView.findViewById(R.id.scr1430_btn_try_again).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1430_btn_forgot_password)
				.setOnClickListener(mClickListener);

	}

	@Override
	public void update() {
	}

	@Override
	protected void dispatchClick(int id) {
		// The Bundle is built before the switch so both buttons share the dialog_name entry. An id
		// that matches neither case sends nothing back.
		Bundle results = new Bundle();
		results.putString("dialog_name", NAME);
		switch (id) {
		case R.id.scr1430_btn_try_again:
			results.putString("result", TRY_AGAIN);
			App.navigateBackFromDialog(this, results);
			break;
		case R.id.scr1430_btn_forgot_password:
			results.putString("result", FORGOT_PASSWORD);
			App.navigateBackFromDialog(this, results);
			break;
		}
	}

	@Override
	protected void onLoad() {

	}

	@Override
	protected String getUid() {
		return "1430";
	}

}
