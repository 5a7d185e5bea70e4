/*
 * Builds one list with two sections, the babysatAccounts entries and the myBabysitters entries,
 * each headed by a title row. update tags every item with a type number, getActiveLayout maps that
 * number to a row layout, and prepareItem fills the row to match, so all three must agree on the
 * same four constants. Row button clicks land in dispatchListItemClick, which tells them apart by
 * view id and calls the matching CMD1170 action with the row's user_id.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.ToggleButton;

import java.util.ArrayList;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1170;
import org.pelrirel.android.model.MDL1170;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1170 extends MultiLayoutListScreenEx<ModelItem> {

	private static final String TAG = LogUtils.makeLogTag("SCR1170");
	
	/**
	 * Row type values stored under the "type" key: two kinds of title row and two kinds of account
	 * row.
	 */
	private static final int BABYSAT_TITLE = 1;
	private static final int BABYSAT_ACCOUNTS = 2;
	private static final int BABYSITTER_TITLE = 3;
	private static final int BABYSITTER_ACCOUTNS = 4;
	
	@Override
	protected String getUid() {
		return "1170";
	}

	public SCR1170() {
		title = R.string.scr1170_title;
		model = new MDL1170();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = NO_LAYOUT;
		mFooterLayout = NO_LAYOUT;
	}
	
	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void setFooterListeners(View footer) {
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		// All three row buttons share mItemClickListener, so the clicked view's id is what picks
		// the action.
		switch (view.getId()) {
		case R.id.scr1170_babysat_accounts_btn_remove:
			CMD1170.removeBabysatAccount(this, item.getString("user_id"));
			break;
		case R.id.scr1170_switch_btn:
			// The ToggleButton has already flipped when its click listener runs, so isChecked is
			// the new state: switching on sends rights "1", switching off sends "2".
			String rights = "2";
			if (((ToggleButton) view).isChecked()) {
				rights = "1";
			}
			CMD1170.changeBabysitterRights(this, item.getString("user_id"), rights);
			break;
		case R.id.scr1170_mybabysitters_btn_remove:
			CMD1170.removeBabysitter(this, item.getString("user_id"));
			break;
		default:
			break;
		}
	}
	
	@Override
	protected void prepareScreen() {
		// SCR1174 adds the same two tabs with the roles swapped: each screen passes 0 and true for
		// itself, and the other screen's uid with false.
		addTab(R.string.scr1170_tab_invite, 1174, false);
		addTab(R.string.scr1170_tab_babysitters, 0, true);
	}

	@Override
	public void update() {
		MDL1170 mdl = (MDL1170) model;
		// Both model lists are walked without a null check, so update needs MDL1170 to hold both;
		// the type is written into the model's own items.
		for (ModelItem item : mdl.myBabysitters)
			item.put("type", BABYSITTER_ACCOUTNS);
		for (ModelItem item : mdl.babysatAccounts)
			item.put("type", BABYSAT_ACCOUNTS);
		
		// Rows go title, babysat accounts, title, babysitters; with two accounts and one
		// babysitter that is five rows, positions 0 to 4, and both titles appear even when a
		// section is empty.
		mListItems = new ArrayList<ModelItem>();
		
		ModelItem title1 = new ModelItem();
		title1.put("type", BABYSAT_TITLE);
		mListItems.add(title1);
		mListItems.addAll(mdl.babysatAccounts);

		ModelItem title2 = new ModelItem();
		title2.put("type", BABYSITTER_TITLE);
		mListItems.add(title2);
		mListItems.addAll(mdl.myBabysitters);
		
		super.update();
	}

	@Override
	protected int getActiveLayout(int position, ModelItem item) {
		// A type outside the four cases falls back to mListItemLayout, which the constructor set
		// to NO_LAYOUT.
		int activeLayout = mListItemLayout;
		switch (item.getInt("type")) {
		case BABYSAT_TITLE:
			activeLayout = R.layout.scr1170_babysat_accounts_title;
			break;
		case BABYSAT_ACCOUNTS:
			activeLayout = R.layout.scr1170_babysat_accounts;
			break;
		case BABYSITTER_TITLE:
			activeLayout = R.layout.scr1170_my_babysitters_title;
			break;
		case BABYSITTER_ACCOUTNS:
			activeLayout = R.layout.scr1170_my_babysitters;
			break;
		default:
			break;
		}
		return activeLayout;
    }

	@Override
	protected void prepareItem(View listItem, int position, ModelItem item) {
		switch (item.getInt("type")) {
		case BABYSAT_TITLE:
			fillBabysatAccountsTitle(listItem, item);
			break;
		case BABYSAT_ACCOUNTS:
			fillBabysatAccounts(listItem, item);
			break;
		case BABYSITTER_TITLE:
			fillMyBabysittersTitle(listItem, item);
			break;
		case BABYSITTER_ACCOUTNS:
			fillMyBabysitters(listItem, item);
			break;
		default:
			break;
		}
	}
	
	private void fillBabysatAccountsTitle(View listItem, ModelItem item) {
	}
	
	private void fillBabysatAccounts(View listItem, ModelItem item) {
		TextView txtPlayer = (TextView) listItem.findViewById(R.id.scr1170_babysat_accounts_name);
		txtPlayer.setText(item.getString("username"));
		
		Button btnRemove = (Button) listItem.findViewById(R.id.scr1170_babysat_accounts_btn_remove);
		btnRemove.setOnClickListener(mItemClickListener);
	}
	
	private void fillMyBabysittersTitle(View listItem, ModelItem item) {
	}
	
	private void fillMyBabysitters(View listItem, ModelItem item) {
		TextView txtPlayer = (TextView) listItem.findViewById(R.id.scr1170_mybabysitters_name);
		txtPlayer.setText(item.getString("username"));
		
		ToggleButton btnToggle = (ToggleButton) listItem.findViewById(R.id.scr1170_switch_btn);
		btnToggle.setOnClickListener(mItemClickListener);
		// A null has_full_rights is turned into false before setChecked, which takes a primitive
		// boolean and would fail unboxing null.
		Boolean hasFullRights = false;
		hasFullRights = item.getBoolean("has_full_rights");
		if (hasFullRights == null) {
			hasFullRights = false;
		}
		btnToggle.setChecked(hasFullRights);
		
		Button btnRemove = (Button) listItem.findViewById(R.id.scr1170_mybabysitters_btn_remove);
		btnRemove.setOnClickListener(mItemClickListener);
	}

	@Override
	protected void onLoad() {
		CMD1170.doLoad(this);
	}
}
