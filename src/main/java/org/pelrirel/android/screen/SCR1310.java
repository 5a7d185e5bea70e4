/*
 * Shows a small dialog screen with a fixed title and icon and four buttons wired to the shared
 * click listener; dispatchClick handles no ids and onLoad requests nothing. update() writes the
 * "Allinace" argument into the text field, or the literal "Alliace" when there are no arguments.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1310 extends SimpleDialogScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1310");

    public SCR1310() {
        mMainLayout = R.layout.scr1310_main;
    }

    @Override
    protected void prepareScreen() {
        setTitle("South-eastern castle");
        setTitleBarIcon(R.drawable.img_race_nomad);

        mMainView.findViewById(R.id.scr1310_btn1).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1310_btn2).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1310_btn3).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1310_btn4).setOnClickListener(mClickListener);

    }

    @Override
    protected void dispatchClick(int eventId) {

    }

    @Override
    public void update() {
        if (args != null) {
            // When args exists but lacks the key, Bundle.getString returns null, and
            // TextView.setText(null) shows empty text.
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
        return "1310";
    }
}
