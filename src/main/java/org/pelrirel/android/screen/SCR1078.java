package org.pelrirel.android.screen;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1078;
import org.pelrirel.android.command.CMD1082;
import org.pelrirel.android.model.MDL1078;

public class SCR1078 extends SimpleScreen {

	public static final String P_USER_ID = "user_id";
	public static final String P_USER_NAME = "user_name";
	private MDL1078 mdl;
	private String userId = "";
	private String userName = "";
	/**
	 * Tells update() whether the response is for a send (leave for the conversation) or for the
	 * initial load (check for a ban).
	 */
	private boolean cmdSend = false;

	private TextView txtPlayerName;
	private EditText txtMessage;
	private TextView txtSymbolsLeft;
	private Button btnSend;

	public SCR1078() {
		title = R.string.scr1078_title;
		model = new MDL1078();
		mMainLayout = R.layout.scr1078_main;
	}

	@Override
	protected void prepareScreen() {
		// Reset on every prepare so a fresh load runs the ban check instead of navigating away.
		cmdSend = false;
		Bundle args = getArguments();
		if (args != null) {
			userId = args.getString(P_USER_ID);
			userName = args.getString(P_USER_NAME);
		}
		txtPlayerName = (TextView) mMainView.findViewById(R.id.txtPlayerName);
		txtMessage = (EditText) mMainView.findViewById(R.id.txtMessage);
		txtSymbolsLeft = (TextView) mMainView.findViewById(R.id.txtSymbolsLeft);
		btnSend = (Button) mMainView.findViewById(R.id.btnSend);
		txtPlayerName.setText(userName);
		txtPlayerName.setOnClickListener(mClickListener);
		btnSend.setOnClickListener(mClickListener);
		txtMessage.addTextChangedListener(new DescKeyPressListener(
				txtSymbolsLeft));
		txtMessage.setMovementMethod(ScrollingMovementMethod.getInstance());
	}

	@Override
	protected void onLoad() {
		CMD1078.load(this, userId);
	}

	@Override
	public void update() {
		mdl = (MDL1078) model;
		// After a send, opens conversation screen 1082 with the same user id and name.
		if (cmdSend) {
			navigateToPrivateMessagesScr();
		} else {
			checkForSilenceBan();
		}
	}

	private void navigateToPrivateMessagesScr() {
		hideKeyboard();
		Bundle args = new Bundle();
		args.putString(P_USER_ID, userId);
		args.putString(P_USER_NAME, userName);
		App.navigate(1082, args);
	}

	/**
	 * Shows the ban message when the player is not allowed to write.
	 */
	private void checkForSilenceBan() {
		mdl = (MDL1078) model;
		// When writing is not allowed, shows the ban text with the expiry date on a second line.
		if (!mdl.canWrite) {
			// create message and show NegativeFeedbackDialog

			String banMessage = getRealString(R.string.io_messages_str_silence);
			String date = mdl.banExpirationDate;
			String wholeMessage = String.format("%s\n%s", banMessage, date);

			showNegativeFeedback(wholeMessage);
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.txtPlayerName:
			App.navigate(1079);
			break;
		case R.id.btnSend:
			cmdSend = true;
			CMD1082.sendMessage(this, userId, userName, 1, txtMessage.getText()
					.toString());
			// Cleared only after the text has been read into the send call.
			txtMessage.setText("");
			break;
		default:
			break;
		}
	}

	private class DescKeyPressListener implements TextWatcher {
		/**
		 * Message length cap in characters.
		 */
		private static final int TOTAL_SYMBOLS = 500;

		private TextView symbolsLeft;

		public DescKeyPressListener(TextView s) {
			symbolsLeft = s;
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Shows characters used against the cap, e.g. "120/500", not characters remaining.
			symbolsLeft.setText(Integer.toString(s.length()) + "/"
					+ Integer.toString(TOTAL_SYMBOLS));
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s.length() > TOTAL_SYMBOLS) {
				// Cuts anything past the cap, e.g. pasting 520 characters drops the last 20; the
				// resulting change is already at 500, so no further cut follows.
				s.replace(TOTAL_SYMBOLS, s.length(), "");
			}
		}
	}

	@Override
	protected String getUid() {
		return "1078";
	}

	@Override
	public void onDialogClosed(Bundle result) {
		super.onDialogClosed(result);
		String dialogName = result.getString("dialog_name");
		// Closing the ban dialog leaves the screen when the player may not write.
		if ("negative feedback".equals(dialogName) && !mdl.canWrite) {
			App.navigateToPrevious();
		}
	}

	/*
	 * Shows the soft keyboard for the message input after a short delay.
	 */
	@Override
	public void onResume() {
		// txtMessage is null until prepareScreen() has run; the keyboard opens 200 ms after
		// resume.
		if (txtMessage != null) {
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					showSoftKeyboard(txtMessage);
				}
			}, 200);
		}
		super.onResume();
	}
}
