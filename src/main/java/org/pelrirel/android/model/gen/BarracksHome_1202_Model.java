/*
 * Reads the barracks home response into an upgrade flag and the trainings count as text. update
 * calls parseResult only when parseJson returns a node, so a failed parse leaves both fields as
 * they were.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class BarracksHome_1202_Model extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("BarracksHome_1202_Model");
	public static final String CAN_UPGRADE = "can_upgrade";
	public static final String TRAINIGS_COUNT = "trainigs_count";

	public boolean canUpgrade;
	public String trainigsCount;

	@Override
	public void update(String response) {
		final JsonNode data = parseJson(response);
		if (data != null) {
			parseResult(data);
		}
	}

	private void parseResult(final JsonNode result) {
		// A missing key reads as false, so an absent field looks like no upgrade.
		canUpgrade = result.path(CAN_UPGRADE).asBoolean();
		trainigsCount = result.path(TRAINIGS_COUNT).asText();
	}
}
