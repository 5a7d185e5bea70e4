/*
 * Subclass of AllianceMemeberOptionsTrainings_1449_Model that adds no behavior of its own, only a
 * private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.AllianceMemeberOptionsTrainings_1449_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1449 extends AllianceMemeberOptionsTrainings_1449_Model {
	private final static String TAG = LogUtils.makeLogTag("MDL1449");
}
