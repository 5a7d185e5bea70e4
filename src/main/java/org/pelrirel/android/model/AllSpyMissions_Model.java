/*
 * Declares a spy-missions model that adds only a log tag to EspionagePlayer_1197_1195_Model.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EspionagePlayer_1197_1195_Model;
import org.pelrirel.android.utils.LogUtils;

public class AllSpyMissions_Model extends EspionagePlayer_1197_1195_Model {

	private static final String TAG = LogUtils.makeLogTag("AllSpyMissions_Model");
}
