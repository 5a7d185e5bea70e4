/*
 * Lists the reliefs sent to a colony and opens the one the user taps. The colony id comes from the
 * arguments, and onLoad passes it to CMD1156.doLoad. update fills the header with the owner,
 * terrain and distance from MDL1156 and sets the rows before the base class redraws. A row tap
 * navigates to screen 1157 with that row's user id and the colony id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1156;
import org.pelrirel.android.model.MDL1156;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1156 extends ListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1156");

	public static final String ARG_COLONY_ID = "colony_id";

	private String colonyId = "-1";

	public SCR1156() {
		title = R.string.scr1156_title;
		model = new MDL1156();
		mHeaderLayout = R.layout.scr1156_header;
		mListItemLayout = R.layout.scr1156_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void setHeaderListeners(View header) {

	}

	@Override
	protected void setFooterListeners(View footer) {

	}

	@Override
	protected void dispatchClick(int v) {

	}

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		if (args != null) {
			// A missing key gives null here, which is replaced by "-1" below.
			colonyId = args.getString(ARG_COLONY_ID);
			if (colonyId == null) {
				colonyId = "-1";
			}
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int index, ModelItem item) {
		Bundle args = new Bundle();
		args.putString("user_id", item.getString("user_id"));
		args.putString(ARG_COLONY_ID, colonyId);
		// SCR1157 reads these under the same keys, "user_id" and "colony_id".
		App.navigate(1157, args);
	}

	@Override
	public void update() {
		MDL1156 mdl = (MDL1156) model;
		// The rows must be assigned before super.update, which redraws the list from mListItems.
		mListItems = mdl.reliefs;

		((TextView) mHeader.findViewById(R.id.scr1156_owner))
				.setText(mdl.logisticBaseOwner);
		((TextView) mHeader.findViewById(R.id.scr1156_resource))
				.setText(mdl.terrainType);
		((TextView) mHeader.findViewById(R.id.scr1156_distance))
				.setText(mdl.distance);

		super.update();
	}

	@Override
	protected void prepareItem(View view, int index, ModelItem item) {
		((TextView) view.findViewById(R.id.scr1156_from)).setText(item
				.getString("from"));
		((TextView) view.findViewById(R.id.scr1156_itm_count))
				.setText(getRealString(R.string.scr1156_itm_count) + " "
						+ item.getString("count"));
		((TextView) view.findViewById(R.id.scr1156_date_time)).setText(item
				.getString("date_sent"));

		((ImageView) view.findViewById(R.id.scr1156_img_2))
				.setImageResource(R.drawable.img_go);
	}

	@Override
	protected String getUid() {
		return "1156";
	}

	@Override
	protected void onLoad() {
		Bundle args = getArguments();
		if (args != null) {
			// Reads the argument again, but without the "-1" fallback used in prepareScreen, so a
			// bundle lacking the key passes null to doLoad.
			colonyId = args.getString(ARG_COLONY_ID);
		}
		CMD1156.doLoad(this, colonyId);
	}
}
