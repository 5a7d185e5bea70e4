/*
 * Edits a note's title and content, limiting content to 300 characters with a live count of
 * characters left. When the arguments carry a non-empty id, title and content are prefilled from
 * them. Saving sets goTo1092 and hands the texts to CMD1094. The update that follows then
 * navigates to the notes list 1092. SCR1095 reuses this screen and replaces only how the save is
 * sent.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1094;
import org.pelrirel.android.model.MDL1094;
import org.pelrirel.android.utils.LogUtils;

public class SCR1094 extends SimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1094");
	private static final int MAX_CHARS = 300;
	private TextView charsLeft;
	private EditText noteContent;
	private EditText noteTitle;
	/**
	 * Kept equal to MAX_CHARS minus the current content length by updateCharsLeft.
	 */
	private Integer charactersLeft = MAX_CHARS;
	protected String nId = "";
	protected String nTitle = "";
	protected String nContent = "";
	/**
	 * Set by saveNote so the next update leaves for screen 1092; other updates do nothing.
	 */
	protected boolean goTo1092 = false;

	public SCR1094() {
		title = R.string.scr1094_title;
		mMainLayout = R.layout.scr1094_main;
		model = new MDL1094();
	}

	@Override
	protected String getUid() {
		return "1094";
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		if (args != null) {
			nId = args.getString("id");
			nTitle = args.getString("title");
			nContent = args.getString("content");
		}

		noteContent = (EditText) mMainView
				.findViewById(R.id.scr_1094_note_content);
		noteTitle = (EditText) mMainView.findViewById(R.id.scr_1094_note_title);
		charsLeft = (TextView) mMainView
				.findViewById(R.id.scr_1094_characters_left);

		// An empty or null id means a new note, so the fields stay blank.
		if (!TextUtils.isEmpty(nId)) {
			noteContent.setText(nContent);
			noteTitle.setText(nTitle);
		}

		InputFilter[] filterArray = new InputFilter[1];
		filterArray[0] = new InputFilter.LengthFilter(MAX_CHARS);
		noteContent.setFilters(filterArray);

		// The watcher is added after the prefill, so setText above does not trigger it; the call
		// at the end of prepareScreen sets the first count.
		noteContent.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				updateCharsLeft();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		Button saveButton = (Button) mMainView
				.findViewById(R.id.scr_1094_save_button);
		saveButton.setOnClickListener(mClickListener);

		updateCharsLeft();
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr_1094_save_button:
			saveNote(noteTitle.getText().toString(), noteContent.getText()
					.toString());
			break;
		}
	}

	public void updateCharsLeft() {
		final Integer noteLength = noteContent.getText().length();
		// For example, 120 typed characters give 300 - 120 = 180, shown after the label text and a
		// space.
		charactersLeft = MAX_CHARS - noteLength;
		charsLeft.setText(getRealString(R.string.scr_1094_item2) + " "
				+ charactersLeft.toString());
	}

	public void saveNote(String msgTitle, String msgContent) {
		goTo1092 = true;
		CMD1094.saveNote(this, msgTitle, msgContent);
	}

	@Override
	protected void onLoad() {
	}

	@Override
	public void update() {
		if (goTo1092) {
			App.navigate(1092);
		}
	}
}
