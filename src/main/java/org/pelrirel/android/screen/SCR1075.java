/*
 * Shows the realm lords and the controlling alliances. CMD1075.doLoad fills MDL1075. update writes
 * the realm lords' name and duration into the header and hands model.alliances to ListScreenEx,
 * and prepareItem fills each alliance row. Header, footer and click hooks do nothing.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1075;
import org.pelrirel.android.model.MDL1075;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1075 extends ListScreenEx<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1075");

	public SCR1075() {
		title = R.string.scr1075_title;
		model = new MDL1075();
		mHeaderLayout = R.layout.scr1075_header;
		mListItemLayout = R.layout.scr1075_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void setHeaderListeners(View headerView) {

	}

	@Override
	protected void setFooterListeners(View footerView) {

	}

	@Override
	protected void dispatchClick(int id) {

	}

	@Override
	protected void dispatchListItemClick(View caller, int position,
			ModelItem item) {

	}

	@Override
	public void update() {
		MDL1075 model = (MDL1075) this.model;

		TextView realmLordsTxt = (TextView) mHeader.findViewById(R.id.scr_1075_realm_lords);
		// realmLords is read for its name before the null check below, so the object itself must
		// be present.
		realmLordsTxt.setText(model.realmLords.getString("name"));
		
		TextView realmLordsDuration = (TextView) mHeader.findViewById(R.id.src_1075_realm_lords_duration);
		realmLordsDuration.setText(model.realmLordsDuration);
		
		// The duration can arrive as a Java null or as the text "null"; either hides the name,
		// duration and label just set. Nothing here makes them visible again, so they stay hidden
		// on later updates.
		if(model.realmLordsDuration == null || "null".equals(model.realmLordsDuration)) {
			realmLordsTxt.setVisibility(View.GONE);
			realmLordsDuration.setVisibility(View.GONE);
			mHeader.findViewById(R.id.src_1075_realm_lords_label).setVisibility(View.GONE);
		}
		
		// Assigned before super.update() so the base update sees the current alliances.
		mListItems = model.alliances;
		super.update();
	}

	@Override
	protected void prepareItem(View item, int position, ModelItem itemData) {
		// alliance_name is a nested object whose name field is displayed; the percentage and
		// castle count are shown as raw strings.
		ModelItem allianceItem = itemData.getObject("alliance_name");
		String controlledPercentage = itemData
				.getString("control_percentage");
		String controlledCastles = itemData
				.getString("controlled_castles");

		TextView allianceName = (TextView) item
				.findViewById(R.id.screen_1075_item_alliance_name);
		allianceName.setText(allianceItem.getString("name"));

		TextView controlledPercent = (TextView) item
				.findViewById(R.id.screen_1075_item_controlled_percent);
		controlledPercent.setText(controlledPercentage);

		TextView controlledCastlesTW = (TextView) item
				.findViewById(R.id.screen_1075_item_number_of_castles);
		controlledCastlesTW.setText(controlledCastles);
	}

	@Override
	protected void onLoad() {
		CMD1075.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1075";
	}

}
