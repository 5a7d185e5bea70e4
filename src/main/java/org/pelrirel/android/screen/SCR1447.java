/*
 * Options dialog for the player's alliance: applying as candidate for leader, or leaving.
 * prepareScreen takes the user id from the USER_ID argument, onLoad passes it to CMD1447.doLoad,
 * and update reveals the apply container only when the model reports the user is not the alliance
 * leader. Apply and leave clicks go straight to CMD1447.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1447;
import org.pelrirel.android.model.MDL1447;
import org.pelrirel.android.utils.LogUtils;

/**
 * My alliance options dialog
 */
public class SCR1447 extends SimpleDialogScreen {

	public SCR1447() {
		super();
		model = new MDL1447();
		mMainLayout = R.layout.scr1447_main;
	}

	private static final String TAG = LogUtils.makeLogTag("SCR1447");

	/**
	 * Argument key used for the user ID when opening the screen
	 */
	public static final String USER_ID = "user_id";

	/**
	 * Sent to the load as "0" when there are no arguments, when USER_ID is absent, or when onLoad
	 * runs before prepareScreen.
	 */
	private String userId = "0";

	public RelativeLayout btnApplyContainer;
	public Button btnApply;
	public Button btnLeave;

	@Override
	protected void prepareScreen() {
		setTitle(R.string.scr1447_my_alliance_options);

		View v = mMainView;
		btnApplyContainer = (RelativeLayout) v.findViewById(R.id.RelativeLayout1);
		btnApply = (Button) v.findViewById(R.id.scr1447_apply);
		btnLeave = (Button) v.findViewById(R.id.scr1447_leave);

		if (args != null) {
			if (args.containsKey(SCR1447.USER_ID)) {
				userId = args.getString(SCR1447.USER_ID);
			} else {
				userId = "0";
			}
		}

		btnApply.setOnClickListener(mClickListener);
		btnLeave.setOnClickListener(mClickListener);
	}

	@Override
	public void update() {
		MDL1447 mdl = (MDL1447) model;
		// Only ever makes the container visible; for a leader it keeps whatever visibility the
		// layout gave it.
		if (!mdl.isAllianceLeader) {
			btnApplyContainer.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected String getUid() {
		return "1447";
	}

	@Override
	protected void dispatchClick(int view) {
		switch (view) {
		case R.id.scr1447_apply:
			CMD1447.doCandidateForLeader(this);
			break;
		case R.id.scr1447_leave:
			CMD1447.leaveAlliance(this);
			break;
		default:
			break;
		}
	}

	@Override
	protected void onLoad() {
		CMD1447.doLoad(this, userId);
	}
}
