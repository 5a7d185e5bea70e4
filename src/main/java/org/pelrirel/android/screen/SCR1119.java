/*
 * Home screen for the player's alliance with two entries: members (1125) and wars (1146). The
 * title starts as App.allianceName and is replaced by the model's alliance name after CMD1119
 * loads. Error code 1119 fills the alliance name into the error text, clears the stored name and
 * moves to the creation screen 1120.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1119;
import org.pelrirel.android.model.MDL1119;

public class SCR1119 extends HomeScreen {

	public SCR1119() {
		model = new MDL1119();
	}

	@Override
	protected void prepareScreen() {
		setScreenTitle(App.allianceName);
		super.prepareScreen();
	}

	@Override
	protected void addListItems() {

		addItem(1125, R.string.scr1119_item2, R.drawable.img_home_members);
		addItem(1146, R.string.scr1119_item9, R.drawable.img_home_wars);
	}

	@Override
	protected String getUid() {
		return "1119";
	}

	@Override
	public void update() {
		MDL1119 mdl = (MDL1119) model;
		String allianceName = mdl.allianceName;
		this.setScreenTitle(allianceName);
		super.update();
	}

	@Override
	protected void onLoad() {
		CMD1119.doLoad(this);
	}

	@Override
	protected void showNegativeFeedback(String negativeFeedback) {
		// For code 1119 the feedback string is treated as a format, with App.allianceName as its
		// argument.
		super.showNegativeFeedback(model.getErrorCode() == 1119 ? String
				.format(negativeFeedback, App.allianceName)
				: negativeFeedback);
	}

	@Override
	protected void onModelError() {
		if (model.getErrorCode() == 1119) {
			// Clears the stored name before opening the creation screen.
			App.allianceName = "";
			App.navigate(Integer.valueOf(1120));
		}
		super.onModelError();
	}
}
