/*
 * Test screen with uid "3004" whose buttons try out navigation, a command, feedback and dialogs.
 * drawScreenContent inflates the layout and wires its fixed buttons. It then appends six buttons
 * built in code for screens 1012 to 1017, and keeps the screen-id field for doOpenScreen. Actions
 * use App.navigate with numeric screen ids and optional Bundle arguments, CMD3004 for the loan
 * request, and the base-class showNegativeFeedback and showConfirmation helpers.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD3004;
import org.pelrirel.android.model.MDL3004;
import org.pelrirel.android.utils.LogUtils;

public class SCR3004 extends Screen {

	/**
	 * Passed to showConfirmation and compared in onDialogClosed to recognise that dialog's result.
	 */
	public static final String CONFIRM_DIALOG_NAME = "test confirmation dialog";

	static final String TAG = LogUtils.makeLogTag("SCR3004");

	/**
	 * Assigned at the end of drawScreenContent and read only by doOpenScreen.
	 */
	EditText mScreenEditText;

	public SCR3004() {
		title = R.string.scr3004_title;
		model = new MDL3004();
	}

	@Override
	protected void drawScreenContent(LayoutInflater inflater, ViewGroup c,
			Bundle savedInstanceState) {
		// Passing c as root attaches the layout to it and returns c, so the lookups below search
		// within the container.
		View v = inflater.inflate(R.layout.scr3004_main, c);
		Button btnTest = (Button) v.findViewById(R.id.btn_test);
		btnTest.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				doTakeLoan();
			}
		});

		Button btnGo1 = (Button) v.findViewById(R.id.btn_go1);
		btnGo1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doGo(true);
			}
		});

		Button btnGo2 = (Button) v.findViewById(R.id.btn_go2);
		btnGo2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doGo(false);
			}
		});

		Button btnOpen = (Button) v.findViewById(R.id.btn_open);
		btnOpen.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doOpenScreen();
			}
		});

		Button btnDialog = (Button) v.findViewById(R.id.btn_dialog);
		btnDialog.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				doOpenDialog();
			}
		});

		Button btnNegativeFeedback = (Button) v
				.findViewById(R.id.btn_negative_feedback);
		btnNegativeFeedback.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showNegativeFeedback(R.string.dummy);
			}
		});

		Button btnConfirmation = (Button) v.findViewById(R.id.btn_confirmation);
		btnConfirmation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showConfirmation(CONFIRM_DIALOG_NAME, R.string.dummy);
			}
		});

		// Buttons created in code are appended to the scr3004 group after the layout's own views.
		// Each one navigates to its screen id with an empty bundle.
		Button b = new Button(getActivity());
		((ViewGroup) v.findViewById(R.id.scr3004)).addView(b);
		b.setText("1012");
		b.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b1 = new Bundle();
				App.navigate(1012, b1);
			}
		});

		Button b1 = new Button(getActivity());
		((ViewGroup) v.findViewById(R.id.scr3004)).addView(b1);
		b1.setText("1013 no max happiness");
		b1.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b1 = new Bundle();
				App.navigate(1013, b1);
			}
		});

		Button b2 = new Button(getActivity());
		((ViewGroup) v.findViewById(R.id.scr3004)).addView(b2);
		b2.setText("1013 max happiness");
		b2.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b1 = new Bundle();
				App.navigate(1013, b1);
			}
		});

		Button b3 = new Button(getActivity());
		((ViewGroup) v.findViewById(R.id.scr3004)).addView(b3);
		b3.setText("1014");
		b3.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b1 = new Bundle();
				App.navigate(1014, b1);
			}
		});

		Button b4 = new Button(getActivity());
		((ViewGroup) v.findViewById(R.id.scr3004)).addView(b4);
		b4.setText("1015");
		b4.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle b1 = new Bundle();
				App.navigate(1015, b1);
			}
		});

		Button b5 = new Button(getActivity());
		((ViewGroup) v.findViewById(R.id.scr3004)).addView(b5);
		b5.setText("1017");
		b5.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle b1 = new Bundle();
				App.navigate(1017, b1);
			}
		});

		// The screen-id field is looked up last so doOpenScreen can read what the user typed.
		mScreenEditText = (EditText) v.findViewById(R.id.scr3004_screen_id);
	}

	@Override
	public void update() {
	}

	@Override
	protected void onLoad() {
	}

	private void doTakeLoan() {
		CMD3004.doTakeLoan(this, "3");
	}

	private void doOpenScreen() {
		// Typing "3005" opens screen 3005. Empty or non-numeric text throws NumberFormatException,
		// which is caught, so the tap does nothing.
		try {
			App.navigate(Integer.parseInt(mScreenEditText.getText().toString()));
		} catch (NumberFormatException e) {
			// Not a screen id; nothing to open.
		}
	}

	private void doGo(boolean load) {
		Bundle params = new Bundle();
		// "yes" lets SCR3005.onLoad run CMD3005. "no" makes it skip loading, and a message is also
		// put in the bundle.
		if (load) {
			params.putString("load", "yes");
		} else {
			params.putString("load", "no");
			params.putString("message", "transferred via bundle");
		}
		App.navigate(3005, params);
	}

	private void doOpenDialog() {
		// The dialog's text travels to screen 3007 under the "message" key.
		Bundle dialogArguments = new Bundle();
		dialogArguments.putString("message",
				"custom dialog message, passed via bundle");

		App.navigate(3007, dialogArguments);
	}

	@Override
	public void onDialogClosed(Bundle dialogArguments) {
		// Matches only results whose dialog_name equals CONFIRM_DIALOG_NAME, meaning the dialog
		// opened by the confirmation button.
		if (dialogArguments != null && dialogArguments != null
				&& dialogArguments.getString("dialog_name") != null
				&& (dialogArguments.getString("dialog_name")
						.equals(CONFIRM_DIALOG_NAME))) {
		}
	}

	@Override
	protected String getUid() {
		return "3004";
	}
}
