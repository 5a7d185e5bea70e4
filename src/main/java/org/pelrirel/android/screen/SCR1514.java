/*
 * Dialog screen with uid "1514". It shows a fixed title and nomad icon, hands four buttons to the
 * shared click listener, and fills one text view from the screen arguments on update. The base
 * class supplies mMainView, args and mClickListener, and clicks arrive in dispatchClick, which
 * does nothing here.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1514 extends SimpleDialogScreen {
    private static final String TAG = LogUtils.makeLogTag("SCR1514");

    public SCR1514() {
        mMainLayout = R.layout.scr1514_main;
    }

    @Override
    protected void prepareScreen() {
        setTitle("South-eastern castle");
        setTitleBarIcon(R.drawable.img_race_nomad);
        // Each button id must exist in scr1514_main, because calling setOnClickListener on a null
        // lookup result throws.
        mMainView.findViewById(R.id.scr1514_btn1).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1514_btn2).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1514_btn3).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1514_btn4).setOnClickListener(mClickListener);

    }

    @Override
    protected void dispatchClick(int viewId) {

    }

    @Override
    protected String getUid() {
        return "1514";
    }

    @Override
    public void update() {
        // With arguments, the text comes from the "Allinace" key, and an absent key gives null.
        // Without arguments, the fixed label "Alliace" is shown.
        if (args != null){
            String value = args.getString("Allinace");
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText(value);
        } else {
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText("Alliace");
        }
    }

    @Override
    protected void onLoad() {
    }
}
