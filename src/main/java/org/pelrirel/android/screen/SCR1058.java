/*
 * Home menu screen listing feature entries with icons. drawScreenContent adds a tab bar holding a
 * diamond counter to the global header. onLoad fetches MDL1058 through CMD1058, and update writes
 * the diamond count and, when holiday protection is enabled, adds one more entry before the base
 * update. Entries with UNDER_CONSTRUCTION_ID are stopped in shouldNavigate, which shows a dialog
 * instead.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1058;
import org.pelrirel.android.model.MDL1058;

public class SCR1058 extends HomeScreen {

	/**
	 * Sentinel screen id shared by two entries; shouldNavigate catches -1 instead of letting the
	 * list navigate.
	 */
	private static final int UNDER_CONSTRUCTION_ID = -1;
	private MDL1058 mdl;

	public SCR1058() {
		super();
		title = R.string.scr1058_title;
		model = new MDL1058();
		mdl = (MDL1058) model;
	}

	protected void drawScreenContent(LayoutInflater inflater,
			ViewGroup contaainer, Bundle savedInstanceState) {
		super.drawScreenContent(inflater, contaainer, savedInstanceState);

		// update later finds R.id.available_diamonds inside mGlobalHeader, so update depends on
		// this inflation having run first.
		getLayoutInflater().inflate(R.layout.sys_tab_bar, mGlobalHeader);
		showGlobalHeaderView();
		LinearLayout tabBar = (LinearLayout) mGlobalHeader
				.findViewById(R.id.sys_tab_bar);

		// Inflating with tabBar but without attaching gives the view the parent's layout params;
		// addView then attaches it explicitly.
		View diamonds = getLayoutInflater().inflate(
				R.layout.available_diamonds_text, tabBar, false);

		tabBar.addView(diamonds);
	}

	protected void onLoad() {
		CMD1058.doLoad(this);
	}

	public void update() {
		mdl = (MDL1058) model;
		TextView availableDiamonds = (TextView) mGlobalHeader
				.findViewById(R.id.available_diamonds);
		availableDiamonds.setText(mdl.yourDiamondsValue);
		// Added at update time because the flag is known only after the model has loaded, while
		// the fixed entries come from addListItems.
		if (mdl.holidayProtectionEnabled) {
			addItem(1070, R.string.scr1058_item7,
					R.drawable.img_home_holiday_protection);
		}
		super.update();
	}

	protected void addListItems() {
		addItem(1064, R.string.scr1058_item1,
				R.drawable.img_home_premium);

		addItem(1066, R.string.scr1058_item2,
				R.drawable.img_home_resource_caskets);
		addItem(1068, R.string.scr1058_item3,
				R.drawable.img_home_10_hour_production);
		addItem(1069, R.string.scr1058_item4,
				R.drawable.img_home_vacantion_mode);

		addItem(UNDER_CONSTRUCTION_ID, R.string.scr1058_item5,
				R.drawable.img_home_buy_diamonds);
		addItem(UNDER_CONSTRUCTION_ID, R.string.scr1058_item6,
				R.drawable.img_home_buy_diamonds_with_sms);
		addItem(1072, R.string.scr1058_item8,
				R.drawable.img_home_transfer_diamonds);
	}

	/**
	 * Shows the dialog and returns false for the sentinel id; any other id, such as 1064, returns
	 * true and navigation proceeds.
	 */
	protected boolean shouldNavigate(int screenId) {
		if (UNDER_CONSTRUCTION_ID == screenId) {
			ModuleUnderConstrDialog ucDialog = new ModuleUnderConstrDialog();
			ucDialog.show(getActivity().getSupportFragmentManager(),
					"UC_DIALOG");
			return false;
		}
		return true;
	}

	protected String getUid() {
		return "1058";
	}
}
