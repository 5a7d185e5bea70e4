/*
 * Lists espionage missions for the current settlement, with a footer search button and per-row
 * infiltrate and show-all buttons whose actions subclasses supply. The constructor gets the model
 * from createModel, which must return an EspionageAllBaseModel because update casts to it. Each
 * update first picks the empty-list message and search button state from the spy flags. It then
 * either navigates to the latest report after an infiltrate, or refills the list with player
 * entries only. A ChangeSettlementOnSwipeBehaviour with this screen as its listener handles swipes
 * that request a province change.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.EspionageAllBaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.UIUtils;

public abstract class EspionageScreen extends
		ListScreenEx<ModelItem> implements
		ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener {

	private static final String TAG = LogUtils.makeLogTag("EspionageScreen");

	public static final String ARG_NEGATIVE_MESSAGE = "negativeMessage";

	/**
	 * Values of an item's "type" field; hideAlliancesAndColonies keeps only rows whose type is
	 * TYPE_PLAYER.
	 */
	private static final int TYPE_PLAYER = 1;
	private static final int TYPE_ALLIANCE = 2;
	private static final int TYPE_COLONY = 3;

	/**
	 * String resource shown when the list is empty; updateEmptyMessage chooses it again on every
	 * update from the model's spy flags.
	 */
	private int emptyMessageId;
	private ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;

	/**
	 * When INFILTRATE_SENT, the next update resets this to DEFAULT and navigates to the latest
	 * report instead of redrawing the list.
	 */
	protected ScreenState state = ScreenState.DEFAULT;

	public EspionageScreen() {
		model = createModel();
		mListItemLayout = R.layout.scr1195_listitem;
		mFooterLayout = R.layout.scr1195_footer;
		this.mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
		this.mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
		setBehaviour(mSwipeableBehaviour);
		emptyMessageId = R.string.io_spies_err_no_spy_list;
	}

	public abstract BaseModel createModel();

	@Override
	protected abstract void onLoad();

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
		view.findViewById(R.id.scr1195_footer_2).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
			case R.id.scr1195_footer_2:
				doSearch();
				break;
		}
	}

	@Override
	public void update() {
		EspionageAllBaseModel mdl = (EspionageAllBaseModel) model;
		// Runs on both branches, so the search button and action bar follow the spy flags even
		// when the screen navigates away.
		updateEmptyMessage(mdl);
		String reportId;
		if (state == ScreenState.INFILTRATE_SENT) {
			// Reset before navigating so that a later update draws the list again.
			state = ScreenState.DEFAULT;
			reportId = mdl.latestReportId;
			navigateAfterSuccessfulInfiltrate(reportId);
		} else {
			// The title gets the settlement name in brackets, e.g. "Spies [Northhold]" for a
			// settlement named Northhold.
			setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");
			// The filtered list replaces mListItems before the base update runs.
			mListItems = hideAlliancesAndColonies(mdl.espionages);
			super.update();
		}
	}

	/**
	 * Builds a new list with only TYPE_PLAYER items, in input order; null or empty input returns
	 * the immutable empty list. E.g. types [1, 2, 1, 3] keep the first and third items.
	 */
	private List<ModelItem> hideAlliancesAndColonies(
			List<ModelItem> espionages) {
		List<ModelItem> listItems;
		if (null != espionages && 0 != espionages.size()) {
			listItems = new ArrayList<ModelItem>();
			for (ModelItem espionage : espionages) {
				int type = espionage.getInt("type");
				if (TYPE_PLAYER == type) {
					listItems.add(espionage);
				}
			}

		} else {
			listItems = Collections.emptyList();
		}

		return listItems;
	}

	/**
	 * Checks hasSpies before hasSpiesOnField. When either is false, the search button is enabled
	 * only if there is at least one mission. With spies on the field it is always enabled. The
	 * espionages list is sized before any null check, so the model must supply a non-null list.
	 */
	private void updateEmptyMessage(final EspionageAllBaseModel mdl) {
		int missionCount = mdl.espionages.size();
		if (!mdl.hasSpies) {
			this.emptyMessageId = R.string.io_spies_str_no_trained_spies_ever;
			if (missionCount == 0) {
				disableSearchButton();
			} else {
				enableSearchButton();
			}
		} else if (!mdl.hasSpiesOnField) {
			this.emptyMessageId = R.string.io_spies_no_spies_trained;
			if (missionCount == 0) {
				disableSearchButton();
			} else {
				enableSearchButton();
			}
		} else {
			this.emptyMessageId = R.string.io_spies_err_no_spy_list;
			enableSearchButton();
		}
	}

	@Override
	protected void onTabClick(int tabId, Bundle args) {
		// Creates a bundle when none is passed so the target tab always receives the hasSpies
		// flag.
		if (null == args) {
			args = new Bundle();
		}
		args.putBoolean("hasSpies", ((EspionageAllBaseModel) model).hasSpies);
		super.onTabClick(tabId, args);
	}

	/**
	 * Needs mFooter already inflated; disabling also hides the action bar, and enabling shows it
	 * again.
	 */
	private void disableSearchButton() {
		Button searchButton = (Button) this.mFooter
				.findViewById(R.id.scr1195_footer_2);
		UIUtils.disableButton(searchButton);
        hideActionBar();
	}

	private void enableSearchButton() {
		Button searchButton = (Button) this.mFooter
				.findViewById(R.id.scr1195_footer_2);
		UIUtils.enableButton(searchButton);
		showActionBar();
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		Button infiltrateButton = (Button) view
				.findViewById(R.id.scr1195_btn_infiltrate);
		Button showAllButton = (Button) view
				.findViewById(R.id.scr1195_btn_show_all);

		TextView nameStr = (TextView) view.findViewById(R.id.scr1195_name_str);
		TextView points = (TextView) view.findViewById(R.id.scr1195_points_value);
		TextView pointsStr = (TextView) view.findViewById(R.id.scr1195_points_str);

		// Player rows show points, and they show the infiltrate button only when
		// is_infiltrate_in_capital_available is true. Any other type gets the alliance label with
		// points and infiltrate hidden. INVISIBLE keeps the space these views take in the row.
		int type = item.getInt("type");
        if (TYPE_PLAYER == type) {
			nameStr.setText(R.string.ui_name);
			points.setText(item.getString("points"));
			pointsStr.setVisibility(View.VISIBLE);
			points.setVisibility(View.VISIBLE);
			if (item.getBoolean("is_infiltrate_in_capital_available")) {
				infiltrateButton.setVisibility(View.VISIBLE);
			} else {
				infiltrateButton.setVisibility(View.INVISIBLE);
			}
		} else {
			nameStr.setText(R.string.scr1195_alliance);
			pointsStr.setVisibility(View.INVISIBLE);
			points.setVisibility(View.INVISIBLE);
			infiltrateButton.setVisibility(View.INVISIBLE);
		}
		TextView name = (TextView) view.findViewById(R.id.scr1195_name_value);
		name.setText(item.getString("name"));

		TextView distance = (TextView) view.findViewById(R.id.scr1195_distance_value);
		distance.setText(item.getString("distance"));
		TextView spiesSent = (TextView) view.findViewById(R.id.scr1195_sent_spies_value);
		spiesSent.setText(item.getString("spies_sent"));

		infiltrateButton.setOnClickListener(mItemClickListener);
		showAllButton.setOnClickListener(mItemClickListener);

	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		switch (view.getId()) {
		case R.id.scr1195_btn_infiltrate:
			doInfiltrate(item.getString("id"));
			break;
		case R.id.scr1195_btn_show_all:
			doShowAll(item.getString("id"));
			break;
		}
	}
	
	@Override
	protected String getEmptyListMsg() {
		return getRealString(emptyMessageId);
	}

	protected enum ScreenState {
		DEFAULT, INFILTRATE_SENT
	};

	protected abstract void doSearch();

	protected abstract void doInfiltrate(String allianceId);

	protected abstract void doShowAll(String allianceId);

	protected abstract void navigateAfterSuccessfulInfiltrate(String reportId);

}
