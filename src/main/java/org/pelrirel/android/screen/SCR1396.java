/*
 * Static dialog on layout scr1396_main with a fixed title and icon. Its four buttons share the
 * click listener, but dispatchClick ignores every click, and onLoad sends no request.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1396 extends SimpleDialogScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1396");

	public SCR1396() {
		mMainLayout = R.layout.scr1396_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1396_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1396_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1396_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1396_btn4).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	public void update() {
		// With arguments, the "Allinace" string goes into scr3010_txt_1, and Bundle.getString
		// gives null when that key is absent. Without arguments, the literal "Alliace" is shown
		// instead.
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
		return "1396";
	}
}
