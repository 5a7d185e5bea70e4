/*
 * Dialog screen built on layout scr1344_main. prepareScreen sets a fixed title and icon and hooks
 * four buttons to the shared click listener. update writes one text view from the arguments.
 * dispatchClick takes no action on those clicks, and onLoad sends no request.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1344 extends SimpleDialogScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1344");

    public SCR1344() {
        mMainLayout = R.layout.scr1344_main;
    }

    @Override
    protected void prepareScreen() {
        // Set the title of the screen.
        this.setTitle("South-eastern castle");
        this.setTitleBarIcon(R.drawable.img_race_nomad);

        // Assign the onClick listener to the buttons
        mMainView.findViewById(R.id.scr1344_btn1).setOnClickListener(mClickListener);
        // All four buttons go through mClickListener, which passes their ids on to dispatchClick.
        mMainView.findViewById(R.id.scr1344_btn2).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1344_btn3).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1344_btn4).setOnClickListener(mClickListener);
    }

    @Override
    protected void dispatchClick(int id) {
    }

    @Override
    public void update() {
        // When arguments exist, the text comes from the "Allinace" key, and a Bundle gives null
        // when that key is missing. Otherwise a fixed text is set.
        if(args != null) {
            String Alliance = args.getString("Allinace");
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText(Alliance);
        }else{
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText("Alliace");
        }
    }

    @Override
    protected void onLoad() {
    }

    @Override
    protected String getUid() {
        return "1344";
    }

}
