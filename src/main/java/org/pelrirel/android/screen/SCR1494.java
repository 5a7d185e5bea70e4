/*
 * Castle dialog on layout scr1494_main with a fixed title, the nomad race icon and four buttons
 * routed to the shared click listener. It has no model and no load step, so the only data it shows
 * is a name taken from its arguments in update.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1494 extends SimpleDialogScreen {
    private static final String TAG = LogUtils.makeLogTag("SCR1494");

    public SCR1494() {
        mMainLayout = R.layout.scr1494_main;
    }

    @Override
    protected void prepareScreen() {

        setTitle("South-eastern castle");
        setTitleBarIcon(R.drawable.img_race_nomad);
        mMainView.findViewById(R.id.scr1494_btn1).setOnClickListener(
                mClickListener);
        mMainView.findViewById(R.id.scr1494_btn2).setOnClickListener(
                mClickListener);
        mMainView.findViewById(R.id.scr1494_btn3).setOnClickListener(
                mClickListener);
        mMainView.findViewById(R.id.scr1494_btn4).setOnClickListener(
                mClickListener);

    }

    @Override
    protected void dispatchClick(int id) {

    }

    @Override
    public void update() {

        // With arguments present, the text comes from the "Allinace" key; a bundle without that
        // key gives null, which a TextView shows as empty. With no arguments the literal "Alliace"
        // is shown instead.
        if (args != null) {
            // The view id belongs to the scr3010 set, so scr1494_main must contain a view with
            // that id or the lookup returns null.
            String allinaceName = args.getString("Allinace");
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
                    .setText(allinaceName);
        } else {
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
                    .setText("Alliace");
        }

    }

    @Override
    protected void onLoad() {

    }

    @Override
    protected String getUid() {
        return "1494";
    }

}
