/*
 * Reads two top-level values, the realm's start date and its speed, from a JSON response into
 * public string fields. update overwrites them only when the inherited parseJson returns a node,
 * and a missing key yields empty text.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class EndRealmText_1458_Model extends BaseModel {

	public String dateStarted;
	public String realmSpeed;
	//json key values
	public static final String DATE_STARTED = "date_started";
	public static final String REALM_SPEED = "realm_speed";
	
	private static final String TAG = LogUtils.makeLogTag("EndRealmText_1458_Model");
	
	
	@Override
	public void update(String jsonString) {
		final JsonNode result = parseJson(jsonString);
		if (result != null) {
			parseResult(result);
		}
	}
	
	private void parseResult(JsonNode result){
		dateStarted = result.path(DATE_STARTED).asText();
		realmSpeed = result.path(REALM_SPEED).asText();
		
	}
}
