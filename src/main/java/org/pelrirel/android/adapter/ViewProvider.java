/*
 * Callback that ItemAdapter uses to build or reuse the view for one typed item.
 */
package org.pelrirel.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ViewProvider<T>{

	public View getView(LayoutInflater inflater, int position, T item, View convertView, ViewGroup parent);

}
