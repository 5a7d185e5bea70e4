/*
 * Subclass of MapsSharedBookmarks_Model adding only a log tag; all behaviour is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MapsSharedBookmarks_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1035 extends MapsSharedBookmarks_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1035");
}
