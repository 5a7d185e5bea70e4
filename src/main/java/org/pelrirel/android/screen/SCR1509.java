/*
 * Message dialog that cannot be cancelled; it shows the "message" argument and closes with a
 * result bundle naming NEGATIVE_FEEDBACK. The close button and the back key both lead to
 * navigateBack, which hands that bundle to App.navigateBackFromDialog.
 */
package org.pelrirel.android.screen;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

public class SCR1509 extends DialogScreen {
	public static final String NEGATIVE_FEEDBACK = "negative feedback";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		// With the dialog not cancelable, back and outside touches do not dismiss it on their own,
		// so every way out goes through navigateBack and reports a result.
		setCancelable(false);
		// addKeyListener reads getDialog, so the dialog must already exist when onCreateView runs.
		addKeyListener();

		View view = inflater.inflate(R.layout.scr1509_layout, container, false);

		Bundle args = getArguments();
		if (args != null) {
			((TextView) view.findViewById(R.id.scr1509_textview_info))
					.setText(args.getString("message"));
		}

		view.findViewById(R.id.scr1509_close_button).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						navigateBack();
					}
				});

		return view;
	}

	private void addKeyListener() {
		final Dialog dialog = getDialog();
		dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
			@Override
			public boolean onKey(DialogInterface dialog, int keyCode,
					KeyEvent event) {
				// The back key is consumed on both down and up, but navigateBack runs only on
				// ACTION_UP, so one press sends one result. Other keys return false and get
				// default handling.
				if (keyCode == KeyEvent.KEYCODE_BACK) {
					if (event.getAction() == KeyEvent.ACTION_UP) {
						navigateBack();
					}
					return true;
				}
				return false;
			}
		});
	}

	private void navigateBack() {
		Bundle result = new Bundle();
		result.putString("dialog_name", NEGATIVE_FEEDBACK);
		App.navigateBackFromDialog(this, result);
	}

	@Override
	protected String getUid() {
		return "1509";
	}
}
