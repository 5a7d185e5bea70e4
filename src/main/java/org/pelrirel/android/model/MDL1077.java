/*
 * Subclass of MessagesHome_1077_Model adding only a log tag; nothing is overridden here.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesHome_1077_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1077 extends MessagesHome_1077_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1077");
}
