package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1152;
import org.pelrirel.android.model.MDL1152;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

/**
 * Shows list with previous polls for alliance
 * 
 * */

public class SCR1152 extends ListScreenEx<ModelItem> {

	/**
	 * Fields
	 */
	private final static String TAG = LogUtils.makeLogTag("SCR1152");

	/**
	 * This key both reads a poll's id from a list item and passes that id to screen 1457.
	 */
	public static final String ID = "id";

	/**
	 * Constructors
	 */
	public SCR1152() {
		title = R.string.scr1152_title;
		model = new MDL1152();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1152_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	/**
	 * Initializes the screen tabs.
	 */
	@Override
	protected void prepareScreen() {

		// These tabs mirror the ones on 1149 and 1150, with the archive tab selected here.
		addTab(R.string.ui_current, 1150, false);
		addTab(R.string.ui_archive, 0, true);
	}

	/**
	 * Set up OnClickListener for header
	 */
	@Override
	protected void setHeaderListeners(View header) {
	}

	/**
	 * Set up OnClickListener for footer
	 */
	@Override
	protected void setFooterListeners(View footer) {
	}

	/**
	 * Use for dispatching events for elements outside of the ListView
	 */
	@Override
	protected void dispatchClick(int resId) {
	}

	/**
	 * Use for dispatching events on elements inside of the listview
	 */
	@Override
	protected void dispatchListItemClick(View listItem, int position,
			ModelItem obj) {

            // The tapped poll's id, e.g. "42", is forwarded as extras {"id": "42"}.
            String id = obj.getString(ID);
            Bundle extras = new Bundle();
            extras.putString(ID, id);
            App.navigate(1457, extras);

	}

	@Override
	public void update() {

		MDL1152 mdl = (MDL1152) model;

		mListItems = mdl.archivedPolls;

		super.update();
	}

	@Override
	protected void prepareItem(View holder, int position, ModelItem listItem) {

		TextView title = (TextView) holder.findViewById(R.id.scr1152_title);
		title.setText(listItem.getString("title"));

		ImageView arrow = (ImageView) holder.findViewById(R.id.scr1152_arrow);
		arrow.setImageResource(R.drawable.img_go);

	}

	@Override
	protected void onLoad() {
		CMD1152.doLoad(this, "1");
	}

	@Override
	protected String getUid() {
		return "1152";
	}
}
