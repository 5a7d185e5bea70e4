/*
 * List screen with uid "3005", using header, footer and item layouts and a
 * ChangeSettlementOnSwipeBehaviour. onLoad starts CMD3005 unless the arguments set load to "no".
 * update replaces the list with 35 generated rows and then passes control to ListScreenEx.
 * prepareItem binds each row's label and data.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD3005;
import org.pelrirel.android.model.MDL3005;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR3005 extends
		ListScreenEx<ModelItem>
{
	private static final String TAG = LogUtils.makeLogTag("SCR3005");

	public SCR3005() {
		title = R.string.scr3005_title;
		model = new MDL3005();
		mHeaderLayout = R.layout.scr3005_header;
		mListItemLayout = R.layout.scr3005_listitem;
		mFooterLayout = R.layout.scr3005_footer;

		ChangeSettlementOnSwipeBehaviour behaviour = new ChangeSettlementOnSwipeBehaviour();
		setBehaviour(behaviour);
	}

	@Override
	public void update() {
		// A new list is built on each call, so repeated updates replace the rows instead of adding
		// to them. The rows run LABEL0/DATA0 through LABEL34/DATA34.
		mListItems = new ArrayList<ModelItem>();
		// fills the list with sample rows
		for (int i = 0; i < 35; i++) {
			ModelItem row = new ModelItem();
			row.put("label", "LABEL" + i);
			row.put("data", "DATA" + i);
			mListItems.add(row);
		}

		// Called only after mListItems is filled, so the base class sees the new rows.
		super.update();
	}

	@Override
	protected void onLoad() {
		Bundle args = getArguments();
		// Loading happens with no arguments, no "load" key, or any value other than "no".
		// SCR3004.doGo(false) sends "no".
		if (args == null || !"no".equals(args.getString("load"))) {
			CMD3005.doLoad(this);
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void dispatchListItemClick(View v, int position, ModelItem item) {
	}

	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View footer) {
	}

	@Override
	protected void prepareItem(View item, int position, ModelItem data) {
		// Row 7, for example, shows "LABEL7" and "DATA7".
		TextView txtLabel = (TextView) item.findViewById(R.id.txtLabel);
		txtLabel.setText(data.getString("label"));

		TextView txtData = (TextView) item.findViewById(R.id.txtData);
		txtData.setText(data.getString("data"));
	}

	@Override
	protected String getUid() {
		return "3005";
	}
}
