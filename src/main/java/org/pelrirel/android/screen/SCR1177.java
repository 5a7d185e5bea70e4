/*
 * Shows a plain screen with two tabs: its own, which is current, and one leading to screen 1010.
 * Its single button shows positive feedback built from the screen title. Loading and update do
 * nothing, so the model is never filled here.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1177;
import org.pelrirel.android.utils.LogUtils;

public class SCR1177 extends SimpleScreen /* Not a list screen. */{

    private static final String TAG = LogUtils.makeLogTag("SCR1177");

    public SCR1177() {
        title = R.string.scr1177_title;
        mMainLayout = R.layout.scr1177_main;
        model = new MDL1177();
    }

    @Override
    protected void onLoad() {

    }

    @Override
    protected String getUid() {
        return "1177";
    }

    @Override
    public void update() {

    }

    @Override
    protected void prepareScreen() {
        // As in the other tabbed screens, the current tab passes 0 and true, while the other tab
        // passes its screen number and false.
        addTab(R.string.scr1177_title, 0, true);
        addTab(R.string.scr1010_title, 1010, false);
        mMainView.findViewById(R.id.scr1177_btn_1).setOnClickListener(mClickListener);
    }

    @Override
    protected void dispatchClick(int viewId) {
        switch (viewId) {
            case R.id.scr1177_btn_1:
                showPositiveFeedback(title);
                break;
        }
    }
}
