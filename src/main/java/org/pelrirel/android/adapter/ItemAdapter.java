/*
 * Adapts a list of items of any type to an Android list widget and hands the building of each
 * row's view to a ViewProvider. The constructor and setItems store the list and call
 * notifyDataSetChanged, and getView passes the item at a position, with the shared inflater, to
 * the provider.
 */
package org.pelrirel.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class ItemAdapter<T> extends BaseAdapter{
	
	LayoutInflater inflater;
	ViewProvider<T> mViewProvider;
	List<T> mItems;
	public ItemAdapter(Context ctx, ViewProvider<T> viewProvider, List<T> items){
		mViewProvider = viewProvider;
		inflater = LayoutInflater.from(ctx);
		setItems(items);
	}

	public void setItems(List<T> items){
		// Stores the caller's list itself, so later edits to it show only after the next
		// notifyDataSetChanged.
		mItems = items;
		this.notifyDataSetChanged();
	}
	
	@Override
	public int getCount(){
		return mItems.size();
	}

	@Override
	public T getItem(int position){
		return mItems.get(position);
	}

	@Override
	public long getItemId(int position){
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent){
		if (mItems == null){
			throw new Error("you have to initialize the adapter with items");
		}
		T item = getItem(position);
		return mViewProvider.getView(inflater, position, item, convertView, parent);
	}
}
