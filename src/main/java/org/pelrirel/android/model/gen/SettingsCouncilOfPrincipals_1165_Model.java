/*
 * Turns a JSON response into one text field holding the next council time: update passes the
 * string to the base parser and, only when that yields a root node, parseResult copies the value
 * out, leaving the field as it was otherwise.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

public class SettingsCouncilOfPrincipals_1165_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SettingsCouncilOfPrincipals_1165_Model");
	
    public String timeOfNextCouncil;
	
	public static final String TIME_OF_NEXT_COUNCIL = "time_of_next_council";	

	public SettingsCouncilOfPrincipals_1165_Model() {}

	@Override
    public void update(String response) {
		JsonNode rootNode = parseJson(response);
		if (rootNode != null) {
			parseResult(rootNode);
		}
    }
	
	private void parseResult(JsonNode resultNode) {
		timeOfNextCouncil = resultNode.path(TIME_OF_NEXT_COUNCIL).asText();
		
	}
	
}
