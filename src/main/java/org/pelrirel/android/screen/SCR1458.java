/*
 * Dialog screen with a fixed title and title-bar icon. Its four buttons all go to the shared click
 * listener, and dispatchClick here does nothing with them. update fills one text view from the
 * "Allinace" argument when arguments exist, and shows the fixed text "Alliace" when they don't.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1458 extends SimpleDialogScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1458");
	
	
	public SCR1458() {
		mMainLayout = R.layout.scr1458_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1458_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1458_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1458_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1458_btn4).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int btnId) {
	}

	@Override
	public void update() {
		// args is the inherited field, not getArguments(). If the bundle exists but lacks the key,
		// getString returns null and that null is what setText receives.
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
		return "1458";
	}

}
