/*
 * Dialog screen on layout scr1493_main with model MDL1493. It sets its title and routes the
 * imperian and nomad buttons to the shared click listener. When loading starts, it hands itself to
 * CMD1493.doLoad.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1493;
import org.pelrirel.android.model.MDL1493;
import org.pelrirel.android.utils.LogUtils;

public class SCR1493 extends SimpleDialogScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1493");

    public SCR1493() {
        model = new MDL1493();
        mMainLayout = R.layout.scr1493_main;
    }

    @Override
    protected void prepareScreen() {
        // The resource id is turned into text with getRealString before it is given to setTitle.
        setTitle(getRealString(R.string.scr1493_title));
        mMainView.findViewById(R.id.scr1493_btn_imperian).setOnClickListener(
                mClickListener);
        mMainView.findViewById(R.id.scr1493_btn_nomad).setOnClickListener(
                mClickListener);
    }

    @Override
    protected void dispatchClick(int id) {
        switch (id) {

        }
    }

    @Override
    public void update() {
    }

    @Override
    protected void onLoad() {
        // The screen instance is passed, so the command can reach this screen and its model.
        CMD1493.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1493";
    }
}
