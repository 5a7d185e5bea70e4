/*
 * Dialog that shows available and needed diamond counts, passed in as string arguments and written
 * into two labels once in prepareScreen; either cancel id returns through
 * App.navigateBackFromDialog.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1051 extends SimpleDialogScreen {

	public static final String ARG_AVAILABLE_DIAMONDS = "arg_available_diamonds";
	public static final String ARG_NEEDED_DIAMONDS = "arg_needed_diamonds";

	private static final String TAG = LogUtils.makeLogTag("SCR1051");

	public SCR1051() {
		super();
		mMainLayout = R.layout.scr1051_main;
	}

	protected void prepareScreen() {
		setTitle(R.string.scr_1051_title);
		updateUI();
		mMainView.findViewById(R.id.scr1051_btn_byu_diamonds)
				.setOnClickListener(mClickListener);

		mMainView.findViewById(R.id.scr1051_btn_cancel).setOnClickListener(
				mClickListener);
	}
	
	/**
	 * Both the dialog's own cancel id and the layout's cancel button close the dialog; any other
	 * id falls through with no action.
	 */
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.dialog_button_cancel:
		case R.id.scr1051_btn_cancel:
			App.navigateBackFromDialog(this, null);
			break;
		}
	}
	
	

	/**
	 * Empty because the content comes only from the arguments, which are shown once by updateUI.
	 */
	public void update() {
		// do nothing
	}

	private void updateUI() {
		// Without arguments both labels keep whatever text the layout gives them.
		if (args != null) {
			String availableDiamonds = args.getString(ARG_AVAILABLE_DIAMONDS);
			TextView labelAvailableDiamonds = (TextView) mMainView
					.findViewById(R.id.value_available_diamonds);
			labelAvailableDiamonds.setText(availableDiamonds);

			String neededDiamonds = args.getString(ARG_NEEDED_DIAMONDS);
			TextView labelNeededDiamonds = (TextView) mMainView
					.findViewById(R.id.value_needed_diamonds);
			labelNeededDiamonds.setText(neededDiamonds);

		}

	}

	@Override
	protected void onLoad() {
		// do nothing
	}

	@Override
	protected String getUid() {
		return "1051";
	}

}
