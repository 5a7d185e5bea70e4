/*
 * Static dialog with a fixed title, an icon and four buttons wired to the shared click listener.
 * `update()` shows text taken from the screen arguments when they exist, and otherwise a fixed
 * string.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

/**
 * UID: 1187
 */
public class SCR1187 extends SimpleDialogScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1187");

	public SCR1187() {
		mMainLayout = R.layout.scr1187_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1187_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1187_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1187_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1187_btn4).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
	}

	@Override
	public void update() {
		// If there are arguments but no value under that key, the text view is given that null
		// value.
		if (args != null) {
			String value = args.getString("Allinace");
			TextView getValue = (TextView) mMainView.findViewById(R.id.scr3010_txt_1);
			getValue.setText(value);
			return;
		}
		
		TextView getValue = (TextView) mMainView.findViewById(R.id.scr3010_txt_1);
		getValue.setText("Alliace");
	}

	@Override
	protected void onLoad() {
		// No - Static screen
	}

	@Override
	protected String getUid() {
		return "1187";
	}
	
	

}
