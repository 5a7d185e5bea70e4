/*
 * Subclass of RankingsSearchPlayer_1112_Model that adds only a log tag; all behaviour is
 * inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.RankingsSearchPlayer_1112_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1079 extends RankingsSearchPlayer_1112_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1079");
}
