/*
 * Shows a tabbed screen backed by an MDL1000 model. The constructor fixes the title and layout,
 * and prepareScreen adds two tabs and hooks the single button to the shared click listener.
 * dispatchClick answers that button with positive feedback.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1000;
import org.pelrirel.android.utils.LogUtils;

public class SCR1000 extends SimpleScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1000");

    public SCR1000() {
        title = R.string.scr1000_title;
        mMainLayout = R.layout.scr1000_main;
        this.model = new MDL1000();
    }

    @Override
    protected void prepareScreen() {
        addTab(R.string.scr1000_title, 0, true);
        addTab(R.string.scr1010_title, 1010, false);
        mMainView.findViewById(R.id.scr1000_btn_1).setOnClickListener(mClickListener);
    }

    @Override
    protected void onLoad() {
    }

    @Override
    public void update() {
    }

    @Override
    protected void dispatchClick(int id) {
        switch (id) {
        case R.id.scr1000_btn_1:
            // title holds the string resource id set in the constructor, so the feedback shows the
            // screen's own title text.
            showPositiveFeedback(title);
            break;
        default:
            break;
        }
    }

    @Override
    protected String getUid() {
        return "1000";
    }

}
