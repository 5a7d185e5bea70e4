package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1448 extends SimpleDialogScreen {

	public SCR1448() {
		super();
		mMainLayout = R.layout.scr1448_main;
	}

	private static final String TAG = LogUtils.makeLogTag("SCR1448");

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1448_btn1).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1448_btn2).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1448_btn3).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1448_btn4).setOnClickListener(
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
		return "1448";
	}

	@Override
	public void update() {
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
