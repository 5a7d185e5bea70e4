package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

/**
 * Dialog screen that sets its layout id in the constructor and, in prepareScreen, sets a fixed
 * title and icon and puts one shared click listener on four buttons. update writes a name from
 * args into a text view, or fixed text when args is null.
 */
public class SCR1257 extends SimpleDialogScreen {

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils
			.makeLogTag("SCR1257");
	
	public SCR1257() {
		// The layout id is set at construction, before prepareScreen uses mMainView.
		mMainLayout = R.layout.scr1257_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);

		// All four buttons use one listener, so clicks go through a single handler.
		mMainView.findViewById(R.id.scr1257_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1257_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1257_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1257_btn4).setOnClickListener(mClickListener);

	}

	@Override
	protected void dispatchClick(int viewId) {

	}

	@Override
	public void update() {
		// When args is null the fallback text is set, so getString is called only on existing
		// args.
		if (args != null) {

			// The key is used verbatim, so a caller must store the name under this same spelling.
			String allianceName = args.getString("Allinace");
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText(allianceName);
		} else {
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText("Alliace");
		}
	}

	@Override
	protected void onLoad() {

	}

	@Override
	protected String getUid() {
		return "1257";
	}

}
