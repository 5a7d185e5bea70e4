/*
 * Castle-buildings dialog that shows wood, iron, stone and gold values from MDL1507 and offers
 * destroy and repair actions for one castle. onLoad reads the castle id from the CASTLE_ID
 * argument and passes it to CMD1507.doLoad. The destroy and repair buttons send that same stored
 * id, so they act on the castle this instance loaded. prepareScreen must run before update,
 * because it finds the four text views that update writes.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1507;
import org.pelrirel.android.model.MDL1507;
import org.pelrirel.android.utils.LogUtils;

public class SCR1507 extends SimpleDialogScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1051");

	/**
	 * Argument key that callers use to pass the castle id into this dialog.
	 */
	public static final String CASTLE_ID = "castle_id";

	private TextView woodView;
	private TextView ironView;
	private TextView stoneView;
	private TextView goldView;
	/**
	 * Starts empty, and that empty id is still what gets sent to CMD1507 if no argument ever
	 * supplies one.
	 */
	private String castleId = "";

	public SCR1507() {
		model = new MDL1507();
		mMainLayout = R.layout.scr1507_main;
	}

	@Override
	protected void prepareScreen() {
		setTitle(R.string.io_aliances_str_castle_buildings);

		View view = mMainView;

		final TextView text = (TextView) view
				.findViewById(R.id.scr1507_dialogText);
		text.setText(getRealString(R.string.scr1507_text));

		woodView = (TextView) view.findViewById(R.id.scr1507_textWood);
		ironView = (TextView) view.findViewById(R.id.scr1507_textIron);
		stoneView = (TextView) view.findViewById(R.id.scr1507_textStone);
		goldView = (TextView) view.findViewById(R.id.scr1507_textGold);

		final Button destroyButton = (Button) view
				.findViewById(R.id.scr1507_buttonDestroy);
		destroyButton.setOnClickListener(mClickListener);

		final Button repairButton = (Button) view
				.findViewById(R.id.scr1507_buttonRepair);
		repairButton.setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.scr1507_buttonRepair:
			onRepairCastle();
			break;
		case R.id.scr1507_buttonDestroy:
			onDestroyCastle();
			break;
		}
	}

	@Override
	public void update() {
		MDL1507 mdl = (MDL1507) model;
		woodView.setText(mdl.wood);
		ironView.setText(mdl.iron);
		stoneView.setText(mdl.stone);
		goldView.setText(mdl.gold);
	}

	@Override
	protected void onLoad() {

		// A bundle without CASTLE_ID resets the id to empty; a null bundle keeps the current
		// value, which is empty on first load.
		final Bundle args = this.getArguments();
		if (args != null) {
			if (args.containsKey(CASTLE_ID)) {
				castleId = args.getString(CASTLE_ID);
			} else {
				castleId = "";
			}
		}

		CMD1507.doLoad(this, castleId);
	}

	private void onDestroyCastle() {
		CMD1507.destroy(this, castleId);
	}

	private void onRepairCastle() {
		CMD1507.repair(this, castleId);
	}

	@Override
	protected String getUid() {
		return "1507";
	}
}
