/*
 * Builds a dialog screen with a fixed title and title-bar icon. It wires four buttons to one
 * shared listener, and on update fills one text view from args or from a literal fallback.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1027 extends SimpleDialogScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1027");

    public SCR1027() {
        // Only the layout resource is chosen here; its views are looked up later through
        // mMainView.
        mMainLayout = R.layout.scr1027_main;
    }

    @Override
    protected void prepareScreen() {
        setTitle("South-eastern castle");
        setTitleBarIcon(R.drawable.img_race_nomad);
        // All four buttons share mClickListener, which this class inherits rather than declares.
        mMainView.findViewById(R.id.scr1027_btn1).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1027_btn2).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1027_btn3).setOnClickListener(mClickListener);
        mMainView.findViewById(R.id.scr1027_btn4).setOnClickListener(mClickListener);
    }

    @Override
    protected void onLoad() {
    }

    @Override
    protected void dispatchClick(int clickedViewId) {
    	switch (clickedViewId) {

		default:
			break;
		}
    }

    @Override
    public void update() {
        // When args is null, the fallback literal is shown instead of a value read under the key.
        if(args!= null) {
        	String Aliance = args.getString("Allinace");
        	((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
                    .setText(Aliance);
        }
        else {
        	((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
            .setText("Alliace");
        }
    }

    @Override
    protected String getUid() {
        // The returned id is the number in this class's name.
        return "1027";
    }
}
