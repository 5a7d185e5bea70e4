/*
 * Generic base screen that shows a list of T in a ListView, with an optional header and footer.
 * drawScreenContent inflates the container layout, wires the row click listener, builds an adapter
 * that starts empty and draws rows through a ViewProvider, then inflates the header and footer
 * layouts that are not NO_LAYOUT. update later pushes mListItems into the adapter and shows the
 * empty view when there are none. Subclasses set the layout ids, fill each row in prepareItem and
 * handle clicks in dispatchListItemClick.
 */
package org.pelrirel.android.screen;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.R;
import org.pelrirel.android.adapter.ItemAdapter;
import org.pelrirel.android.adapter.ViewProvider;
import org.pelrirel.android.utils.LogUtils;

public abstract class ListScreenEx<T> extends Screen {

	/**
	 * Layout id 0 means no layout; the header and footer ids are compared against it before
	 * anything is inflated.
	 */
	public static int NO_LAYOUT = 0;
	public static int SCROLLABLE_LAYOUT = 1;
	public static int STATIC_LAYOUT = 2;

	protected ViewGroup mHeader;
	protected ListView mListView;
	protected ItemAdapter<T> mAdapter;

	protected int[] itemLayouts = null;

	/**
	 * Subclasses replace this reference before update; update hands it to the adapter and row
	 * clicks index into it.
	 */
	protected List<T> mListItems = new ArrayList<T>();

	protected int mHeaderLayout = NO_LAYOUT;
	protected int mListItemLayout = NO_LAYOUT;
	protected int mFooterLayout = NO_LAYOUT;

	private ViewProvider<T> viewProvider;

	/**
	 * Uses the android.R.id.empty view from the screen root, keeps its existing text when
	 * getEmptyListMsg returns null, and registers it as the list's empty view so the ListView
	 * toggles it.
	 */
	protected void showEmptyView() {
		TextView noItemsView = (TextView) mScreenRootView
				.findViewById(android.R.id.empty);
		String emptyListMsg = getEmptyListMsg();
		if (emptyListMsg != null) {
			noItemsView.setText(emptyListMsg);
		}
		noItemsView.setVisibility(View.VISIBLE);
		mListView.setEmptyView(noItemsView);
	}

	protected abstract void prepareItem(View view, int position, T item);

	@Override
	protected void drawScreenContent(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {

		// Resolved first because the adapter created below draws every row through this provider.
		viewProvider = getViewProvider();

		// Clearing the container first keeps repeated draws from stacking a second copy of the
		// list layout.
		container.removeAllViews();
		inflater.inflate(R.layout.screen_listview_ex, container);

		mListView = (ListView) container.findViewById(R.id.listView);
		mListView.setOnItemClickListener(new ListItemClickListener());
		// setOverScrollMode is only available from API level 9 on.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			mListView.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}

		setListViewHeader();

		// The adapter starts with an empty list; rows appear only once update calls setItems.
		mAdapter = new ItemAdapter<T>(getActivity(), viewProvider,
				new ArrayList<T>());
		mListView.setAdapter(mAdapter);

		mHeader = (ViewGroup) container
				.findViewById(R.id.screen_listview_header);
		if (mHeaderLayout != NO_LAYOUT) {
			View headerView = inflater.inflate(mHeaderLayout, mHeader);
			setHeaderListeners(headerView);
		}

		if (mFooterLayout != NO_LAYOUT) {
			// The footer layout goes into mFooter, and the action bar is shown only when a footer
			// layout is set.
			View footerView = inflater.inflate(mFooterLayout, mFooter);
			setFooterListeners(footerView);
			showActionBar();
		}

	}

	protected void setListViewHeader() {
	}

	protected ViewProvider<T> getViewProvider() {
		return new ListViewProvider();
	}

	/**
	 * Reuses convertView when the adapter passes one and otherwise inflates mListItemLayout
	 * without a parent.
	 */
	public class ListViewProvider implements ViewProvider<T> {

		@Override
		public View getView(LayoutInflater inflater, int position, T item,
				View convertView, ViewGroup parent) {
			View view = convertView;
			if (convertView == null) {
				view = inflater.inflate(mListItemLayout, null);
			}
			// Overwritten on every row bind, so mItemClickListener holds the item and position of
			// the most recently drawn row.
			mItemClickListener = new ListItemClickListener(item, position);
			// An exception from prepareItem is logged and the partly filled view is still
			// returned, so one bad item does not stop the list from drawing.
			try {
				prepareItem(view, position, item);
			} catch (Exception e) {
				e.printStackTrace();
				LogUtils.logE(TAG, "screen prepare item went wrong");
			}
			return view;

		}

	}

	@Override
	public void update() {
		mAdapter.setItems(mListItems);
		if (mListItems.size() == 0) {
			showEmptyView();
		}
	}

	public void refreshListView() {
		mAdapter.notifyDataSetChanged();
	}

	/**
	 * After 200 ms, scrolls only when pos lies outside the visible range: with rows 3 to 10
	 * visible, pos 5 stays put, while pos 10 scrolls because the last visible position counts as
	 * outside.
	 */
	public void scrollToPosition(final int pos) {
		mListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mListView.getFirstVisiblePosition() > pos
						|| mListView.getLastVisiblePosition() <= pos) {
					mListView.smoothScrollToPosition(pos);
				}
			}
		}, 200);
	}

	/**
	 * Jumps straight to pos after the same 200 ms delay, with no visibility check.
	 */
	public void scrollToPositionNoCheck(final int pos) {
		mListView.postDelayed(new Runnable() {
			@Override
			public void run() {
				mListView.setSelection(pos);
			}
		}, 200);
	}

	protected class ListItemClickListener implements
			AdapterView.OnItemClickListener, View.OnClickListener {
		private int position;
		private T item;

		public ListItemClickListener() {
		}

		public ListItemClickListener(T mi, int pos) {
			position = pos;
			item = mi;
		}

		@Override
		public void onClick(View v) {
			dispatchListItemClick(v, position, item);
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view,
				int position, long id) {
			// ListView positions include header views, so subtracting the header count finds the
			// item: with one header, position 1 maps to mListItems index 0, while the position
			// passed on stays unadjusted.
			dispatchListItemClick(view, position,
					mListItems.get(position - mListView.getHeaderViewsCount()));
		}

	}

	protected abstract void setHeaderListeners(View headerView);

	protected abstract void setFooterListeners(View footerView);

	/**
	 * 
	 * @param position
	 *            This is the position in the list NOT the position in the
	 *            BASELIST
	 */
	protected abstract void dispatchListItemClick(View v, int position, T item);

	protected String getEmptyListMsg() {
		return null;
	}

	public int getFirstVisiblePosition() {
		return mListView.getFirstVisiblePosition();
	}

	/**
	 * Set in getView for each drawn row and never read in this class.
	 */
	protected ListScreenEx<T>.ListItemClickListener mItemClickListener;
}
