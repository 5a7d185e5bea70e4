/*
 * A dialog with a fixed title and race icon and four buttons routed to the shared click listener.
 * One text view is filled from the arguments. onLoad loads nothing, so update works only from
 * args.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1383 extends SimpleDialogScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1383");

	public SCR1383() {
		mMainLayout = R.layout.scr1383_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1383_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1383_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1383_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1383_btn4).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int id) {
	}

	@Override
	public void update() {
		// With arguments, the text comes from the key Allinace and is null if that key is absent.
		// Without arguments, a fixed literal is shown instead.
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
		return "1383";
	}

}
