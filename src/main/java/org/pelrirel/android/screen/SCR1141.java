/*
 * Lets members with rights set the alliance quota and a personal quota for one chosen member.
 * update copies member names from MDL1141 into members in list order. Tapping the player field
 * opens a picker with those names, and onDialogClosed maps the picked index back to that member's
 * name and id. The two set buttons send the typed values through CMD1141, while reset only clears
 * the form on this screen.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1141;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1141;
import org.pelrirel.android.utils.LogUtils;

public class SCR1141 extends SimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1141");
	/**
	 * Names shown in the picker, where position i is member i of allianceMembers; this is what
	 * lets resultIndex be used against the model list.
	 */
	private ArrayList<String> members;
	private String selectedMemberName, selectedMemberId;
	private EditText quota, personalQuota;
	private TextView playerText;

	public SCR1141() {
		members = new ArrayList<String>();
		title = R.string.scr1141_title;
		mMainLayout = R.layout.scr1141_main;
		model = new MDL1141();
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.tab_actions, 1137, false);
		addTab(R.string.tab_set_quotas, 0, true);

		// The id stays empty until a member is picked, so a personal quota sent before then
		// carries the empty id.
		selectedMemberName = "";
		selectedMemberId = "";

		quota = (EditText) mMainView.findViewById(R.id.scr1141_quota);
		personalQuota = (EditText) mMainView
				.findViewById(R.id.scr1141_personal_quota);

		playerText = (TextView) mMainView.findViewById(R.id.scr1141_player);
		playerText.setOnClickListener(mClickListener);

		mMainView.findViewById(R.id.scr1141_btn_set_quota).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1141_btn_set_personal_quota)
				.setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1141_btn_reset_all).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void onLoad() {
		CMD1141.doLoad(this);
	}

	@Override
	public void update() {
		MDL1141 mdl = (MDL1141) model;

		// Rebuilt from scratch on each update, so names do not pile up across reloads.
		members.clear();
		for (int i = 0; i < mdl.allianceMembers.size(); i++) {
			String name = mdl.allianceMembers.get(i).getString("name");
			members.add(name);
		}
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.scr1141_btn_set_quota:
			CMD1141.setAllianceQuota(this, quota.getText().toString());
			break;
		case R.id.scr1141_player:
			// Navigates to 2500 with arguments built by PickerDialog: three strings and the
			// current member names.
			App.navigate(
					Integer.valueOf(2500),
					PickerDialog.createArgumentsBundle(
							getRealString(R.string.scr1160_alliance_member),
							getRealString(R.string.scr1141_alliance_member),
							getRealString(R.string.scr1141_choose), members));
			break;
		case R.id.scr1141_btn_set_personal_quota:
			CMD1141.setPlayerQuota(this, selectedMemberId, personalQuota
					.getText().toString());
			break;
		case R.id.scr1141_btn_reset_all:
			resetAll();
			break;
		}
	}

	@Override
	public void onDialogClosed(Bundle bundle) {
		MDL1141 mdl = (MDL1141) model;
		if (bundle != null) {
			String dialogName = bundle.getString("dialog_name");
			// Only results tagged "pickerDialog" are handled; other dialogs closing here change
			// nothing.
			if (dialogName != null && dialogName.equals("pickerDialog")) {

				if (!mdl.allianceMembers.isEmpty()) {
					// Name and id are both read at the "resultIndex" index, which must be a valid
					// position in allianceMembers, or get() throws.
					selectedMemberName = mdl.allianceMembers
							.get(bundle.getInt("resultIndex")).getString(
									"name");
					selectedMemberId = mdl.allianceMembers
							.get(bundle.getInt("resultIndex")).getString("id");
					playerText.setText(selectedMemberName);
				}
			}
		}
	}
	
	/**
	 * Clears the chosen member and both input fields without calling CMD1141.
	 */
	private void resetAll() {
		selectedMemberName = "";
		selectedMemberId = "";
		playerText.setText("");
		quota.setText("");
		personalQuota.setText("");
	}

	@Override
	protected String getUid() {
		return "1141";
	}

}
