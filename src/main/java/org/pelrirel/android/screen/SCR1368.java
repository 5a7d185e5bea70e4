/*
 * List screen backed by MDL1368, with its own header, row and footer layouts. prepareScreen's base
 * fills rows through prepareItem, which sets each row's itm_1 text, a fixed go image and the row
 * button's item click listener; one view in the header and one in the footer get the shared click
 * listener.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1368;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1368 extends ListScreenEx<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1368");

	public SCR1368() {
		title = R.string.scr1368_title;
		model = new MDL1368();

		mHeaderLayout = R.layout.scr1368_header;
		mListItemLayout = R.layout.scr1368_listitem;
		mFooterLayout = R.layout.scr1368_footer;
	}

	@Override
	protected String getUid() {
		return "1368";
	}

	@Override
	protected void onLoad() {

	}

	@Override
	protected void setHeaderListeners(View headerView) {
		// Only scr1368_header_2 is made clickable in the header, as scr1368_footer_2 is in the
		// footer below.
		headerView.findViewById(R.id.scr1368_header_2).setOnClickListener(mClickListener);
	}

	@Override
	protected void setFooterListeners(View footerView) {
		footerView.findViewById(R.id.scr1368_footer_2).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {

	}

	@Override
	public void update() {
		super.update();
	}

	@Override
	protected void prepareItem(View itemView, int position, ModelItem item) {
		((TextView) itemView.findViewById(R.id.scr1368_itm_1)).setText(item.getString("itm_1"));
		((ImageView) itemView.findViewById(R.id.scr1368_img_2)).setImageResource(R.drawable.img_go);
		// The row button gets mItemClickListener rather than mClickListener, so its clicks go with
		// the row's position and item.
		Button button = (Button) itemView.findViewById(R.id.scr1368_btn_3);
		button.setOnClickListener(mItemClickListener);
	}

}
