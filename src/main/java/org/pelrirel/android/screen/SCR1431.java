/*
 * Password-recovery form. The send button reads the email field and checks it with
 * EmailUtils.isValidMail. A valid address goes out through CMD1431.sendPassword, and an invalid
 * one shows the email error. When the command succeeds, the base handling runs first, and the
 * screen goes back only if the last entered email was valid and the model reports no error.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1431;
import org.pelrirel.android.model.MDL1431;
import org.pelrirel.android.utils.EmailUtils;
import org.pelrirel.android.utils.LogUtils;

public class SCR1431 extends SimpleScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1431");

	private TextView emailField;
	/**
	 * Holds the result of the latest validity check, starts false, and is what onCmdSuccess reads
	 * to decide whether to leave the screen.
	 */
	private boolean enteredValidEmail;

	public SCR1431() {
		enteredValidEmail = false;
		title = R.string.scr1431_title;
		mMainLayout = R.layout.scr1431_main;
		model = new MDL1431();
	}

	@Override
	protected void prepareScreen() {
		mMainView.findViewById(R.id.sendPasswordBtn).setOnClickListener(mClickListener);
		emailField = (TextView) mMainView.findViewById(R.id.emailInput);
		emailField.requestFocus();
	}

	@Override
	protected void onLoad() {
	}

	@Override
	public void update() {
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.sendPasswordBtn:
			String email = emailField.getText().toString();
			enteredValidEmail = EmailUtils.isValidMail(email);
			if (enteredValidEmail) {
				CMD1431.sendPassword(this, email);
			} else {
				showNegativeFeedback(R.string.io_register_str_error_email);
			}
			break;
		}
	}

	@Override
	public void onCmdSuccess(String callerUid, String callerAction, String data) {
		// super runs first, so the base class handles the reply before the error check below.
		super.onCmdSuccess(callerUid, callerAction, data);
		if (enteredValidEmail && !model.hasError()) {
			App.navigateBack();
		}
	}

	@Override
	protected String getUid() {
		return "1431";
	}
}
