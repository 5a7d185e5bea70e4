/*
 * Base list screen for farm data across all provinces: it fixes the header and row layouts, gets
 * its model from createModel and keeps a typed reference in mdl. Each update replaces the list
 * with the model's allProvinces before the base update runs. Each row shows number, population,
 * level and a growth value colored by its sign. Subclasses set up tabs through addTabs, which
 * prepareScreen calls.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.FarmsAllProvinces_1305_Model;
import org.pelrirel.android.utils.NumberUtils;

public abstract class FarmsListScreenEx extends ListScreenEx<ModelItem> {

	/**
	 * Same object as model, cast once in the constructor, so createModel must return a non-null
	 * FarmsAllProvinces_1305_Model.
	 */
	protected FarmsAllProvinces_1305_Model mdl;

	public FarmsListScreenEx() {
		this.mHeaderLayout = R.layout.scr1305_header;
		this.mListItemLayout = R.layout.scr1305_listitem;
		this.model = createModel();
		mdl = (FarmsAllProvinces_1305_Model) model;
	}

	public abstract FarmsAllProvinces_1305_Model createModel();

	protected abstract void addTabs();

	@Override
	protected void prepareScreen() {
		addTabs();
	}

	@Override
	public void update() {
		mListItems = mdl.allProvinces;
		super.update();
	}

	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View view) {
	}

	@Override
	protected void dispatchClick(int id) {
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
	}

	@Override
	protected void prepareItem(View userItemLayout, int position, ModelItem item) {
		((TextView) userItemLayout.findViewById(R.id.scr1305_province_number)).setText(item.getString("number"));
		((TextView) userItemLayout.findViewById(R.id.scr1305_population_value)).setText(item.getString("population"));
		((TextView) userItemLayout.findViewById(R.id.scr1305_level_value)).setText(item.getString("level"));
		prepareGrowthValue(userItemLayout, item);
	}

	/**
	 * Zero or positive growth is green and negative growth is red. E.g. -1500 turns red, and
	 * NumberUtils.formatNumberWithSpaces produces its text.
	 */
	private void prepareGrowthValue(View userItemLayout, ModelItem item) {
		TextView growthView = (TextView) userItemLayout.findViewById(R.id.scr1305_growth_value);
		long growthL = item.getLong("growth");
		if (growthL >= 0) {
			growthView.setTextColor(getResources().getColor(R.color.TextColorGreen));
		} else {
			growthView.setTextColor(getResources().getColor(R.color.TextColorRed));
		}
		growthView.setText(NumberUtils.formatNumberWithSpaces(growthL));
	}

}
