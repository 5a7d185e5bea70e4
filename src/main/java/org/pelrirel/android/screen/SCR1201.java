/*
 * Simple dialog screen built from the scr1201_main layout. prepareScreen sets a fixed title and
 * race icon and wires four buttons to the shared mClickListener. update fills one text view from
 * the "Allinace" argument when arguments exist, and writes fixed text otherwise. onLoad sends no
 * request.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1201 extends SimpleDialogScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1201");

	public SCR1201() {
		mMainLayout = R.layout.scr1201_main;
	}

	@Override
	protected void prepareScreen() {
        setTitle("South-eastern castle");
        setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1201_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1201_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1201_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1201_btn4).setOnClickListener(mClickListener);
	}

    @Override
    protected void dispatchClick(int id) {
    
    }
    
    @Override
    public void update() {
        // args may be null when the screen opens without arguments; in that case the fixed text is
        // shown instead of a lookup.
        if (args != null) {
            String alliance = args.getString("Allinace");
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText(alliance);            
        } else {
            ((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText("Alliace");
        }
    }

	@Override
	protected void onLoad() {
	}

	@Override
	protected String getUid() {
		return "1201";
	}

}
