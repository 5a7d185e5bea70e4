/*
 * A counter-espionage screen that uses MDL1389 and CMD1389 for loading and for acting on a spy id.
 * Its espionage tab leads to 1390, whose counter-espionage tab leads back here. The province
 * arrows swipe and then reload.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1389;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1389;

public class SCR1389 extends CounterEspionageScreen {

	public SCR1389() {
		title = R.string.scr1389_title;
	}

	@Override
	public BaseModel createModel() {
		return new MDL1389();
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1194_tab_espionage, 1390, false);
		addTab(R.string.scr1194_tab_counter_espionage, 0, true);
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		CMD1389.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1389.doLoad(this);
	}

	@Override
	protected void onLoad() {
		CMD1389.doLoad(this);
	}

	@Override
	protected void doCounterEspionage(String spyId) {
		CMD1389.counterEspionage(this, spyId);
	}

	@Override
	protected String getUid() {
		return "1389";
	}
}
