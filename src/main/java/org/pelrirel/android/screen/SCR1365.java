/*
 * Lists colony provinces and opens transport screen 1366 for the one chosen. CMD1365.doLoad fills
 * the MDL1365 model; update points mListItems at its colonyTransport list and then runs the base
 * update. prepareItem fills each row with province number, wood, iron, stone, gold, capacity and
 * supply wagons, and gives the row's transport button the item click listener, so a tap reaches
 * dispatchListItemClick with that row's item.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1365;
import org.pelrirel.android.model.MDL1365;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1365 extends ListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1365");

	/* SCR1365
	* Colony transport: list of provinces, each opens the transport screen (1366)
	**/
	public SCR1365() {
		title = R.string.scr1365_title;
		model = new MDL1365();

		// No header or footer layout is used, which is why the header and footer listener setters
		// below bind nothing.
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1365_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected String getUid() {
		return "1365";
	}

	@Override
	protected void onLoad() {
		CMD1365.doLoad(this);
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
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		// Each value goes into the Bundle as a string under the same key it has in the item, so
		// screen 1366 reads, for example, "wood" under "wood".
		Bundle args = new Bundle();
		args.putString("province_id", item.getString("province_id"));
		args.putString("province_num", item.getString("province_num"));
		args.putString("supply_wagons", item.getString("supply_wagons"));
		args.putString("capacity", item.getString("capacity"));
		args.putString("wood", item.getString("wood"));
		args.putString("iron", item.getString("iron"));
		args.putString("stone", item.getString("stone"));
		args.putString("gold", item.getString("gold"));
		App.navigate(1366, args);
	}

	@Override
	public void update() {
		MDL1365 mdl = (MDL1365) model;
		// Set before super.update so the base update works on the current colonyTransport list.
		mListItems = mdl.colonyTransport;
		super.update();
	}

	@Override
	protected void prepareItem(View itemView, int position, ModelItem item) {
		TextView provinceCom = (TextView) itemView.findViewById(R.id.scr1365_province);
		// Example: with province_num "3" the row shows the ui_province string followed by ": 3".
		provinceCom.setText(getRealString(R.string.ui_province) + ": " + item.getString("province_num"));
		
		TextView textWood = (TextView) itemView.findViewById(R.id.textWood);
		textWood.setText(item.getString("wood"));
		
		TextView textIron = (TextView) itemView.findViewById(R.id.textIron);
		textIron.setText(item.getString("iron"));
		
		TextView textStone = (TextView) itemView.findViewById(R.id.textStone);
		textStone.setText(item.getString("stone"));
		
		TextView textGold = (TextView) itemView.findViewById(R.id.textGold);
		textGold.setText(item.getString("gold"));
		
		TextView capacity = (TextView) itemView.findViewById(R.id.scr1365_capacity);
		// Capacity and supply wagon labels are joined to their values by a single space, with no
		// colon, unlike the province line.
		capacity.setText(getRealString(R.string.stats_capacity) + " " + item.getString("capacity"));

		TextView wagons = (TextView) itemView.findViewById(R.id.scr1365_supply_wagons);
		wagons.setText(getRealString(R.string.stats_supply_wagons) + " " + item.getString("supply_wagons"));

		View buttonTransport = itemView.findViewById(R.id.scr1365_btn_transport);
		buttonTransport.setOnClickListener(mItemClickListener);

	}

}
