package org.pelrirel.android.model;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import org.pelrirel.android.utils.LogUtils;

/**
 * This is the data model holding the data of the 'config' node.
 */
public class ConfigModel extends BaseModel {
    /**
     * Tag for logging.
     */
    private static final String TAG = LogUtils.makeLogTag("ConfigModel");

    // Json tags.
    /**
     * Minimum version.
     */
    public static final String MIN_VERSION = "MIN_VERSION";
    /**
     * Message for invalid version.
     */
    public static final String MIN_VERSION_MESSAGE = "MIN_VERSION_MESSAGE";
    /**
     * Welcome message.
     */
    public static final String WELCOME_MESSAGE = "WELCOME_MESSAGE";
    /**
     * Users for which debugging will be enabled.
     */
    public static final String DEBUG_ENABLED_USERS = "DEBUG_ENABLED_USERS";
    /**
     * Flag enabling debugging for all users.
     */
    public static final String DEBUG_ENABLED_GLOBAL = "DEBUG_ENABLED_GLOBAL";
    /**
     * Server to be used for connectivity.
     */
    public static final String SERVER_URL = "SERVER_URL";
    /**
     * A reachability address for the server.
     */
    public static final String REACHABILITY_HOSTNAME = "REACHABILITY_HOSTNAME";
    /**
     * Minimum version required for the app to run.
     */
    public String minVersion;
    /**
     * Message displayed in case of minimum version is not satisfied.
     */
    public String minVersionMessage;
    /**
     * Welcome message.
     */
    public String welcomeMessage;
    /**
     * Users for which debugging is enabled.
     */
    public String debugEnabledUsers;

    /**
     * Flag enabling debugging for all users.
     */
    public boolean debugEnabledGlobal;
    /**
     * Used for server connectivity.
     */
    public String serverUrl;
    /**
     * A reachability address for the server.
     */
    public String reachabilityHostname;

    /**
     * Update the model based on the string holding the json data.
     * 
     * @param content
     */
    @Override
    public void update(String content) {
        // Parse errors are printed, not thrown, so callers see no failure and the old values
        // remain.
        ObjectMapper mapper = new ObjectMapper();
        try {
            JsonNode rootNode = mapper.readTree(content);
            JsonNode configNode = rootNode.get("config");
            // Without a "config" node nothing changes, and earlier values stay in place.
            if (configNode != null) {
                parseConfig(configNode);
            }
        } catch (JsonProcessingException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * This method will get all the data from the 'config' node in the json file.
     * 
     * @param node
     *            config node
     */
    private void parseConfig(JsonNode node) {
        // Missing keys become "" here and false for the boolean, never null.
        welcomeMessage = node.path(WELCOME_MESSAGE).asText();
        minVersion = node.path(MIN_VERSION).asText();
        minVersionMessage = node.path(MIN_VERSION_MESSAGE).asText();
        debugEnabledUsers = node.path(DEBUG_ENABLED_USERS).asText();
        debugEnabledGlobal = node.path(DEBUG_ENABLED_GLOBAL).asBoolean();
        serverUrl = node.path(SERVER_URL).asText();
        reachabilityHostname = node.path(REACHABILITY_HOSTNAME).asText();
    }
}
