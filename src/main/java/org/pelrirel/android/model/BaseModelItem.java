/*
 * Declares a string-keyed map of values with typed lookups for booleans, strings, string maps and
 * nested items.
 */
package org.pelrirel.android.model;

import java.util.Map;

public interface BaseModelItem extends Map<String, Object> {

    public Boolean getBoolean(String key);

    public String getString(String key);

    public Map<String, String> getStringMap(String key);

    public BaseModelItem getObject(String key);

}
