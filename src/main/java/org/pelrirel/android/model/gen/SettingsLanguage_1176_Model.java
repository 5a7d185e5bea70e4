/*
 * Parses a JSON response into the current language value and a list of available languages, each
 * kept as a ModelItem with a code and a language entry. update parses through the base class, then
 * parseResult reads the single value and hands the array to ParseUtils with an anonymous parser
 * that builds each entry.
 */
package org.pelrirel.android.model.gen;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.List;

import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class SettingsLanguage_1176_Model extends BaseModel {

	private static final String TAG = LogUtils.makeLogTag("SettingsLanguage_1176_Model");
	
    public String currentLanguage;
	public List<ModelItem> languages;
	
	public static final String CURRENT_LANGUAGE = "current_language";
	public static final String LANGUAGES = "languages";
	public static final String LANGUAGE = "language";
	public static final String CODE = "code";

	public SettingsLanguage_1176_Model() {}

	@Override
    public void update(String response) {
		JsonNode rootNode = parseJson(response);
		if (rootNode != null) {
			parseResult(rootNode);
		}
    }
	
	private void parseResult(JsonNode resultNode) {
		currentLanguage = resultNode.path(CURRENT_LANGUAGE).asText();
		// The anonymous parser turns the node it is given into a ModelItem keyed by the same JSON
		// names, so readers look entries up with CODE and LANGUAGE.
		languages = ParseUtils.parseJsonArray2MI(resultNode, LANGUAGES, new ParseUtils.MINodeParser() {
		
			@Override
			public ModelItem parseNode(JsonNode arrayNode) {
				ModelItem mi = new ModelItem();
				mi.put(CODE, arrayNode.path(CODE).asText());
				mi.put(LANGUAGE, arrayNode.path(LANGUAGE).asText());
				return mi;
			}
		});
		
	}
	
}
