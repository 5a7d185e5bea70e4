/*
 * Model that adds only update, which hands the received string unchanged to the inherited
 * parseJson.
 */
package org.pelrirel.android.model;

import org.pelrirel.android.utils.LogUtils;

public class MDL1000 extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("MDL1000");

	@Override
	public void update(final String data) {
		this.parseJson(data);
	}
}
