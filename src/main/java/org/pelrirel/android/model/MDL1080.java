/*
 * Subclass of MessagesPrivateHome_1080_Model adding only a log tag; MDL1081 shares this base.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesPrivateHome_1080_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1080 extends MessagesPrivateHome_1080_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1080");
}
