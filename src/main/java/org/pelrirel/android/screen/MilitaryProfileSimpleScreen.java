/*
 * Shows a player's military profile: world, race, alliance, points, ranking, honor and a table of
 * combat statistics read from a PlayerProfileMilitary_Model. prepareScreen reads the player id and
 * name from the arguments, adds tabs and looks up the stat views, labelling each table row through
 * populateRow. update then rebuilds the footer buttons, decides which buttons and alliance views
 * show from the race, the world state and whether the profile is the viewer's own, and writes the
 * formatted numbers through formatStats. update relies on prepareScreen having looked up those
 * views first. Subclasses supply the model, the tabs and the actions for the map, message and
 * alliance buttons.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.model.gen.PlayerProfileMilitary_Model;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.UIUtils;

public abstract class MilitaryProfileSimpleScreen extends SimpleScreen {
	private static final String TAG = LogUtils
			.makeLogTag("MilitaryProfileSimpleScreen");

	protected PlayerProfileMilitary_Model mdl;

	private Button showOnMap;
	private Button writeMsg;
	private Button btnViewInvite;

	private TextView playerWorld;
	protected String playerName;
	private TextView allianceNameView;
	private View mFooterView;
	private View footerButtonsContainer;
	private TextView playerRace;
	private TextView playerPoints;
	private TextView playerRanking;
	private TextView playerHonor;
	private TextView milPoints;
	private TextView rank;
	private TextView defVictories;
	private TextView defDefeats;
	private TextView offVictories;
	private TextView offDefeats;
	private TextView enemiesKilled;
	private TextView soldiersLost;
	private TextView pillages;

	/**
	 * True when user is viewing its own profile.
	 */
	protected boolean isOwnProfile;
	/**
	 * True when user can invite to alliance
	 */
	protected boolean canInvite = false;
	/**
	 * Contains the player alliance name.
	 */
	protected String allianceName = "";
	/**
	 * Contains the player alliance id.
	 */
	protected String allianceId = "";

	/**
	 * Contains the player id.
	 */
	protected String playerId;

	public MilitaryProfileSimpleScreen() {
		mMainLayout = R.layout.scr1312_main;
		// createModel is called from the constructor, and the cast throws ClassCastException
		// unless it returns a PlayerProfileMilitary_Model.
		model = createModel();
		mdl = (PlayerProfileMilitary_Model) model;
	}

	@Override
	protected void prepareScreen() {

		// With arguments present, a missing key yields an empty string; with no arguments at all,
		// playerId and playerName keep their current values, null at first.
		Bundle bundle = getArguments();
		if (bundle != null) {
			if (bundle.containsKey("player_id")) {
				playerId = bundle.getString("player_id");
			} else {
				playerId = "";
			}
			if (bundle.containsKey("player_name")) {
				playerName = bundle
						.getString("player_name");
			} else {
				playerName = "";
			}
		}

		addTabs();

		// All stat views are looked up under the main view inflated from scr1312_main.
		View statsRootView = mMainView;
		playerRace = (TextView) statsRootView.findViewById(R.id.player_race);
		playerWorld = (TextView) statsRootView.findViewById(R.id.player_world);
		allianceNameView = (TextView) statsRootView
				.findViewById(R.id.alliance_name);

		playerPoints = (TextView) statsRootView
				.findViewById(R.id.player_info_points);
		playerRanking = (TextView) statsRootView
				.findViewById(R.id.player_info_ranking);
		playerHonor = (TextView) statsRootView
				.findViewById(R.id.player_info_honor);

		milPoints = populateRow(statsRootView, R.id.mil_points,
				R.string.scr1056_item3);
		rank = populateRow(statsRootView, R.id.rank, R.string.scr1056_item4);
		defVictories = populateRow(statsRootView, R.id.def_victories,
				R.string.scr1056_item5);
		defDefeats = populateRow(statsRootView, R.id.def_defeats,
				R.string.scr1056_item6);
		offVictories = populateRow(statsRootView, R.id.off_victories,
				R.string.scr1056_item7);
		offDefeats = populateRow(statsRootView, R.id.off_defeats,
				R.string.scr1056_item8);
		enemiesKilled = populateRow(statsRootView, R.id.enemies_killed,
				R.string.scr1056_item9);
		soldiersLost = populateRow(statsRootView, R.id.soldiers_lost,
				R.string.scr1056_item10);
		pillages = populateRow(statsRootView, R.id.pillages,
				R.string.scr1056_item11);

		btnViewInvite = (Button) statsRootView
				.findViewById(R.id.military_profile_btn_view);
		// Kept hidden until update finds an alliance on another player's profile.
		btnViewInvite.setVisibility(View.GONE);
		btnViewInvite.setOnClickListener(mClickListener);
	}

	/**
	 * Finds the row by id, sets its description label from descResId and returns the row's value
	 * TextView so the caller can fill it later; each row is expected to contain both a description
	 * and a value view.
	 */
	public TextView populateRow(View statsRootView, int layout, int descResId) {
		TextView valueField = null;
		View row = statsRootView.findViewById(layout);
		TextView description = (TextView) row.findViewById(R.id.description);
		description.setText(getString(descResId));
		valueField = (TextView) row.findViewById(R.id.value);
		return valueField;
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.write_msg_btn:
			writeMessage();
			break;
		case R.id.show_on_map_btn:
			showOnMap();
			break;
		case R.id.military_profile_btn_view:
			viewAllianceOrInvite();
			break;
		}
	}

	@Override
	public void update() {

		// The footer is rebuilt first because showOnMap and footerButtonsContainer are only
		// assigned in showFooter, and the checks below use them.
		showFooter();

		if (!mdl.isWorldActive) {
			UIUtils.disableButton(showOnMap);
		} else {
			showOnMap.setOnClickListener(mClickListener);
		}

		// raceId must parse as an integer, or parseInt throws NumberFormatException. This race
		// check runs after the world check, so its result decides whether showOnMap ends up
		// enabled: race 0 disables it and hides the alliance label and name, and any other race
		// enables it.
		int race = Integer.parseInt(mdl.raceId);
		playerRace.setText(getRealString(NameUtils.getRaceName(race)));
		View allianceTextView = mMainView.findViewById(R.id.text1);
		if (race == 0) {
			UIUtils.disableButton(showOnMap);
			allianceTextView.setVisibility(View.GONE);
			allianceNameView.setVisibility(View.GONE);
		} else {
			UIUtils.enableButton(showOnMap);
			allianceTextView.setVisibility(View.VISIBLE);
			allianceNameView.setVisibility(View.VISIBLE);
		}

		isOwnProfile = mdl.isOwnProfile;
		canInvite = mdl.canInvite;

		// A null or empty alliance name resets both the name and the id to empty strings, so later
		// checks only need length.
		if (mdl.allianceName != null && mdl.allianceName.length() > 0) {
			allianceName = mdl.allianceName;
			allianceId = mdl.allianceId;
		} else {
			allianceName = "";
			allianceId = "";
		}

		playerWorld.setText(mdl.worldName);

		// On the viewer's own profile, the footer buttons and the action bar are hidden and the
		// alliance shows its name or a "none" text. Elsewhere, an alliance also reveals the view
		// button with its report label, and no alliance leaves the button hidden.
		if (isOwnProfile) {
			footerButtonsContainer.setVisibility(View.GONE);
			hideActionBar();
			if (allianceName.length() > 0) {
				allianceNameView.setText(allianceName);
			} else {
				allianceNameView.setText(R.string.io_profiles_str_none);
			}
		} else {
			if (allianceName.length() > 0) {
				allianceNameView.setText(allianceName);
				btnViewInvite.setVisibility(View.VISIBLE);
				btnViewInvite
						.setText(R.string.io_alliances_str_view_report);
			} else {
				allianceNameView.setText(R.string.scr1312_none);
			}
		}
		// formatStats also replaces playerName with the loaded model value, overriding the one
		// taken from the arguments.
		formatStats();

		setScreenTitle(mdl.playerName);
	}

	/**
	 * Formats obtained model stats.
	 */
	private void formatStats() {
		String points = NumberUtils
				.formatNumberWithSpaces(mdl.points);
		playerPoints.setText(points);

		String ranking = NumberUtils
				.formatNumberWithSpaces(mdl.ranking);
		playerRanking.setText(ranking);

		String honor = NumberUtils
				.formatNumberWithSpaces(mdl.honor);
		playerHonor.setText(honor);

		String militaryPoints = NumberUtils
				.formatNumberWithSpaces(mdl.militaryPoints);
		milPoints.setText(militaryPoints);

		rank.setText(mdl.militaryRank);

		String defensiveVictoriesCount = NumberUtils
				.formatNumberWithSpaces(mdl.defensiveVictoriesCount);
		defVictories.setText(defensiveVictoriesCount);

		String defensiveDefeatsCount = NumberUtils
				.formatNumberWithSpaces(mdl.defensiveDefeatsCount);
		defDefeats.setText(defensiveDefeatsCount);
		String offensiveVictoriesCount = NumberUtils
				.formatNumberWithSpaces(mdl.offensiveVictoriesCount);
		offVictories.setText(offensiveVictoriesCount);

		String offensiveDefeatsCount = NumberUtils
				.formatNumberWithSpaces(mdl.offensiveDefeatsCount);
		offDefeats.setText(offensiveDefeatsCount);
		String enemiesKilledCount = NumberUtils
				.formatNumberWithSpaces(mdl.enemySoldiersKilledCount);
		enemiesKilled.setText(enemiesKilledCount);
		String ownSoldiersLostCount = NumberUtils
				.formatNumberWithSpaces(mdl.ownSoldiersLostCount);
		soldiersLost.setText(ownSoldiersLostCount);
		String pillagedPopulationCount = NumberUtils
				.formatNumberWithSpaces(mdl.pillagedPopulationCount);
		String pillagesCount = NumberUtils
				.formatNumberWithSpaces(mdl.pillagesCount);

		// Pillaged population and pillage count share one field, population first, joined by " /
		// ".
		pillages.setText(pillagedPopulationCount + " / " + pillagesCount);

		playerName = mdl.playerName;
	}

	/**
	 * Clears mFooter before inflating, so repeated updates do not stack footers. The action bar is
	 * shown here, and update may hide it again later for the viewer's own profile, so this call
	 * must come first.
	 */
	private void showFooter() {
		mFooter.removeAllViews();
		mFooterView = getLayoutInflater().inflate(R.layout.scr1312_footer,
				mFooter);
		showActionBar();
		footerButtonsContainer = mFooterView
				.findViewById(R.id.military_profile_footer_buttons_container);
		showOnMap = (Button) mFooterView.findViewById(R.id.show_on_map_btn);
		writeMsg = (Button) mFooterView.findViewById(R.id.write_msg_btn);

		showOnMap.setOnClickListener(mClickListener);
		writeMsg.setOnClickListener(mClickListener);

	}

	/**
	 * Called from the constructor, so overrides must not rely on subclass fields being
	 * initialized.
	 */
	public abstract PlayerProfileMilitary_Model createModel();

	protected abstract void addTabs();

	protected abstract void showOnMap();

	protected abstract void writeMessage();

	/**
	 * Reached from the alliance button, which update shows only when another player has an
	 * alliance.
	 */
	protected abstract void viewAllianceOrInvite();

}
