/*
 * Dialog with a fixed title, a nomad race icon and four buttons wired to mClickListener. Clicks
 * reach dispatchClick, which takes no action. update shows the "Allinace" argument in one text
 * view when args exist, or a fixed fallback text otherwise. Loading does nothing.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1425 extends SimpleDialogScreen {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1425");

	public SCR1425() {
		mMainLayout = R.layout.scr1425_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");

		setTitleBarIcon(R.drawable.img_race_nomad);

		mMainView.findViewById(R.id.scr1425_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1425_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1425_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1425_btn4).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int id) {

	}

	@Override
	public void update() {
		if (args != null) {
			// Bundle.getString returns null if the key is absent, and the fallback text is used
			// only when args itself is null.
			String firstTxt = args.getString("Allinace");
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText(firstTxt);
		} else {
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText("Alliace");
		}
	}

	@Override
	protected void onLoad() {

	}

	@Override
	protected String getUid() {
		return "1425";
	}
}
