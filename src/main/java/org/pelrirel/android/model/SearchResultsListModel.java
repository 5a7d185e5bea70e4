/*
 * Collects the raw JSON elements of result.<name>, where the name is fixed at construction, into
 * resultItemList. Each update clears the list first, but only when result exists. Parse errors are
 * printed and swallowed.
 */
package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;

import org.pelrirel.android.utils.LogUtils;

public class SearchResultsListModel extends BaseModel {

	private static final String TAG = LogUtils
			.makeLogTag("SearchListResultsModel");

	public ArrayList<JsonNode> resultItemList = new ArrayList<JsonNode>();
	public String resultItemName;

	public SearchResultsListModel(String name) {
		this.resultItemName = name;
	}

	@Override
	public void update(String responseString) {

		ObjectMapper mapper = new ObjectMapper();
		JsonNode result;

		try {
			result = mapper.readTree(responseString).get("result");
			if (result != null) {

				resultItemList.clear();

				// A missing field yields no elements, so the list stays empty.
				for (JsonNode node : result.path(resultItemName)) {
					resultItemList.add(node);
				}

			}
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
