/*
 * Subclass of MessagesSystemHome_1085_Model that adds only a log tag; all behaviour is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesSystemHome_1085_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1085 extends MessagesSystemHome_1085_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1085");
}
