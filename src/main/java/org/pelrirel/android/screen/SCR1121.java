/*
 * Dialog screen with a fixed title and race icon; prepareScreen attaches the shared click listener
 * to four buttons, and update shows the "Allinace" argument in a text view, or fixed text when
 * there are no arguments.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1121 extends SimpleDialogScreen {
	private static final String TAG = LogUtils
			.makeLogTag("SCR1121");

	public SCR1121() {
		mMainLayout = R.layout.scr1121_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1121_btn1).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1121_btn2).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1121_btn3).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1121_btn4).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void onLoad() {
	}

	@Override
	protected void dispatchClick(int id) {
	}

	@Override
	protected String getUid() {
		return "1121";
	}

	@Override
	public void update() {
		// When the arguments exist but lack the key, getString yields null, and that null is what
		// setText receives.
		if (args != null) {

			String msg = args.getString("Allinace");

			TextView txt = (TextView) mMainView.findViewById(R.id.scr3010_txt_1);

			txt.setText(msg);

		} else {

			TextView txt = (TextView) mMainView.findViewById(R.id.scr3010_txt_1);

			txt.setText("Alliace");

		}

	}

}
