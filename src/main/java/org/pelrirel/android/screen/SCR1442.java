/*
 * Dialog with a fixed title and icon and four buttons routed to the shared click listener. update
 * writes one line of text into the layout's text view.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1442 extends SimpleDialogScreen {

	public SCR1442() {
		super();
		mMainLayout = R.layout.scr1442_main;
	}

	private static final String TAG = LogUtils.makeLogTag("SCR1442");

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1442_btn1).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1442_btn2).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1442_btn3).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1442_btn4).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void onLoad() {
	}

	@Override
	protected void dispatchClick(int view) {
	}

	@Override
	protected String getUid() {
		return "1442";
	}

	@Override
	public void update() {
		// With arguments the text is the "Allinace" value, which is null when that key is absent;
		// without arguments the fixed fallback string is shown.
		if (args != null) {
			String string = args.getString("Allinace");
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
					.setText(string);
		} else {
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
					.setText("Alliace");
		}
	}
}
