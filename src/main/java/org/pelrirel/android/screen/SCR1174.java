/*
 * Lets the user send a babysitter invite for the name in the text field, which can be prefilled
 * from the user_id and user_name arguments. Tapping the field opens screen 1173, the send button
 * calls CMD1174.inviteBabysitter, and once cmdInvite is set, update moves to screen 1170.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1174;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.MDL1174;
import org.pelrirel.android.utils.LogUtils;

public class SCR1174 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1174");
	
	private TextView babysitterText;
	private ToggleButton switchBtn;
	
	/**
	 * Set when the send button is pressed and never cleared in this class, so every update after
	 * the first send navigates to 1170.
	 */
	private boolean cmdInvite = false;
	/**
	 * Read from the arguments but not sent: the invite carries the name in babysitterText.
	 */
	private long playerId = 0;

	@Override
	protected String getUid() {
		return "1174";
	}

	public SCR1174() {
		title = R.string.scr1174_title;
		mMainLayout = R.layout.scr1174_main;
		model = new MDL1174();
	}
	
	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1174_tab_invite, 0, true);
		addTab(R.string.scr1170_title, 1170, false);
		mMainView.findViewById(R.id.scr1174_send).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1174_info_btn).setOnClickListener(mClickListener);
		babysitterText = (TextView) mMainView.findViewById(R.id.scr1174_txt_input);
		babysitterText.setOnClickListener(mClickListener);
		switchBtn = (ToggleButton) mMainView.findViewById(R.id.scr1174_switch_btn);
		// The switch only shows a feedback message on each change; its state is not passed to the
		// invite command.
		switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {	
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if (isChecked) {
					showPositiveFeedback(getRealString(R.string.scr1174_switch_btn_on));
				} else {
					showPositiveFeedback(getRealString(R.string.scr1174_switch_btn_off));
				}
			}
		});
		
		Bundle args = getArguments();
		// Both keys must be present; with either missing, the field keeps its layout text and
		// playerId stays 0.
		if (args != null && args.containsKey("user_id") && args.containsKey("user_name")) {
			playerId = args.getLong("user_id");
			String playerName = args.getString("user_name");
			babysitterText.setText(playerName);
		}
	}

	@Override
	protected void onLoad() {
	}

	@Override
	public void update() {
		if (cmdInvite) {
			App.navigate(1170);
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1174_txt_input:
			App.navigate(1173);
			break;
		case R.id.scr1174_info_btn:
			showInfoDialog();
			break;
		case R.id.scr1174_send:
			// The flag is set before the command is issued, so any update from then on navigates.
			cmdInvite = true;
			CMD1174.inviteBabysitter(this, babysitterText.getText().toString());
			break;
		default:
			break;
		}
	}
	
	private void showInfoDialog() {
		// The dialog reuses the title and text strings of screen 1460.
		InfoDialog infoDialog = InfoDialog.newInstance(0, getRealString(R.string.scr1460_title), R.string.scr1460_text);
		infoDialog.show(getFragmentManager(), getTag());
	}
}
