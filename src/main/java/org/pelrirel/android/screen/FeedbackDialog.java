/*
 * Rates design, functionality and translation on a three-level scale and collects a free-text
 * comment. onCreateView inflates the feedback layout, reads optional debug arguments, wires the
 * three rating rows through setListeners, and hooks the submit and close buttons. A click on a
 * face calls updateIconStates, which shows the matching highlighted icon and label. It then stores
 * the value in the score field chosen by the row's view id. Submission is an empty hook here.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

public class FeedbackDialog extends DialogScreen {

	/**
	 * Scores use -1 for poor, 0 for neutral and 1 for good, and start at 0.
	 */
	int designScore = 0;
	int functionScore = 0;
	int translScore = 0;
	/**
	 * Taken from the "debugmode" argument; when true, the dialog reveals the tag and class name
	 * passed in the arguments.
	 */
	boolean devMode = false;
	String screenTag, devClassName;

	EditText userComments;

	public FeedbackDialog() {
		this.layout = R.layout.screen_body_container;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

		// Window features must be requested before the dialog's content is set, so this comes
		// first.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		// With a non-null container as root, inflate attaches the layout to it and returns that
		// root.
		View rootView = inflater.inflate(R.layout.user_feedback_dialog, container);

		Bundle args = getArguments();
		// Arguments are optional; without them devMode stays false and the tag and class name stay
		// null.
		if (args != null) {
			devMode = args.getBoolean("debugmode");
			screenTag = args.getString("tag");
			devClassName = args.getString("classname");
		}

		final View dsView = rootView.findViewById(R.id.design_score);
		View fsView = rootView.findViewById(R.id.functionality_score);
		View tsView = rootView.findViewById(R.id.translation_score);

		// updateIconStates chooses the field to store by the row's view id, not by the score value
		// passed here.
		setListeners(designScore, dsView);
		setListeners(functionScore, fsView);
		setListeners(translScore, tsView);

		TextView designTV = (TextView) dsView.findViewById(R.id.label);
		designTV.setText(getRealString(R.string.dialog_feedback_design));

		TextView functionabilityTV = (TextView) fsView.findViewById(R.id.label);
		functionabilityTV.setText(getRealString(R.string.dialog_feedback_functionality));

		TextView translationTV = (TextView) tsView.findViewById(R.id.label);
		translationTV.setText(getRealString(R.string.dialog_feedback_translation));

		userComments = ((EditText) rootView.findViewById(R.id.comments));

		Button submit = (Button) rootView.findViewById(R.id.submit);
		submit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onSubmit();
			}
		});

		if (devMode) {
			View devLayout = rootView.findViewById(R.id.dev_layout);
			devLayout.setVisibility(View.VISIBLE);

			TextView tv = (TextView) devLayout.findViewById(R.id.dev_tag);
			tv.setText("Tag: " + screenTag);
			tv = (TextView) devLayout.findViewById(R.id.dev_class);
			tv.setText("ClassName: " + devClassName);

		}

		rootView.findViewById(R.id.feedback_close_btn).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Bundle bundle = new Bundle();
				// An empty bundle goes back, so closing returns no scores.
				App.navigateBackFromDialog(FeedbackDialog.this, bundle);
			}
		});

		return rootView;
	}

	/**
	 * Binds the happy, neutral and unhappy views of one row to the values 1, 0 and -1.
	 */
	public void setListeners(final int valueHolder, final View rowView) {
		View good = rowView.findViewById(R.id.happy);
		View neutral = rowView.findViewById(R.id.neutral);
		View poor = rowView.findViewById(R.id.unhappy);

		good.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateIconStates(valueHolder, rowView, 1);
			}
		});

		neutral.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateIconStates(valueHolder, rowView, 0);
			}
		});

		poor.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				updateIconStates(valueHolder, rowView, -1);
			}
		});
	}

	/**
	 * Any value other than -1 or 0 counts as good. A row whose id matches none of the three score
	 * ids updates its icons but stores nothing. E.g. unhappy in the translation row shows only the
	 * negative icon, sets the poor label and makes translScore -1.
	 */
	public void updateIconStates(int valueHolder, View v, int value) {
		TextView levelTV = (TextView) v.findViewById(R.id.score);

		ImageView unhappyFaceOn = (ImageView) v.findViewById(R.id.negative_feedback_on);
		ImageView straightFaceOn = (ImageView) v.findViewById(R.id.neutral_feedback_on);
		ImageView happyFaceOn = (ImageView) v.findViewById(R.id.positive_feedback_on);

		if (value == -1) {
			happyFaceOn.setVisibility(View.GONE);
			straightFaceOn.setVisibility(View.GONE);
			unhappyFaceOn.setVisibility(View.VISIBLE);
			levelTV.setText(getRealString(R.string.dialog_feedback_poor));
		} else if (value == 0) {
			happyFaceOn.setVisibility(View.GONE);
			straightFaceOn.setVisibility(View.VISIBLE);
			unhappyFaceOn.setVisibility(View.GONE);
			levelTV.setText(getRealString(R.string.dialog_feedback_neutral));
		} else {
			happyFaceOn.setVisibility(View.VISIBLE);
			straightFaceOn.setVisibility(View.GONE);
			unhappyFaceOn.setVisibility(View.GONE);
			levelTV.setText(getRealString(R.string.dialog_feedback_good));
		}

		if (v.getId() == R.id.design_score) {
			designScore = value;
		} else if (v.getId() == R.id.functionality_score) {
			functionScore = value;
		} else if (v.getId() == R.id.translation_score) {
			translScore = value;
		}
	}

	/**
	 * Empty here; being public and non-final, it can be overridden to send the scores and
	 * userComments.
	 */
	public void onSubmit() {
	}
}
