/*
 * Lists the alliance tax log under a header that shows the current tax for each resource. onLoad
 * asks CMD1138 to fill MDL1138. update then puts the log into the list, writes the header figures
 * and hands over to the list base class, which draws rows through prepareItem. The click hooks are
 * empty, so the screen only displays data.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1138;
import org.pelrirel.android.model.MDL1138;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1138 extends ListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1138");

	public SCR1138() {
		title = R.string.scr1138_title;
		model = new MDL1138();
		mHeaderLayout = R.layout.scr1138_header;
		mListItemLayout = R.layout.scr1138_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void prepareScreen() {
		// Same two tabs as SCR1142 with the active flag swapped: 1142 is that screen's uid, and
		// this screen's own tab carries 0 and true.
		addTab(R.string.ui_current, 1142, false);
		addTab(R.string.io_alliances_str_feelog_title, 0, true);
	}

	@Override
	protected void setHeaderListeners(View header) {

	}

	@Override
	protected void setFooterListeners(View footer) {

	}

	@Override
	protected void dispatchClick(int id) {

	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {

	}

	@Override
	public void update() {
		MDL1138 mdl = (MDL1138) model;
		mListItems = mdl.taxLog;

		try {
			// hasRights arrives as a string. Anything other than "true" in any letter case, null
			// included, hides the global header, and no branch here shows it again.
			if (!Boolean.parseBoolean(mdl.hasRights)) {
				mGlobalHeader.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		TextView txtTaxWood = ((TextView) mHeader
				.findViewById(R.id.txt_tax_wood));
		TextView txtTaxIron = ((TextView) mHeader
				.findViewById(R.id.txt_tax_iron));
		TextView txtTaxStone = ((TextView) mHeader
				.findViewById(R.id.txt_tax_stone));
		TextView txtTaxGold = ((TextView) mHeader
				.findViewById(R.id.txt_tax_gold));

		txtTaxWood.setText(mdl.currentTaxWood);
		txtTaxIron.setText(mdl.currentTaxIron);
		txtTaxStone.setText(mdl.currentTaxStone);
		txtTaxGold.setText(mdl.currentTaxGold);

		// Called last, so the base list update runs with the log and header already set from this
		// load.
		super.update();
	}

	@Override
	protected void prepareItem(View listItem, int position, ModelItem item) {
		TextView scr1138TxtTimestamp = ((TextView) listItem
				.findViewById(R.id.scr1138_txt_timestamp));

		TextView txtTaxWood = ((TextView) listItem
				.findViewById(R.id.txt_tax_wood));
		TextView txtTaxIron = ((TextView) listItem
				.findViewById(R.id.txt_tax_iron));
		TextView txtTaxStone = ((TextView) listItem
				.findViewById(R.id.txt_tax_stone));
		TextView txtTaxGold = ((TextView) listItem
				.findViewById(R.id.txt_tax_gold));

		// Each row reads the same four tax keys as the header, plus the entry's timestamp, all as
		// strings.
		scr1138TxtTimestamp.setText(item.getString("timestamp"));

		txtTaxWood.setText(item.getString("tax_wood"));
		txtTaxIron.setText(item.getString("tax_iron"));
		txtTaxStone.setText(item.getString("tax_stone"));
		txtTaxGold.setText(item.getString("tax_gold"));
	}

	@Override
	protected void onLoad() {
		CMD1138.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1138";
	}
}
