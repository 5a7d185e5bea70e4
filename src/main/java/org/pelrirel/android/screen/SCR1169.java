/*
 * Shows the user's current mail address and offers two actions: resend the confirmation mail, or
 * check a typed address and ask CMD1169 to change to it and send there. onLoad starts
 * CMD1169.doLoad, and update copies MDL1169.currentMail into the text view.
 */
package org.pelrirel.android.screen;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1169;
import org.pelrirel.android.model.MDL1169;
import org.pelrirel.android.utils.LogUtils;

public class SCR1169 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1169");

	private TextView txtUserEmail;
	private Button btnSend;
	private EditText txtEmail;
	private Button btnChangeSend;

	@Override
	protected String getUid() {
		return "1169";
	}

	public SCR1169() {
		title = R.string.scr1169_title;
		mMainLayout = R.layout.scr1169_main;
		model = new MDL1169();
	}

	@Override
	protected void prepareScreen() {
		txtUserEmail = (TextView) mMainView.findViewById(R.id.scr1169_user_email);
		btnSend = (Button) mMainView.findViewById(R.id.scr1169_btn_send);
		txtEmail = (EditText) mMainView.findViewById(R.id.scr1169_txt_email);
		btnChangeSend = (Button) mMainView.findViewById(R.id.scr1169_btn_change_send);
		
		btnSend.setOnClickListener(mClickListener);
		btnChangeSend.setOnClickListener(mClickListener);
	}

	@Override
	protected void onLoad() {
		CMD1169.doLoad(this);
	}

	@Override
	public void update() {
		MDL1169 mdl = (MDL1169) model;
		txtUserEmail.setText(mdl.currentMail);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1169_btn_send:
			CMD1169.sendConfirmationMail(this);
			break;
		case R.id.scr1169_btn_change_send:
			String newEmail = txtEmail.getText().toString();
			// An address that fails the pattern sends no command, and the screen stays as it is.
			if (emailIsValid(newEmail)) {
				CMD1169.changeConfirmationMail(this, newEmail);
			}
			break;
		default:
			break;
		}
	}
	
	private boolean emailIsValid(String newEmail) {
		boolean isValid = false;
		final String EMAIL_ADDRESS_PATTERN = "^[a-z0-9!#$%&'*+/=?^_`{|}~-]+(?:\\.[a-z0-9!#$%&'*+/=?^_`{|}~-]+)*@(?:[a-z0-9](?:[a-z0-9-]*[a-z0-9])?\\.)+[a-z0-9](?:[a-z0-9-]*[a-z0-9])?$";
		Pattern pattern = Pattern.compile(EMAIL_ADDRESS_PATTERN);
		Matcher matcher = pattern.matcher(newEmail);
		if (matcher.matches()) {
			isValid = true;
		}
		return isValid;
	}
}
