/*
 * Static dialog on layout scr1409_main with a fixed title and icon. All four buttons use
 * mClickListener, yet the empty dispatchClick means no click has any effect, and onLoad requests
 * nothing.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1409 extends SimpleDialogScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1409");

	public SCR1409() {
		mMainLayout = R.layout.scr1409_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1409_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1409_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1409_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1409_btn4).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	public void update() {
		// The value under "Allinace" is put into scr3010_txt_1 when arguments are present, and it
		// is null if the key was never set. With no arguments the text becomes "Alliace".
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
		return "1409";
	}
}
