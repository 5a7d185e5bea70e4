/*
 * Shows every province's construction queue in a list, one row per province with its queue items
 * laid out four to a row. Taps become abstract instant-build, start and cancel calls that a
 * subclass carries out. Clicks reach processOnClick through one shared listener and are told apart
 * by the tag on the tapped view. A long press turns on delete mode, which redraws the start/cancel
 * icons in place. A cancel first asks for confirmation in BuildScreenCancelDialog, whose result
 * comes back to onDialogClosed. drawScreenContent must run before update, since update and the
 * icon refresh both use the list view it finds.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.adapter.ItemAdapter;
import org.pelrirel.android.adapter.ViewProvider;
import org.pelrirel.android.model.BuildScreenAllConstructionsModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.screen.BuildScreenQueueItemController.EventInfoQueueDeleteIconClick;
import org.pelrirel.android.screen.BuildScreenQueueItemController.EventInfoQueueNowButtonClick;
import org.pelrirel.android.screen.BuildScreenQueueItemController.EventInfoQueueStartIconClick;
import org.pelrirel.android.utils.NameUtils;

public abstract class BuildScreenAllConstructions extends Screen implements
		BuildScreenQueueItemController.OnQueueItemLongPresHandler {

	/**
	 * One listener is set on each province row and handed to the queue item controller, so taps on
	 * rows and on queue controls all end in processOnClick.
	 */
	private View.OnClickListener mGlobalClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			processOnClick(v);
		}
	};

	/**
	 * True from a long press until the next non-delete click, a dialog result other than a
	 * confirmed cancel, or the next update().
	 */
	private boolean deleteModeEnabled = false;
	private BuildScreenQueueItemController mQueueItemController;
	private ItemAdapter<ModelItem> mAdapter;
	private List<ModelItem> mListItems;
	private ListViewProvider mViewProvider;
	private ListView mListView;

	protected abstract void onInstantConstruction(String provinceNum,
			String category, String building_id);

	protected abstract void onStartBuildingItem(String provinceNum,
			String category, String building_id);

	protected abstract void onCancelConstruction(String provinceNum,
			String category, String building_id);

	public BuildScreenAllConstructions() {

		title = R.string.scr_sys_all_constructions_base;
		model = new BuildScreenAllConstructionsModel();
		mViewProvider = new ListViewProvider();
		// Passing this registers the screen as the long-press handler, which is the only way
		// delete mode gets turned on.
		mQueueItemController = new BuildScreenQueueItemController(
				mGlobalClickListener, this, "level", "diamonds_cost",
				"time_left", "in_construction");
	}

	protected void processOnClick(View view) {
		Object tag = view.getTag();

		// While delete mode is on, a tap on anything but a delete icon only leaves delete mode and
		// starts no action. This includes an untagged view such as a province row.
		if (deleteModeEnabled
				&& (tag == null || !(tag instanceof EventInfoQueueDeleteIconClick))) {
			disableDeleteMode();
		} else if (tag != null) {
			if (tag instanceof EventInfoQueueNowButtonClick) {
				EventInfoQueueNowButtonClick eventInfo = (EventInfoQueueNowButtonClick) tag;
				ModelItem item = eventInfo.item;
				// province_num was copied into each queue item by prepareItem; the category is
				// always empty on this screen.
				onInstantConstruction(item.getString("province_num"), "",
						item.getString("id"));
			} else if (tag instanceof EventInfoQueueStartIconClick) {
				EventInfoQueueStartIconClick eventInfo = (EventInfoQueueStartIconClick) tag;
				ModelItem item = eventInfo.item;
				onStartBuildingItem(item.getString("province_num"), "",
						item.getString("id"));
			} else if (tag instanceof EventInfoQueueDeleteIconClick) {
				EventInfoQueueDeleteIconClick eventInfo = (EventInfoQueueDeleteIconClick) tag;
				ModelItem item = eventInfo.item;
				// Cancelling is not immediate: the subclass hears of it only through
				// onDialogClosed, after the user confirms.
				showCancelDialog(item);
			}
		}
	}

	protected void showCancelDialog(ModelItem item) {

		Bundle dialogParams = new Bundle();
		dialogParams.putString(BuildScreenCancelDialog.BUILDING_ID,
				item.getString("id"));
		dialogParams.putString("simple_dialog_screen_title", "Cancel?");
		dialogParams.putString(BuildScreenCancelDialog.BUILDING_LEVEL,
				item.getString("level"));
		dialogParams.putString(BuildScreenCancelDialog.WOOD,
				item.getString("refund_wood"));
		dialogParams.putString(BuildScreenCancelDialog.IRON,
				item.getString("refund_iron"));
		dialogParams.putString(BuildScreenCancelDialog.STONE,
				item.getString("refund_stone"));
		dialogParams.putString(BuildScreenCancelDialog.GOLD,
				item.getString("refund_gold"));
		dialogParams.putString(BuildScreenCancelDialog.PROVINCE_NUM,
				item.getString("province_num"));
		dialogParams.putString(BuildScreenCancelDialog.CATEGORY, "");
		// For an item at level 3 the title reads as the building name followed by " [3]", and the
		// dialog puts it into its confirmation message.
		dialogParams.putString(BuildScreenCancelDialog.BUILDING_TITLE,
				getRealString(NameUtils.getBuildingAndResearchName(item.getInt("id"))) + " ["
						+ item.getString("level") + "]");

		// The province, category and id keys set here are the ones the dialog copies into its
		// result, which onDialogClosed then reads back.
		App.navigate(Integer.valueOf(2001), dialogParams);

	}

	@Override
	public void onDialogClosed(Bundle args) {
		// The dialog returns null on No, and a confirmed result must equal
		// BuildScreenCancelDialog.CANCEL_BUILDING; anything else just leaves delete mode.
		if (args == null || args.getString("result") == null
				|| !args.getString("result").equals("cancel building")) {
			disableDeleteMode();
		} else {
			onCancelConstruction(
					args.getString(BuildScreenCancelDialog.PROVINCE_NUM),
					args.getString(BuildScreenCancelDialog.CATEGORY),
					args.getString(BuildScreenCancelDialog.BUILDING_ID));
		}
	}

	@Override
	public void onQueueItemLongPress(View view) {
		deleteModeEnabled = true;
		updateItemsForDeleteMode();
	}

	public void disableDeleteMode() {
		deleteModeEnabled = false;
		updateItemsForDeleteMode();
	}

	/**
	 * Refreshes only the start/cancel icons of rows on screen, without rebuilding the adapter. The
	 * tag is the one prepareItem sets, and findViewWithTag returns null for rows not currently
	 * shown; those rows pick up the current state when prepareItem next draws them.
	 */
	public void updateItemsForDeleteMode() {
		BuildScreenAllConstructionsModel mdl = (BuildScreenAllConstructionsModel) model;
		List<ModelItem> provinces = mdl.provinces;

		for (ModelItem provinceItem : provinces) {

			int queueIndex = 0;
			List<ModelItem> queue = provinceItem.getObjectArray("queue");
			for (ModelItem queueItem : queue) {
				String tag = "icon_and_level_container_"
						+ provinceItem.getString("province_num") + "_"
						+ queueItem.getString("id");
				View iconContainer = mListView.findViewWithTag(tag);
				if (iconContainer != null) {
					// The two flags mean "delete mode, and no later duplicate" and "no earlier
					// duplicate" of this item in the same province queue. queueIndex is the item's
					// position in that queue.
					boolean deleteItemModeEnabled = mQueueItemController
							.hasNextDuplicate(queueIndex, queue, queueItem) ? false
							: deleteModeEnabled;
					boolean noPrevDuplicate = mQueueItemController
							.hasPrevDuplicate(queueIndex, queue, queueItem) ? false
							: true;
					mQueueItemController.setUpStartOrCancelIcon(iconContainer,
							queueItem, deleteItemModeEnabled, noPrevDuplicate);
				}
				queueIndex++;
			}
		}

	}

	/**
	 * Fills one province row from scratch. The queue container is emptied first because the list
	 * recycles rows. Items are then laid into rows of four, each item's cell found by its tag
	 * item_container_1 to item_container_4.
	 */
	protected void prepareItem(View view, int position, ModelItem provinceItem) {
		view.setOnClickListener(mGlobalClickListener);
		TextView textViewHeader = (TextView) view
				.findViewById(R.id.scr1255_textview_header);
		textViewHeader.setText(getRealString(R.string.ui_province) + " "
				+ provinceItem.getString("province_num"));

		LinearLayout containerQueues = (LinearLayout) view
				.findViewById(R.id.scr1255_container_queues);
		containerQueues.removeAllViews();

		List<ModelItem> queueList = provinceItem.getObjectArray("queue");

		int count = 0;
		View child = null;
		int queueIndex = 0;
		for (ModelItem modelItem : queueList) {

			// each queue row holds up to four items
			if (++count == 1) {
				// A new four-cell row is inflated on the first item and again after every fourth.
				child = getLayoutInflater().inflate(
						R.layout.screen_layout_build_queue, containerQueues,
						false);
				containerQueues.addView(child);
			}

			// Copies the province number into the item so the click handlers, the cancel dialog
			// and the delete-mode tag can all find it later.
			modelItem.put("province_num", provinceItem.getString("province_num"));

			View itemContainer = child.findViewWithTag("item_container_"
					+ count);

			mQueueItemController.setUpIcon(itemContainer, modelItem);
			mQueueItemController.setUpNowButton(itemContainer, modelItem);

			// Same flags as in updateItemsForDeleteMode, so a full redraw and an in-place refresh
			// show the same icon.
			boolean deleteItemModeEnabled = mQueueItemController
					.hasNextDuplicate(queueIndex, queueList, modelItem) ? false
					: deleteModeEnabled;
			boolean noPrevDuplicate = mQueueItemController.hasPrevDuplicate(
					queueIndex, queueList, modelItem) ? false : true;
			mQueueItemController.setUpStartOrCancelIcon(itemContainer,
					modelItem, deleteItemModeEnabled, noPrevDuplicate);

			View iconAndLevelContainer = itemContainer
					.findViewById(R.id.build_screen_queue_container_icon_and_level);
			String tag = "icon_and_level_container_"
					+ provinceItem.getString("province_num") + "_"
					+ modelItem.getString("id");
			// updateItemsForDeleteMode finds this container again by rebuilding the same tag, so
			// both places must build it identically.
			iconAndLevelContainer.setTag(tag);

			// Clearing child after a full row means a queue of exactly 4 or 8 items gets no
			// padding row.
			if (count == 4) {
				count = 0;
				child = null;
			}

			queueIndex++;
		}

		// Pads the last partial row. With 6 items the second row holds 2, so count steps to 3 and
		// 4 and both cells are set up empty. An empty queue inflates no row at all.
		if (child != null) {
			while (count + 1 <= 4) {
				View cell = child.findViewWithTag("item_container_" + ++count);
				mQueueItemController.setUpEmptyCell(cell);
			}
		}
	}

	@Override
	public void update() {
		BuildScreenAllConstructionsModel mdl = (BuildScreenAllConstructionsModel) model;
		// A fresh adapter over the model's provinces redraws every row, so delete mode is reset to
		// match.
		deleteModeEnabled = false;
		mListItems = mdl.provinces;
		mAdapter = new ItemAdapter<ModelItem>(getActivity(), mViewProvider,
				mListItems);
		mListView.setAdapter(mAdapter);
	}

	@Override
	protected void drawScreenContent(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Must run before update, which sets its adapter on the list view found here.
		container.removeAllViews();
		inflater.inflate(R.layout.screen_listview_ex, container);
		mListView = (ListView) container.findViewById(R.id.listView);
	}

	/**
	 * A recycled convertView is fine because prepareItem rebuilds the whole row.
	 */
	public class ListViewProvider implements ViewProvider<ModelItem> {
		@Override
		public View getView(LayoutInflater inflater, int pos, ModelItem item,
				View convertView, ViewGroup parent) {
			View v = convertView;
			if (convertView == null) {
				v = inflater.inflate(R.layout.scr1255_listitem, null);
			}
			prepareItem(v, pos, item);
			return v;
		}
	}
}
