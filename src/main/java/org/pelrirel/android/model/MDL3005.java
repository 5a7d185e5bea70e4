/*
 * Response model whose update ignores its input, so an instance never holds parsed state.
 */
package org.pelrirel.android.model;

import java.io.IOException;

import org.pelrirel.android.utils.LogUtils;

public class MDL3005 extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("MDL3005");

	@Override
	public void update(String responseString) throws IOException {
		// The response carries nothing to keep.
	}

}
