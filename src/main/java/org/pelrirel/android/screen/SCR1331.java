/*
 * A plain tabbed screen with one button. The constructor sets the title, layout and model, and
 * prepareScreen builds two tabs and hooks the button to the shared mClickListener. dispatchClick
 * answers that button with positive feedback built from the title resource.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1331;
import org.pelrirel.android.utils.LogUtils;

public class SCR1331 extends SimpleScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1331");
    
    public SCR1331() {
        title = R.string.scr1331_title;
        mMainLayout = R.layout.scr1331_main;
        model = new MDL1331();
    }

    @Override
    protected void prepareScreen() {
        this.addTab(R.string.scr1331_title, 0, true);
        // The second tab carries 1010 and false, while this screen's own tab carries 0 and true.
        this.addTab(R.string.scr1010_title, 1010, false);
        mMainView.findViewById(R.id.scr1331_btn_1).setOnClickListener(mClickListener);
    }

    /**
     * This screen fetches nothing, so load and update stay empty.
     */
    @Override
    protected void onLoad() {

    }

    @Override
    public void update() {

    }

    @Override
    protected void dispatchClick(int id) {
        switch (id) {
        case R.id.scr1331_btn_1:
            showPositiveFeedback(title);
            break;
        default:
            break;
        }
    }

    @Override
    protected String getUid() {
        return "1331";
    }

}
