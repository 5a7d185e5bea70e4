/*
 * Lets the user choose a capital province and submit it. update turns the model's raw province
 * values into display labels and stores the current capital. Tapping the capital text opens a
 * picker dialog with those labels. onDialogClosed maps the chosen index back to the raw value. The
 * change button sends that value to CMD1106.changeCapital.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1106;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1106;
import org.pelrirel.android.utils.LogUtils;

public class SCR1106 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1106");

	private TextView capitalView;
	/**
	 * Display labels in the same order as mdl.availableProvinces, so a picker index also indexes
	 * the raw list.
	 */
	private ArrayList<String> availableProvinces;
	/**
	 * Raw province value, not a label; it is null until update or a picker result sets it.
	 */
	private String currentCapital;

	public SCR1106() {
		availableProvinces = new ArrayList<String>();
		title = R.string.scr1106_title;
		mMainLayout = R.layout.scr1106_main;
		model = new MDL1106();
	}

	@Override
	protected void onLoad() {
		CMD1106.doLoad(this);
	}

	@Override
	protected void dispatchClick(int viewId) {
		MDL1106 mdl = (MDL1106) model;
		switch (viewId) {
		case R.id.scr1106_capital:
			int defaultSelectedIndex = 0;
			// preselect another province when the current capital is the first one
			if (availableProvinces.size() > 1 && currentCapital.equals(mdl.availableProvinces.get(0)))
				defaultSelectedIndex = 1;

			// Passes the dialog title, the field label, the button text, the display labels and
			// the preselected index, e.g. raw ["3","7"] with capital "3" preselects index 1.
			App.navigate(Integer.valueOf(2500),
					PickerDialog.createArgumentsBundle(getRealString(R.string.scr1106_change_capital),
							getRealString(R.string.scr1106_province), getRealString(R.string.scr1106_change),
							availableProvinces, defaultSelectedIndex));
			break;
		// Sends whatever currentCapital holds, whether it came from the model or from the last
		// picker choice.
		case R.id.scr1106_btnChange:
			CMD1106.changeCapital(this, currentCapital);
			break;
		}
	}

	@Override
	protected String getUid() {
		return "1106";
	}

	@Override
	protected void prepareScreen() {
		capitalView = (TextView) mMainView.findViewById(R.id.scr1106_capital);
		capitalView.setOnClickListener(mClickListener);
		Button btnChange = (Button) mMainView.findViewById(R.id.scr1106_btnChange);
		btnChange.setOnClickListener(mClickListener);
	}

	@Override
	public void onDialogClosed(Bundle result) {
		MDL1106 mdl = (MDL1106) model;
		if (result != null) {
			String dialogName = result.getString("dialog_name");
			// Only "pickerDialog" results are handled; resultIndex indexes the raw model list.
			if (dialogName != null && dialogName.equals("pickerDialog")) {
				int cn = result.getInt("resultIndex");
				currentCapital = mdl.availableProvinces.get(cn);
				updateCapital();
			}
		}
	}

	@Override
	public void update() {
		MDL1106 mdl = (MDL1106) model;
		// Cleared first so repeated loads don't pile up labels.
		availableProvinces.clear();
		for (String capNum : mdl.availableProvinces) {
			String capNumToAdd = getRealString(R.string.io_allarmy_str_province) + " " + capNum;
			availableProvinces.add(capNumToAdd);
		}
		currentCapital = mdl.currentCapital;
		updateCapital();
	}

	private void updateCapital() {
		// Yields the capital prefix, the province word and the raw value, e.g. "<capital>
		// <province> 7".
		capitalView.setText(getRealString(R.string.scr1106_capital) + " " + getRealString(R.string.io_allarmy_str_province)
				+ " " + currentCapital);
	}
}
