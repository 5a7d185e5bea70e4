/*
 * Simple screen with two tabs, itself and screen 1010, and one button that shows positive feedback
 * built from the screen's title resource. It neither loads data nor changes anything on update, so
 * what it shows comes from its layout alone.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1369;
import org.pelrirel.android.utils.LogUtils;

public class SCR1369 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1369");

	 public SCR1369() {
	        title = R.string.scr1369_title;
	        mMainLayout = R.layout.scr1369_main;
	        model = new MDL1369();
	    }

	@Override
	protected String getUid() {
		return "1369";
	}

	@Override
	protected void prepareScreen() {
		// Own tab passes 0 and true; the second tab leads to screen 1010.
		addTab(R.string.scr1369_title, 0, true);
		addTab(R.string.scr1010_title, 1010, false);
		mMainView.findViewById(R.id.scr1369_btn_1).setOnClickListener(mClickListener);

	}

	@Override
	protected void onLoad() {
		
	}

	@Override
	public void update() {
		
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1369_btn_1:
			// The title resource id is passed, not the resolved string.
			showPositiveFeedback(title);
			break;
		}
	}

}
