/*
 * Dialog for writing one of three kinds of message, chosen by the MESSAGE_TYPE argument: private,
 * tribune or announcement. prepareScreen reads the arguments, sets up the text field with a live
 * counter capped at TOTAL_SYMBOLS, then titles the dialog by type. The send button goes through
 * mClickListener to dispatchClick, which passes the text to the command for the current type. When
 * onCmdSuccess sees a "send" command and the model reports no error, it hides the keyboard and
 * navigates back with a success bundle.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.io.IOException;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1082;
import org.pelrirel.android.command.CMD1088;
import org.pelrirel.android.command.CMD1090;
import org.pelrirel.android.model.BaseModel;

public class SCR2502 extends SimpleDialogScreen {
	/**
	 * Same text as the dialog_name put in the result bundle in onCmdSuccess.
	 */
	public static final String NAME = "write_message_dialog";

	public static final int PRIVATE_MESSAGE = 1;
	public static final int TRIBUNE_MESSAGE = 2;
	public static final int ANNOUNCEMENT = 3;
	public static final String MESSAGE_TYPE = "message_type";

	/**
	 * The limit is kept by trimming in afterTextChanged and shown by the counter as "n/500".
	 */
	private static final int TOTAL_SYMBOLS = 500;

	public static final String USERNAME = "username";
	public static final String USER_ID = "user_id";

	/**
	 * Defaults to 0 without arguments, which matches none of the three types, so the title stays
	 * empty and sending does nothing.
	 */
	private int messageType;
	private String userId;
	private String username;

	private EditText message;
	
	public SCR2502() {
		// This model's update discards the response body. The screen only reads its error state,
		// in onCmdSuccess.
		model = new BaseModel() {
			@Override
			public void update(String content) throws IOException {
			}
		};
		mMainLayout = R.layout.write_message;
	}

	@Override
	protected void prepareScreen() {
		// initParams must run before setTitle, which switches on messageType and uses username.
		initParams();
		initMessageFields();
		setTitle();
	}

	private void initParams() {
		Bundle args = getArguments();
		if (args != null) {
			messageType = args.getInt(MESSAGE_TYPE);
			// Username and userId are read only for private messages, so the other types leave
			// them null.
			if (PRIVATE_MESSAGE == messageType) {
				username = args.getString(USERNAME);
				userId = args.getString(USER_ID);
			}
		}
	}

	private void initMessageFields() {
		message = (EditText) mMainView.findViewById(R.id.txtDescription);
		message.setVisibility(View.VISIBLE);
		message.setMovementMethod(ScrollingMovementMethod.getInstance());

		TextView symbolsLeft = (TextView) mMainView
				.findViewById(R.id.txtSymbolsLeft);
		// Starts at "0/500" before any typing.
		symbolsLeft.setText(0 + "/" + Integer.toString(TOTAL_SYMBOLS));

		Button btn = (Button) mMainView.findViewById(R.id.btnSendMessage);

		message.addTextChangedListener(new DescKeyPressListener(symbolsLeft));
		btn.setOnClickListener(mClickListener);

		// Focuses the field and opens the keyboard as soon as the dialog is prepared.
		message.requestFocus();
		showSoftKeyboard(message);
	}

	private void setTitle() {
		String title = "";
		switch (messageType) {
		case PRIVATE_MESSAGE:
			title = username;
			break;
		case TRIBUNE_MESSAGE:
			title = getRealString(R.string.scr1088_title);
			break;
		case ANNOUNCEMENT:
			title = getRealString(R.string.scr1090_title);
			break;
		}
		setTitle(title);
	}

	public void update() {
	}

	@Override
	protected void onLoad() {
	}

	@Override
	protected void dispatchClick(int viewId) {
		if (viewId == R.id.btnSendMessage) {
			String text = message.getText().toString();
			switch (messageType) {
			case PRIVATE_MESSAGE:
				sendPrivateMessage(text);
				break;
			case TRIBUNE_MESSAGE:
				sendTribuneMessage(text);
				break;
			case ANNOUNCEMENT:
				sendAnnouncement(text);
				break;
			}
		}
	}

	private void sendPrivateMessage(String text) {
		CMD1082.sendMessage(this, userId, username, 1, text);
	}

	private void sendTribuneMessage(String text) {
		CMD1088.sendMessage(this, text, 1);
	}

	private void sendAnnouncement(String text) {
		CMD1090.writeMsg(this, text, 1);
	}

	@Override
	public void onCmdSuccess(String uid, String cmd, String body) {
		// Only a "send" command without a model error closes the dialog. Any other command or an
		// error leaves it open with the text intact.
		super.onCmdSuccess(uid, cmd, body);
		if (!model.hasError()) {
			if ("send".equals(cmd)) {
				hideKeyboard();
				Bundle bundle = new Bundle();
				bundle.putBoolean("succeeded", true);
				bundle.putString("dialog_name", "write_message_dialog");
				App.navigateBackFromDialog(this, bundle);
			}
		}
	}

	@Override
	public void onResume() {
		// message is null until prepareScreen has run. Once the field exists, the keyboard is
		// reopened 200 ms after each resume.
		if (message != null) {
			Handler h = new Handler();
			h.postDelayed(new Runnable() {
				@Override
				public void run() {
					showSoftKeyboard(message);
				}
			}, 200);
		}
		super.onResume();
	}

	/**
	 * Keeps the counter in step with the text and cuts anything past TOTAL_SYMBOLS.
	 */
	public class DescKeyPressListener implements TextWatcher {
		private TextView symbolsLeft;

		public DescKeyPressListener(TextView s) {
			symbolsLeft = s;
		}

		/**
		 * Typing 12 characters shows "12/500". A trim in afterTextChanged causes another change,
		 * so the counter settles on the trimmed length.
		 */
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			symbolsLeft.setText(Integer.toString(s.length()) + "/"
					+ Integer.toString(TOTAL_SYMBOLS));
		}

		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		public void afterTextChanged(Editable s) {
			// Pasting up to 520 characters deletes positions 500 to 520 and keeps the first 500.
			if (s.length() > TOTAL_SYMBOLS) {
				s.replace(TOTAL_SYMBOLS, s.length(), "");
			}
		}
	}
}
