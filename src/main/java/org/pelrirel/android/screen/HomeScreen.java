/*
 * Base list screen where each item pairs a target screen id with a label, an icon and an optional
 * badge count. prepareScreen clears mListItems, lets the subclass add items through addItem, then
 * calls the inherited update. Tapping an item navigates to its screen unless the id is 0 or
 * shouldNavigate refuses it.
 */
package org.pelrirel.android.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.adapter.ViewProvider;

abstract public class HomeScreen extends ListScreenEx<HomeScreen.HomeScreenListItem> {

	public HomeScreen() {
		super();
		title = R.string.scr_sys_home_base;
		mListItemLayout = R.layout.list_view_icon_text_arrow;
	}


	public class HomeScreenListItem {
		public HomeScreenListItem(int screenId, int stringId, int iconId) {
			this.screenId = screenId;
			this.stringId = stringId;
			this.iconId = iconId;
		}
		public int screenId;
		public int stringId;
		public int iconId;
		public int badgeNumber = 0;
	}

	/**
	 * Returns the new item so the caller can set badgeNumber after adding it.
	 */
	protected HomeScreenListItem addItem (int screenID, int textID, int iconID) {
		HomeScreenListItem item = new HomeScreenListItem(screenID, textID, iconID);
		mListItems.add(item);
		return item;
	}

	abstract protected void addListItems();

	class HomeScreenListViewProvider implements ViewProvider<HomeScreenListItem>  {

		@Override
		public View getView(LayoutInflater inflater, int position, HomeScreenListItem item, View convertView, ViewGroup parent) {
			View v = convertView;
			return v;
		}
	}

	

	/**
	 * Subclasses can override this to block navigation for a given screen id; by default every id
	 * is allowed.
	 */
	protected boolean shouldNavigate(int screenId) {
		return true;
	}

	@Override
	protected void setHeaderListeners(View headerView) {
	}

	@Override
	protected void setFooterListeners(View footerView){
	}

	@Override
	protected void dispatchListItemClick(View listItem, int position, HomeScreenListItem item) {
		// A screenId of 0 marks an item with no target screen.
		if ( item.screenId != 0 && shouldNavigate(item.screenId) ) {
			App.navigate(item.screenId, null);
		}
	}


	@Override
	protected void prepareItem(View listItem, int position, HomeScreenListItem item) {
		ImageView iv = (ImageView)listItem.findViewById(R.id.imageViewIcon);
		iv.setImageResource(item.iconId);
		TextView tv = (TextView)listItem.findViewById(R.id.textViewLabel);
		tv.setText(item.stringId);

		TextView badge = (TextView)listItem.findViewById(R.id.textviewBadge);
		// The badge shows only for positive counts; zero or a negative count hides it with GONE,
		// so it takes no space.
		if (item.badgeNumber > 0) {
			badge.setText(Integer.toString(item.badgeNumber));
			badge.setVisibility( View.VISIBLE );
		} else {
			badge.setVisibility(View.GONE);
		}
	}


	@Override
	protected void prepareScreen() {
		// Clearing first keeps items from being added twice when the screen is prepared again.
		mListItems.clear();
		addListItems(); //virtual
		super.update();
	}

}
