/*
 * List screen with uid "3006" whose header, footer and rows come from MDL3006, which
 * CMD3006.doLoad is started for. update copies three header and three footer strings from the
 * model into their views, then adopts the model's item list before super.update. Header, footer
 * and row buttons all use mClickListener, whose dispatchClick does nothing here.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD3006;
import org.pelrirel.android.model.MDL3006;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR3006 extends ListScreenEx<ModelItem> {
	static final String TAG = LogUtils.makeLogTag("SCR3006");

	public SCR3006() {
		title = R.string.scr3006_title;
		model = new MDL3006();
		mHeaderLayout = R.layout.scr3006_header;
		mListItemLayout = R.layout.scr3006_listitem;
		mFooterLayout = R.layout.scr3006_footer;
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void dispatchListItemClick(View v, int position, ModelItem item) {
	}

	@Override
	protected void setHeaderListeners(View header) {
		// The header has one button, wired to the shared listener.
		header.findViewById(R.id.scr3006_btn_header).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void setFooterListeners(View footer) {
		((Button) footer.findViewById(R.id.scr3006_btn_footer_1))
				.setOnClickListener(mClickListener);
		((Button) footer.findViewById(R.id.scr3006_btn_footer_2))
				.setOnClickListener(mClickListener);
	}

	/**
	 * Binds the itm_1 to itm_3 keys into the three text views. Both row buttons are rewired on
	 * every call.
	 */
	@Override
	protected void prepareItem(View item, int position, ModelItem data) {
		((TextView) item.findViewById(R.id.scr3006_itm_1)).setText(data
				.getString("itm_1"));
		((TextView) item.findViewById(R.id.scr3006_itm_2)).setText(data
				.getString("itm_2"));
		((TextView) item.findViewById(R.id.scr3006_itm_3)).setText(data
				.getString("itm_3"));

		((Button) item.findViewById(R.id.scr3006_btn_item_1))
				.setOnClickListener(mClickListener);
		((Button) item.findViewById(R.id.scr3006_btn_item_2))
				.setOnClickListener(mClickListener);
	}

	@Override
	public void update() {
		// The cast holds because the constructor sets model to an MDL3006.
		MDL3006 mdl = (MDL3006) model;
		((TextView) mHeader.findViewById(R.id.scr3006_header_1))
				.setText(mdl.mHeader1);
		((TextView) mHeader.findViewById(R.id.scr3006_header_2))
				.setText(mdl.mHeader2);
		((TextView) mHeader.findViewById(R.id.scr3006_header_3))
				.setText(mdl.mHeader3);

		((TextView) mFooter.findViewById(R.id.scr3006_footer_1))
				.setText(mdl.mFooter1);
		((TextView) mFooter.findViewById(R.id.scr3006_footer_2))
				.setText(mdl.mFooter2);
		((TextView) mFooter.findViewById(R.id.scr3006_footer_3))
				.setText(mdl.mFooter3);

		// Assigns the model's own list object, not a copy, so a later change to one is seen
		// through the other.
		mListItems = mdl.mListItems;

		super.update();
	}

	@Override
	protected void onLoad() {
		// Uses the same load command as SCR3008, which also reads MDL3006.
		CMD3006.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "3006";
	}
}
