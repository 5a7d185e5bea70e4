/*
 * Keeps the village screen state parsed from a server JSON tree: background images keyed by type,
 * tappable zone polygons keyed by zone id, the static background list, the ids of tap zones now
 * active, building timers and the tutorial flags. update(JsonNode) hands each section it finds to
 * its own step. A section missing from the response leaves the matching state as it was, but the
 * tutorial fields are rewritten on every call. Background assets are read only while the map is
 * still empty. The static helpers turn remote image URLs into local paths under "village/".
 */
package org.pelrirel.android.model;

import android.support.v4.util.SparseArrayCompat;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.utils.LogUtils;

public class Village extends BaseModel {
	private static final String VILLAGE_FOLDER_PREFIX = "village/";
	private static final String TAG = LogUtils.makeLogTag("Village");

	public static final int INFANTRY_BARRACKS_ZONE_ID = 1;
	public static final int SHOOTING_RANGE_ZONE_ID = 2;
	public static final int CAVALRY_BARACKS_ZONE_ID = 3;
	public static final int SIEGE_WORKSHOP_ZONE_ID = 4;
	public static final int TOWH_HALL_ZONE_ID = 5;
	public static final int MARKET_ZONE_ID = 6;
	public static final int FORTRESS_ZONE_ID = 7;
	public static final int UNIVERSITY_ZONE_ID = 8;
	public static final int LUMBER_MILL_ZONE_ID = 9;
	public static final int IRON_MINE_ZONE_ID = 10;
	public static final int STONE_QUARRY_ZONE_ID = 11;
	public static final int FARMS_ZONE_ID = 12;
	public static final int TAVERN_ZONE_ID = 13;
	public static final int BANK_ZONE_ID = 14;
	public static final int DEPOT_STATION_ZONE_ID = 15;
	public static final int TOWN_SQUARE_ZONE_ID = 16;
	public static final int TEMPLE_ZONE_ID = 17;
	public static final int HOUSES_ZONE_ID = 18;
	public static final int SCIENCE_ACADEMY_ZONE_ID = 19;
	public static final int WONDERS_ZONE_ID = 20;

	public static final int AC_RP_TOWH_HALL_ZONE_ID = 30;
	public static final int AC_RP_FORTRESS_ZONE_ID = 31;

	public static final int LOGISTIC_BASE_ZONE_ID = 1520;

	/**
	 * Maps the background "type" text to a map with the keys "image", "x" and "y", all stored as
	 * text; after the first fill it is never refilled.
	 */
	public Map<String, Map<String, String>> assets = new HashMap<String, Map<String, String>>();
	/**
	 * Keyed by zone id; each value holds "vertX" and "vertY" arrays of equal length, one slot per
	 * polygon vertex, and the whole array is rebuilt whenever a response has active_zones.
	 */
	public SparseArrayCompat<Map<String, float[]>> activeZones = new SparseArrayCompat<Map<String, float[]>>();
	public List<String> villageAssets = new LinkedList<String>();
	/**
	 * Ints from staticS.background_ids, in response order; a missing or non-numeric entry reads as
	 * 0.
	 */
	public List<Integer> currentlyActiveTapZones = new LinkedList<Integer>();
	/**
	 * One ModelItem per staticS.revTimers entry, holding the int values x, y, secondsLeft and
	 * buildingType.
	 */
	public List<ModelItem> timers = new ArrayList<ModelItem>();
	public String backgroundAssetId;

	public boolean isInTutorial;
	public int tutorialStep;

	@Override
	public void update(String content) throws IOException {
	}

	/**
	 * Sections are tested with has() so that a partial response updates only what it carries;
	 * path() would return a missing node and quietly wipe state.
	 */
	public void update(JsonNode result) throws IOException {

		if (result.has("backgrounds")) {
			updateBackgrounds(result.path("backgrounds"));
		}

		if (result.has("active_zones")) {
			updateActiveZones(result.path("active_zones"));
		}

		if (result.has("staticS")) {
			JsonNode statics = result.path("staticS");

			// A staticS block with no "backgr" sets this to "", because asText() on a missing node
			// returns an empty string.
			this.backgroundAssetId = statics.path("backgr").asText();

			// Each list is cleared before it is refilled, so repeated updates replace the contents
			// and do not append; if staticS lacks an array, the list ends up empty.
			villageAssets.clear();
			for (JsonNode asset : statics.path("backgrounds")) {
				villageAssets.add(asset.asText());
			}

			currentlyActiveTapZones.clear();
			for (JsonNode zoneId : statics.path("background_ids")) {
				currentlyActiveTapZones.add(zoneId.asInt());
			}

			timers.clear();
			for (JsonNode timer : statics.path("revTimers")) {
				ModelItem timerItem = this.parseTimer(timer);
				this.timers.add(timerItem);
			}
		}

		// This runs with or without the other sections, so a response with no commonInfo resets
		// the flags to false and 0.
		this.updateTutorialInfo(result);
	}

	private void updateTutorialInfo(JsonNode result) {
		JsonNode commonInfo = result.path("commonInfo");
		this.isInTutorial = commonInfo.path(IS_IN_TUTORIAL).asBoolean();
		this.tutorialStep = commonInfo.path(TUTORIAL_STEP).asInt();
	}

	private ModelItem parseTimer(JsonNode timer) {
		ModelItem timerItem = new ModelItem(4);
		timerItem.put("x", timer.path("x").asInt());
		timerItem.put("y", timer.path("y").asInt());
		timerItem.put("secondsLeft", timer.path("secondsLeft").asInt());
		timerItem.put("buildingType", timer.path("buildingType").asInt());

		return timerItem;
	}

	private static final String IS_IN_TUTORIAL = "is_in_tutorial";
	private static final String TUTORIAL_STEP = "tutorialStep";

	/**
	 * Only the first element of the active_zones array is read, and each field of its "actions"
	 * object describes one zone.
	 */
	private void updateActiveZones(JsonNode activeZonesNode) {
		activeZones.clear();
		JsonNode activeZonesRealNode = activeZonesNode.path(0).path("actions");

		Iterator<String> iter1 = activeZonesRealNode.fieldNames();
		while (iter1.hasNext()) {
			String nodeName = iter1.next();
			JsonNode currentNode = activeZonesRealNode.path(nodeName);
			Map<String, float[]> zones = new HashMap<String, float[]>();

			// The flat zone array must hold an even number of values: [10,20,30,40,50,60] gives
			// size 3, vertX [10,30,50] and vertY [20,40,60]; an odd count overruns zonesX on its
			// last value.
			int size = currentNode.path("zone").size() / 2;
			float zonesX[] = new float[size];
			float zonesY[] = new float[size];
			Iterator<JsonNode> iter = currentNode.path("zone").elements();

			// The zone array alternates x and y coordinates
			int idx = 0, counter = 0;
			while (iter.hasNext()) {
				if (counter % 2 == 0) {
					// asInt() truncates fractional coordinates before they are stored as floats,
					// so 12.7 becomes 12.0.
					zonesX[idx] = iter.next().asInt();
					idx++;
				} else {
					zonesY[idx - 1] = iter.next().asInt();
				}
				counter++;
			}

			zones.put("vertX", zonesX);
			zones.put("vertY", zonesY);

			// A zone with no "id" is stored under 0, and two zones with the same id leave only the
			// later one.
			activeZones.put(currentNode.path("id").asInt(), zones);
		}
	}

	/**
	 * The isEmpty guard fills the map once, and later responses cannot change it; if two entries
	 * share a type, the later one wins.
	 */
	private void updateBackgrounds(JsonNode backgrounds) {
		if (assets.isEmpty()) {
			Iterator<String> iter1 = backgrounds.fieldNames();
			while (iter1.hasNext()) {
				String nodeName = iter1.next();
				JsonNode currentNode = backgrounds.path(nodeName);
				HashMap<String, String> villageAsset = new HashMap<String, String>();
				String image = currentNode.path("image").asText();
				villageAsset.put("image", image);
				villageAsset.put("x", currentNode.path("x").asText());
				villageAsset.put("y", currentNode.path("y").asText());

				assets.put(currentNode.path("type").asText(), villageAsset);

			}
		}
	}

	public static String fixBackgroundAssetUrl(String url) {
		// Drops the scheme, host and first path segments, keeping the rest as a local .png path
		String[] imgUrlParts = url.split("/");
		StringBuilder sb = new StringBuilder();
		for (int i = 5; i < imgUrlParts.length; i++) {
			sb.append("/");
			sb.append(imgUrlParts[i]);
		}
		String path = sb.substring(1).replace(".jpg", ".png");
		return VILLAGE_FOLDER_PREFIX + path;
	}

	public static String fixForegroundAssetUrl(String url) {
		// Keeps only the file name and places it in the race specific folder
		String[] urlParts = url.split("/");
		String lastPart = urlParts[urlParts.length - 1];
		return VILLAGE_FOLDER_PREFIX + App.raceId + "/png/" + lastPart;
	}
}
