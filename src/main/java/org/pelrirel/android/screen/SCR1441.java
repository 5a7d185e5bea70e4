/*
 * Lets the user edit a description of at most maxNumberOfCharacters characters and sends it on to
 * screen 1055. prepareScreen wires the update button, caps the editor with a length filter and
 * adds a watcher that redraws the "length/limit" counter after each edit. update fills the editor
 * from the "description" argument, and the update button reads the editor back and sends the text
 * under that same key.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1441;
import org.pelrirel.android.model.MDL1441;
import org.pelrirel.android.utils.LogUtils;

public class SCR1441 extends SimpleScreen {

	public SCR1441() {
		super();
		title = R.string.scr1441_title;
		mMainLayout = R.layout.scr1441_main;
		model = new MDL1441();
	}

	private static final String TAG = LogUtils.makeLogTag("SCR1441");

	private TextView counterView;
	private EditText descriptionView;
	/**
	 * Read once by the input filter in prepareScreen, so a later change alters only the counter
	 * text and not the cap.
	 */
	private int maxNumberOfCharacters = 250;
	private String currentDescription = "";

	@Override
	protected void prepareScreen() {
		mMainView.findViewById(R.id.scr1441_update_btn).setOnClickListener(
				mClickListener);
		counterView = (TextView) mMainView.findViewById(R.id.scr1441_word_count);
		descriptionView = (EditText) mMainView.findViewById(R.id.scr1441_text);
		InputFilter[] filters = new InputFilter[1];
		filters[0] = new InputFilter.LengthFilter(maxNumberOfCharacters);
		// The filter also applies to setText, so a longer description coming from the arguments is
		// cut to 250 characters.
		descriptionView.setFilters(filters);

		// Count the letters in real time
		descriptionView.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				onDescriptionTextChangeCounter();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
			}
		});
	}

	@Override
	protected void onLoad() {
		CMD1441.doLoad(this);
	}

	/**
	 * Shows the description passed in the arguments
	 */
	@Override
	public void update() {

		Bundle args = getArguments();
		// Without arguments the previous currentDescription is kept; with arguments but no
		// "description" key it is cleared to "".
		if (args != null) {
			if (args.containsKey("description")) {
				currentDescription = args.getString("description");
			} else {
				currentDescription = "";
			}
		}
		descriptionView.setText(currentDescription);

		onDescriptionTextChangeCounter();
	}

	private void onDescriptionTextChangeCounter() {
		// Counts characters, so 12 characters in the editor show as "12/250".
		int len = descriptionView.length();
		counterView.setText(Integer.toString(len) + "/"
				+ Integer.toString(maxNumberOfCharacters));
	}

	@Override
	protected void dispatchClick(int view) {
		switch (view) {
		case R.id.scr1441_update_btn:
			currentDescription = descriptionView.getText().toString();
			Bundle args = new Bundle();
			args.putString("description", currentDescription);
			App.navigate(Integer.valueOf(1055), args);
			break;
		default:
			break;
		}
	}

	@Override
	protected String getUid() {
		return "1441";
	}
}
