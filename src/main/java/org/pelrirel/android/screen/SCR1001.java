/*
 * Shows a dialog with a fixed title, the nomad icon and four buttons wired to the shared click
 * listener. update writes either a value passed in the screen's arguments or a fixed fallback text
 * into one text view.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1001 extends SimpleDialogScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1001");

    public SCR1001() {
        mMainLayout = R.layout.scr1001_main;
    }

    @Override
    protected void prepareScreen() {
        setTitle("South-eastern castle");
        setTitleBarIcon(R.drawable.img_race_nomad);
        // dispatchClick switches on the same button ids that are registered here.
        mMainView.findViewById(R.id.scr1001_btn1).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1001_btn2).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1001_btn3).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1001_btn4).setOnClickListener(mClickListener);
    }

    @Override
    protected void dispatchClick(int id) {
        switch (id) {
        case R.id.scr1001_btn1:
            break;
        default:
            break;
        }
    }

    @Override
    public void update() {
        // args is null when the dialog is opened without arguments, so the fallback text is
        // written instead of reading the "Allinace" key.
        if(args != null) {
        String result = args.getString("Allinace");
        ((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText(result);
        } else {
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText("Alliace");
        }
        
    }

    @Override
    protected void onLoad() {
    }

    @Override
    protected String getUid() {
        return "1001";
    }
}
