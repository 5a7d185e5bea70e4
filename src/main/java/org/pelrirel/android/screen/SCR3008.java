/*
 * List screen with uid "3008" that shares MDL3006 and CMD3006.doLoad with SCR3006 but has its own
 * layouts. update shows two header and two footer values, putting the second of each on a Button,
 * and adopts the model's list. Each row shows itm_1, a fixed go image and a button wired to
 * mItemClickListener.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD3006;
import org.pelrirel.android.model.MDL3006;
import org.pelrirel.android.model.ModelItem;

public class SCR3008 extends ListScreenEx<ModelItem> {

	public SCR3008() {
		title = R.string.scr3008_title;
		model = new MDL3006();
		mHeaderLayout = R.layout.scr3008_header;
		mListItemLayout = R.layout.scr3008_listitem;
		mFooterLayout = R.layout.scr3008_footer;
	}

	@Override
	protected void setHeaderListeners(View header) {
		// This Button's label is set from mHeader2 in update.
		header.findViewById(R.id.scr3008_header_2).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void setFooterListeners(View footer) {
		footer.findViewById(R.id.scr3008_footer_2).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		// Only the default case exists, so every id returns and header and footer button clicks do
		// nothing here.
		switch (viewId) {
		default:
			return;
		}
	}

	@Override
	protected void dispatchListItemClick(View v, int position, ModelItem item) {
	}

	@Override
	public void update() {
		// Only mHeader1, mHeader2, mFooter1 and mFooter2 are shown. The third values that SCR3006
		// displays are not used.
		MDL3006 mdl = (MDL3006) model;
		((TextView) mHeader.findViewById(R.id.scr3008_header_1))
				.setText(mdl.mHeader1);
		((Button) mHeader.findViewById(R.id.scr3008_header_2))
				.setText(mdl.mHeader2);

		((TextView) mFooter.findViewById(R.id.scr3008_footer_1))
				.setText(mdl.mFooter1);
		((Button) mFooter.findViewById(R.id.scr3008_footer_2))
				.setText(mdl.mFooter2);

		// Assigns the model's own list object, so the screen and model share it.
		mListItems = mdl.mListItems;

		super.update();
	}

	@Override
	protected void prepareItem(View item, int position, ModelItem data) {
		((TextView) item.findViewById(R.id.scr3008_itm_1)).setText(data
				.getString("itm_1"));

		((ImageView) item.findViewById(R.id.scr3008_img_2))
				.setImageResource(R.drawable.img_go);

		// Unlike the header and footer buttons, the row button uses mItemClickListener rather than
		// mClickListener.
		Button btn = (Button) item.findViewById(R.id.scr3008_btn_3);
		btn.setOnClickListener(mItemClickListener);
	}

	@Override
	protected void onLoad() {
		CMD3006.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "3008";
	}
}
