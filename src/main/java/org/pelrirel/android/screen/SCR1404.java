/*
 * Settlement screen that only sets its own title and screen id 1404.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1404 extends SettlementScreen {

	public SCR1404() {
		title = R.string.scr1404_title;
	}

	@Override
	protected String getUid() {
		return "1404";
	}
}
