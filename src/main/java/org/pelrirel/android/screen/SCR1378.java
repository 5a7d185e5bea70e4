/*
 * A settlement screen that only sets its title and reports uid 1378.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class SCR1378 extends SettlementScreen {

	public SCR1378() {
		title = R.string.scr1378_title;
	}

	@Override
	protected String getUid() {
		return "1378";
	}

}
