/*
 * Supplies only the MDL1421 model, and every other behavior of this multiple-report screen comes
 * from MultipleSpyReportScreen.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.model.MDL1421;
import org.pelrirel.android.utils.LogUtils;

public class SCR1421 extends MultipleSpyReportScreen<MDL1421> {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1200");

	@Override
	public MDL1421 createModel() {
		return new MDL1421();
	}
}
