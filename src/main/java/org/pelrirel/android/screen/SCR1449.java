/*
 * Lists a player's trainings, one row per training with province, unit type, count and status,
 * under a header showing the player's name. prepareScreen reads user_id from the arguments and
 * adds two tabs through addTab, the first pointing at screen 1130 with the same arguments. onLoad
 * sends the user id to CMD1449.doLoad; update then shows the player name and hands the model's
 * trainings to the base list before calling super.update.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1449;
import org.pelrirel.android.model.MDL1449;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

/**
 * Opens a list of all player's trainings
 */
public class SCR1449 extends ListScreenEx<ModelItem> {

	public SCR1449() {
		super();
		title = R.string.scr1449_title;
		model = new MDL1449();
		mHeaderLayout = R.layout.scr1449_header;
		mListItemLayout = R.layout.scr1449_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	private static final String TAG = LogUtils.makeLogTag("SCR1449");

	private TextView playerName;

	private String userId;

	@Override
	protected void prepareScreen() {
		Bundle args = getArguments();
		// getArguments is dereferenced directly, so this screen must be opened with arguments;
		// without a user_id the field stays null and onLoad passes null.
		if (args.getString("user_id") != null) {
			userId = args.getString("user_id");
		}
		// Adding tab button titles as referenced from strings.xml:
		Bundle bundle = new Bundle();
		bundle.putString("user_id", userId);
		addTab(R.string.io_allarmy_str_army_move, 1130, false, args);
		addTab(R.string.io_user_stats_str_trainings, 0, true);
		playerName = (TextView) mHeader
				.findViewById(R.id.scr1449_header_player);
	}

	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View footer) {
	}

	@Override
	protected void dispatchClick(int view) {
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
	}

	@Override
	public void update() {
		MDL1449 mdl = (MDL1449) model;
		playerName.setText(mdl.playerName);
		// Assigned before super.update so the base list works with the freshly loaded trainings.
		mListItems = mdl.trainings;
		super.update();
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		TextView provinceView = (TextView) view
				.findViewById(R.id.scr1449_table_province);
		provinceView.setText(item.getString("province"));

		TextView unitTypeView = (TextView) view
				.findViewById(R.id.scr1449_table_unit);
		unitTypeView.setText(item.getString("unit_type"));

		TextView unitCountView = (TextView) view
				.findViewById(R.id.scr1449_table_count);
		unitCountView.setText(item.getString("unit_count"));

		TextView unitStatusView = (TextView) view
				.findViewById(R.id.scr1449_table_status);
		unitStatusView.setText(item.getString("status"));
	}

	@Override
	protected void onLoad() {
		CMD1449.doLoad(this, userId);
	}

	@Override
	protected String getUid() {
		return "1449";
	}
}
