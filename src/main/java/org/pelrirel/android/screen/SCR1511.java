package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1511 extends SimpleDialogScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1511");

	public SCR1511() {
		mMainLayout = R.layout.scr1511_main;
	}

	@Override
	protected void prepareScreen() {

		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1511_btn1)
				.setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1511_btn2)
				.setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1511_btn3)
				.setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1511_btn4)
				.setOnClickListener(mClickListener);

	}

	@Override
	protected void dispatchClick(int id) {

	}

	@Override
	public void update() {

		if (args != null) {
			String allinaceName = args.getString("Allinace");
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
					.setText(allinaceName);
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
		return "1511";
	}

}
