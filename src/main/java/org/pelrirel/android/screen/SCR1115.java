/*
 * Dialog for an alliance tapped in the ranking. It reads alliance_name and alliance_id from its
 * arguments, titles itself with the name, and its one button opens screen 1125 for the player's
 * own alliance or 1309 with the name and id for any other.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;

public class SCR1115 extends SimpleDialogScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1115");

	/**
	 * Empty defaults keep the title and the equals check in dispatchClick working when an argument
	 * is missing.
	 */
	private String allinaceName = "";
	private String allinaceId = "";
	public static final String NAME = "SCR1115";

	public SCR1115() {
		mMainLayout = R.layout.scr1115_main;
	}

	@Override
	protected void prepareScreen() {
		Bundle b = getArguments();
		if (b != null) {
			if (b.containsKey("alliance_name")) {
				allinaceName = b.getString("alliance_name");
			}
			if (b.containsKey("alliance_id")) {
				allinaceId = b.getString("alliance_id");
			}
		}
		setTitle(allinaceName);
		mMainView.findViewById(R.id.btn_view_alliance).setOnClickListener(
				mClickListener);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle b = getArguments();
		if (b != null) {
			// Marks the arguments with this dialog's name before the base class builds the view.
			b.putString("dialog_name", NAME);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.btn_view_alliance:
			Bundle b = new Bundle();
			b.putString("alliance_name", allinaceName);
			// The id is passed on under the key allianceId, not the alliance_id key it was read
			// from.
			b.putString("allianceId", allinaceId);
			if (allinaceName.equals(App.allianceName)) {
				// The player's own alliance opens 1125 with no bundle, so the name and id are not
				// passed.
				App.navigate(Integer.valueOf(1125));
			} else {
				App.navigate(Integer.valueOf(1309), b);
			}
			break;
		}
	}

	@Override
	public void update() {
	}

	@Override
	protected void onLoad() {
	}

	@Override
	protected String getUid() {
		return "1115";
	}
}
