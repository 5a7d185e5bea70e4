/*
 * Copies the fortress destruction and repair flags and the repair cost from the town hall model's
 * fortress info into inherited fields, and adds no list items.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.TownHallHome_1242_Model;

public abstract class BuildAndResearchHomeScreen extends
		FortressRepairableScreen {
	@Override
	protected void parseFortressInfo() {
		TownHallHome_1242_Model mdl = (TownHallHome_1242_Model) model;
		ModelItem fort = mdl.fortressInfo;
		isFortressDestroyed = fort.getBoolean("is_fortress_destroyed");
		canRepair = fort.getBoolean("can_repair");
		canMoveAndRepair = fort.getBoolean("can_move_and_repair");
		repairCost = fort.getInt("repair_cost");
	}

	@Override
	protected void addListItems() {
	}
}
