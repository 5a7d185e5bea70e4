/*
 * Castle dialog with a fixed title and nomad race icon, whose four buttons all get the shared
 * click listener and whose one text view is filled from the screen arguments. prepareScreen looks
 * up and wires the views in mMainView, and update must come after it, since update searches
 * mMainView again for the text view.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1352 extends SimpleDialogScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1352");

	/* SCR1352
	* South-eastern castle dialog (nomad race)
	**/

	public SCR1352() {
		// Layout for the main view; every button and text id looked up later must exist in it, or
		// findViewById gives null.
		mMainLayout = R.layout.scr1352_main;
	}

	@Override
	protected String getUid() {
		return "1352";
	}

	@Override
	protected void onLoad() {

	}

	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");

		setTitleBarIcon(R.drawable.img_race_nomad);

		mMainView.findViewById(R.id.scr1352_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1352_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1352_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1352_btn4).setOnClickListener(mClickListener);
	}

	@Override
	public void update() {
		// With arguments the text comes from the "Allinace" key; without them the literal
		// "Alliace" is shown.
		if (args != null) {
			String value = args.getString("Allinace");
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText(value);
		} else {
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1)).setText("Alliace");
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
	}
}
