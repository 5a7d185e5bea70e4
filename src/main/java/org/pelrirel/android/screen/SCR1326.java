/*
 * A dialog with four buttons and one text field. The title and icon are fixed, and the buttons are
 * wired to mClickListener. update shows the alliance text from the arguments, or fixed text when
 * there are none. Clicks reach dispatchClick, which takes no action, and onLoad loads nothing.
 */
package org.pelrirel.android.screen;

import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1326 extends SimpleDialogScreen{
	
	private static final String TAG = LogUtils.makeLogTag("SCR1326");
	
	public SCR1326(){
		mMainLayout = R.layout.scr1326_main;
	}
	
	@Override
	protected void prepareScreen() {
		setTitle("South-eastern castle");
		setTitleBarIcon(R.drawable.img_race_nomad);
		mMainView.findViewById(R.id.scr1326_btn1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1326_btn2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1326_btn3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1326_btn4).setOnClickListener(mClickListener);
	}
	
	@Override
	protected void dispatchClick(int id) {
	}
	

	@Override
	public void update() {
		if (args != null) {
			// The key is read exactly as written; Bundle.getString returns null when it is absent.
			String alliance = args.getString("Allinace");
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
					.setText(alliance);
		}
		else{
			((TextView) mMainView.findViewById(R.id.scr3010_txt_1))
					.setText("Alliace");
		}
	}
	
	@Override
	protected void onLoad() {
	}

	@Override
	protected String getUid() {
		return "1326";
	}
	
}
