/*
 * Base grid screen that inflates a shared grid layout, with optional header and footer layouts,
 * and binds mListItems to a GridView through an ItemAdapter. Each cell view is reused when
 * possible, caches its child views in an IconTag, and is then filled by the subclass in
 * prepareItem. The screen itself is the grid's item-click listener. update rebuilds the adapter
 * from the current mListItems every time it runs.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.R;
import org.pelrirel.android.adapter.ItemAdapter;
import org.pelrirel.android.adapter.ViewProvider;

public abstract class GridScreen<T> extends Screen implements AdapterView.OnItemClickListener {
	/**
	 * 0 serves as "no layout" because Android never assigns 0 as a resource id.
	 */
	public static int NO_LAYOUT = 0;

	protected int mGridItemLayout = R.layout.grid_view_icon_text;
	protected int mFooterLayout = NO_LAYOUT;
	protected int mHeaderLayout = NO_LAYOUT;
	protected GridView mGridView;
	private TextView emptyText;
	protected ViewGroup mHeader;

	public ItemAdapter<T> mAdapter;
	public List<T> mListItems = new ArrayList<T>();

	protected ViewProvider<T> mViewProvider = new ViewProvider<T>() {

		@Override
		public View getView(LayoutInflater inflater, int position, T item, View convertView, ViewGroup parent) {
			View row = convertView;
			// A recycled view is reused as is; a new cell is inflated only when none is given.
			if (row == null) {
				row = inflater.inflate(mGridItemLayout, null);
			}
			IconTag tag = (IconTag) row.getTag();
			// The view lookups run once per cell and are cached in its tag. mItem is still reset
			// on every bind, because a recycled cell shows a different item.
			if (tag == null) {
				tag = createTagForItem(row, item);
				row.setTag(tag);
			}
			tag.mItem = item;
			prepareItem(row, position, item);
			return row;
		}
	};

	public GridScreen() {
		super();
		title = R.string.scr_sys_dashboard_base;
	}

	public static class IconTag {
		View mIconContainer;
		ImageView mIcon;
		TextView mLabel;
		Object mItem;
	}

	public IconTag createTagForItem(View view, T item) {
		IconTag tag = new IconTag();
		tag.mIconContainer = view.findViewById(R.id.imageViewIconContainer);
		tag.mIcon = (ImageView) view.findViewById(R.id.imageViewIcon);
		tag.mLabel = (TextView) view.findViewById(R.id.textViewLabel);
		return tag;
	}

	public abstract void prepareItem(View view, int position, T item);

	@Override
	protected void drawScreenContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		container.removeAllViews();
		inflater.inflate(R.layout.screen_gridview, container);

		mGridView = (GridView) container.findViewById(R.id.gridView);
		mGridView.setOnItemClickListener(this);
		String emptyTextContent = getEmptyText();
		// The empty-view text is set only when a subclass overrides getEmptyText to return
		// non-null.
		if (emptyTextContent != null) {
			emptyText = (TextView) container.findViewById(R.id.gridEmptyView);
			emptyText.setText(emptyTextContent);
		}
		
		mHeader = (ViewGroup) container.findViewById(R.id.screen_gridview_header);
		// A footer is inflated into the inherited mFooter, and the action bar shown, only when a
		// footer layout is set.
		if (mFooterLayout != NO_LAYOUT) {
			inflater.inflate(mFooterLayout, mFooter);
			showActionBar();
		}
		if (mHeaderLayout != NO_LAYOUT) {
			inflater.inflate(mHeaderLayout, mHeader);
		}
	}

	@Override
	public void update() {
		mAdapter = new ItemAdapter<T>(getActivity(), mViewProvider, mListItems);
		mGridView.setAdapter(mAdapter);
		// The empty view is attached only if the list is empty at the moment update runs.
		if (mListItems.size() == 0) {
			mGridView.setEmptyView(emptyText);
		}
	}

	public String getEmptyText() {
		return null;
	}
}
