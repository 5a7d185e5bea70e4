/*
 * Subclass of RpGreatTemple_1507_Model that adds only a private log tag; all behavior is
 * inherited.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.RpGreatTemple_1507_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1507 extends RpGreatTemple_1507_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1507");
}
