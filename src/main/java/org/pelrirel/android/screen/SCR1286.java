/*
 * Lists colonies from MDL1286, with each row showing the province number, capacity, supply wagons
 * and four resource amounts. onLoad asks CMD1286 to load the model, and update() hands its
 * colonyTransport list to the base list screen. Each row's transport button is wired to
 * mItemClickListener, and dispatchListItemClick copies that row's fields into a Bundle and opens
 * screen 1287.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1286;
import org.pelrirel.android.model.MDL1286;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1286 extends ListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1286");

	public SCR1286() {
		title = R.string.scr1286_title;
		model = new MDL1286();
		// With no header or footer layouts, the listener hooks below have nothing to attach to.
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1286_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void setHeaderListeners(View mHeaderView) {
	}

	@Override
	protected void setFooterListeners(View mFooterView) {

	}

	/**
	 * Row buttons use mItemClickListener rather than the screen click listener, so nothing is
	 * handled here.
	 */
	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void dispatchListItemClick(View v, int position, ModelItem item) {
		// Each value is passed as the item's raw string under the same key as the model field.
		Bundle params = new Bundle();
		params.putString("province_id", item.getString("province_id"));
		params.putString("province_num", item.getString("province_num"));
		params.putString("supply_wagons", item.getString("supply_wagons"));
		params.putString("capacity", item.getString("capacity"));
		params.putString("wood", item.getString("wood"));
		params.putString("iron", item.getString("iron"));
		params.putString("stone", item.getString("stone"));
		params.putString("gold", item.getString("gold"));
		App.navigate(1287, params);
	}

	@Override
	public void update() {
		MDL1286 mdl = (MDL1286) model;
		// The list must be swapped in before super.update(), which renders mListItems.
		mListItems = mdl.colonyTransport;
		super.update();
	}

	@Override
	protected void prepareItem(View item, int position, ModelItem itemData) {
		TextView txtProvince = (TextView) item.findViewById(R.id.scr1286_province);
		// Each label joins a localized caption with the item's value, for example "Province: 12";
		// the resource fields show the bare value.
		txtProvince.setText(getRealString(R.string.ui_province) + ": " + itemData.getString("province_num"));

		TextView txtCapacity = (TextView) item.findViewById(R.id.scr1286_capacity);
		txtCapacity.setText(getRealString(R.string.ui_capacity) + ": " + itemData.getString("capacity"));

		TextView txtWaggons = (TextView) item.findViewById(R.id.scr1286_waggons);
		txtWaggons.setText(getRealString(R.string.scr1286_supply_wagons) + ": " + itemData.getString("supply_wagons"));

		TextView txtWood = (TextView) item.findViewById(R.id.textWood);
		txtWood.setText(itemData.getString("wood"));

		TextView txtIron = (TextView) item.findViewById(R.id.textIron);
		txtIron.setText(itemData.getString("iron"));

		TextView txtStone = (TextView) item.findViewById(R.id.textStone);
		txtStone.setText(itemData.getString("stone"));

		TextView txtGold = (TextView) item.findViewById(R.id.textGold);
		txtGold.setText(itemData.getString("gold"));

		Button btnTransport = (Button) item.findViewById(R.id.scr1286_btn_transport);
		btnTransport.setOnClickListener(mItemClickListener);
	}

	@Override
	protected void onLoad() {
		CMD1286.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1286";
	}
}
