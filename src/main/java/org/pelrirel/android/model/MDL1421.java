/*
 * Subclass of EspionageMultipleSpyReport_1200_Model that adds no behavior of its own, only a
 * private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EspionageMultipleSpyReport_1200_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1421 extends EspionageMultipleSpyReport_1200_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1421");
	
}
