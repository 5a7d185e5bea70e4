/*
 * Shows one battle result as a single list of mixed rows. update flattens MDL1129's attacker and
 * defender data into rows, tagging each with a number under "layout". getActiveLayout maps that
 * number to a row layout, and prepareItem maps it to the matching fill method. Rows run in this
 * order: attacker header, attacker morale, unit header, attacker units, attacker losses footer,
 * then the same five groups for the defender. prepareScreen reads "battleId" for onLoad and also
 * sets the title and two tabs.
 */
package org.pelrirel.android.screen;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1129;
import org.pelrirel.android.model.MDL1129;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.NumberUtils;

public class SCR1129 extends MultiLayoutListScreenEx<ModelItem> {
	/**
	 * These numbers are stored under the "layout" key of every row, and getActiveLayout and
	 * prepareItem both switch on them. A new kind of row therefore needs a case in both methods.
	 */
	public static final int HEADER_LAYOUT = 1;
	public static final int MORALE_LAYOUT = 2;
	public static final int UNITS_LAYOUT = 3;
	public static final int UNITS_HEADER_LAYOUT = 4;
	public static final int FOOTER_LAYOUT = 5;
	private static final String HYPHEN = "-";
	private static final String LAYOUT = "layout";
	private String battleId = "";
	private MDL1129 mdl;

	@Override
	protected int getActiveLayout(int position, ModelItem item) {
		// A layout number with no case falls through and returns 0.
		int layoutId = 0;

		switch (item.getInt(LAYOUT)) {
		case HEADER_LAYOUT:
			layoutId = R.layout.scr1129_header_item;
			break;
		case MORALE_LAYOUT:
			layoutId = R.layout.scr1129_morale_item;
			break;
		case UNITS_LAYOUT:
			layoutId = R.layout.scr1129_unit_item;
			break;
		case UNITS_HEADER_LAYOUT:
			layoutId = R.layout.scr1129_unit_header_item;
			break;
		case FOOTER_LAYOUT:
			layoutId = R.layout.scr1129_footer_item;
			break;
		}

		return layoutId;
	}

	public SCR1129() {
		title = R.string.scr1129_title;
		model = new MDL1129();
		mdl = (MDL1129) model;
	}

	@Override
	public void update() {
		mdl = (MDL1129) model;
		ModelItem attackerHeader = mdl.attacker;
		ModelItem defenderHeader = mdl.defender;
		ArrayList<ModelItem> attackerMorale = new ArrayList<ModelItem>();
		ArrayList<ModelItem> defenderMorale = new ArrayList<ModelItem>();
		ArrayList<ModelItem> attackerUnits = new ArrayList<ModelItem>();
		ArrayList<ModelItem> defenderUnits = new ArrayList<ModelItem>();
		ModelItem unitHeader = new ModelItem();
		// The footer rows are the "losses" objects nested inside each side, so both sides must
		// carry one before update runs.
		ModelItem attackerFooter = mdl.attacker.getObject("losses");
		ModelItem defenderFooter = mdl.defender.getObject("losses");

		if (mdl.isAttackingWin) {
			// The colour is kept in the row as a resource id, and fillHeader resolves it through
			// getResources.
			attackerHeader.put("color", R.color.TextColorGreen);
			defenderHeader.put("color", R.color.TextColorRed);
		} else {
			attackerHeader.put("color", R.color.TextColorRed);
			defenderHeader.put("color", R.color.TextColorGreen);
		}

		// This writes the prefixed label back into the model's own side object, which is the same
		// object that is added as the header row.
		attackerHeader.put("name",
				getRealString(R.string.io_operation_center_str_atk) + " "
						+ mdl.attacker.getString("name"));
		defenderHeader.put("name",
				getRealString(R.string.io_operation_center_str_def) + " "
						+ mdl.defender.getString("name"));

		attackerHeader.put("layout", HEADER_LAYOUT);
		defenderHeader.put("layout", HEADER_LAYOUT);

		// Morale entries are split by "is_attacker" and keep their original order within each
		// side. Units are split the same way below.
		for (ModelItem mi : mdl.morale) {
			mi.put("layout", MORALE_LAYOUT);
			if (mi.getBoolean("is_attacker"))
				attackerMorale.add(mi);
			else
				defenderMorale.add(mi);
		}

		for (ModelItem mi : mdl.units) {
			mi.put("layout", UNITS_LAYOUT);
			if (mi.getBoolean("is_attacker"))
				attackerUnits.add(mi);
			else
				defenderUnits.add(mi);
		}

		unitHeader.put("layout", UNITS_HEADER_LAYOUT);
		attackerFooter.put("layout", FOOTER_LAYOUT);
		defenderFooter.put("layout", FOOTER_LAYOUT);

		// Clearing first keeps a second update from appending a duplicate set of rows.
		mListItems.clear();

		mListItems.add(attackerHeader);
		mListItems.addAll(attackerMorale);
		// The same unitHeader object is added for both sides; it carries nothing but its layout
		// tag, and prepareItem fills nothing for it.
		mListItems.add(unitHeader);
		mListItems.addAll(attackerUnits);
		mListItems.add(attackerFooter);
		
		mListItems.add(defenderHeader);
		mListItems.addAll(defenderMorale);
		mListItems.add(unitHeader);
		mListItems.addAll(defenderUnits);
		mListItems.add(defenderFooter);

		super.update();
	}

	@Override
	protected void prepareScreen() {
		final Bundle args = getArguments();

		if (args.containsKey("battleId"))
			battleId = args.getString("battleId");

		String title;
		// An explicit "screen_title" argument wins; otherwise the title falls back to the
		// scr1103_title string.
		if (args.containsKey("screen_title")) {
			title = args.getString("screen_title");
		} else {
			title = getRealString(R.string.scr1103_title);
		}
		setScreenTitle(title);
		// The result tab passes this screen's own arguments on to screen 1103, while the unit tab
		// uses id 0 and true.
		addTab(R.string.io_operation_center_str_result,
				1103, false, args);
		addTab(R.string.io_allarmy_str_army_move, 0, true);
	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {

	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		switch (item.getInt(LAYOUT)) {
		case HEADER_LAYOUT:
			fillHeader(view, item);
			break;
		case MORALE_LAYOUT:
			fillMoraleItem(view, item);
			break;
		case UNITS_LAYOUT:
			fillUnitItem(view, item);
			break;
		case FOOTER_LAYOUT:
			fillFooterItem(view, item);
			break;
		case UNITS_HEADER_LAYOUT:
			// Do nothing
			break;
		}

	}

	/**
	 * Fills a side header with its name, its colour and a bold face. A race icon is drawn only
	 * when the side's type is "player".
	 */
	protected void fillHeader(View view, ModelItem item) {
		final TextView txtName = (TextView) view
				.findViewById(R.id.scr1129_header);
		txtName.setText(item.getString("name"));
		txtName.setTextColor(getResources().getColor(item.getInt("color")));
		txtName.setTypeface(null, Typeface.BOLD);
		if (((String) item.getString("type")).equals("player")) {
			txtName.setCompoundDrawablesWithIntrinsicBounds(
					IconUtils.getRaceIcon(item.getInt("race_type")), 0, 0, 0);
		} else {
			// Clearing every drawable makes sure a non-player header never shows a race icon left
			// on the view.
			txtName.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
		}
	}

	/**
	 * Morale values arrive as strings, and "-" stands for an empty cell.
	 */
	protected void fillMoraleItem(View view, ModelItem item) {
		((TextView) view.findViewById(R.id.scr1129_morale_type)).setText(item
				.getString("type"));
		final String moraleStartStr = item.getString("start");
		((TextView) view.findViewById(R.id.scr1129_morale_start))
				.setText(moraleStartStr);

		final TextView txtLost = (TextView) view
				.findViewById(R.id.scr1129_morale_lost);
		final String moraleLostStr = item.getString("lost");

		// A "-" loss is shown in black and any real loss in red.
		if (HYPHEN.equals(moraleLostStr)) {
			txtLost.setTextColor(getResources().getColor(R.color.TextColorBlack));
		} else {
			txtLost.setTextColor(getResources().getColor(R.color.TextColorRed));
		}
		txtLost.setText(moraleLostStr);

		final TextView moraleEndTextView = (TextView) view
				.findViewById(R.id.scr1129_morale_end);

		// The end value is "-" only when both start and lost are "-". Otherwise it is computed as
		// start minus lost through getInt, so start "120" with lost "35" shows "85".
		if (HYPHEN.equals(moraleStartStr) && HYPHEN.equals(moraleLostStr)) {
			moraleEndTextView.setText(HYPHEN);
		} else {
			moraleEndTextView.setText(Integer.toString(item.getInt("start")
					- item.getInt("lost")));
		}
	}

	/**
	 * Only the remaining count is grouped with spaces by NumberUtils; the unit type and losses are
	 * shown as they arrive.
	 */
	protected void fillUnitItem(View view, ModelItem item) {
		((TextView) view.findViewById(R.id.scr1129_unit_type)).setText(item
				.getString("unit_type"));
		((TextView) view.findViewById(R.id.scr1129_unit_lost)).setText(item
				.getString("lost"));
		((TextView) view.findViewById(R.id.scr1129_unit_remaining))
				.setText(NumberUtils.formatNumberWithSpaces(item
						.getString("remaining")));
	}

	/**
	 * The losses footer shows only the wood and iron entries of the "losses" object.
	 */
	protected void fillFooterItem(View view, ModelItem item) {
		((TextView) view.findViewById(R.id.scr1129_wood)).setText(item
				.getString("wood"));
		((TextView) view.findViewById(R.id.scr1129_iron)).setText(item
				.getString("iron"));
	}

	@Override
	protected void onLoad() {
		// battleId stays "" unless the arguments carried "battleId".
		CMD1129.doLoad(this, battleId);
	}

	@Override
	protected String getUid() {
		return "1129";
	}
}
