/*
 * Subclass of MapsMyBookmarks_Model adding only a log tag; behaviour comes entirely from it.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MapsMyBookmarks_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1034 extends MapsMyBookmarks_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1034");
}
