/*
 * Subclass of MessagesPrivateConversation_1082_Model adding only a log tag; MDL1083 and MDL1084
 * share this base.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesPrivateConversation_1082_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1082 extends MessagesPrivateConversation_1082_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1082");
}
