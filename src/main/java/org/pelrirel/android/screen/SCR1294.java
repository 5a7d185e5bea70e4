/*
 * Screen registered under uid "1294" whose preparation, loading, click and update hooks all do
 * nothing.
 */
package org.pelrirel.android.screen;

public class SCR1294 extends SimpleScreen {

	@Override
	protected void prepareScreen() {

	}

	@Override
	protected void dispatchClick(int viewId) {

	}

	@Override
	protected String getUid() {
		return "1294";
	}

	@Override
	protected void onLoad() {

	}

	@Override
	public void update() {
	}
}
