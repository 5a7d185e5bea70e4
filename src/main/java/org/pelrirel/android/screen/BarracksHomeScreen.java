/*
 * Barracks home screen that loads its model on load and, on each update, shows the parsed
 * trainings count as the trainings item's badge before the base update runs.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1202;
import org.pelrirel.android.model.MDL1202;

public class BarracksHomeScreen extends HomeScreen {

	protected HomeScreenListItem itemTrainings;
	private MDL1202 mdl;
	
	public BarracksHomeScreen() {
		model = new MDL1202();
		mdl = (MDL1202) model;
	}
	
	@Override
	protected void addListItems() {
	}
	
	@Override
	protected void onLoad() {
		CMD1202.doLoad(this, null);
	}

	@Override
	public void update() {
		mdl = (MDL1202) model;
		// A null count leaves the badge unchanged; non-numeric text makes parseInt throw.
		if (mdl.trainigsCount != null) {
			int trainCount = Integer.parseInt(mdl.trainigsCount);
			itemTrainings.badgeNumber = trainCount;
		}
		super.update();
	}
}
