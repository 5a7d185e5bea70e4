/*
 * Lists enemy spy attempts found in each province, grouped under a header row per province, and
 * lets the user start counter-espionage against any single attempt. Subclasses supply the model
 * and the loading and action steps. update flattens the model's provinces into one list, each
 * province followed by its infiltrated spies, and marks every entry with a header flag.
 * getActiveLayout and prepareItem both branch on that flag, so each row gets the layout and the
 * binding code that belong together. Row buttons carry their item in a tag, and a click forwards
 * that item's spy id to doCounterEspionage.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.CounterEspionageBaseModel;
import org.pelrirel.android.model.ModelItem;

public abstract class CounterEspionageScreen extends
		MultiLayoutListScreenEx<ModelItem> implements
		ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener {
	/**
	 * Key for the header flag; it is written straight into the model items, so it must not clash
	 * with any field the server sends.
	 */
	private static final String IS_HEADER = "SCR1194ISHEADER";

	private CounterEspionageBaseModel mdl;
	private ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;

	public CounterEspionageScreen() {
		// createModel runs during this constructor, before a subclass's own fields are set, and
		// its result must be a CounterEspionageBaseModel or the cast below fails.
		model = createModel();
		mdl = (CounterEspionageBaseModel) model;
		mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
		mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
		// Swiping is handled by this behaviour, which calls back into this screen as its
		// province-change listener.
		setBehaviour(mSwipeableBehaviour);
	}

	public abstract BaseModel createModel();

	@Override
	public void update() {
		setScreenTitle(new StringBuilder(String.valueOf(getRealString(title))).append(" [")
				.append(App.getCurrentSettlementName()).append("]").toString());
		// The list is rebuilt from scratch on each call, so reloads never duplicate rows.
		mListItems = new ArrayList<ModelItem>();
		final boolean hasSpies = getArguments().getBoolean("hasSpies", false);
		// Without spies the list stays empty and getEmptyListMsg explains why.
		if (hasSpies) {
			// For two provinces with two spies and zero spies the list is header, spy, spy,
			// header.
			for (ModelItem province : mdl.provinces) {
				province.put(IS_HEADER, true);
				mListItems.add(province);
				final List<ModelItem> spyAttempts = province
						.getObjectArray("infiltrated_spies");
				for (ModelItem spyAttempt : spyAttempts) {
					spyAttempt.put(IS_HEADER, false);
					mListItems.add(spyAttempt);
				}
			}
		}
		super.update();
	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		// The flag set in update decides the binding here, just as it decides the layout in
		// getActiveLayout.
		if (item.getBoolean(IS_HEADER)) {
			prepareHeader(view, position, item);
		} else {
			final TextView textviewName = (TextView) view
					.findViewById(R.id.scr1194_textview_name);
			final TextView textviewSpies = (TextView) view
					.findViewById(R.id.scr1194_textview_spies);
			final TextView textviewLevel = (TextView) view
					.findViewById(R.id.scr1194_textview_level);
			final Button buttonCounterEspionage = (Button) view
					.findViewById(R.id.scr1194_button_counterEspionage);
			// A fresh tag per bind keeps a recycled button tied to the item it currently shows.
			ListItemTag tag = new ListItemTag();
			tag.item = item;
			buttonCounterEspionage.setTag(tag);
			buttonCounterEspionage.setOnClickListener(mBtnClickListener);
			textviewName.setText(item.getString("enemy_name"));
			textviewSpies.setText(item.getString("spy_count"));
			textviewLevel.setText(item.getString("espionage_level"));
		}
	}

	private void prepareHeader(View view, int position, ModelItem item) {
		final TextView textviewProvinceNum = (TextView) view
				.findViewById(R.id.scr1194_textview_province_num);
		final TextView textviewDefensiveSpies = (TextView) view
				.findViewById(R.id.scr1194_textview_defensive_spies);
		final TextView textviewProvinceLevel = (TextView) view
				.findViewById(R.id.scr1194_textview_province_level);
		textviewProvinceNum.setText(item.getString("province_num"));
		textviewDefensiveSpies.setText(item.getString("spy_count"));
		// The level shown on each header is the model-wide counter-espionage level, not a value
		// from the province item.
		textviewProvinceLevel.setText(mdl.counterEspionageLevel);
	}

	@Override
	protected int getActiveLayout(int position, ModelItem item) {
		return item.getBoolean(IS_HEADER) ? R.layout.scr1194_listitem_header
				: R.layout.scr1194_listitem;
	}

	private View.OnClickListener mBtnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			final ListItemTag tag = (ListItemTag) v.getTag();
			doCounterEspionage(tag.item.getString("spy_id"));
		}
	};

	protected abstract void doCounterEspionage(String spyId);

	@Override
	protected void onModelError() {
		// Rebuilding from the model after an error restores the list from whatever data the model
		// still holds.
		update();
	}

	@Override
	protected String getEmptyListMsg() {
		String emptyMsg = "";
		// Reads the same argument as update, so the message matches why the list is empty.
		boolean hasSpies = getArguments().getBoolean("hasSpies", false);
		if (hasSpies) {
			emptyMsg = getRealString(R.string.io_spies_str_no_spies_found);
		} else {
			emptyMsg = getRealString(R.string.io_spies_str_no_trained_spies_ever);
		}
		return emptyMsg;
	}

	private class ListItemTag {
		public ModelItem item;
	}

	@Override
	protected abstract void onLoad();
}
