/*
 * Lists special resources loaded by CMD1107 into MDL1107.specialResources. update passes the list
 * to the ListScreenEx base, which calls prepareItem for each row. Rows show type, bonus, distance
 * and an icon, and tapping one does nothing.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1107;
import org.pelrirel.android.model.MDL1107;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;

public class SCR1107 extends ListScreenEx<ModelItem> {

	public SCR1107() {

		title = R.string.scr1107_title;
		model = new MDL1107();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1107_listitem;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
	}

	@Override
	protected void setFooterListeners(View view) {
	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		TextView resType = (TextView) view.findViewById(R.id.txtResourceType);
		resType.setText(item.getString("resource_name"));
		TextView bonus = (TextView) view.findViewById(R.id.txtBonus);
		// Builds e.g. bonus_percent "10" and bonus_name "X" into "10% <bonus word> X".
		bonus.setText(item.getString("bonus_percent") + "% " + getRealString(R.string.scr1107_bonus) + " "
				+ item.getString("bonus_name"));
		TextView distance = (TextView) view.findViewById(R.id.txtDistance);
		distance.setText(getRealString(R.string.ui_distance) + " " + item.getString("distance"));

		ImageView img = (ImageView) view.findViewById(R.id.img_special_res);
		// The icon is looked up by the same resource_name string that is shown as text.
		img.setImageResource(IconUtils.getSpecialResourceIcon(item.getString("resource_name")));
	}

	@Override
	protected void onLoad() {
		CMD1107.doLoad(this);
	}

	@Override
	public void update() {
		MDL1107 mdl = (MDL1107) model;
		mListItems = mdl.specialResources;
		super.update();
	}

	@Override
	protected String getUid() {
		return "1107";
	}
}
