/*
 * Reads a list response. update parses the text, returns with no field changed when result is
 * absent, and otherwise passes result to parseResult. parseResult turns the list_items array into
 * ModelItems holding itm_1, itm_2 and itm_3 as strings, and reads three header and three footer
 * strings beside it. Parse errors are only printed, not rethrown, so after a bad response the
 * caller sees the earlier values.
 */
package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.List;

import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ParseUtils;

public class MDL3006 extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("MDL3006");

	public List<ModelItem> mListItems;
	public String mHeader1;
	public String mHeader2;
	public String mHeader3;
	public String mFooter1;
	public String mFooter2;
	public String mFooter3;

	public MDL3006() {
		super();
	}

	@Override
	public void update(String responseString) throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		try {
			JsonNode list = mapper.readTree(responseString);
			JsonNode result = list.get("result");
			if (result == null) {
				return;
			}
			parseResult(result);

		} catch (JsonProcessingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private void parseResult(JsonNode result) {
		// The anonymous parser maps one array element to an item; a missing key gives an empty
		// string through path and asText.
		ParseUtils.MINodeParser parser = new ParseUtils.MINodeParser() {
			@Override
			public ModelItem parseNode(JsonNode node) {
				ModelItem item = new ModelItem();

				item.put("itm_1", node.path("itm_1").asText());
				item.put("itm_2", node.path("itm_2").asText());
				item.put("itm_3", node.path("itm_3").asText());

				return item;
			}
		};

		// The list ParseUtils builds with this parser is assigned to mListItems and replaces any
		// earlier list.
		mListItems = ParseUtils.parseJsonArray2MI(result, "list_items", parser);
		// Header and footer keys that are absent come back as empty strings, not null.
		mHeader1 = result.path("header_item_1").asText();
		mHeader2 = result.path("header_item_2").asText();
		mHeader3 = result.path("header_item_3").asText();

		mFooter1 = result.path("footer_item_1").asText();
		mFooter2 = result.path("footer_item_2").asText();
		mFooter3 = result.path("footer_item_3").asText();

	}

}
