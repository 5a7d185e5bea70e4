/*
 * Subclass of MessagesNotebookHome_1092_Model that adds only a log tag; all behaviour is
 * inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.MessagesNotebookHome_1092_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1092 extends MessagesNotebookHome_1092_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1092");
}
