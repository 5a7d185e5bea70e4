/*
 * Multiple spy report screen whose own code only supplies an MDL1200 model; all other behaviour
 * comes from MultipleSpyReportScreen.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.model.MDL1200;
import org.pelrirel.android.utils.LogUtils;

public class SCR1200 extends MultipleSpyReportScreen<MDL1200> {

	private static final String TAG = LogUtils.makeLogTag("SCR1200");

	public SCR1200() {
	}

	@Override
	public MDL1200 createModel() {
		return new MDL1200();
	}

}
