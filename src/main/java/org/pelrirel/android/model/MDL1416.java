/*
 * Takes all behavior from EspionageAllBaseModel and declares only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

public class MDL1416 extends EspionageAllBaseModel {
	private static final String TAG = LogUtils
			.makeLogTag("MDL1416");
}
