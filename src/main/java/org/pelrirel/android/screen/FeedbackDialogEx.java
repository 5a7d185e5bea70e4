/*
 * A feedback dialog on SimpleDialogScreen with the same three rating rows, score values and debug
 * info as FeedbackDialog, but driven by the screen lifecycle instead of onCreateView. onLoad calls
 * CMD1000.doLoad with this screen, and update is empty. prepareScreen reads optional debug
 * arguments, labels and wires the rows, and sends submit and close clicks through the shared click
 * listener to dispatchClick.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1000;
import org.pelrirel.android.model.MDL1000;

public class FeedbackDialogEx extends SimpleDialogScreen {

	int designScore = 0;
	int functionScore = 0;
	int translScore = 0;
	boolean devMode = false;
	String screenTag, devClassName;

	public FeedbackDialogEx() {
		model = new MDL1000();
		// mMainLayout names the layout inflated into mMainView. prepareScreen looks up every view
		// in mMainView, so that view must exist before prepareScreen runs.
		mMainLayout = R.layout.user_feedback_dialog;
	}
    
    @Override
	protected void onLoad() {
		CMD1000.doLoad(this);		
	}

	@Override
	public void update() {
	}

	@Override
	protected void prepareScreen() {
		// args may be null; then devMode stays false and the tag and class name stay null.
		if (args != null) {
			devMode = args.getBoolean("debugmode");
			screenTag = args.getString("tag");
			devClassName = args.getString("classname");
		}

		View dsView = mMainView.findViewById(R.id.design_score);
		View fsView = mMainView.findViewById(R.id.functionality_score);
		View tsView = mMainView.findViewById(R.id.translation_score);

		TextView designTV = (TextView) dsView.findViewById(R.id.label);
		designTV.setText(getRealString(R.string.dialog_feedback_design));

		TextView functionabilityTV = (TextView) fsView.findViewById(R.id.label);
		functionabilityTV.setText(getRealString(R.string.dialog_feedback_functionality));

		TextView translationTV = (TextView) tsView.findViewById(R.id.label);
		translationTV.setText(getRealString(R.string.dialog_feedback_translation));

		// As in FeedbackDialog, the score passed here is not what decides the stored field;
		// updateIconStates uses the row's view id.
		setListeners(designScore, dsView);
		setListeners(functionScore, fsView);
		setListeners(translScore, tsView);

		// Both buttons share mClickListener, so their clicks arrive in dispatchClick keyed by view
		// id.
		mMainView.findViewById(R.id.submit).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.feedback_close_btn).setOnClickListener(mClickListener);

		if (devMode) {
			View devLayout = mMainView.findViewById(R.id.dev_layout);
			devLayout.setVisibility(View.VISIBLE);

			TextView tv = (TextView) devLayout.findViewById(R.id.dev_tag);
			tv.setText("Tag: " + screenTag);
			tv = (TextView) devLayout.findViewById(R.id.dev_class);
			tv.setText("ClassName: " + devClassName);
		}
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.feedback_close_btn:
			// An empty bundle goes back, so closing returns no scores.
			Bundle bundle = new Bundle();
			App.navigateBackFromDialog(FeedbackDialogEx.this, bundle);
			break;
		case R.id.submit:
			onSubmit();
			break;
		}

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
	 * Stores the score before changing icons; any value other than -1 or 0 counts as good. E.g.
	 * happy in the design row sets designScore to 1, shows only the positive icon and sets the
	 * good label. Rows with an unknown id store nothing.
	 */
	public void updateIconStates(int valueHolder, View v, int value) {
		TextView levelTV = (TextView) v.findViewById(R.id.score);

		ImageView unhappyFaceOn = (ImageView) v.findViewById(R.id.negative_feedback_on);
		ImageView straightFaceOn = (ImageView) v.findViewById(R.id.neutral_feedback_on);
		ImageView happyFaceOn = (ImageView) v.findViewById(R.id.positive_feedback_on);

		if (v.getId() == R.id.design_score) {
			designScore = value;
		} else if (v.getId() == R.id.functionality_score) {
			functionScore = value;
		} else if (v.getId() == R.id.translation_score) {
			translScore = value;
		}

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
	}

	/**
	 * Empty here; public and non-final, so it can be overridden to send the collected scores.
	 */
	public void onSubmit() {
	}
}
