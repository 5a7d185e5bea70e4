/*
 * Subclass of MessagesAnnouncements_1090_Model adding only a log tag; MDL1091 shares this base.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesAnnouncements_1090_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1090 extends MessagesAnnouncements_1090_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1090");
}
