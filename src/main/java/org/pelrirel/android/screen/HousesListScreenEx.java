/*
 * Shows one list row per province from a houses model, filling the province number, population,
 * limit and time to reach the limit from each item. The constructor picks the header and row
 * layouts, asks the subclass for the model and keeps a typed reference in mdl. update copies the
 * model's province list into the list before the base class hands it to the adapter. Subclasses
 * supply the model and the tabs.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.HousesAllProvinces_1303_Model;
import org.pelrirel.android.utils.LogUtils;

public abstract class HousesListScreenEx extends ListScreenEx<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1373");
	protected HousesAllProvinces_1303_Model mdl;

	public HousesListScreenEx() {
		mHeaderLayout = R.layout.scr1303_header;
		mListItemLayout = R.layout.scr1303_listitem;
		mFooterLayout = NO_LAYOUT;
		// createModel runs inside the constructor, before any subclass field initializers, and the
		// cast below throws ClassCastException if it returns another model type.
		model = createModel();
		mdl = (HousesAllProvinces_1303_Model) model;
	}

	@Override
	protected void prepareScreen() {
		addTabs();
	}

	@Override
	protected void setHeaderListeners(View headerView) {

	}

	@Override
	protected void setFooterListeners(View footerView) {

	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void dispatchListItemClick(View v, int position, ModelItem item) {

	}

	@Override
	public void update() {
		// The list must be assigned before super.update, which passes mListItems to the adapter
		// and shows the empty view when it holds no items.
		mListItems = mdl.allProvinces;
		super.update();
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		((TextView) view.findViewById(R.id.scr1303_province_number))
				.setText(item.getString("number"));
		((TextView) view.findViewById(R.id.scr1303_population_value))
				.setText(item.getString("population"));
		((TextView) view.findViewById(R.id.scr1303_limit_value))
				.setText(item.getString("limit"));
		((TextView) view.findViewById(R.id.scr1303_reaching_limit_time))
				.setText(item.getString("reaching_limit"));
	}

	public abstract HousesAllProvinces_1303_Model createModel();

	protected abstract void addTabs();
}
