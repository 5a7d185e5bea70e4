/*
 * Reads two flags from a home response, whether annexed provinces exist and whether colonies
 * exist. It uses parseJson, then parseResult when a node is returned.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class ThroneHallHome_1098_Model extends BaseModel {

	public static final String HAS_ANNEXED_PROVINCES = "has_annexed_provinces";
	public static final String HAS_COLONIES = "has_colonies";

	public boolean hasAnnexedProvinces;
	public boolean hasColonies;

	private static final String TAG = LogUtils
			.makeLogTag("ThroneHallHome_1098_Model");

	@Override
	public void update(String response) {
		JsonNode node = parseJson(response);
		if (node != null) {
			parseResult(node);
		}
	}

	private void parseResult(JsonNode result) {
		// Both flags default to false when their keys are missing.
		this.hasAnnexedProvinces = result.path(HAS_ANNEXED_PROVINCES)
				.asBoolean();
		this.hasColonies = result.path(HAS_COLONIES).asBoolean();
	}
}
