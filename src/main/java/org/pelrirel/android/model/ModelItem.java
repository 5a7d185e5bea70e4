/*
 * String-keyed map used as a loose record, with typed getters that convert stored values. Each
 * numeric getter returns the value as is when it has exactly the matching boxed type. It parses
 * the value when it is a String, giving 0 if the text does not parse, and returns -1 for anything
 * else, including a missing key. The remaining getters cast or stringify the raw value without
 * checks.
 */
package org.pelrirel.android.model;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <b>ModelItem</b> class <br>
 * Model item object used as list item from the view models and other model
 * classes.
 */
public class ModelItem extends HashMap<String, Object> implements
		BaseModelItem {

	private static final long serialVersionUID = 1L;

	public ModelItem() {
	}

	public ModelItem(int capacity, float loadFactor) {
		super(capacity, loadFactor);
	}

	public ModelItem(int capacity) {
		super(capacity);
	}

	public ModelItem(Map<? extends String, ? extends Object> map) {
		super(map);
	}

	public int getInt(String key) {
		Object value = get(key);
		if (value instanceof Integer) {
			return (Integer) value;
		} else if (value instanceof String) {
			int ret = 0;
			try {
				// Spaces are stripped first, so "1 250" reads as 1250; only getInt does this, so
				// getLong gives 0 for the same text.
				ret = Integer.valueOf(((String) value).replace(" ", ""));
			} catch (NumberFormatException ex) {
			}
			return ret;
		}
		// A missing key, or a value of another type such as a Long, gives -1.
		return -1;
	}

	public long getLong(String key) {
		Object value = get(key);
		if (value instanceof Long) {
			return (Long) value;
		} else if (value instanceof String) {
			long ret = 0;
			try {
				ret = Long.valueOf((String) value);
			} catch (NumberFormatException ex) {
			}
			return ret;
		}
		return -1;
	}

	public float getFloat(String key) {
		Object value = get(key);
		if (value instanceof Float) {
			return (Float) value;
		} else if (value instanceof String) {
			float ret = 0;
			try {
				ret = Float.valueOf((String) value);
			} catch (NumberFormatException ex) {
			}
			return ret;
		}
		return -1;
	}

	public double getDouble(String key) {
		Object value = get(key);
		if (value instanceof Double) {
			return (Double) value;
		} else if (value instanceof String) {
			double ret = 0;
			try {
				ret = Double.valueOf((String) value);
			} catch (NumberFormatException ex) {
			}
			return ret;
		}
		return -1;
	}

	@Override
	public String getString(String key) {
		// A missing key makes get return null, so toString throws NullPointerException. The text
		// "null" is turned into an empty string.
		String value = get(key).toString();
		
		return value.equals("null")?"":value;
	}
         
	@Override
	public Boolean getBoolean(String key) {
		// Unchecked cast: a value of another type throws ClassCastException, and a missing key
		// gives null.
		return (Boolean) get(key);
	}

	@Override
	public ModelItem getObject(String key) {
		return (ModelItem) get(key);
	}

	@Override
	public Map<String, String> getStringMap(String key) {
		return (Map<String, String>) get(key);
	}

	public List<String> getStringArray(String key) {
		return (List<String>) get(key);
	}

	public List<ModelItem> getObjectArray(String key) {
		return (List<ModelItem>) get(key);
	}
}
