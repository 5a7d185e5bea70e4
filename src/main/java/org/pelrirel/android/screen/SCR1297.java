/*
 * Shows a rewards screen built from MDL1297: a strip of up to five entries from mdl.chests, and
 * one row per chest category that compares chests left with chests opened. The constructor sets
 * the title, layout and model, and onLoad asks CMD1297 to load data for App.userId. update then
 * writes the model into the views and makes the main view visible, which prepareScreen had hidden.
 * Within each row, the slot to highlight is chosen from mdl.chestCategory and mdl.isBonusChest.
 * The three switch helpers turn 1-based slot positions and 0-based category numbers into layout
 * view ids.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1297;
import org.pelrirel.android.model.MDL1297;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;

public class SCR1297 extends SimpleScreen {
	// /////////////////////////////////////////////////////////////////////////
	// Fields
	// /////////////////////////////////////////////////////////////////////////

	private MDL1297 mdl;
	/**
	 * Number of regular chest slots in a category row, positions 1 to 6; the bonus slot is
	 * position 7 and is set apart from them.
	 */
	private final int CHEST_CATEGORIES = 6;
	/**
	 * Number of reward-history slots; entries of mdl.chests past the fifth are never shown.
	 */
	private final int HISTORY_ITEMS = 5;

	// /////////////////////////////////////////////////////////////////////////
	// Constructor
	// /////////////////////////////////////////////////////////////////////////

	public SCR1297() {
		super();
		title = R.string.scr1297_title;
		mMainLayout = R.layout.screen_layout_1297;
		// model is the base class field, and mdl keeps a typed reference to the same object.
		model = new MDL1297();
		mdl = (MDL1297) model;
	}

	// /////////////////////////////////////////////////////////////////////////
	// Base class Override methods
	// /////////////////////////////////////////////////////////////////////////

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1295_title, 1295, false);
		addTab(R.string.scr1297_title, 0, true);
		// Kept hidden until update has filled every slot and row, so partly filled views are not
		// seen.
		mMainView.setVisibility(View.INVISIBLE);
	}

	@Override
	protected void dispatchClick(int viewId) {
		return;
	}

	@Override
	public void update() {
		// Re-read from model so that mdl points at whatever object model holds when update runs.
		mdl = (MDL1297) model;
		View historyItem;
		int i;
		// Slot i shows entry i-1 of mdl.chests; with fewer than five entries, get throws
		// IndexOutOfBoundsException and the catch hides that slot. For example, three entries
		// leave slots 4 and 5 invisible.
		for (i = 1; i <= HISTORY_ITEMS; i++) {
			historyItem = mMainView.findViewById(getRewardHistoryItem(i));
			try {
				ModelItem mi = mdl.chests.get(i - 1);
				((ImageView) historyItem
						.findViewById(R.id.temple_history_item_icon))
						.setImageResource(IconUtils.getRewardHistoryIcon(mi
								.getString("reward_type")));
				String value = mi.getString("value");
				// A value of "0" is shown as an empty label rather than as the digit.
				if (value.equals("0")) {
					value = "";
				}
				((TextView) historyItem
						.findViewById(R.id.temple_history_item_label))
						.setText(value);
			} catch (IndexOutOfBoundsException e) {
				historyItem.findViewById(R.id.temple_history_item_icon)
						.setVisibility(View.INVISIBLE);
				historyItem.findViewById(R.id.temple_history_item_label)
						.setVisibility(View.INVISIBLE);
			}
		}
		// Only categories listed in chestStats are made visible; the category number (0 to 5)
		// selects the row through getCategoryRowById.
		for (ModelItem mi : mdl.chestStats) {
			int maxChest = mi.getInt("max_chests");
			int openChest = mi.getInt("open_chests");
			int category = mi.getInt("category");
			View row = mMainView.findViewById(getCategoryRowById(mi
					.getInt("category")));
			row.setVisibility(View.VISIBLE);
			// The label reads opened over total, for example "2 / 6".
			String rowInfo = String.format("%s / %s", openChest, maxChest);
			((TextView) row.findViewById(R.id.txt_chest_cnt)).setText(rowInfo);
			for (i = 1; i <= CHEST_CATEGORIES; i++) {
				ImageView chest = (ImageView) row
						.findViewById(getCategoryChestByPosition(i));
				// Slots 1 to max-open show the category chest, the following slots up to max show
				// a check mark, and the rest are hidden. With max 4 and open 1, slots 1-3 are
				// chests, slot 4 is checked, and slots 5-6 are invisible.
				if (i <= maxChest - openChest) {
					chest.setImageResource(IconUtils
							.getTempleHistoryChest(category));
					// Only the last unopened slot (slot 3 in the example above) is highlighted,
					// and only in the row of mdl.chestCategory while isBonusChest is false.
					if (i == (maxChest - openChest)
							&& Integer.parseInt(mdl.chestCategory) == category
							&& !mdl.isBonusChest) {
						chest.setBackgroundResource(R.drawable.img_reward_history_bgr_current);
					} else {
						chest.setBackgroundResource(R.drawable.img_reward_history_bgr_normal);
					}
				} else if (i <= maxChest) {
					chest.setImageResource(R.drawable.img_check);
				}
				else {
					chest.setVisibility(View.INVISIBLE);
				}
				// The bonus slot gets the extra background, and it is highlighted for the current
				// category when isBonusChest is set or every chest is open; this runs once for
				// each of the six slots, with the same result each time.
				ImageView extraChest = (ImageView) row.findViewById(getCategoryChestByPosition(7));
				extraChest.setBackgroundResource(R.drawable.img_reward_history_bgr_extra);
				if((mdl.isBonusChest || maxChest == openChest) && (Integer.parseInt(mdl.chestCategory) == category)) {
					extraChest.setBackgroundResource(R.drawable.img_reward_history_bgr_current);
				}
			}
		}
		// Made visible only after all slots and rows are filled.
		mMainView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onLoad() {
		CMD1297.doLoad(this, App.userId);
	}

	@Override
	protected String getUid() {
		return "1297";
	}

	// /////////////////////////////////////////////////////////////////////////
	// Utility methods
	// /////////////////////////////////////////////////////////////////////////

	private int getRewardHistoryItem(int item) {
		// Maps history slot 1-5 to its view id; any other value yields 0.
		int i;
		switch (item) {
		case 1:
			i = R.id.scr1297_reward1;
			break;
		case 2:
			i = R.id.scr1297_reward2;
			break;
		case 3:
			i = R.id.scr1297_reward3;
			break;
		case 4:
			i = R.id.scr1297_reward4;
			break;
		case 5:
			i = R.id.scr1297_reward5;
			break;
		default:
			i = 0;
		}
		return i;
	}

	private int getCategoryChestByPosition(int pos) {
		// Positions 1-6 map to the regular chest slots and 7 maps to the bonus slot; any other
		// value yields 0.
		int i;
		switch (pos) {
		case 1:
			i = R.id.scr_1297_chest_1;
			break;
		case 2:
			i = R.id.scr_1297_chest_2;
			break;
		case 3:
			i = R.id.scr_1297_chest_3;
			break;
		case 4:
			i = R.id.scr_1297_chest_4;
			break;
		case 5:
			i = R.id.scr_1297_chest_5;
			break;
		case 6:
			i = R.id.scr_1297_chest_6;
			break;
		case 7:
			i = R.id.scr_1297_chest_bonus;
			break;
		default:
			i = 0;
			break;
		}
		return i;
	}

	private int getCategoryRowById(int id) {
		// Category numbers are 0-based while the row ids are numbered from 1, so category 0 maps
		// to scr1297_category1; values outside 0-5 yield 0.
		int i;
		switch (id) {
		case 0:
			i = R.id.scr1297_category1;
			break;
		case 1:
			i = R.id.scr1297_category2;
			break;
		case 2:
			i = R.id.scr1297_category3;
			break;
		case 3:
			i = R.id.scr1297_category4;
			break;
		case 4:
			i = R.id.scr1297_category5;
			break;
		case 5:
			i = R.id.scr1297_category6;
			break;
		default:
			i = 0;
		}
		return i;
	}
}
