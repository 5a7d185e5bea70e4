/*
 * Runs the base transport dialog for one colony province with the supply-wagon and gold controls
 * turned on. It sends the four entered amounts through CMD1287.moveResources and navigates to
 * screen 1284.
 */
package org.pelrirel.android.screen;

import java.util.HashMap;
import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1287;
import org.pelrirel.android.model.MDL1287;
import org.pelrirel.android.utils.LogUtils;

public class SCR1287 extends TransportSimpleDialogScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1287");

	public SCR1287() {
		super();
		supplyWagonsVisible = true;
		goldSeekVisible = true;
		model = new MDL1287();
	}

	@Override
	protected void onLoad() {
		// Only Update, don't Load.
	}

	@Override
	public void navigate() {
		App.navigate(1284);
	}

	@Override
	public void doTransportMoveResources(String wood, String iron, String stone,
			String gold) {
		// The keys name the four resources, and the values stay the strings as entered.
		Map<String, String> resToTransport = new HashMap<String, String>();
		resToTransport.put("wood", wood);
		resToTransport.put("iron", iron);
		resToTransport.put("stone", stone);
		resToTransport.put("gold", gold);
		// Marked before the command is issued.
		doTransportMoveResourcesInvoked = true;
		CMD1287.moveResources(this, provinceId, resToTransport);
	}

	@Override
	public void setDialogTitle(String pTitle) {
		// Puts the localized colony word in front of the given title.
		setTitle(getRealString(R.string.scr1287_colony) + " " + pTitle);
	}

	@Override
	protected String getUid() {
		return "1287";
	}
}
