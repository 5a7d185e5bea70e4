package org.pelrirel.android.screen;

public class SCR1450 extends SCR1137 {

	@Override
	protected String getUid() {
		// Behaves as SCR1137 but reports its own screen id, "1450".
		return "1450";
	}
}
