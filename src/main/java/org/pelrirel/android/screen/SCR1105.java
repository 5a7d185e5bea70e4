/*
 * Shows two lists, each row giving a player name and an end date, taken from
 * MDL1105.myCapitulations and capitulatedToMe. drawScreenContent inflates the layout, keeps both
 * LinearLayout containers and only then starts CMD1105.doLoad. Because update adds rows to those
 * containers, it relies on that order.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1105;
import org.pelrirel.android.model.MDL1105;
import org.pelrirel.android.model.ModelItem;

public class SCR1105 extends Screen {

	protected List<ModelItem> myCapitulations;
	protected List<ModelItem> capitulatedToMe;
	private LinearLayout list1;
	private LinearLayout list2;

	public SCR1105() {
		model = new MDL1105();
		title = R.string.scr1105_title;
	}

	public View getSingleItemView(LayoutInflater inflater, ModelItem item) {
		// Inflated with a null parent, so the layout's root layout parameters are not applied;
		// addView then uses the container's defaults.
		View view = inflater.inflate(R.layout.list_view_stats_no_img, null);

		TextView plName = (TextView) view.findViewById(R.id.description);
		plName.setText(item.getString("player_name"));
		TextView endTime = (TextView) view.findViewById(R.id.value);
		endTime.setText(item.getString("end_date"));

		return view;
	}

	@Override
	protected void drawScreenContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.screen_layout_1105, container);

		list1 = (LinearLayout) view.findViewById(R.id.listView1);
		list2 = (LinearLayout) view.findViewById(R.id.listView2);

		CMD1105.doLoad(this);
	}

	@Override
	public void update() {

		myCapitulations = ((MDL1105) model).myCapitulations;
		capitulatedToMe = ((MDL1105) model).capitulatedToMe;
		// Rows are appended, and neither container is cleared here first.
		for (ModelItem o : myCapitulations) {
			View singleItem = getSingleItemView(getLayoutInflater(), o);
			list1.addView(singleItem);
		}
		for (ModelItem obj : capitulatedToMe) {
			View singleItem2 = getSingleItemView(getLayoutInflater(), obj);
			list2.addView(singleItem2);
		}
	}

	@Override
	protected void prepareScreen() {
		// Mirror of SCR1104's tabs, with history as the current one.
		addTab(R.string.ui_capitulate, 1104, false);
		addTab(R.string.ui_history, 0, true);
	}

	@Override
	protected String getUid() {
		return "1105";
	}

}
