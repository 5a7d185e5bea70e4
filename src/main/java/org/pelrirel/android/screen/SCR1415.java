/*
 * Counter-espionage screen: loads through CMD1415, swipes App before reloading on a province
 * change, and sends counter-espionage against a spy id through CMD1415.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1415;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1415;

public class SCR1415 extends CounterEspionageScreen {

	public SCR1415() {
		title = R.string.scr1415_title;
	}

	@Override
	public BaseModel createModel() {
		return new MDL1415();
	}

	@Override
	protected void prepareScreen() {
		// The espionage tab links to screen 1416, the same id the castle menu uses for espionage,
		// while id 0 with true marks this tab as the current one.
		addTab(R.string.scr1194_tab_espionage, 1416, false);
		addTab(R.string.scr1194_tab_counter_espionage, 0, true);
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1415.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1415.doLoad(this);
	}

	@Override
	protected void onLoad() {
		CMD1415.doLoad(this);
	}

	@Override
	protected void doCounterEspionage(String spyId) {
		CMD1415.counterEspionage(this, spyId);
	}

	@Override
	protected String getUid() {
		return "1415";
	}
}
