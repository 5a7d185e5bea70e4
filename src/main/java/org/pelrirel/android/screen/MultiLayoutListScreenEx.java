/*
 * A list screen whose rows can use different layouts. Its ListViewProvider asks getActiveLayout
 * which layout to use for each position and item, inflates that layout fresh every time without
 * reusing convertView, and fills it through prepareItem.
 */
package org.pelrirel.android.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.pelrirel.android.adapter.ViewProvider;

public abstract class MultiLayoutListScreenEx<T> extends ListScreenEx<T> {
    @Override
    protected ViewProvider<T> getViewProvider() {
        return new ListViewProvider();
    }

    protected abstract int getActiveLayout(int position, T item);

    public class ListViewProvider implements ViewProvider<T> {
        @Override
        public View getView(LayoutInflater inflater, int position, T item, View convertView, ViewGroup parent) {
            int itemLayout = getActiveLayout(position, item);
            View view = inflater.inflate(itemLayout, null);
            mItemClickListener = new ListItemClickListener(item, position);
            // Unlike the base provider, an exception from prepareItem is not caught here.
            prepareItem(view, position, item);
            return view;
        }
    }
}
