/*
 * Shows a dialog screen built from its own layout, with a fixed title, the nomad icon and four
 * buttons wired to the shared click listener. Its update fills the scr3010_txt_1 view from the
 * args bundle when there is one.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1022 extends SimpleDialogScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1022");

    public SCR1022() {
        super();
        this.mMainLayout = R.layout.scr1022_main;
    }

    @Override
    protected void prepareScreen() {
        setTitle("South-eastern castle");
        setTitleBarIcon(R.drawable.img_race_nomad);

        mMainView.findViewById(R.id.scr1022_btn1).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1022_btn2).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1022_btn3).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1022_btn4).setOnClickListener(mClickListener);
    }

    @Override
    protected void dispatchClick(int v) {
    }

    @Override
    public void update() {
        // With args present, the text comes from the key "Allinace", and a missing key gives null,
        // which leaves the view empty; without args, a fixed label is shown.
        if (args != null) {
            String value = args.getString("Allinace");
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText(value);
        } else {
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText("Alliace");
        }

    }

    @Override
    protected void onLoad() {

    }

    @Override
    protected String getUid() {
        return "1022";
    }

}
