/*
 * Screen that shows three header strings from an MDL3010 model in three labels, beside a row of
 * tabs and one button. Loading is handed to CMD3010.doLoad with this screen, and update copies
 * mHeader1 to mHeader3 into the labels. The button only shows positive feedback with the screen
 * title.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD3010;
import org.pelrirel.android.model.MDL3010;
import org.pelrirel.android.utils.LogUtils;

public class SCR3010 extends SimpleScreen {
    private static final String TAG = LogUtils.makeLogTag("SCR3010");

    public SCR3010() {
	title = R.string.scr3010_title;
	mMainLayout = R.layout.scr3010_main;
	model = new MDL3010();
    }

    @Override
    protected void prepareScreen() {
	// The first tab is this screen's own title with 0 and true; the second carries 1010 together
	// with SCR1010's title string.
	addTab(R.string.scr3010_title, 0, true);
	addTab(R.string.scr1010_title, 1010, false);

	View container = mMainView.findViewById(R.id.scr3010_btn_1);
	container.setOnClickListener(mClickListener);
    }

    @Override
    protected void onLoad() {
	CMD3010.doLoad(this);
    }

    @Override
    public void update() {
	MDL3010 mdl = (MDL3010) model;
	TextView lbl = (TextView) mMainView.findViewById(R.id.scr3010_lbl_1);
	lbl.setText(mdl.mHeader1);
	lbl = (TextView) mMainView.findViewById(R.id.textWood);
	lbl.setText(mdl.mHeader2);
	lbl = (TextView) mMainView.findViewById(R.id.textIron);
	lbl.setText(mdl.mHeader3);
    }

    @Override
    protected void dispatchClick(int viewId) {
	switch (viewId) {
	case R.id.scr3010_btn_1:
	    showPositiveFeedback(title);
	    break;
	}
    }

    @Override
    protected String getUid() {
	return "3010";
    }
}
