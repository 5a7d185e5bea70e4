/*
 * Builds a new alliance poll from a question, two fixed answer fields, any number of added answer
 * fields, a duration and a vote-by choice, then sends it with CMD1151.doCreate. Duration and
 * vote-by are each picked in a picker opened with App.navigate(2500, ...). pickerDialogFlag
 * records which picker is open, so onDialogClosed knows where the chosen label and id belong.
 * Added answers take ids from currentAvailableId and are tracked in activeAnswersIdsOnScreen,
 * which doCreatePoll walks to collect their text. After a create request, the next update
 * navigates to 1150.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1151;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1151;
import org.pelrirel.android.utils.LogUtils;

/**
 * 
 * Creates new poll for alliance
 * 
 */

public class SCR1151 extends SimpleScreen {

	/**
	 * enum
	 */
	private enum PICKER_DIALOG_STATUS {
		/**
		 * With NO_DIALOG, a picker result arriving in onDialogClosed changes neither choice.
		 */
		NO_DIALOG, DURATION, VOTEBY;
	}

	/**
	 * Fields
	 */
	private final static String TAG = LogUtils.makeLogTag("SCR1151");

	/**
	 * Labels for the duration picker, in the same order as durationOfPollIds, so the first label
	 * pairs with "12".
	 */
	private int[] durationOptionsStringsIds = { R.string.scr1151_12_hours,
			R.string.scr1151_24_hours, R.string.scr1151_36_hours };

	private int[] voteByOptionsStringsIds = { R.string.scr1151_vote_number,
			R.string.scr1151_net_worth_points };

	private ArrayList<String> durationOptionsStrings = new ArrayList<String>();
	private ArrayList<String> voteByOptionsStrings = new ArrayList<String>();

	/**
	 * Ids handed to the picker and returned as resultId; the chosen one becomes currentDurationId
	 * and is sent to CMD1151.
	 */
	private ArrayList<String> durationOfPollIds = new ArrayList<String>(
			Arrays.asList(new String[] { "12", "24", "36" }));

	private ArrayList<String> voteByIds = new ArrayList<String>(
			Arrays.asList(new String[] { "0", "1" }));

	/**
	 * Both stay empty until a picker result sets them, and doCreatePoll sends nothing while either
	 * is empty.
	 */
	private String currentDurationId = "";
	private String currentVoteById = "";

	private ViewGroup answersContainer;

	/*
	 * This variable hold new id for answer (EditText)
	 */

	private int currentAvailableId = 0;

	/*
	 * activeAnswersIdsOnScreen holds ids to current answers(EditText) visible on screen
	 */

	private ArrayList<Integer> activeAnswersIdsOnScreen = new ArrayList<Integer>();

	/**
	 * Set just before a picker opens and reset to NO_DIALOG once its result has been applied.
	 */
	private PICKER_DIALOG_STATUS pickerDialogFlag = PICKER_DIALOG_STATUS.NO_DIALOG;

	private TextView durationView;
	private TextView voteByView;

	/**
	 * Set when a create request is sent. update clears it and moves to 1150, so only the first
	 * update after the request navigates.
	 */
	private boolean cmdCreate = false;

	/**
	 * Constructors
	 */
	public SCR1151() {
		title = R.string.scr1151_title;
		mMainLayout = R.layout.scr1151_main;
		model = new MDL1151();
	}

	/**
	 * Looks up the screen views and attaches the click listeners.
	 */
	@Override
	protected void prepareScreen() {
		answersContainer = (ViewGroup) mMainView
				.findViewById(R.id.scr1151_answers_container);

		durationView = ((TextView) mMainView.findViewById(R.id.scr1151_duration));
		voteByView = (TextView) mMainView.findViewById(R.id.scr1151_voteby);

		durationView.setOnClickListener(mClickListener);
		voteByView.setOnClickListener(mClickListener);

		mMainView.findViewById(R.id.scr1151_btn_add).setOnClickListener(
				mClickListener);

		mMainView.findViewById(R.id.scr1151_btn_create).setOnClickListener(
				mClickListener);

	}

	@Override
	protected void onLoad() {
		CMD1151.doLoad(this);
	}

	@Override
	public void update() {

		if (cmdCreate == true) {
			cmdCreate = false;
			App.navigate(1150);
		}
	}

	/**
	 * Use for dispatching click events on screen elements
	 * 
	 * @param resId
	 *            The Resource ID of the element
	 */
	@Override
	protected void dispatchClick(final int resId) {

		switch (resId) {
		case R.id.scr1151_btn_add:
			addAnswer();
			break;
		case R.id.scr1151_duration:
			pickerDialogFlag = PICKER_DIALOG_STATUS.DURATION;

			// The labels are rebuilt from resources each time the picker opens, and the list is
			// cleared first so repeated opens add no duplicates.
			durationOptionsStrings.clear();
			for (final int durationOptionsStringsId : durationOptionsStringsIds) {
				String str = getRealString(durationOptionsStringsId);
				durationOptionsStrings.add(str);
			}

			durationOptionsStrings.trimToSize();

			App.navigate(
					2500,
					PickerDialog.createArgumentsBundle(
							getRealString(R.string.scr1151_duration), "",
							getRealString(R.string.scr1151_set),
							durationOfPollIds, durationOptionsStrings));
			break;
		case R.id.scr1151_voteby:
			pickerDialogFlag = PICKER_DIALOG_STATUS.VOTEBY;

			voteByOptionsStrings.clear();
			for (final int voteByOptionsStringsId : voteByOptionsStringsIds) {
				String str = getRealString(voteByOptionsStringsId);
				voteByOptionsStrings.add(str);
			}

			voteByOptionsStrings.trimToSize();

			App.navigate(2500,
					PickerDialog.createArgumentsBundle(
							getRealString(R.string.scr1151_voteby), "",
							getRealString(R.string.scr1151_set), voteByIds,
							voteByOptionsStrings));
			break;
		case R.id.scr1151_btn_create:
			doCreatePoll();
			break;
		}
	}

	@Override
	public void onDialogClosed(final Bundle resultData) {

		if (resultData != null) {
			final String dialogId = resultData.getString("dialog_name");
			if (dialogId == null) {
				return;
			}

			if (dialogId.equals("pickerDialog")) {

				// resultIndex indexes the label list built when the picker opened, and resultId is
				// the matching entry from the id list passed with it.
				final int resultIndex = resultData.getInt("resultIndex");

				switch (pickerDialogFlag) {
				case DURATION:
					durationView.setText(durationOptionsStrings
							.get(resultIndex));
					currentDurationId = resultData.getString("resultId");
					break;
				case VOTEBY:
					voteByView.setText(voteByOptionsStrings.get(resultIndex));
					currentVoteById = resultData.getString("resultId");
					break;
				}

				// Reset so that a later pickerDialog result not started from this screen's pickers
				// changes nothing.
				pickerDialogFlag = PICKER_DIALOG_STATUS.NO_DIALOG;

			}

		}

	}

	private void addAnswer() {

		final View addedAnsEL = getLayoutInflater().inflate(
				R.layout.scr1151_add_answer, null);

		View addedAnsDelete = addedAnsEL
				.findViewById(R.id.scr1151_added_answer_delete);

		// The same number serves as the row's view id and the delete button's tag, so the click
		// handler can find the row with findViewById. Ids start at 0 and count up, so the third
		// added row gets 2.
		addedAnsDelete.setTag(currentAvailableId);

		addedAnsEL.setId(currentAvailableId);

		answersContainer.addView(addedAnsEL);

		addedAnsDelete.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				int idToDelete = (Integer) v.getTag();
				deleteAnswer(idToDelete);
			}
		});

		activeAnswersIdsOnScreen.add(currentAvailableId);
		currentAvailableId++;

	}

	private void deleteAnswer(Integer id) {

		// The row is only hidden, not removed from the container, so dropping its id from
		// activeAnswersIdsOnScreen is what stops doCreatePoll from reading it.
		View answerToHide = answersContainer.findViewById(id);

		answerToHide.setVisibility(View.GONE);

		// Compares values with equals and removes by index. Stopping at the first match is enough
		// because each id is added only once.
		for (int i = 0; i < activeAnswersIdsOnScreen.size(); i++) {

			if (id.equals(activeAnswersIdsOnScreen.get(i))) {
				activeAnswersIdsOnScreen.remove(i);
				break;
			}
		}

	}

	private void doCreatePoll() {

		String question = ((EditText) mMainView
				.findViewById(R.id.scr1151_question)).getText().toString();

		ArrayList<String> allAnswers = new ArrayList<String>();

		String ans1 = ((EditText) mMainView.findViewById(R.id.scr1151_answer1))
				.getText().toString();

		// Empty answers are skipped. For example, answer1 "Yes", an empty answer2 and one added
		// "No" give answers {"Yes", "No"}.
		if (ans1.length() > 0)
			allAnswers.add(ans1);

		String ans2 = ((EditText) mMainView.findViewById(R.id.scr1151_answer2))
				.getText().toString();

		if (ans2.length() > 0)
			allAnswers.add(ans2);

		for (Integer i : activeAnswersIdsOnScreen) {

			String s = ((EditText) answersContainer.findViewById(i)
					.findViewById(R.id.scr1151_added_answer)).getText()
					.toString();

			if (s.length() > 0)
				allAnswers.add(s);

		}

		int length = allAnswers.size();
		String[] answers = new String[length];

		for (int i = 0; i < length; i++) {
			answers[i] = allAnswers.get(i);
		}

		// The poll is sent only when the question, at least one non-empty answer, a duration and a
		// vote-by are all present. Otherwise the click does nothing and cmdCreate stays false.
		if (question.length() > 0 && length > 0
				&& !currentDurationId.equals("") && !currentVoteById.equals("")) {
			cmdCreate = true;
			CMD1151.doCreate(this, question, answers, currentDurationId,
					currentVoteById);
		}

	}

	@Override
	protected String getUid() {
		return "1151";
	}

}
