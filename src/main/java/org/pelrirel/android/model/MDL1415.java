/*
 * Takes all behavior from CounterEspionageBaseModel and declares only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

public class MDL1415 extends CounterEspionageBaseModel {
	private static final String TAG = LogUtils
			.makeLogTag("MDL1415");
}
