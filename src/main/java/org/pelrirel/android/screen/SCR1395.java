package org.pelrirel.android.screen;

import org.pelrirel.android.model.MDL1395;
import org.pelrirel.android.utils.LogUtils;

/**
 * Multiple spy report screen whose only specialisation is supplying MDL1395 as the model for its
 * generic base screen.
 */
public class SCR1395 extends MultipleSpyReportScreen<MDL1395> {
	private static final String TAG = LogUtils.makeLogTag("SCR1395");

	@Override
	public MDL1395 createModel() {
		return new MDL1395();
	}
}
