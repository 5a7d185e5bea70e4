/*
 * Alliance creation screen. The button sends the entered name to CMD1120.doCreate and keeps it as
 * pending. update goes to alliance home 1119 if the player already has an alliance, or, when a
 * create request is pending, stores the pending name as App.allianceName first. A model error
 * clears the pending name and the text field, and error code 1120 also disables the create button.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1120;
import org.pelrirel.android.model.MDL1120;
import org.pelrirel.android.utils.UIUtils;

public class SCR1120 extends SimpleScreen {

	private View btnCreateAlliance;
	private EditText txtNewAliance;
	/**
	 * Null means no create request is pending, so update does not set the alliance name.
	 */
	private String newAllianceName = null;

	public SCR1120() {
		title = R.string.scr1120_title;
		mMainLayout = R.layout.screen_layout_1120;
		model = new MDL1120();
	}

	@Override
	protected void onLoad() {
		CMD1120.doLoad(this);
	}

	@Override
	public void update() {
		// An existing alliance takes priority over any pending name.
		if (App.hasAlliance()) {
			App.navigate(Integer.valueOf(1119));
		} else if (newAllianceName != null) {
			App.allianceName = newAllianceName;
			App.navigate(Integer.valueOf(1119));
		}
	}

	@Override
	protected void onModelError() {
		newAllianceName = null;
		txtNewAliance.setText("");
		if (model.getErrorCode() == 1120) {
			UIUtils.disableButton((Button) btnCreateAlliance);
		}
		super.onModelError();
	}

	@Override
	public void onPause() {
		// Hides the keyboard so it does not stay open after leaving the screen.
		hideKeyboard();
		super.onPause();
	}

	@Override
	protected void dispatchClick(final int viewId) {
		switch (viewId) {
		case R.id.btnCreateAlliance:
			String allianceName = txtNewAliance.getEditableText().toString();
			// Stored before the request so that update can adopt the name once the model reports
			// success.
			newAllianceName = allianceName;
			CMD1120.doCreate(this, allianceName);
			break;
		}
	}

	@Override
	protected void prepareScreen() {
		btnCreateAlliance = (View) mMainView.findViewById(R.id.btnCreateAlliance);
		btnCreateAlliance.setOnClickListener(mClickListener);
		txtNewAliance = (EditText) mMainView.findViewById(R.id.txtNewAliance);
	}

	@Override
	protected String getUid() {
		return "1120";
	}
}
