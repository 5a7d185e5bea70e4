/*
 * Takes all behavior from AllSpyMissions_Model and declares only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

public class MDL1418 extends AllSpyMissions_Model {
	private static final String TAG = LogUtils
			.makeLogTag("MDL1418");
}
