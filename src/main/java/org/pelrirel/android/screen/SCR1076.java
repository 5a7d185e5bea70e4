/*
 * Lists ended wars. CMD1076.doLoad fills MDL1076, update passes model.endedWars to ListScreenEx,
 * and prepareItem binds each row, with no header or footer. Each row shows the winner and loser
 * names coloured by relationship code, the end value, and both sides' military points. Click and
 * listener hooks are empty.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import java.util.Map;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1076;
import org.pelrirel.android.model.MDL1076;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1076 extends ListScreenEx<ModelItem> {
	static final String TAG = LogUtils.makeLogTag("SCR1076");

	public SCR1076() {
		model = new MDL1076();
		title = R.string.scr1076_title;
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1076_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	public void update() {
		MDL1076 model = (MDL1076) this.model;

		// Assigned before super.update() so the base update sees the current list of ended wars.
		mListItems = model.endedWars;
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
		TextView winnerId = (TextView) itemView.findViewById(R.id.winnerId);
		// The winner map is held in aggressor and the loser map in defender; they feed the winner
		// and loser views respectively.
		Map<String,String> aggressor = item.getStringMap("winner");
		winnerId.setText(aggressor.get("name"));
		// Integer.valueOf throws on a missing or non-numeric code; 1 dark blue, 2 light blue, 3
		// and 5 black, 4 orange, and any other code leaves the colour unchanged.
		switch(Integer.valueOf(aggressor.get("relationship"))){
		case 1:
			winnerId.setTextColor(getResources().getColor(R.color.TextColorDarkBlue));
			break;
		case 2:
			winnerId.setTextColor(getResources().getColor(R.color.TextColorLightBlue));
			break;
		case 3:
			winnerId.setTextColor(getResources().getColor(R.color.TextColorBlack));
			break;
		case 4:
			winnerId.setTextColor(getResources().getColor(R.color.TextColorOrange));
			break;
		case 5:
			winnerId.setTextColor(getResources().getColor(R.color.TextColorBlack));
			break;
		}
		
		TextView loserId = (TextView) itemView.findViewById(R.id.loserId);
		Map<String,String> defender = item.getStringMap("loser");
		loserId.setText(defender.get("name"));
		// Uses the same code-to-colour mapping for the loser.
		switch(Integer.valueOf(defender.get("relationship"))){
		case 1:
			loserId.setTextColor(getResources().getColor(R.color.TextColorDarkBlue));
			break;
		case 2:
			loserId.setTextColor(getResources().getColor(R.color.TextColorLightBlue));
			break;
		case 3:
			loserId.setTextColor(getResources().getColor(R.color.TextColorBlack));
			break;
		case 4:
			loserId.setTextColor(getResources().getColor(R.color.TextColorOrange));
			break;
		case 5:
			loserId.setTextColor(getResources().getColor(R.color.TextColorBlack));
			break;
		}
		
		TextView endId = (TextView) itemView.findViewById(R.id.endId);
		// Only the end value is bound; there is no start field in this row, and all values are
		// shown as received.
		endId.setText(item.getString("end"));
		TextView winnerWpId = (TextView) itemView.findViewById(R.id.winnerWpId);
		winnerWpId.setText(item.getString("winner_military_points"));
		TextView loserWpId = (TextView) itemView.findViewById(R.id.loserWpId);
		loserWpId.setText(item.getString("loser_military_points"));
	}

	@Override
	protected void onLoad() {
		CMD1076.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1076";
	}
}
