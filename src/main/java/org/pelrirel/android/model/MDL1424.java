/*
 * Takes all behavior from BuildScreenBaseModel and declares only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

public class MDL1424 extends BuildScreenBaseModel {
	private final static String TAG = LogUtils.makeLogTag("MDL1424");
}
