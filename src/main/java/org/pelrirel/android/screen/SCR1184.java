/*
 * Shows the player's field armies and garrison armies as one checkable list and sends the checked
 * ones to be assembled. `update()` strips colony entries from the model lists, tags every item
 * with a row type and rebuilds `mListItems` as a header plus items per non-empty group. The check
 * state lives on the model items under `CHECKED`, and `onSelectionChange()` keeps `allSelected`
 * and the select-all label in step with it. Once `assemble()` has sent a command, `assembleDone`
 * makes the next `update()` navigate to screen 1178, and `onModelError()` resets it.
 */
package org.pelrirel.android.screen;

import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1184;
import org.pelrirel.android.model.MDL1184;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1184 extends MultiLayoutListScreenEx<ModelItem> {
	
	private static final String TAG = LogUtils.makeLogTag("1184");
	
	protected Button selectAllBtn;
	/**
	 * True only when every item in both model lists is checked. Recomputed by
	 * `onSelectionChange()` and read by `selectAll()` to decide whether to check or uncheck
	 * everything.
	 */
	private boolean allSelected;
	private boolean assembleDone;
	
	/**
	 * Key under which each list entry stores its row type, read by `getActiveLayout`,
	 * `prepareItem` and `dispatchListItemClick`.
	 */
	private static final String LIST_ITEM_TYPE  = "list item type";
	
	private static final int TYPE_FIELD_HEADER = 0x3;
	private static final int TYPE_FIELD_ITEM = 0x1;
	
	private static final int TYPE_GARRISON_HEADER = 0x4;
	private static final int TYPE_GARRISON_ITEM = 0x2;
	
	private static final int TYPE_EMPTY_MESSAGE = 0x5;

	/**
	 * Key of the per-item check flag. A missing value counts as unchecked throughout.
	 */
	private static final String CHECKED = "checked";
	
	/**
	 * There is no header and no single item layout, since `getActiveLayout` picks the layout per
	 * row. The footer holds the select-all and assemble buttons.
	 */
	public SCR1184() {
		model = new MDL1184();
		title = R.string.scr1184_title;
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = NO_LAYOUT;
		mFooterLayout = R.layout.scr1184_footer;
	}
	
	@Override
	protected void setHeaderListeners(View header) {
	}

	@Override
	protected void prepareScreen() {
		final int getArmyTabId = 1183;
		addTab(R.string.scr1183_tab_current, getArmyTabId, false);
		addTab(R.string.scr1183_tab_empire, 0x0, true);
		// `selectAllBtn` must be found here, before any `update()`, because `onSelectionChange()`
		// writes its text on every rebuild.
		selectAllBtn = (Button) mFooter.findViewById(R.id.scr1184_select_all_btn);
	}

	@Override
	protected void setFooterListeners(View footer) {
		footer.findViewById(R.id.scr1184_select_all_btn)
		.setOnClickListener(mClickListener);
		footer.findViewById(R.id.scr1184_assemble_btn)
		.setOnClickListener(mClickListener);
	}

	/**
	 * Toggles every item in both groups. The label set here is recomputed by `update()` through
	 * `onSelectionChange()`, so `allSelected` follows the new state: from false, all items become
	 * true and the button ends up reading deselect-all.
	 */
	public void selectAll() {
		MDL1184 mdl = (MDL1184) model;
		
		if (allSelected) {
			for (ModelItem mi : mdl.fieldArmy) {
				mi.put(CHECKED, false);
			}
			for (ModelItem mi : mdl.garrisonArmy) {
				mi.put(CHECKED, false);
			}
			
			selectAllBtn.setText(getRealString(R.string.scr1184_select_all));
		} else {
			for (ModelItem mi : mdl.fieldArmy) {
				mi.put(CHECKED, true);
			}
			for (ModelItem mi : mdl.garrisonArmy) {
				mi.put(CHECKED, true);
			}
			selectAllBtn.setText(getRealString(R.string.scr1184_deselect_all));
		}
		
		update();
	}	

	/**
	 * Gathers the `location_number` of each checked item, kept separately for field and garrison
	 * armies. It either reports that nothing is selected or sends both arrays to
	 * `CMD1184.assemble`.
	 */
	public void assemble() {
		MDL1184 mdl = (MDL1184) model;
		
		LinkedList<String> fromFields = new LinkedList<String>();
		LinkedList<String> fromGarrisons = new LinkedList<String>();
		
		for (ModelItem mi : mdl.fieldArmy) {
			// The null test comes first so that unboxing a missing flag cannot throw.
			if ( (mi.getBoolean(CHECKED) != null) && mi.getBoolean(CHECKED) ) {
				fromFields.add(mi.getString("location_number"));
			}
		}
		
		for (ModelItem mi : mdl.garrisonArmy) {
			if ( (mi.getBoolean(CHECKED) != null) && mi.getBoolean(CHECKED) ) {
				fromGarrisons.add(mi.getString("location_number"));
			}
		}
		
		boolean noSelectedArmies = (fromFields.isEmpty() && fromGarrisons.isEmpty());
		if ( noSelectedArmies ) {
			showNegativeFeedback(R.string.io_allarmy_str_not_selected_province);
		} else {
			// Once this is set, every later update() navigates to screen 1178 instead of
			// rebuilding the list, until a model error clears it.
			assembleDone = true;
			CMD1184.assemble(this, fromFields.toArray(new String[fromFields.size()]), 
					fromGarrisons.toArray(new String[fromGarrisons.size()]) );
		}
	}	
	
	@Override
	protected void dispatchClick(int viewId) {
		switch(viewId) {
		case R.id.scr1184_select_all_btn:
			selectAll();
			break;
		case R.id.scr1184_assemble_btn:
			assemble();
			break;
		}		
	}

	/**
	 * Copies the checkbox state from the clicked row into its model item, then refreshes only the
	 * select-all label without rebuilding the list.
	 */
	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		
		switch(item.getInt(LIST_ITEM_TYPE)) {
		case TYPE_FIELD_ITEM:
			CheckBox fieldArmyCheckBox = (CheckBox) view.findViewById(R.id.scr1184_field_army_location);
			item.put(CHECKED, fieldArmyCheckBox.isChecked());
			break;
		case TYPE_GARRISON_ITEM:
			CheckBox garrisonArmyCheckBox = (CheckBox) view.findViewById(R.id.scr1184_garrison_army_location);
			item.put(CHECKED, garrisonArmyCheckBox.isChecked());
			break;
		}

		onSelectionChange();
	}

	/**
	 * Example: with two field armies and no garrison armies, the list becomes [field header, field
	 * 1, field 2], and the action bar stays shown.
	 */
	@Override
	public void update() {
		MDL1184 mdl = (MDL1184) model;
		
		if (!assembleDone) {			
			// Colonies are removed from the model lists themselves, so they can't be selected,
			// counted by `onSelectionChange` or sent by `assemble`.
			removeColonies(mdl.fieldArmy);
			removeColonies(mdl.garrisonArmy);
			
			for (ModelItem mi : mdl.fieldArmy) {
				mi.put(LIST_ITEM_TYPE, TYPE_FIELD_ITEM);
			}
			
			for (ModelItem mi : mdl.garrisonArmy) {
				mi.put(LIST_ITEM_TYPE, TYPE_GARRISON_ITEM);
			}
			
			mListItems.clear();
			
			int fieldArmyCount = mdl.fieldArmy.size();			
			if (fieldArmyCount != 0) {
				ModelItem fieldArmyTitle = new ModelItem();
				fieldArmyTitle.put(LIST_ITEM_TYPE, TYPE_FIELD_HEADER);
				mListItems.add(fieldArmyTitle);
				
				mListItems.addAll(mdl.fieldArmy);
			}
			
			int garrisonArmyCount = mdl.garrisonArmy.size();
			if (garrisonArmyCount != 0) {
				ModelItem garrisonArmyTitle = new ModelItem();
				garrisonArmyTitle.put(LIST_ITEM_TYPE, TYPE_GARRISON_HEADER);
				mListItems.add(garrisonArmyTitle);
				
				mListItems.addAll(mdl.garrisonArmy);
			}
			
			// With both groups empty nothing is selectable, so the action bar holding the footer
			// actions is hidden.
			if (fieldArmyCount == 0 && garrisonArmyCount == 0) { 
				hideActionBar();
			} else {
				showActionBar();
			}
			
			onSelectionChange();
			
			super.update();
		} else {
			App.navigate(1178);
		}
	}
	
	/**
	 * Uses the iterator's `remove` so entries can be dropped while walking the list without a
	 * `ConcurrentModificationException`. The match is case-sensitive, and items with no location
	 * are kept.
	 */
	private void removeColonies(List<ModelItem> items) {
		Iterator<ModelItem> itemIter = items.iterator();
		while (itemIter.hasNext()) {
			ModelItem currentItem = itemIter.next();
			String location = currentItem.getString("location");
			if (location != null && location.startsWith("Colony")) {
				itemIter.remove();
			}
		}
	}

	/**
	 * Assumes not-all-selected first and returns at the first unchecked or missing flag. If both
	 * lists are empty the loops pass and `allSelected` becomes true.
	 */
	private void onSelectionChange(){
		MDL1184 mdl = (MDL1184) model;		
		allSelected = false;
		selectAllBtn.setText(getRealString(R.string.scr1184_select_all));
		
		for (ModelItem mi : mdl.fieldArmy) {
			if ( mi.getBoolean(CHECKED) == null || !mi.getBoolean(CHECKED)) {
				return;
			}
		}
		
		for (ModelItem mi : mdl.garrisonArmy) {
			if ( mi.getBoolean(CHECKED) == null || !mi.getBoolean(CHECKED)) {
				return;
			}
		}

		allSelected = true;
		selectAllBtn.setText(getRealString(R.string.scr1184_deselect_all));
	}

	@Override
	protected int getActiveLayout(int position, ModelItem item) {
		// A type that is not matched, or a missing one, falls back to the field-army row layout.
		int layout = R.layout.scr1184_listitem;
		
		switch(item.getInt(LIST_ITEM_TYPE)) {
		case TYPE_FIELD_HEADER:
			layout = R.layout.scr1184_header;
			break;
		case TYPE_FIELD_ITEM:
			layout = R.layout.scr1184_listitem;
			break;
		case TYPE_GARRISON_ITEM:
			layout = R.layout.scr1184_listitem1;
			break;
		case TYPE_GARRISON_HEADER:
			layout = R.layout.scr1184_header1;
			break;
		case TYPE_EMPTY_MESSAGE:
			layout = android.R.layout.simple_list_item_1;
			break;
		}
		
		return layout;
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		switch(item.getInt(LIST_ITEM_TYPE)) {
		case TYPE_FIELD_HEADER:
			fillFieldArmyTitle(view, item);
			break;
		case TYPE_FIELD_ITEM:
			fillFieldArmy(view, item);
			break;
		case TYPE_GARRISON_ITEM:
			fillGarrisonArmy(view, item);
			break;
		case TYPE_GARRISON_HEADER:
			fillGarrisonArmyTitle(view, item);
			break;
		case TYPE_EMPTY_MESSAGE:
			fillEmptyMessage(view, item);
		}		
	}

	/**
	 * Fills a plain single-line row with `getEmptyListMsg()` at 14sp.
	 */
	private void fillEmptyMessage(View view, ModelItem item) {
		TextView text = (TextView) view.findViewById(android.R.id.text1);
		String txt = getEmptyListMsg();
		text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
		text.setText(txt);
	}

	private void fillGarrisonArmyTitle(View view, ModelItem item) {
	}

	/**
	 * `String.valueOf` turns a missing location into "null". A location "Castle" shows as "Castle:
	 * ".
	 */
	private void fillGarrisonArmy(View view, ModelItem item) {
		CheckBox location = (CheckBox) view.findViewById(R.id.scr1184_garrison_army_location);
		location.setText(new StringBuilder(String.valueOf(item.getString("location"))).append(": ").toString());
		
		TextView unitCount = (TextView) view.findViewById(R.id.scr1184_garrison_army_unit_count);
		unitCount.setText(item.getString("unit_count"));
		
		CheckBox cb = (CheckBox) view.findViewById(R.id.scr1184_garrison_army_location);
		cb.setOnClickListener(mItemClickListener);
		
		boolean status = false;
		if (item.getBoolean(CHECKED) != null) {
			status = item.getBoolean(CHECKED);
		}
		// The box is set both ways from the item's stored flag, so it shows this item's state
		// rather than what the view displayed before.
		cb.setChecked(status);
	}

	private void fillFieldArmyTitle(View view, ModelItem item) {
	}

	private void fillFieldArmy(View view, ModelItem item) {
		CheckBox location = (CheckBox) view.findViewById(R.id.scr1184_field_army_location);
		location.setText(new StringBuilder(String.valueOf(item.getString("location"))).append(": ").toString());
		
		TextView unitCount = (TextView) view.findViewById(R.id.scr1184_field_army_unit_count);
		unitCount.setText(item.getString("unit_count"));
		
		CheckBox cb = (CheckBox) view.findViewById(R.id.scr1184_field_army_location);
		cb.setOnClickListener(mItemClickListener);
		
		boolean status = false;
		if (item.getBoolean(CHECKED) != null) {
			status = item.getBoolean(CHECKED);
		}		
		cb.setChecked(status);
	}

	@Override
	protected void onLoad() {
		CMD1184.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1184";
	}
	
	@Override
	protected String getEmptyListMsg() {
		return getRealString(R.string.io_operation_center_str_no_army_in_the_other_provs);
	}
	
	@Override
	protected void onModelError() {
		assembleDone = false;
		update();
	}
	
	@Override
	protected void showNegativeFeedback(String txt) {
		// Suppress the feedback when the message is the "no army in the other provinces" one
		String noArmy = getRealString(R.string.io_operation_center_str_no_army_in_the_other_provs);
		// A null `txt` fails this `equals` test, so it is still passed to the superclass.
		if (!noArmy.equals(txt)) {
			super.showNegativeFeedback(txt);
		}
	}
}
