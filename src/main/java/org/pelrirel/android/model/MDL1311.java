/*
 * Adds no behaviour; all parsing and fields come unchanged from the PlayerProfileDescription_Model
 * it extends.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.model.gen.PlayerProfileDescription_Model;
import org.pelrirel.android.utils.LogUtils;

public class MDL1311 extends PlayerProfileDescription_Model {
	private static final String TAG = LogUtils.makeLogTag("MDL1311");
}
