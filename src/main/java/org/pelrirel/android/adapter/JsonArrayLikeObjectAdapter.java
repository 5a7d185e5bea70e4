/*
 * Shows a Jackson JSON object as a list with one row per field. setData copies the field names in
 * iteration order into a list, which fixes each row's position. getItem and getView look up the
 * value by that name, and getView passes the adapter, inflater, position, key and value to the
 * nested ViewProvider.
 */
package org.pelrirel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.ArrayList;
import java.util.Iterator;

import org.pelrirel.android.utils.LogUtils;

/**
 * Json adapter for adapting complex Json objects: each field of the object
 * is shown as one list item.
 */
public class JsonArrayLikeObjectAdapter extends BaseAdapter {

	/**
	 * Builds one row's view; it also receives the adapter, so a row can call back into it.
	 */
	public interface ViewProvider {
		public View getView(JsonArrayLikeObjectAdapter adapter, LayoutInflater inflater, int position, String key, JsonNode value,
				View convertView, ViewGroup parent);
	}

	private static final String TAG = LogUtils.makeLogTag("JsonArrayLikeObjectAdapter");

	private JsonNode mData;

	private ArrayList<String> mFieldNames;
	private LayoutInflater mInflater;
	private ViewProvider mViewProvider;

	public JsonArrayLikeObjectAdapter(Context ctx, JsonNode jsonData, ViewProvider viewProvider) {
		super();
		mInflater = LayoutInflater.from(ctx);
		mViewProvider = viewProvider;
		setData(jsonData);
	}

	private void setData(JsonNode jsonData) {
		mData = jsonData;
		mFieldNames = new ArrayList<String>();
		// For an array or a plain value node, fieldNames yields nothing, so the list is empty and
		// getCount returns 0.
		for (Iterator<String> iter = jsonData.fieldNames(); iter.hasNext();) {
			String nodeName = iter.next();
			mFieldNames.add(nodeName);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mFieldNames.size();
	}

	@Override
	public Object getItem(int position) {
		// path returns a missing node rather than null when the field is absent.
		return mData.path(mFieldNames.get(position));
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		String fieldName = mFieldNames.get(position);
		JsonNode fieldValue = mData.path(fieldName);

		return mViewProvider.getView(this, mInflater, position, fieldName, fieldValue, convertView, parent);

	}
}
