/*
 * Extends the async HTTP library's RequestParams so that request fields keep their insertion order
 * and use bracketed names. Every helper ends in the overridden put, which stores the value in the
 * parent and records the key in keyQueue. getParamsList then rebuilds the pairs from that queue.
 * The helpers differ only in how they build the key: plain args go under params[...], form data
 * goes under params[formData][...], and array entries get one more [...] suffix.
 */
package org.pelrirel.android.command;

import com.loopj.android.http.RequestParams;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.http.message.BasicNameValuePair;

public class CommandParams extends RequestParams {

	/**
	 * These are the key templates filled by putParameter; the array suffix is appended after
	 * either prefix, as in params[formData][units][3].
	 */
	private static final String FORMDATA_ARG_PATTERN = "params[formData][%s]";

	private static final String ARG_PATTERN = "params[%s]";

	private static final String ARRAY_SUFFIX = "[%s]";

	// Remembers the order in which keys were added, so the parameters are sent in that order
	private ConcurrentLinkedQueue<String> keyQueue;

	public CommandParams() {
		super();
		init();
	}

	public CommandParams(Map<String, String> source) {
		super(source);
		init();
	}

	public CommandParams(String key, String value) {
		super(key, value);
		init();
	}

	public void putArg(String key, String value) {
		putParameter(key, value, false, null, false);
	}

	public void putArrayArg(String key, String[] values) {
		putParameterArray(key, values, false);
	}

	public void putArrayArg(String key, String arrayElementKey, String value) {
		putParameter(key, value, true, arrayElementKey, false);
	}

	public void putFormdataArg(String key, String value) {
		putParameter(key, value, false, null, true);
	}

	public void putFormdataArrayArg(String key, String[] values) {
		putParameterArray(key, values, true);
	}

	public void putFormDataArrayArg(String key, String arrayElementKey,
									String value) {
		putParameter(key, value, true, arrayElementKey, true);
	}

	/**
	 * The array index is used as the element key, so values {"a","b"} under key x become
	 * params[x][0] and params[x][1]. An empty array adds nothing, and a null array throws
	 * NullPointerException.
	 */
	private void putParameterArray(String key, String[] values, boolean isFormData) {
		for (int i = 0; i < values.length; i++) {
			String value = values[i];
			String indexStr = String.valueOf(i);
			putParameter(key, value, true, indexStr, isFormData);
		}
	}

	@Override
	/**
	 * Only use if you have a good reason to. Otherwise use putArg or putFormdataArg. 
	 */
	public void put(String key, String value) {
		// Null or empty values are dropped without error and never queued, so callers can pass
		// optional values unchecked. A key put twice is queued twice, and getParamsList then emits
		// it twice, each time with whatever value urlParams holds for it.
		if (value != null && value.length() > 0) {
			super.put(key, value);
			keyQueue.add(key);
		}
	}

	private void putParameter(String name, String value, boolean isArray,
			String arrayKey, boolean isFormdata) {
		// Example: name units, isArray true, arrayKey spear and isFormdata false give
		// params[units][spear]. A null arrayKey gives params[units][], with an empty suffix.
		String key;
		if (isFormdata) {
			key = String.format(FORMDATA_ARG_PATTERN, name);
		} else {
			key = String.format(ARG_PATTERN, name);
		}
		if (isArray) {
			String arraySuffix;
			if (arrayKey == null) {
				arraySuffix = String.format(ARRAY_SUFFIX, "");
			} else {
				arraySuffix = String.format(ARRAY_SUFFIX, arrayKey);
			}
			key += arraySuffix;
		}
		put(key, value);
	}

	private void init() {
		keyQueue = new ConcurrentLinkedQueue<String>();
	}

	@Override
	protected List<BasicNameValuePair> getParamsList() {
		List<BasicNameValuePair> lparams = new LinkedList<BasicNameValuePair>();
		// This walks keyQueue rather than urlParams so that pairs come out in the order they were
		// put. Values are read only at this point, so the current map value is what gets sent.
		for (String key : keyQueue) {
			String value = urlParams.get(key);
			BasicNameValuePair pair = new BasicNameValuePair(key, value);
			lparams.add(pair);
		}
		return lparams;
	}

	/**
	 * Reads a stored value straight from the parent's urlParams map, without consulting keyQueue.
	 */
	protected String getUrlParameterValue(String key) {
		return urlParams.get(key);
	}
}
