/*
 * Shows the player's diamond balance, whether premium is active with its expiry texts, the bonuses
 * it grants, and four activation periods with their diamond costs. prepareScreen adds a diamond
 * counter to the shared tab bar in the global header and caches the views. onLoad hands loading to
 * CMD1064, and update copies the MDL1064 strings into the cached views, so it must run after
 * prepareScreen. A period button click is checked against the balance: with enough diamonds
 * CMD1064.doActivate gets a period code, otherwise the screen navigates to 1051 with the available
 * and needed counts.
 */
package org.pelrirel.android.screen;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1064;
import org.pelrirel.android.model.MDL1064;
import org.pelrirel.android.utils.LogUtils;

public class SCR1064 extends SimpleScreen {

	public static final String TAG = LogUtils.makeLogTag("SCR1064");

	private TextView availableDiamonds;
	private Button buttonTwoWeeks;
	private Button buttonOneMonth;
	private Button buttonThreeMonths;
	private Button buttonSixMonths;
	private TextView twoWeeksCost;
	private TextView oneMonthCost;
	private TextView threeMonthCost;
	private TextView sixMonthCost;
	/**
	 * Label shared by all four period buttons; update resets it to the activate string on each
	 * pass, and printPremiumActive swaps in the extend string before the buttons are labelled.
	 */
	private String buttonLabel;
	private View premiumActiveContainer;
	private View premiumNotActiveContainer;

	/**
	 * Sets the title, layout and model used by the inherited screen setup; every cast to MDL1064
	 * in this class relies on the model created here.
	 */
	public SCR1064() {
		title = R.string.scr1064_title;
		mMainLayout = R.layout.scr1064_main;
		model = new MDL1064();
	}

	@Override
	protected void prepareScreen() {
		final LayoutInflater inflater = getLayoutInflater();
		inflater.inflate(R.layout.sys_tab_bar, mGlobalHeader);

		showGlobalHeaderView();

		final LinearLayout tabBar = (LinearLayout) mGlobalHeader
				.findViewById(R.id.sys_tab_bar);
		// Inflating with the tab bar as parent but attachToRoot false gives the view the bar's
		// layout params, and the explicit addView appends it as the bar's last child.
		View diamonds = inflater.inflate(R.layout.available_diamonds_text,
				tabBar, false);
		tabBar.addView(diamonds);

		// TextViews
		availableDiamonds = (TextView) mGlobalHeader
				.findViewById(R.id.available_diamonds);
		twoWeeksCost = (TextView) mMainView
				.findViewById(R.id.scr1064_diamond_cost_two_weeks);
		oneMonthCost = (TextView) mMainView
				.findViewById(R.id.scr1064_diamond_cost_one_month);
		threeMonthCost = (TextView) mMainView
				.findViewById(R.id.scr1064_diamond_cost_three_months);
		sixMonthCost = (TextView) mMainView
				.findViewById(R.id.scr1064_diamond_cost_six_months);

		// Main containers
		premiumActiveContainer = mMainView
				.findViewById(R.id.premium_active_container);
		premiumNotActiveContainer = mMainView
				.findViewById(R.id.scr1164_premium_not_active_container);

		// Buttons
		buttonTwoWeeks = (Button) mMainView
				.findViewById(R.id.scr1064_button_activate_or_extend_two_weeks);
		buttonOneMonth = (Button) mMainView
				.findViewById(R.id.scr1064_button_activate_or_extend_one_month);
		buttonThreeMonths = (Button) mMainView
				.findViewById(R.id.scr1064_button_activate_or_extend_three_months);
		buttonSixMonths = (Button) mMainView
				.findViewById(R.id.scr1064_button_activate_or_extend_six_months);

		// The four buttons share the inherited listener; dispatchClick tells them apart by view
		// id.
		buttonTwoWeeks.setOnClickListener(mClickListener);
		buttonOneMonth.setOnClickListener(mClickListener);
		buttonThreeMonths.setOnClickListener(mClickListener);
		buttonSixMonths.setOnClickListener(mClickListener);
	}

	@Override
	public void update() {
		MDL1064 mdl = (MDL1064) model;

		availableDiamonds.setText(mdl.yourDiamondsValue);
		// The label is reset before the premium branch so that an earlier extend label does not
		// carry over when premium is no longer active.
		buttonLabel = getRealString(R.string.scr1064_activate);

		if (mdl.isPremiumActivated) {
			printPremiumActive();
		} else {
			printPremiumNotActive();
		}

		updateBonuses(mdl);

		// Set activate and extend buttons
		buttonTwoWeeks.setText(buttonLabel);
		buttonOneMonth.setText(buttonLabel);
		buttonThreeMonths.setText(buttonLabel);
		buttonSixMonths.setText(buttonLabel);

		// Set diamond costs
		twoWeeksCost.setText(mdl.twoWeeksCost);
		oneMonthCost.setText(mdl.oneMonthCost);
		threeMonthCost.setText(mdl.threeMonthsCost);
		sixMonthCost.setText(mdl.sixMonthsCost);
	}

	/**
	 * Makes the active container visible and hides the other one, fills the two expiry texts, and
	 * switches the shared label to extend.
	 */
	private void printPremiumActive() {
		MDL1064 mdl = (MDL1064) model;

		premiumActiveContainer.setVisibility(View.VISIBLE);
		premiumNotActiveContainer.setVisibility(View.GONE);

		((TextView) mMainView.findViewById(R.id.scr1064_textview_expires_in))
				.setText(mdl.expiresIn);
		((TextView) mMainView.findViewById(R.id.scr1064_textview_active_until))
				.setText(mdl.activateUntil);

		buttonLabel = getRealString(R.string.scr1064_extend);
	}

	private void printPremiumNotActive() {
		premiumActiveContainer.setVisibility(View.GONE);
		premiumNotActiveContainer.setVisibility(View.VISIBLE);

		(mMainView.findViewById(R.id.premium_active_container))
				.setVisibility(View.GONE);
	}

	/**
	 * Fills each bonus line by formatting a localized pattern with the model value. For the fifth
	 * line a NOMAD race gets the farmer pattern with the population limit and farm bonuses, and
	 * any other race gets the officer pattern with the training time and barrack capacity bonuses.
	 */
	private void updateBonuses(MDL1064 mdl) {
		// Get bonuses
		Resources res = getResources();
		String productionBonus = String.format(
				res.getString(R.string.io_guilds_str_guild_info_craftsman),
				mdl.productionBonus);
		((TextView) mMainView
				.findViewById(R.id.scr1064_textview_production_bonus))
				.setText(productionBonus);

		String populationBonus = String.format(
				res.getString(R.string.io_guilds_str_guild_info_healer),
				mdl.populationGrowthBonus);
		((TextView) mMainView
				.findViewById(R.id.scr1064_textview_population_bonus))
				.setText(populationBonus);

		String attackBonus = String.format(
				res.getString(R.string.io_guilds_str_guild_info_warrior),
				mdl.attackBonus);
		((TextView) mMainView.findViewById(R.id.scr1064_textview_attack_bonus))
				.setText(attackBonus);

		String defenceBonus = String.format(
				res.getString(R.string.io_guilds_str_guild_info_guardian),
				mdl.defenseBonus);
		((TextView) mMainView.findViewById(R.id.scr1064_textview_defense_bonus))
				.setText(defenceBonus);

		String raceSpecificBonus;
		if (App.getRace() == App.RaceType.NOMAD) {
			raceSpecificBonus = String.format(
					res.getString(R.string.io_guilds_str_guild_info_farmer),
					mdl.populationLimitBonus, mdl.farmBonus);
		} else {
			raceSpecificBonus = String.format(
					res.getString(R.string.io_guilds_str_guild_info_officer),
					mdl.trainingTimeBonus, mdl.barrackCapacityBonus);
		}
		((TextView) mMainView
				.findViewById(R.id.scr1064_textview_race_specific_bonus))
				.setText(raceSpecificBonus);
	}

	@Override
	protected void dispatchClick(int clickedViewId) {
		// Example: a balance of "50" and a three-month cost of "45" give 50 >= 45, so "3m" is
		// sent; with a cost of "60" the player goes to 1051 instead.
		if (hasEnoughDiamonds(clickedViewId)) {
			switch (clickedViewId) {
			case R.id.scr1064_button_activate_or_extend_two_weeks:
				CMD1064.doActivate(SCR1064.this, "2w");
				break;
			case R.id.scr1064_button_activate_or_extend_one_month:
				CMD1064.doActivate(SCR1064.this, "1m");
				break;
			case R.id.scr1064_button_activate_or_extend_three_months:
				CMD1064.doActivate(SCR1064.this, "3m");
				break;
			case R.id.scr1064_button_activate_or_extend_six_months:
				CMD1064.doActivate(SCR1064.this, "6m");
				break;
			default:
				break;
			}
		} else {
			showNotEnoughDiamondsScreen(clickedViewId);
		}
	}

	/**
	 * Shows {@link SCR1051}.
	 * 
	 * @param clickedViewId
	 *            - view id from which the cost is fetched, and then passed to
	 *            the next screen.
	 */
	private void showNotEnoughDiamondsScreen(int clickedViewId) {
		MDL1064 mdl = (MDL1064) this.model;
		// The needed count is derived from the clicked id in the same way as in hasEnoughDiamonds,
		// so 1051 receives the cost that failed the check.
		Bundle arguments = new Bundle();
		arguments.putString("arg_available_diamonds",
				mdl.yourDiamondsValue);
		int neededDiamonds = getDiamondsNeeded(clickedViewId, mdl);
		String neededDiamondsStr = String.valueOf(neededDiamonds);
		arguments.putString("arg_needed_diamonds", neededDiamondsStr);
		App.navigate(1051, arguments);
	}

	/**
	 * Checks if there are enough diamond available.
	 * 
	 * @param clickedViewId
	 *            - view id from which the cost is fetched.
	 * @return true, if number of available diamonds is greater or equal to the
	 *         cost.
	 */
	private boolean hasEnoughDiamonds(int clickedViewId) {
		MDL1064 mdl = (MDL1064) this.model;
		// The balance and cost strings must be plain decimal integers, because Integer.parseInt
		// throws NumberFormatException on anything else.
		int diamondsAvailable = Integer.parseInt(mdl.yourDiamondsValue);
		int diamondsNeeded = getDiamondsNeeded(clickedViewId, mdl);
		return diamondsAvailable >= diamondsNeeded;
	}

	private int getDiamondsNeeded(int clickedViewId, MDL1064 mdl) {
		// An id outside the four buttons keeps the cost at 0. hasEnoughDiamonds then passes for
		// any non-negative balance, and dispatchClick's default branch does nothing.
		int diamondsNeeded = 0;
		switch (clickedViewId) {
		case R.id.scr1064_button_activate_or_extend_two_weeks:
			diamondsNeeded = Integer.parseInt(mdl.twoWeeksCost);
			break;
		case R.id.scr1064_button_activate_or_extend_one_month:
			diamondsNeeded = Integer.parseInt(mdl.oneMonthCost);
			break;
		case R.id.scr1064_button_activate_or_extend_three_months:
			diamondsNeeded = Integer.parseInt(mdl.threeMonthsCost);
			break;
		case R.id.scr1064_button_activate_or_extend_six_months:
			diamondsNeeded = Integer.parseInt(mdl.sixMonthsCost);
			break;
		default:
			break;
		}
		return diamondsNeeded;
	}

	@Override
	protected void onLoad() {
		CMD1064.doLoad(SCR1064.this);
	}

	@Override
	protected String getUid() {
		return "1064";
	}
}
