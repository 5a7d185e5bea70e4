/*
 * Lists notes for one page from MDL1092 and lets the user open, delete or add them. A long press
 * marks a row by storing "marked" = "1" in its item. The row then hides its icon and time and
 * shows a delete button. Deleting sets refreshList and sends CMD1093. The next update reloads the
 * page through onLoad instead of rendering the list it holds. Tapping a row opens screen 1096 with
 * the note id, and the footer button opens screen 1094.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1092;
import org.pelrirel.android.command.CMD1093;
import org.pelrirel.android.model.MDL1092;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.LogUtils;

@UnderConstruction
public class SCR1092 extends ListScreenEx<ModelItem> {
	/**
	 * Item key whose value "1" puts a row into delete mode.
	 */
	private static final String MARKED = "marked";
	public static final String MSG_PAGE = "page";
	private static final String TAG = LogUtils.makeLogTag("SCR1092");
	/**
	 * Set by a delete request so the following update reloads instead of drawing the old list.
	 */
	private boolean refreshList = false;
	/**
	 * Page sent to CMD1092; "1" unless the arguments supply another value.
	 */
	protected String page = "1";

	public SCR1092() {
		title = R.string.scr1092_title;
		model = new MDL1092();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = R.layout.scr1092_listitem;
		mFooterLayout = R.layout.scr1092_footer;
	}

	@Override
	protected String getUid() {
		return "1092";
	}

	@Override
	protected void setHeaderListeners(View view) {
	}

	@Override
	protected void setFooterListeners(View view) {
		view.findViewById(R.id.scr1092_footer_2).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1092_footer_2:
			App.navigate(1094);
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
		// Both the delete button and the note container report to the same item listener, so the
		// clicked view's id decides between deleting and opening.
		if (view.getId() == R.id.scr1092_btn_delete) {
			refreshList = true;
			CMD1093.deleteMessage(this, item.getString("note_id"));
		} else {
			Bundle args = new Bundle();
			args.putString("id", item.getString("note_id"));
			App.navigate(1096, args);
		}
	}

	@Override
	public void update() {
		MDL1092 mdl = (MDL1092) model;
		// The flag is cleared before onLoad so the update after the reload renders normally rather
		// than looping.
		if (refreshList) {
			refreshList = false;
			onLoad();
		} else {
			mListItems = mdl.notes;
			super.update();
		}
	};

	@Override
	protected void prepareItem(View view, int position, final ModelItem item) {
		((TextView) view.findViewById(R.id.scr1092_note_title)).setText(item
				.getString("note_title"));
		((TextView) view.findViewById(R.id.scr1092_note_time))
				.setText(DateUtils.getTimePassed(item.getString("note_date")));
		view.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				markItem(v, item);
				// Returning false leaves the long press unconsumed, so other handlers on the view
				// still receive it.
				return false;
			}
		});
		// Both branches set all three views, so a row always matches its item's mark regardless of
		// what it showed before.
		if (item.containsKey(MARKED) && item.getString(MARKED).equals("1")) {
			view.findViewById(R.id.scr1092_img_1).setVisibility(View.GONE);
			view.findViewById(R.id.scr1092_note_time)
					.setVisibility(View.GONE);
			view.findViewById(R.id.scr1092_btn_delete).setVisibility(
					View.VISIBLE);
		} else {
			view.findViewById(R.id.scr1092_img_1).setVisibility(View.VISIBLE);
			view.findViewById(R.id.scr1092_note_time)
					.setVisibility(View.VISIBLE);
			view.findViewById(R.id.scr1092_btn_delete)
					.setVisibility(View.GONE);
		}
		view.findViewById(R.id.scr1092_btn_delete).setOnClickListener(
				mItemClickListener);
		
		view.findViewById(R.id.scr1092_note_container).setOnClickListener(
				mItemClickListener);
	}

	/**
	 * The mark stays on the item until a reload replaces the list; refreshListView redraws rows so
	 * prepareItem applies delete mode.
	 */
	private void markItem(View v, ModelItem item) {
		item.put(MARKED, "1");
		refreshListView();
	}

	@Override
	protected void prepareScreen() {
		final Bundle arg = getArguments();
		if (arg != null) {
			// Bundle.getString returns null for an absent key, which then replaces the "1"
			// default.
			page = arg.getString(MSG_PAGE);
		}
	}

	@Override
	protected void onLoad() {
		CMD1092.doLoad(this, page);
	}
}
