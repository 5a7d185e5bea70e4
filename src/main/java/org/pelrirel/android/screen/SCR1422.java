/*
 * Dialog with a fixed title, a nomad race icon and four buttons wired to mClickListener. Clicks
 * reach dispatchClick, which takes no action. update fills one text view from the "Allinace"
 * argument when args exist, or with a fixed fallback text otherwise. Loading does nothing.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1422 extends SimpleDialogScreen {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1422");

	public SCR1422() {
		mMainLayout = R.layout.scr1422_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");

		setTitleBarIcon(R.drawable.img_race_nomad);

		mMainView.findViewById(R.id.scr1422_btn1).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1422_btn2).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1422_btn3).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1422_btn4).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void dispatchClick(int id) {

	}

	@Override
	public void update() {
		if (args != null) {
			// With args present, the value is used as is. Bundle.getString returns null for an
			// absent key, so the fallback text applies only when args itself is null.
			String firstTxt = args.getString("Allinace");
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
					.setText(firstTxt);
		} else {
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
					.setText("Alliace");
		}
	}

	@Override
	protected void onLoad() {

	}

	@Override
	protected String getUid() {
		return "1422";
	}

}
