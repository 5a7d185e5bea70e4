package org.pelrirel.android.wheel.widget.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.utils.LogUtils;

/**
 * Gives a WheelView one row per array item. Each row is inflated from the item layout
 * (setItemResource); the item's text (toString) goes into the TextView named by
 * setItemTextResource, or into the row itself when no text view is named. The view named by
 * setItemLineResource is a line under the text, shown only on the highlighted row.
 */
public class ArrayWheelAdapter<T> {

	private static final String TAG = LogUtils.makeLogTag("ArrayWheelAdapter");

	private final T[] items;
	private final LayoutInflater inflater;
	private int itemResource;
	private int itemTextResource;
	private int itemLineResource;

	public ArrayWheelAdapter(Context context, T[] items) {
		this.items = items;
		inflater = LayoutInflater.from(context);
	}

	/**
	 * The layout of one row.
	 */
	public void setItemResource(int itemResource) {
		this.itemResource = itemResource;
	}

	/**
	 * The id of the TextView in the row layout that gets the item text.
	 */
	public void setItemTextResource(int itemTextResource) {
		this.itemTextResource = itemTextResource;
	}

	/**
	 * The id of the view in the row layout that underlines the highlighted row.
	 */
	public void setItemLineResource(int itemLineResource) {
		this.itemLineResource = itemLineResource;
	}

	public int getItemsCount() {
		return items.length;
	}

	/**
	 * Returns the row for the item at index, reusing convertView (a row made by this adapter)
	 * when given. A highlighted row has bold, selected text and shows its line.
	 */
	public View getItem(int index, boolean highlighted, View convertView) {
		View row = convertView != null ? convertView : inflater.inflate(itemResource, null);
		TextView text = (TextView) (itemTextResource != 0 ? row.findViewById(itemTextResource)
				: row);
		text.setText(items[index].toString());
		text.setTypeface(null, highlighted ? Typeface.BOLD : Typeface.NORMAL);
		text.setSelected(highlighted);
		if (itemLineResource != 0) {
			row.findViewById(itemLineResource).setVisibility(
					highlighted ? View.VISIBLE : View.INVISIBLE);
		}
		return row;
	}
}
