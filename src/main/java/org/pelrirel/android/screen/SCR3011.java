/*
 * Dialog screen with a fixed title and icon, four buttons and one label whose text comes from the
 * arguments. prepareScreen wires all four buttons to the shared click listener, and update fills
 * the label from args or from a fixed fallback text.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;

public class SCR3011 extends SimpleDialogScreen {

    public SCR3011() {
        mMainLayout = R.layout.scr3011_main;
    }

    @Override
    protected void prepareScreen() {
        setTitle("South-eastern castle");
        setTitleBarIcon(R.drawable.img_race_nomad);

        mMainView.findViewById(R.id.scr3011_btn1).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr3011_btn2).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr3011_btn3).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr3011_btn4).setOnClickListener(mClickListener);
    }

    @Override
    protected void dispatchClick(int viewId) {

    }

    @Override
    public void update() {
        // With no arguments the fallback text is shown; if args exists but lacks the key,
        // getString returns null and that null is passed to setText.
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
        return "3011";
    }
}
