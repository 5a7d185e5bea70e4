/*
 * Subclass of MessagesSystemConversation_1087_Model that adds only a log tag; all behaviour is
 * inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesSystemConversation_1087_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1087 extends MessagesSystemConversation_1087_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1087");
}
