/*
 * Lists active wars. CMD1074.doLoad fills MDL1074, update hands model.activeWars to ListScreenEx,
 * and prepareItem binds each war to a row, with no header or footer. Each row shows the aggressor
 * and defender names coloured by relationship code, then the start, the end, and both sides'
 * military points. Click and header/footer listener hooks are empty.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1074;
import org.pelrirel.android.model.MDL1074;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

/**
 * Screen for "active wars" Imperia Online
 */
public class SCR1074 extends ListScreenEx<ModelItem> {
	static final String TAG = LogUtils.makeLogTag("SCR1074");

	public SCR1074() {
		model = new MDL1074();
		title = R.string.scr1074_title;
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1074_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void onLoad() {
		CMD1074.doLoad(this);
	}

	@Override
	public void update() {
		MDL1074 model = (MDL1074) this.model;

		// Assigned before super.update() so the base update sees the current list of wars.
		mListItems = model.activeWars;
		super.update();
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
	protected void prepareItem(View itemView, int position, ModelItem item) {
		TextView aggressorId = (TextView) itemView.findViewById(R.id.aggressorId);
		// The aggressor entry is a string map read for name and relationship; the relationship is
		// parsed with Integer.valueOf, so a missing or non-numeric value throws.
		Map<String,String> aggressor = item.getStringMap("aggressor");
		aggressorId.setText(aggressor.get("name"));
		// Codes map to colours: 1 dark blue, 2 light blue, 3 and 5 black, 4 orange; any other code
		// leaves the text colour unchanged.
		switch(Integer.valueOf(aggressor.get("relationship"))){
		case 1:
			aggressorId.setTextColor(getResources().getColor(R.color.TextColorDarkBlue));
			break;
		case 2:
			aggressorId.setTextColor(getResources().getColor(R.color.TextColorLightBlue));
			break;
		case 3:
			aggressorId.setTextColor(getResources().getColor(R.color.TextColorBlack));
			break;
		case 4:
			aggressorId.setTextColor(getResources().getColor(R.color.TextColorOrange));
			break;
		case 5:
			aggressorId.setTextColor(getResources().getColor(R.color.TextColorBlack));
			break;
		}
		
		TextView defenderId = (TextView) itemView.findViewById(R.id.defenderId);
		Map<String,String> defender = item.getStringMap("defender");
		defenderId.setText(defender.get("name"));
		// Uses the same code-to-colour mapping as the aggressor, with the same parse requirement.
		switch(Integer.valueOf(defender.get("relationship"))){
		case 1:
			defenderId.setTextColor(getResources().getColor(R.color.TextColorDarkBlue));
			break;
		case 2:
			defenderId.setTextColor(getResources().getColor(R.color.TextColorLightBlue));
			break;
		case 3:
			defenderId.setTextColor(getResources().getColor(R.color.TextColorBlack));
			break;
		case 4:
			defenderId.setTextColor(getResources().getColor(R.color.TextColorOrange));
			break;
		case 5:
			defenderId.setTextColor(getResources().getColor(R.color.TextColorBlack));
			break;
		}
		
		
		TextView startId = (TextView) itemView.findViewById(R.id.startId);
		// The start, end and military point values are shown as received, with no formatting.
		startId.setText(item.getString("start"));
		TextView endId = (TextView) itemView.findViewById(R.id.endId);
		endId.setText(item.getString("end"));
		TextView aggressorMpId = (TextView) itemView.findViewById(R.id.aggressorMpId);
		aggressorMpId.setText(item.getString("aggressor_military_points"));
		TextView defenderMpId = (TextView) itemView.findViewById(R.id.defenderMpId);
		defenderMpId.setText(item.getString("defender_military_points"));
	}

	@Override
	protected String getUid() {
		return "1074";
	}

}
