/*
 * Takes all behavior from SendSpiesModel and declares only a private log tag.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

public class MDL1419 extends SendSpiesModel {
	private final static String TAG = LogUtils.makeLogTag("MDL1419");
}
