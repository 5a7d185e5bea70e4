/*
 * Reads six display strings from a response. update parses the text, returns early when result is
 * absent, and otherwise calls parseResult. parseResult copies header_item_1 to header_item_3 and
 * footer_item_1 to footer_item_3 into the fields. A missing key gives an empty string through path
 * and asText. Parse errors are printed and swallowed, so the earlier values remain.
 */
package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.pelrirel.android.utils.LogUtils;

public class MDL3010 extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("MDL3010");

	public String mHeader1;
	public String mHeader2;
	public String mHeader3;
	public String mFooter1;
	public String mFooter2;
	public String mFooter3;

	@Override
	public void update(String responseString) throws IOException {
		ObjectMapper mapper = new ObjectMapper();
		try {
			JsonNode infoContainerNode = mapper.readTree(responseString);
			JsonNode result = infoContainerNode.get("result");
			// A response without result leaves all six fields untouched, which means null on a
			// fresh instance.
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

		mHeader1 = result.path("header_item_1").asText();
		mHeader2 = result.path("header_item_2").asText();
		mHeader3 = result.path("header_item_3").asText();

		mFooter1 = result.path("footer_item_1").asText();
		mFooter2 = result.path("footer_item_2").asText();
		mFooter3 = result.path("footer_item_3").asText();

	}

}
