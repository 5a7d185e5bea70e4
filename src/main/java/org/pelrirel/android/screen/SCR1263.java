/*
 * Dialog screen on SimpleDialogScreen built from scr1263_main, with a constant title and icon and
 * four buttons wired to mClickListener. Clicks reach dispatchClick, which has no body, and onLoad
 * sends no request. update() is the only place content changes: it fills one text view from args
 * or from a literal.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1263 extends SimpleDialogScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1263");

	public SCR1263() {
		mMainLayout = R.layout.scr1263_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		// The four buttons are looked up in mMainView, so the layout must already be inflated into
		// it.
		mMainView.findViewById(R.id.scr1263_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1263_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1263_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1263_btn4).setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int clickedViewId) {
	}

	@Override
	public void update() {
		// A non-null args supplies the "Allinace" value, and a null args falls back to the fixed
		// text.
		if (args != null) {
			String allinace = args.getString("Allinace");
			((TextView)mMainView.findViewById(R.id.scr3010_txt_1)).setText(allinace);
		} else ((TextView)mMainView.findViewById(R.id.scr3010_txt_1)).setText("Alliace");
	}

	@Override
	protected void onLoad() {
	}

	@Override
	protected String getUid() {
		return "1263";
	}

}
