/*
 * Confirms a war declaration against one alliance. prepareScreen reads the target alliance id and
 * name from the arguments, onLoad loads MDL1453 for that id, and update writes a message built
 * from the alliance name and the model's required price. OK forwards the alliance id with
 * standing_id "4" to screen 1143; Cancel closes the dialog.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1453;
import org.pelrirel.android.model.MDL1453;

/**
 * Declare war dialog screen
 * 
 */
public class SCR1453 extends SimpleDialogScreen {

	public SCR1453() {
		super();
		title = R.string.scr1453_title;
		model = new MDL1453();
		mdl = (MDL1453) model;
		mMainLayout = R.layout.scr1453_main;
	}

	/**
	 * Alliance id argument used when opening the screen
	 */
	public static final String ARG_ALLIANCE_ID = "alliance_id";
	/**
	 * Alliance name argument used when opening the screen
	 */
	public static final String ARG_ALLIANCE_NAME = "alliance_name";

	/**
	 * When arguments exist both fields are replaced by getString, so a missing key yields null
	 * rather than these defaults.
	 */
	private String allianceId = "-1";
	private String allianceName = "";
	private MDL1453 mdl;

	@Override
	protected void onLoad() {
		CMD1453.doLoad(this, allianceId);
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		if (args != null) {
			allianceId = args.getString(ARG_ALLIANCE_ID);
			allianceName = args.getString(ARG_ALLIANCE_NAME);
		}
		setTitle(title);
		mMainView.findViewById(R.id.buttonOk).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.buttonCancel).setOnClickListener(
				mClickListener);
	}

	@Override
	public void update() {
		mdl = (MDL1453) model;
		TextView description = (TextView) mMainView
				.findViewById(R.id.textViewInfo);
		// The format string receives the name first and priceRequired second, so its placeholders
		// must follow that order.
		description.setText(String.format(
				getRealString(R.string.scr1453_declare_war), allianceName,
				mdl.priceRequired));
	}

	@Override
	protected void dispatchClick(int view) {
		switch (view) {
		case R.id.buttonOk:
			// Open screen 1143 and declare war
			Bundle args = new Bundle();
			args.putString("alliance_id", allianceId);
			args.putString("standing_id", "4");
			App.navigate(Integer.valueOf(1143), args);
			break;

		case R.id.buttonCancel:
			dismiss();
			break;
		default:
			break;
		}
	}
}
