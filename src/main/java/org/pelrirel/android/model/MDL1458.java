/*
 * Subclass of EndRealmText_1458_Model that adds only a private log tag; all behavior is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.EndRealmText_1458_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1458 extends EndRealmText_1458_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1458");
}
