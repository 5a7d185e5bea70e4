/*
 * Lists, per player, the amounts donated to and drawn from the alliance. onLoad asks CMD1452 to
 * fill MDL1452, update hands its total list to the base list screen, and prepareItem fills each
 * row's player, donated and drawn cells from the item.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1452;
import org.pelrirel.android.model.MDL1452;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

/**
 * Lists what each player donated to and drew from the alliance
 * 
 */
public class SCR1452 extends ListScreenEx<ModelItem> {

	public SCR1452() {
		super();
		title = R.string.scr1452_title;
		model = new MDL1452();
		mHeaderLayout = R.layout.scr1452_header;
		mListItemLayout = R.layout.scr1452_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	private static final String TAG = LogUtils.makeLogTag("SCR1452");

	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View footer) {
	}

	@Override
	protected void dispatchClick(int view) {
		switch (view) {
		default:
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
	}

	@Override
	public void update() {
		MDL1452 mdl = (MDL1452) model;
		// Rows come from the model's total field; it is set before super.update so the base list
		// sees the new data.
		mListItems = mdl.total;
		super.update();
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		// Player:
		TextView playerView = (TextView) view
				.findViewById(R.id.scr1452_table_player);
		// Each cell shows the model's string as is, with no number formatting.
		playerView.setText(item.getString("player"));
		// Donated:
		TextView donatedView = (TextView) view
				.findViewById(R.id.scr1452_table_donated);
		donatedView.setText(item.getString("donated"));
		// Draw:
		TextView drawView = (TextView) view
				.findViewById(R.id.scr1452_table_drawn);
		drawView.setText(item.getString("drawn"));
	}

	@Override
	protected void onLoad() {
		CMD1452.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1452";
	}
}
