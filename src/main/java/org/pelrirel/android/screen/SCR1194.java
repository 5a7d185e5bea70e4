/*
 * Counter-espionage screen for the current province, sitting next to an espionage tab that targets
 * 1195. Loading, and reloading after each province swipe, go through `CMD1194`. The tag of the
 * selected item is forwarded to `CMD1194.counterEspionage`.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1194;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1194;

/**
 * UID: 1194
 */
public class SCR1194 extends CounterEspionageScreen {

	public SCR1194() {
		title = R.string.scr1194_title;
	}

	@Override
	public BaseModel createModel() {
		return new MDL1194();
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.scr1194_tab_espionage, 1195, false);
		addTab(R.string.scr1194_tab_counter_espionage, 0, true);
	}

	@Override
	public void onProvinceRequestNext() {
		// The swipe happens before the reload so that the newly shown province is fetched.
		App.swipeNext();
		CMD1194.doLoad(this);
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1194.doLoad(this);
	}

	@Override
	protected void onLoad() {
		CMD1194.doLoad(this);
	}

	@Override
	protected void doCounterEspionage(String selectedItemTag) {
		CMD1194.counterEspionage(this, selectedItemTag);
	}

	@Override
	protected String getUid() {
		return "1194";
	}
}
