/*
 * Shows an espionage report on one target player or alliance, built from an
 * `EspionageMultipleSpyReport_1200_Model`. `prepareScreen` binds the views of the main layout and
 * inflates a footer with an infiltrate button. `onLoad` then sends one of two `CMD1200` requests
 * for the stored `userId`, and `update` copies the name, resource totals and total units from the
 * model into those views. A model error sends the user back to the espionage player screen.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1200;
import org.pelrirel.android.model.gen.EspionageMultipleSpyReport_1200_Model;

public abstract class MultipleSpyReportScreen<M extends EspionageMultipleSpyReport_1200_Model>
		extends SpyReportScreen<M> {
	/**
	 * Hidden together with the resource container when the report is about an alliance.
	 */
	private TextView textviewTotalResources;
	private Button buttonInfiltrate;

	public MultipleSpyReportScreen() {
		super();
		title = R.string.scr1200_title;
		mMainLayout = R.layout.scr1200_main;
	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		// Only a non-null "user id" argument replaces `userId`; otherwise the inherited value is
		// kept.
		if (args != null && args.getString("user id") != null) {
			userId = args.getString("user id");
		}

		this.textviewPlayerName = (TextView) mMainView
				.findViewById(R.id.scr1200_textview_player_name);
		this.textviewTotalResources = (TextView) mMainView
				.findViewById(R.id.scr1200_textview_total_resources);

		this.containerResources = (FrameLayout) mMainView
				.findViewById(R.id.scr1200_container_resources);
		this.containerArmies = (LinearLayout) mMainView
				.findViewById(R.id.scr1200_container_armies);

		this.textWood = (TextView) this.mMainView
				.findViewById(R.id.textWood);
		this.textIron = (TextView) this.mMainView
				.findViewById(R.id.textIron);
		this.textStone = (TextView) this.mMainView
				.findViewById(R.id.textStone);
		this.textGold = (TextView) this.mMainView
				.findViewById(R.id.textGold);

		// The footer has to be inflated into `mFooter` before the button lookup below, or
		// `findViewById` would find nothing.
		getLayoutInflater().inflate(R.layout.scr1200_footer, mFooter);
		this.buttonInfiltrate = (Button) this.mFooter
				.findViewById(R.id.scr1200_button_infiltrate);
		this.buttonInfiltrate.setOnClickListener(this.mClickListener);
		showActionBar();
	}

	@Override
	protected void onLoad() {
		// The flag defaults to false, so a missing argument leads to the infiltrate-all request
		// rather than a plain load.
		boolean isLastReport = getArguments().getBoolean("is_last_report",
				false);
		if (isLastReport) {
			CMD1200.doLoad(this, userId);
		} else {
			CMD1200.doInfiltrateAll(this, userId);
		}
	}

	@Override
	public void update() {
		mdl = (M) this.model;
		this.textviewPlayerName
				.setText(((EspionageMultipleSpyReport_1200_Model) this.mdl).name);

		// For an alliance the resource views are hidden and the four resource texts are never set.
		if (((EspionageMultipleSpyReport_1200_Model) this.mdl).isAlliance) {
			this.textviewTotalResources.setVisibility(View.GONE);
			this.containerResources.setVisibility(View.GONE);
		} else {
			this.textWood
					.setText(((EspionageMultipleSpyReport_1200_Model) this.mdl).totalWood);
			this.textStone
					.setText(((EspionageMultipleSpyReport_1200_Model) this.mdl).totalStone);
			this.textIron
					.setText(((EspionageMultipleSpyReport_1200_Model) this.mdl).totalIron);
			this.textGold
					.setText(((EspionageMultipleSpyReport_1200_Model) this.mdl).totalGold);
		}

		// Clearing first keeps repeated `update` calls from stacking duplicate army sections.
		this.containerArmies.removeAllViews();
		// The section label is two localized words joined by a space, followed by the model's
		// total units.
		this.addArmySection(getRealString(R.string.io_common_words_str_total)
				+ " " + getRealString(R.string.io_allarmy_str_edinici),
				((EspionageMultipleSpyReport_1200_Model) this.mdl).totalUnits);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1200_button_infiltrate:
			CMD1200.doInfiltrateAll(this, userId);
			break;
		}
	}

	@Override
	protected String getUid() {
		return "1200";
	}

	@Override
	protected void onModelError() {
		navigateToEspionagePlayer();
	}

	@Override
	protected String getRaceId() {
		// Reads `mdl`, which `update` assigns, so it gives a race only after the first `update`.
		return ((EspionageMultipleSpyReport_1200_Model) this.mdl).race;
	}
}
