/*
 * Edit screen for an alliance description and slogan. prepareScreen fills both fields from the
 * SCR1122 argument keys, limits the description to 1000 characters and keeps a "count/limit"
 * counter current through a text watcher. The update button sends both texts back to screen 1122
 * under the same keys, where SCR1122.update applies and submits them.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1124;

public class SCR1124 extends SimpleScreen {

	TextView counterView;
	EditText descriptionView;
	EditText sloganView;
	private final int maxNumberOfCharacters = 1000;


	public SCR1124() {
		title = R.string.scr1124_title;
		mMainLayout = R.layout.scr1124_main;
		model = new MDL1124();
	}

	@Override
	protected void prepareScreen() {
		View mainView = mMainView;
		descriptionView = (EditText) mainView.findViewById(R.id.scr1124_Description);
		sloganView = (EditText) mainView.findViewById(R.id.scr1124_Slogan);
		counterView = (TextView) mainView.findViewById(R.id.scr1124_SymbolsLeft);
		Button btn = (Button) mainView.findViewById(R.id.scr1124_btnUpdate);
		
		// The length filter stops the description from growing past maxNumberOfCharacters, so the
		// counter cannot exceed its limit.
		final InputFilter[] fArray = new InputFilter[1];
		fArray[0] = new InputFilter.LengthFilter(maxNumberOfCharacters);
		descriptionView.setFilters(fArray);
		descriptionView.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				onDescriptionTextChangeCounter();
			}
		});
		
		btn.setOnClickListener(mClickListener);
		
		Bundle args = getArguments();
		// Without arguments the fields keep whatever the layout gives them.
		if (args != null) {
			if(args.containsKey(SCR1122.DESCRIPTION)) {
				descriptionView.setText(args.getString(SCR1122.DESCRIPTION));
			} else {
				descriptionView.setText("");
			}
			if(args.containsKey(SCR1122.SLOGAN)) {
				sloganView.setText(args.getString(SCR1122.SLOGAN));
			} else {
				sloganView.setText("");
			}
		}
		
		// Needed when there are no arguments, because then no setText runs to fire the watcher and
		// the counter would stay empty.
		onDescriptionTextChangeCounter();
	}

	@Override
	protected String getUid() {
		return "1124";
	}

	@Override
	public void update() {
		// nothing to do
	}

	@Override
	protected void onLoad() {
		// nothing to do
	}
	
	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.scr1124_btnUpdate:
			Bundle bundle = new Bundle();
			bundle.putString(SCR1122.DESCRIPTION, descriptionView.getText().toString());
			bundle.putString(SCR1122.SLOGAN, sloganView.getText().toString());
			App.navigate(Integer.valueOf(1122), bundle);
			break;

		default:
			break;
		}
	}
	
	/**
	 * Example: a description of 25 characters shows "25/1000".
	 */
	private void onDescriptionTextChangeCounter() {
		int currentNumber = descriptionView.length();
		counterView.setText(new StringBuilder().append(Integer.toString(currentNumber)).append("/").append(Integer.toString(maxNumberOfCharacters)).toString());
	}

}
