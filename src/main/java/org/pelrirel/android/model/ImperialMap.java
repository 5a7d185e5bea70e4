/*
 * Turns a JSON map response into drawing data: background images with positions, province zones as
 * polygon vertex arrays, per-province outline and fill colours, and each zone's raw node. The tree
 * is parsed before anything is cleared, so malformed input or a missing result leaves the previous
 * data intact.
 */
package org.pelrirel.android.model;

import android.graphics.Color;
import android.support.v4.util.SparseArrayCompat;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.pelrirel.android.utils.LogUtils;

public class ImperialMap extends BaseModel {
	private static final String TAG = LogUtils.makeLogTag("ImperialMap");
	/**
	 * Keyed by background type; a repeated type overwrites the earlier entry.
	 */
	public Map<String, Map<String, String>> assets = new HashMap<String, Map<String, String>>();
	/**
	 * Province number to vertX and vertY arrays of equal length.
	 */
	public SparseArrayCompat<Map<String, float[]>> activeZones = new SparseArrayCompat<Map<String, float[]>>();
	public SparseArrayCompat<Integer> zoneOutColors = new SparseArrayCompat<Integer>();
	public SparseArrayCompat<Integer> zoneFillColors = new SparseArrayCompat<Integer>();
	/**
	 * Whole action node per province, keeping every field the parser does not copy out.
	 */
	public SparseArrayCompat<JsonNode> zoneInfo =  new SparseArrayCompat<JsonNode>();
	public List<String> mapAssets = new ArrayList<String>();
	public List<Map<String, String>> mapProvinces = new ArrayList<Map<String, String>>();

	@Override
	public void update(String data) throws IOException {
		final ObjectMapper mapper = new ObjectMapper();
		JsonNode rootNode = null;
		try {
			rootNode = mapper.readTree(data);
			JsonNode node = rootNode.get("result");
			if (null != node) {
				clearCollections();
				if (assets.isEmpty()) {
					Iterator<String> names = node.path("backgrounds").fieldNames();
					while (names.hasNext()) {
						String nextNodeName = names.next();
						JsonNode currentNode = node.path("backgrounds").path(nextNodeName);
						Map<String, String> mapAsset = new HashMap<String, String>();
						String url = currentNode.path("image").asText();
						// Strips the relative static path, e.g. ../static/images/map.png becomes
						// map.png.
						url = url.replace("../static/images/", "");
						mapAsset.put("image", url);
						mapAsset.put("x", currentNode.path("x").asText());
						mapAsset.put("y", currentNode.path("y").asText());
						assets.put(currentNode.path("type").asText(), mapAsset);
					}
					// Only the first active_zones entry is read.
					Iterator<JsonNode> actions = node.path("active_zones").path(0).path("actions").elements();
					while (actions.hasNext()) {
						JsonNode currentNode = actions.next();
						Map<String, float[]> zones = new HashMap<String, float[]>();
						// Zone is a flat list x0, y0, x1, y1...; halving its length gives the
						// vertex count.
						int size = currentNode.path("zone").size() / 2;
						float[] zonesX = new float[size];
						float[] zonesY = new float[size];
						Iterator<JsonNode> coordinates = currentNode.path("zone").elements();
						int idx=0;
						int counter = 0; // coordinates alternate: even positions are x, odd positions are the matching y
						while(coordinates.hasNext()) {
							// Example: zone [10,20,30,40] gives vertX [10,30] and vertY [20,40];
							// each y goes to idx-1 because idx was already advanced by its x.
							if (0 == counter%2) {
								zonesX[idx] = coordinates.next().asInt();
								idx++;
							} else {
								zonesY[idx-1] = coordinates.next().asInt();
							}
							counter++;
						}
						zones.put("vertX", zonesX);
						zones.put("vertY", zonesY);
						// A missing province_number reads as 0, and a repeated number replaces the
						// earlier zone.
						activeZones.put(currentNode.path("province_number").asInt(), zones);
						
						String outColorJson = currentNode.path("outColor").asText();
						// Empty or missing outColor keeps black; otherwise hex like ff0000 becomes
						// #ff0000, opaque red.
						int outColor = Color.BLACK;
						if (null != outColorJson && outColorJson.length() > 0) {
							outColor = Color.parseColor("#"+outColorJson);
						}
						String fillColorJson = currentNode.path("fillColor").asText();
						int fillColor = Color.TRANSPARENT;
						if (null != fillColorJson && fillColorJson.length() > 0) {
							fillColor = Color.parseColor("#"+fillColorJson);
						}
						zoneOutColors.put(currentNode.path("province_number").asInt(), outColor);
						zoneFillColors.put(currentNode.path("province_number").asInt(), fillColor);
						
						zoneInfo.put(currentNode.path("province_number").asInt(), currentNode);
					}
				}
				// Rebuilt on each update that has a result.
				mapAssets.clear();
				Iterator<JsonNode> actions = node.path("staticS").path("backgrounds").elements();
				while (actions.hasNext()) {
					mapAssets.add(actions.next().asText());
				}
			}
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	private void clearCollections() {
		assets.clear();
		activeZones.clear();
		zoneOutColors.clear();
		zoneFillColors.clear();
		zoneInfo.clear();
	}
}
