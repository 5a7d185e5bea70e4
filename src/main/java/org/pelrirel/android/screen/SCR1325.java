/*
 * Reuses SCR1186 as it is, reporting the same uid, "1186".
 */
package org.pelrirel.android.screen;

public class SCR1325 extends SCR1186 {

	@Override
	protected String getUid() {
		return "1186";
	}
}
