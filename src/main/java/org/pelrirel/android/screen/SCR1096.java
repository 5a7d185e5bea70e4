/*
 * Shows one note loaded by CMD1096 into MDL1096, starting from the id in the arguments. Arrow
 * buttons load the model's previous or next note id. Tapping the text opens editor 1095 with the
 * note's id, title and content. The delete button sets goTo1092 before sending the delete, so the
 * update that follows navigates to list 1092 instead of showing the note.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1096;
import org.pelrirel.android.model.MDL1096;
import org.pelrirel.android.utils.LogUtils;

public class SCR1096 extends SimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1096");
	public TextView noteContent;
	public View arrowNext;
	public View arrowPrev;
	public View deleteBtn;
	private boolean goTo1092 = false;
	/**
	 * Typed view of model, used for ids and texts; update casts it again before reading.
	 */
	private MDL1096 mdl;
	private String noteId = "";

	public SCR1096() {
		title = R.string.scr1096_title;
		mMainLayout = R.layout.screen_layout_1096;
		model = new MDL1096();
		mdl = (MDL1096) model;
	}

	@Override
	protected String getUid() {
		return "1096";
	}

	@Override
	protected void prepareScreen() {
		// The footer layout must be inflated into mFooter before the arrow and delete buttons are
		// looked up in it below.
		getLayoutInflater().inflate(R.layout.scr1096_footer, mFooter);

		showActionBar();

		Bundle args = getArguments();
		if (args != null) {
			noteId = args.getString("id");
		}

		noteContent = (TextView) mMainView
				.findViewById(R.id.scr1096_note_content);
		arrowNext = mFooter.findViewById(R.id.scr1096_arrow_next);
		arrowPrev = mFooter.findViewById(R.id.scr1096_arrow_prev);
		deleteBtn = mFooter.findViewById(R.id.scr1096_delete_button);

		noteContent.setOnClickListener(mClickListener);
		arrowNext.setOnClickListener(mClickListener);
		arrowPrev.setOnClickListener(mClickListener);
		deleteBtn.setOnClickListener(mClickListener);
	}

	@Override
	public void update() {
		mdl = (MDL1096) model;
		// After a delete there is no note left to show, so the screen leaves instead of filling
		// the views.
		if (goTo1092) {
			App.navigate(1092);
		} else {
			setScreenTitle(mdl.noteTitle);
			noteContent.setText(mdl.noteContent);
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1096_delete_button:
			delete();
			break;
		case R.id.scr1096_arrow_prev:
			showPrev();
			break;
		case R.id.scr1096_arrow_next:
			showNext();
			break;
		case R.id.scr1096_note_content:
			editNote();
			break;
		}
	}

	private void editNote() {
		Bundle args = new Bundle();
		args.putString("id", mdl.noteId);
		args.putString("content", mdl.noteContent);
		args.putString("title", mdl.noteTitle);
		App.navigate(1095, args);
	}

	private void delete() {
		goTo1092 = true;
		CMD1096.deleteMessage(this, mdl.noteId);
	}

	private void showNext() {
		// Navigation uses the ids the model holds for the note currently shown, so each load moves
		// one note along.
		CMD1096.doLoad(this, mdl.nextNoteId);
	}

	private void showPrev() {
		CMD1096.doLoad(this, mdl.previousNoteId);
	}

	@Override
	protected void onLoad() {
		CMD1096.doLoad(this, noteId);
	}
}
