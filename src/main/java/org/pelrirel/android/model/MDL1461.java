/*
 * Subclass of EndRealm_1177_Model that adds only a private log tag; all behavior is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EndRealm_1177_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1461 extends EndRealm_1177_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1461");
}
