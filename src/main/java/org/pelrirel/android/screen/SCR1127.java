/*
 * Shows an economy summary for one user by copying fields from MDL1127 into the layout's text
 * views. prepareScreen picks up an optional "user_id" argument, and onLoad passes that id to
 * CMD1127.doLoad. update then fills every field. Tax is shown as a band name followed by its raw
 * value, and efficiency gets a trailing percent sign.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1127;
import org.pelrirel.android.model.MDL1127;
import org.pelrirel.android.utils.LogUtils;

public class SCR1127 extends SimpleScreen {
	/**
	 * Stays "0" when the arguments hold no "user_id", because prepareScreen only replaces it with
	 * a non-null value.
	 */
	private String userId = "0";

	public SCR1127() {
		title = R.string.scr1127_title;
		mMainLayout = R.layout.scr1127_main;
		model = new MDL1127();
	}

	private static final String TAG = LogUtils.makeLogTag("SCR1127");

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void prepareScreen() {
		// The arguments are dereferenced without a null check, so the screen has to be opened with
		// an argument bundle.
		Bundle args = getArguments();

		if (args.getString("user_id") != null)
			userId = args.getString("user_id");
	}

	@Override
	protected void onLoad() {
		CMD1127.doLoad(this, userId);

	}

	@Override
	public void update() {
		// Filled by the banding below and then shown in front of the raw tax string.
		String taxsize;
		MDL1127 mdl = (MDL1127) model;

		((TextView) mMainView.findViewById(R.id.scr1127_player_name))
				.setText(mdl.playerName);

		((TextView) mMainView.findViewById(R.id.scr1127_current_wood))
				.setText(mdl.totalWood);
		((TextView) mMainView.findViewById(R.id.scr1127_current_iron))
				.setText(mdl.totalIron);
		((TextView) mMainView.findViewById(R.id.scr1127_current_stone))
				.setText(mdl.totalStone);
		((TextView) mMainView.findViewById(R.id.scr1127_current_gold))
				.setText(mdl.totalGold);

		((TextView) mMainView.findViewById(R.id.scr1127_incoming_wood))
				.setText(mdl.incomeWood);
		((TextView) mMainView.findViewById(R.id.scr1127_incoming_iron))
				.setText(mdl.incomeIron);
		((TextView) mMainView.findViewById(R.id.scr1127_incoming_stone))
				.setText(mdl.incomeStone);
		((TextView) mMainView.findViewById(R.id.scr1127_incoming_gold))
				.setText(mdl.incomeGold);

		((TextView) mMainView.findViewById(R.id.scr1127_empire_upkeep))
				.setText(mdl.totalUpkeep);
		((TextView) mMainView.findViewById(R.id.scr1127_loan_payment))
				.setText(mdl.loanPayment);

		((TextView) mMainView.findViewById(R.id.scr1127_free_vilagers))
				.setText(mdl.freeVillagers);
		((TextView) mMainView.findViewById(R.id.scr1127_workers))
				.setText(mdl.workers);

		((TextView) mMainView.findViewById(R.id.scr1127_homeless_population))
				.setText(mdl.homelessPopulation);
		((TextView) mMainView.findViewById(R.id.scr1127_total_capacity))
				.setText(mdl.totalCapacity);

		((TextView) mMainView.findViewById(R.id.scr1127_whole_population))
				.setText(mdl.wholePopulation);
		((TextView) mMainView.findViewById(R.id.scr1127_population_limit))
				.setText(mdl.populationLimit);
		((TextView) mMainView.findViewById(R.id.scr1127_population_growth))
				.setText(mdl.populationGrowthPerHour);
		
		((TextView) mMainView.findViewById(R.id.scr1127_current_happyness))
				.setText(mdl.currentHappyness);
		
		// Bands the tax: below 3 is "Low", above 20 is "High", and 3 through 20 is "Medium". For
		// tax "21" the view reads "High (21)". For a non-numeric tax the helper returns 0, so the
		// band is "Low" while the original string still appears in the brackets.
		if(Integer(mdl.tax) < 3)
			taxsize = "Low";
		else if(Integer(mdl.tax) > 20)
			taxsize = "High";
		else 
			taxsize = "Medium";
		((TextView) mMainView.findViewById(R.id.scr1127_tax))
				.setText(taxsize + " (" + mdl.tax + ")");
		((TextView) mMainView.findViewById(R.id.scr1127_efficiency))
				.setText(mdl.efficiency + "%");
		

	}

	// Parses the tax value; unparsable input counts as 0.
	private int Integer(String tax) {
		// A null tax also ends in the catch, because parseInt reports null as a
		// NumberFormatException.
		try {
			return java.lang.Integer.parseInt(tax);
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	@Override
	protected String getUid() {
		// The uid is the same number that appears in the class, command and model names.
		return "1127";
	}

}
