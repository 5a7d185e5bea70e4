/*
 * Lists constructions across provinces; loads and the start, instant and cancel actions hand this
 * screen to static CMD1255 calls. Unlike the category build screens, it forwards the province
 * number and drops the category.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1255;
import org.pelrirel.android.model.MDL1255;

public class SCR1255 extends BuildScreenAllConstructions {

	public SCR1255() {
		title = R.string.scr1255_title;
		model = new MDL1255();
	}

	@Override
	protected void onLoad() {
		CMD1255.doLoad(this);
	}

	@Override
	protected void onStartBuildingItem(String provinceNum, String category, String buildingId) {
		// Starting an item issues a build, not moveToFront as in SCR1243, SCR1247 and SCR1252.
		CMD1255.doBuildConstruction(this, provinceNum, buildingId);
	}

	@Override
	protected void onInstantConstruction(String provinceNum, String category, String buildingId) {
		// provinceNum and building id are forwarded; category is ignored.
		CMD1255.doInstantConstruction(this, provinceNum, buildingId);
	}

	@Override
	protected void onCancelConstruction(String provinceNum, String category, String buildingId) {
		CMD1255.doCancelConstruction(this, provinceNum, buildingId);
	}

	@Override
	protected String getUid() {
		return "1255";
	}
}
