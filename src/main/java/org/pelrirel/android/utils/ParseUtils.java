/*
 * Turns a named array property of a Jackson JSON node into a Java list. Each element is either
 * handed to a parser callback supplied by the caller or read as text. All three methods look the
 * property up with path, which gives a missing node rather than null. Each returns a new list,
 * which is empty when the property is absent or has no elements.
 */
package org.pelrirel.android.utils;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.pelrirel.android.model.ModelItem;

public class ParseUtils {
    /**
     * Callback that turns one array element into a map; whatever it returns, null included, is
     * added to the result unchanged.
     */
    public interface NodeParser<V> {
        public Map<String, V> parseNode(JsonNode node);
    }
    
    public interface MINodeParser {
        public ModelItem parseNode(JsonNode node);
    }

    private ParseUtils() {
        // Hidden constructor. Not to be instantiated.
    }

    public static <V> List<Map<String, V>> parseJsonArray(JsonNode parent,
            String arrayPropertyName, NodeParser<V> nodeParser) {
        List<Map<String, V>> result;
        // path never returns null, and size is 0 for a missing or scalar node, so the empty branch
        // covers both; parent itself must not be null.
        final JsonNode jsonElementsNode = parent.path(arrayPropertyName);
        final int arraySize = jsonElementsNode.size();
        if (!jsonElementsNode.isMissingNode() && arraySize > 0) {
            result = new ArrayList<Map<String, V>>(arraySize);
            for (final JsonNode elementNode : jsonElementsNode) {
                Map<String, V> elementMap = nodeParser.parseNode(elementNode);
                result.add(elementMap);
            }
        } else {
            result = new ArrayList<Map<String, V>>();
        }
        return result;
    }
    
    
    public static List<ModelItem> parseJsonArray2MI(JsonNode parent,
            String arrayPropertyName, MINodeParser nodeParser) {
        List<ModelItem> result;
        final JsonNode jsonElementsNode = parent.path(arrayPropertyName);
        final int arraySize = jsonElementsNode.size();
        if (!jsonElementsNode.isMissingNode() && arraySize > 0) {
            result = new ArrayList<ModelItem>(arraySize);
            for (final JsonNode elementNode : jsonElementsNode) {
                // Same per-element flow as parseJsonArray, but the callback builds one ModelItem
                // per element instead of a map.
                ModelItem elementMap = nodeParser.parseNode(elementNode);
                result.add(elementMap);
            }
        } else {
            result = new ArrayList<ModelItem>();
        }
        return result;
    }

    public static List<String> parseJsonStringArray(JsonNode parent,
        String arrayPropertyName) {

        List<String> result;
        final JsonNode jsonElementsNode = parent.path(arrayPropertyName);
        final int arraySize = jsonElementsNode.size();
        if (!jsonElementsNode.isMissingNode() && arraySize > 0) {
            result = new ArrayList<String>(arraySize);
            for (final JsonNode elementNode : jsonElementsNode) {
                // asText gives the digits for numeric elements and the text "null" for JSON null,
                // which StringUtils.isNull treats as a missing value.
                String elementString = elementNode.asText();
                result.add(elementString);
            }
        } else {
            // Empty list
            result = new ArrayList<String>();
        }

        return result;
    }
}
