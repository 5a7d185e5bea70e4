package org.pelrirel.android.model;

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

import org.pelrirel.android.App;
import org.pelrirel.android.utils.LogUtils;

/**
 * This is the data model related to the Global Map.
 * 
 */
public class GlobalMap extends BaseModel {
    /**
     * Tag for logging.
     */
    private static final String TAG = LogUtils.makeLogTag("GlobalMap");
    /**
     * Base address for avatar urls.
     */
    private static final String BASE_URL = "http://dev.game-server.example/android/";
    /**
     * Base address for map image urls.
     */
    private static final String IMAGES_URL = BASE_URL + "images/";
    /**
     * Flag indicating usage of smaller gobal map images.
     */
    public static boolean useSmallImages = false;
    /**
     * A map containing the types and urls with images for the background map images.
     */
    public Map<String, String> backgrounds;
    /**
     * A map containing the types and urls with images for the minimap objects.
     */
    public Map<String, String> minimap;
    /**
     * A codehelper member which maps the assets' types and which contains the actual urls for images, as well as the
     * tiles' sizes (width/height).
     */
    public SparseArrayCompat<Map<String, String>> assets;
    /**
     * Data from the 'blocks' node of the response. It contains data related to separate parts of the map.
     */
    public SparseArrayCompat<List<GlobalMapTile>> mapBlocks;

    /**
     * Creates a new instance of the <code>GlobalMap</code> class.
     */
    public GlobalMap() {
        // All containers are created up front, so the public fields are never null.
        backgrounds = new HashMap<String, String>();
        minimap = new HashMap<String, String>();
        assets = new SparseArrayCompat<Map<String, String>>();
        mapBlocks = new SparseArrayCompat<List<GlobalMapTile>>();
    }

    /**
     * Loads the map assets.
     * 
     * @param content
     *            string which will be used for json parsing
     * @throws IOException
     */
    public void loadAssets(String content) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        try {
            // If parsing fails here, nothing has been cleared yet and the previous assets remain.
            JsonNode rootNode = mapper.readTree(content);
            JsonNode resultNode = rootNode.get("result");
            if (resultNode != null) {
                JsonNode currentNode;
                // Fill backgrounds.
                backgrounds.clear();
                minimap.clear();
                for (JsonNode n : resultNode.path("backgrounds")) {
                    currentNode = n;
                    // Image "2" is used only when small images are wanted and that entry exists;
                    // otherwise image "1" is used.
                    if (useSmallImages && currentNode.path("image").has("2")) {
                        backgrounds.put(currentNode.path("type").asText(),
                                IMAGES_URL + currentNode.path("image").path("2").asText());
                    } else {
                        backgrounds.put(currentNode.path("type").asText(),
                                IMAGES_URL + currentNode.path("image").path("1").asText());
                    }
                }
                // Fill assets.
                Iterator<String> i = resultNode.path("objects").fieldNames();
                while (i.hasNext()) {
                    String objName = i.next();
                    currentNode = resultNode.path("objects").path(objName);
                    // Every value is kept as text, including width, height and level.
                    Map<String, String> o = new HashMap<String, String>();
                    if (useSmallImages && currentNode.path("image").has("2")) {
                        o.put("image", IMAGES_URL + currentNode.path("image").path("2").asText());
                    } else {
                        o.put("image", IMAGES_URL + currentNode.path("image").path("1").asText());
                    }
                    o.put("level", currentNode.path("level").asText());
                    o.put("width", currentNode.path("width").asText());
                    o.put("height", currentNode.path("height").asText());

                    assets.put(currentNode.path("type").asInt(), o);
                }
                // Fill minimap.
                for (JsonNode n : resultNode.path("minimap_objects")) {
                    currentNode = n;
                    // Minimap images are stored as given, without the IMAGES_URL prefix used for
                    // the other images.
                    minimap.put(currentNode.path("type").asText(), currentNode.path("image").asText());
                }
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method is used to parse the Java JSON <code>JsonNode</code> objects and put the data into the internal
     * <code>mapBlocks</code> objects.
     * 
     * @param blockId
     *            the index of the block being parsed
     * @param block
     *            the <code>JsonNode</code> which contains the block's data
     * @return the content as a list of <code>GlobalMapTile</code> items
     */
    public List<GlobalMapTile> parseBlock(Integer blockId, JsonNode block) {
        JsonNode currentNode;
        // Never changes, so only element 0 of "obs" is read for each tile.
        int index = 0;
        List<GlobalMapTile> mapBlock = new ArrayList<GlobalMapTile>();
        for (JsonNode n : block) {
            currentNode = n;
            GlobalMapTile t = new GlobalMapTile(blockId);
            t.x = currentNode.path("x").asInt();
            t.y = currentNode.path("y").asInt();
            // Only the first object of the tile is used.
            currentNode = currentNode.path("obs").path(index);
            t.tileId = currentNode.path("id").asText();
            t.tileType = currentNode.path("type").asInt();
            t.objectType = currentNode.path("mobile_type").asInt();
            t.box = currentNode.path("box").asInt();
            // Without an "acs" array, actions stays null. The same holds for the tooltip arrays
            // when "ttp" is missing.
            if (currentNode.has("acs") && currentNode.path("acs").isArray()) {
                JsonNode jsonActions = currentNode.path("acs");
                int actionsSize = jsonActions.size();
                t.actions = new int[actionsSize];
                for (int j = 0; j < actionsSize; j++) {
                    // Non-numeric entries such as "create_base" become 0 here, because asInt falls
                    // back to 0.
                    t.actions[j] = jsonActions.path(j).asInt();
                    if (jsonActions.path(j).asText().equals("create_base")) {
                        LogUtils.logE(TAG, "CREATE BASE!!!");
                    }
                }
            }
            if (currentNode.has("ttp") && currentNode.path("ttp").isArray()) {
                JsonNode jsonTooltips = currentNode.path("ttp");
                int tooltipSize = jsonTooltips.size();
                t.tooltipKeys = new String[tooltipSize];
                t.tooltipValues = new String[tooltipSize];
                for (int j = 0; j < tooltipSize; j++) {
                    t.tooltipKeys[j] = jsonTooltips.path(j).path("key").asText();
                    t.tooltipValues[j] = jsonTooltips.path(j).path("vl").asText();
                }
            }
            // Without "mobile_type", objectType stays 0 and no player or terrain fields are set.
            if (currentNode.has("mobile_type")) {
                switch (t.objectType) {

                case GlobalMapTile.ObjectType.VILLAGE:
                case GlobalMapTile.ObjectType.OTHER_PLAYER_COLONY:
                    if (currentNode.path("id").isTextual()) {
                        t.playerId = currentNode.path("id").asText();
                    }
                    // Ownership is decided by comparing the object id with App.userId.
                    t.isOwn = t.tileId.equals(App.userId);
                    // Tooltip positions are fixed. Index 0 is the name, 1 the points, 2 the
                    // alliance, 3 the alliance id and 4 the distance.
                    t.playerName = currentNode.path("ttp").path(0).path("vl").asText();
                    t.playerPoints = currentNode.path("ttp").path(1).path("vl").asText();
                    t.playerAlliance = currentNode.path("ttp").path(2).path("vl").asText();
                    t.playerAllianceID = currentNode.path("ttp").path(3).path("vl").asText();
                    t.playerDistance = currentNode.path("ttp").path(4).path("vl").asText();
                    t.playerRaceId = currentNode.path("race_id").asInt();
                    t.playerAvatar = currentNode.path("thumb").asText();
                    t.colonyColor = currentNode.path("colony_color_mobile").asText();

                    // Relative thumbnails are made absolute. For example, "../static/a.png"
                    // becomes BASE_URL + "a.png".
                    if (!t.playerAvatar.startsWith("http")) {
                        t.playerAvatar = BASE_URL
                                + currentNode.path("thumb").asText().replace("../static/", "");
                    }
                    break;
                case GlobalMapTile.ObjectType.ALLIANCE_CASTLE:
                    // For castles the name sits at tooltip index 1, not 0.
                    t.playerName = currentNode.path("ttp").path(1).path("vl").asText();
                    break;
                case GlobalMapTile.ObjectType.ALLIANCE_RALLY_POINT:
                    t.playerName = currentNode.path("ttp").path(0).path("vl").asText();
                    break;
                case GlobalMapTile.ObjectType.TERRAIN:
                    t.terrainType = currentNode.path("ttp").path(0).path("vl").asText();
                    break;
                // Types such as CARAVAN and the rider types reach this branch and are only logged.
                default:
                    LogUtils.logE(TAG, "Unsupported terrain type: " + t.objectType + " " + currentNode.toString());
                    break;
                }
            }
            mapBlock.add(t);
        }
        return mapBlock;
    }

    /**
     * This method will update the instance's map tiles.
     * 
     * @param content
     *            string which will be used for json parsing
     */
    @Override
    public void update(String content) throws IOException {
        ObjectMapper mapper = new ObjectMapper();
        try {
            JsonNode rootNode = mapper.readTree(content);
            // Blocks are cleared only after a successful parse, so a parse failure keeps the
            // previous blocks.
            JsonNode resultNode = rootNode.get("result");
            if (resultNode != null) {
                JsonNode currentNode;
                mapBlocks.clear();
                for (JsonNode n : resultNode.path("blocks")) {
                    currentNode = n;
                    // A missing block id becomes 0, and a repeated id replaces the earlier block.
                    Integer blockId = currentNode.path("id").asInt();
                    mapBlocks.put(blockId, parseBlock(blockId, currentNode.path("data")));
                }
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
