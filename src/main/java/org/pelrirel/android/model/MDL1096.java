/*
 * Subclass of MessagesReadNote_1096_Model that adds only a log tag; all behaviour is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesReadNote_1096_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1096 extends MessagesReadNote_1096_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1096");
}
