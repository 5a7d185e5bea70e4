/*
 * Reads three values from a JSON response into public fields: whether incognito can start, the
 * incognito end value and the server time. update hands the string to the base parser and fills
 * the fields only when a root node comes back, so a failed parse keeps the previous values.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class SettingsHome_1164_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SettingsHome_1164_Model");
	
    public String incognitoUntil;
	public String serverTime;
	public boolean canStartIncognito;
	
	public static final String CAN_START_INCOGNITO = "can_start_incognito";
	public static final String INCOGNITO_UNTIL = "incognito_until";
	public static final String SERVER_TIME = "server_time";

	public SettingsHome_1164_Model() {}

	@Override
    public void update(String response) {
		JsonNode rootNode = parseJson(response);
		if (rootNode != null) {
			parseResult(rootNode);
		}
    }
	
	private void parseResult(JsonNode resultNode) {
		// A missing key reads as false here and as an empty string for the two text fields.
		canStartIncognito = resultNode.path(CAN_START_INCOGNITO).asBoolean();
		incognitoUntil = resultNode.path(INCOGNITO_UNTIL).asText();
		serverTime = resultNode.path(SERVER_TIME).asText();
		
	}
	
}
