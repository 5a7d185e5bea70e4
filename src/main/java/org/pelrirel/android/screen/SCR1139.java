/*
 * Pages through the alliance diamond log, one row per donation or draw. prepareScreen takes the
 * page from the screen arguments, and onLoad passes it to CMD1139. update feeds MDL1139's log to
 * the list base class, which draws each row through prepareItem.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1139;
import org.pelrirel.android.model.MDL1139;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1139 extends ListScreenEx<ModelItem> {
	final static String TAG = LogUtils.makeLogTag("SCR1139");
	public final static String MSG_PAGE = "page";

	/**
	 * Page requested through CMD1139, kept as a string; "1" is used when the screen has no
	 * arguments.
	 */
	protected String page = "1";

	public SCR1139() {
		model = new MDL1139();
		title = R.string.scr1139_title;
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1139_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	public void update() {
		mListItems = ((MDL1139) model).log;
		super.update();
	}

	@Override
	protected void setHeaderListeners(View header) {

	}

	@Override
	protected void setFooterListeners(View footer) {

	}

	@Override
	protected void dispatchClick(int id) {

	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {

	}

	@Override
	protected void onLoad() {
		CMD1139.doLoad(this, page);
	}

	@Override
	protected void prepareItem(View listItem, int position, ModelItem item) {
		TextView name = (TextView) listItem.findViewById(R.id.name);
		name.setText(item.getString("player_name"));

		TextView status = (TextView) listItem.findViewById(R.id.status);

		TextView quantity = (TextView) listItem.findViewById(R.id.quantity);

		// is_donation picks the status text and one colour shared by status and quantity: true
		// shows the donated text in green, false shows the drawn text in red.
		Boolean isDonation = (item.getBoolean("is_donation"));

		if (isDonation) {
			status.setText(R.string.scr1139_donated);
			status.setTextColor(getResources().getColor(
					R.color.TextColorGreen));
			quantity.setTextColor(getResources().getColor(
					R.color.TextColorGreen));
		} else {
			status.setText(R.string.scr1139_drawn);
			status.setTextColor(getResources().getColor(R.color.TextColorRed));
			quantity.setTextColor(getResources().getColor(R.color.TextColorRed));
		}

		quantity.setText(item.getString("quantity"));
		TextView date = (TextView) listItem.findViewById(R.id.date);
		date.setText(item.getString("date"));
	}

	@Override
	protected void prepareScreen() {
		Bundle arg = getArguments();
		if (arg != null) {
			// If arguments exist but lack MSG_PAGE, getString returns null, and that null replaces
			// the default page passed to onLoad.
			page = arg.getString(MSG_PAGE);
		}
	}

	@Override
	protected String getUid() {
		return "1139";
	}

}
