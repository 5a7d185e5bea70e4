/*
 * Subclass of PremiumResCaskets_1066_Model that adds only a log tag; all behaviour is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PremiumResCaskets_1066_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1066 extends PremiumResCaskets_1066_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1066");
}
