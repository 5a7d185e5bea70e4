/*
 * Castle dialog on layout scr1500_main that shows a fixed title with the nomad race icon and
 * routes four buttons to the shared click listener. It uses no model and loads nothing.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1500 extends SimpleDialogScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1500");

	public SCR1500() {
		mMainLayout = R.layout.scr1500_main;
	}

	@Override
	protected void prepareScreen() {

		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1500_btn1)
				.setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1500_btn2)
				.setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1500_btn3)
				.setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1500_btn4)
				.setOnClickListener(mClickListener);

	}

	@Override
	protected void dispatchClick(int id) {

	}

	@Override
	public void update() {

		// Arguments supply the name under the "Allinace" key, and with no arguments the literal
		// "Alliace" is shown. Either way it goes into scr3010_txt_1, which scr1500_main must
		// therefore contain.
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
		return "1500";
	}

}
