/*
 * Shows a read-only summary of alliance figures: available wood, iron, stone and gold, alliance
 * value and points, offensive and defensive victories and defeats, owned castles and rally points,
 * and upkeep. prepareScreen looks up the sixteen TextViews once from mMainView and keeps them in
 * fields. onLoad issues CMD1158.doLoad, and update copies MDL1158 values into those views.
 * prepareScreen has to run before update, because update uses every field without a null check.
 * dispatchClick is empty, so the screen reacts to no clicks.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1158;
import org.pelrirel.android.model.MDL1158;
import org.pelrirel.android.utils.LogUtils;

public class SCR1158 extends SimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1158");

	/**
	 * All view fields stay null until prepareScreen assigns them.
	 */
	private TextView availableWood;
	private TextView availableIron;
	private TextView availableStone;
	private TextView availableGold;
	private TextView allianceValue;
	private TextView points;
	private TextView militaryPoints;
	private TextView allianceOffensiveVictories;
	private TextView allianceOffensiveDefeats;
	private TextView allianceDefensiveVictories;
	private TextView allianceDefensiveDefeats;
	private TextView ownedCastles;
	private TextView ownedRallyPoints;
	private TextView allianceUpkeep;
	private TextView colonyUpkeep;
	private TextView totalUpkeep;

	public SCR1158() {
		title = R.string.scr1158_title;
		mMainLayout = R.layout.scr1158_main;
		model = new MDL1158();
	}

	@Override
	protected void dispatchClick(int v) {

	}

	@Override
	protected void prepareScreen() {
		// Each id must exist in the scr1158_main layout; a missing id leaves its field null and
		// update then throws.
		availableWood = (TextView) mMainView
				.findViewById(R.id.scr1158_available_wood);
		availableIron = (TextView) mMainView
				.findViewById(R.id.scr1158_available_iron);
		availableStone = (TextView) mMainView
				.findViewById(R.id.scr1158_available_stone);
		availableGold = (TextView) mMainView
				.findViewById(R.id.scr1158_available_gold);

		allianceValue = (TextView) mMainView
				.findViewById(R.id.scr1158_alliance_value);
		points = (TextView) mMainView.findViewById(R.id.scr1158_points);
		militaryPoints = (TextView) mMainView
				.findViewById(R.id.scr1158_military_points);

		allianceOffensiveVictories = (TextView) mMainView
				.findViewById(R.id.scr1158_alliance_offensive_victories);
		allianceOffensiveDefeats = (TextView) mMainView
				.findViewById(R.id.scr1158_alliance_offensive_defeats);
		allianceDefensiveVictories = (TextView) mMainView
				.findViewById(R.id.scr1158_alliance_defensive_victories);
		allianceDefensiveDefeats = (TextView) mMainView
				.findViewById(R.id.scr1158_alliance_defensive_defeats);

		ownedCastles = (TextView) mMainView
				.findViewById(R.id.scr1158_owned_castles);
		ownedRallyPoints = (TextView) mMainView
				.findViewById(R.id.scr1158_owned_rally_points);

		allianceUpkeep = (TextView) mMainView
				.findViewById(R.id.scr1158_alliance_upkeep);
		colonyUpkeep = (TextView) mMainView
				.findViewById(R.id.scr1158_colony_upkeep);
		totalUpkeep = (TextView) mMainView
				.findViewById(R.id.scr1158_total_upkeep);
	}

	@Override
	protected String getUid() {
		return "1158";
	}

	@Override
	protected void onLoad() {
		CMD1158.doLoad(this);
	}

	@Override
	public void update() {
		// Each view gets exactly one model value, with no formatting or labels added here.
		MDL1158 mdl = (MDL1158) model;
		availableWood.setText(mdl.totalWood);
		availableIron.setText(mdl.totalIron);
		availableStone.setText(mdl.totalStrone);
		availableGold.setText(mdl.totalGold);

		allianceValue.setText(mdl.allianceValue);
		points.setText(mdl.points);
		militaryPoints.setText(mdl.militaryPoints);

		allianceOffensiveVictories.setText(mdl.allianceOffensiveVictories);
		allianceOffensiveDefeats.setText(mdl.allianceOffensiveDefeats);

		allianceDefensiveVictories.setText(mdl.allianceDefensiveVictories);
		allianceDefensiveDefeats.setText(mdl.allianceDefensiveDefeats);

		ownedCastles.setText(mdl.ownedCastles);
		ownedRallyPoints.setText(mdl.ownedRallyPoints);

		allianceUpkeep.setText(mdl.allianceUpkeep);
		// The colony upkeep row shows the model's colonyUpkeepBonus value.
		colonyUpkeep.setText(mdl.colonyUpkeepBonus);
		totalUpkeep.setText(mdl.totalUpkeep);
	}
}
