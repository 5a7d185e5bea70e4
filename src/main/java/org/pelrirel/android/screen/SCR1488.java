/*
 * Simple tabbed screen built on layout scr1488_main and model MDL1488; onLoad and update leave it
 * unchanged. Its one action is the scr1488_btn_1 button, which calls showPositiveFeedback with the
 * screen's title resource.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1488;
import org.pelrirel.android.utils.LogUtils;

public class SCR1488 extends SimpleScreen {
    private static final String TAG = LogUtils.makeLogTag("SCR1488");

    public SCR1488() {
        title = R.string.scr1488_title;
        mMainLayout = R.layout.scr1488_main;
        model = new MDL1488();
    }

    @Override
    protected void prepareScreen() {
        // The selected tab is this screen's own title with 0; the other carries 1010 under the
        // scr1010 title.
        addTab(R.string.scr1488_title, 0, true);
        addTab(R.string.scr1010_title, 1010, false);
        // mMainView is used here, so the main layout must already be inflated when prepareScreen
        // runs.
        mMainView.findViewById(R.id.scr1488_btn_1).setOnClickListener(
                mClickListener);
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
            case R.id.scr1488_btn_1:
                showPositiveFeedback(title);
                break;
        }
    }

    @Override
    protected String getUid() {
        return "1488";
    }
}
