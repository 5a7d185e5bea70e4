/*
 * Parses a JSON resource-update description into nested maps. parseResInfo reads the root and
 * produces two entries: "strings" maps each string id to its control-id list and a
 * language-code-to-text map, and "images" maps each image id to its control-id list and update
 * URL. The private helpers each handle one level, and parseControls is shared by the string and
 * image entries. Input that fails to parse gives null instead of a partial result.
 */
package org.pelrirel.android.screen;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

public class ResUpdateParser {

	public final static String STRINGS = "strings";
	public final static String LANG = "lang";
	public final static String CODE = "code";
	public final static String VALUE = "value";
	public final static String CONTROL_IDS = "control_ids";
	public final static String IMAGES = "images";
	public final static String UPDATE_URL = "update_url";

	/**
	 * Returns null for null or unparseable input; otherwise the map always holds both keys.
	 * Missing sections give empty maps, because path returns a missing node that has no fields.
	 */
	public static Map<String, Object> parseResInfo(final String rawInfo) {
		Map<String, Object> info = null;
		if (null != rawInfo) {
			ObjectMapper mapper = new ObjectMapper();
			JsonNode root;
			try {
				root = mapper.readTree(rawInfo);
			} catch (JsonProcessingException e) {
				e.printStackTrace();
				return info;
			} catch (IOException e) {
				e.printStackTrace();
				return info;
			}

			info = new HashMap<String, Object>(2);

			Map<String, Object> strings = parseStrings(root.path(STRINGS));
			info.put(STRINGS, strings);

			Map<String, Object> images = parseImages(root.path(IMAGES));
			info.put(IMAGES, images);
		}
		return info;
	}

	private static Map<String, Object> parseStrings(final JsonNode node) {
		Map<String, Object> strings = new HashMap<String, Object>();

		// Iterates the object's fields in document order; each string id becomes a key, and a
		// repeated id replaces the earlier entry.
		Iterator<Entry<String, JsonNode>> fields = node.fields();
		while (fields.hasNext()) {
			Entry<String, JsonNode> field = fields.next();

			String stringId = field.getKey();

			Map<String, Object> stringInfo = parseSingleString(field.getValue());
			strings.put(stringId, stringInfo);
		}

		return strings;
	}

	private static Map<String, Object> parseSingleString(final JsonNode node) {
		Map<String, Object> stringInfo = new HashMap<String, Object>(2);

		List<String> controls = parseControls(node.path(CONTROL_IDS));
		stringInfo.put(CONTROL_IDS, controls);

		Map<String, String> languages = parseLanguages(node.path(LANG));
		stringInfo.put(LANG, languages);

		return stringInfo;
	}

	private static Map<String, Object> parseImages(final JsonNode node) {
		Map<String, Object> images = new HashMap<String, Object>();

		Iterator<Entry<String, JsonNode>> fields = node.fields();
		while (fields.hasNext()) {
			Entry<String, JsonNode> next = fields.next();

			String imageId = next.getKey();

			Map<String, Object> imageInfo = parseSingleImageInfo(next.getValue());
			images.put(imageId, imageInfo);
		}

		return images;
	}

	private static Map<String, Object> parseSingleImageInfo(final JsonNode node) {
		Map<String, Object> imageInfo = new HashMap<String, Object>(2);

		List<String> controls = parseControls(node.path(CONTROL_IDS));
		imageInfo.put(CONTROL_IDS, controls);

		// asText converts a scalar value to its text form, so a numeric URL value still comes out
		// as a string.
		String updateUrl = node.path(UPDATE_URL).asText();
		imageInfo.put(UPDATE_URL, updateUrl);

		return imageInfo;
	}

	/**
	 * Keeps each element's text in array order, duplicates included.
	 */
	private static List<String> parseControls(final JsonNode controlsNode) {
		List<String> controlIds = new ArrayList<String>(controlsNode.size());

		for (final JsonNode singleControlNode : controlsNode) {
			String id = singleControlNode.asText();
			controlIds.add(id);
		}

		return controlIds;
	}

	/**
	 * Expects an array of objects holding code and value; when a code repeats, the later value
	 * wins.
	 */
	private static Map<String, String> parseLanguages(final JsonNode languagesNode) {
		Map<String, String> languages = new HashMap<String, String>(languagesNode.size());

		for (final JsonNode singleLanguageNode : languagesNode) {
			String key = singleLanguageNode.path(CODE).asText();
			String value = singleLanguageNode.path(VALUE).asText();
			languages.put(key, value);
		}

		return languages;
	}
}
