/*
 * Subclass of NewRealm_1512_Model that adds only a private log tag; all behavior is inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.NewRealm_1512_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1512 extends NewRealm_1512_Model {
	
	private final static String TAG = LogUtils.makeLogTag("MDL1512");
}
