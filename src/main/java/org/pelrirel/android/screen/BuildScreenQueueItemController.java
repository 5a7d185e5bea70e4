/*
 * Binds one row of a build queue to a ModelItem, filling in the icon, level, diamond cost and
 * remaining time, and wiring the start/cancel icon and the now button. Each clickable widget gets
 * a small event-info object as its tag, so one shared click listener can tell which action was
 * pressed and for which item. Items that are in construction get a countdown from a BroadcastTimer
 * owned by this controller. When the timer reports a finished subscriber, onTimerFinished passes
 * that on to the optional finished listener. The four property keys given to the constructor
 * decide which ModelItem fields are read, so the same code can serve queues whose items store
 * these values under different names.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.timer.BroadcastTimer;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;

public class BuildScreenQueueItemController implements
        BroadcastTimer.OnBroadcastSubscriberFinished {
    private final String TAG = LogUtils
            .makeLogTag("BuildScreenQueueItemController");
    private View.OnClickListener mListener;
    /**
     * Wraps mListener so that every pending countdown is cleared before the click is passed on;
     * only the start icon uses it.
     */
    private OnClickListenerWrapper listenerWrapper;
    private OnQueueItemLongPresHandler mLongPressHandler;
    private OnQueueItemFinishedListener itemFinishedListener;
    /**
     * Keys passed to ModelItem getters on every item; the level and cost keys are read as strings,
     * the time as a long and the construction flag as a boolean.
     */
    private String mItemLevelProperty;
    private String mItemTimeLeftProperty;
    private String mItemDiamondCostProperty;
    private String mItemIsInConstructionProperty;
    /**
     * One timer is shared by every row this controller sets up, and it calls back into this object
     * when a subscriber finishes.
     */
    private BroadcastTimer timer;

    public BuildScreenQueueItemController(View.OnClickListener listener,
            OnQueueItemLongPresHandler longPressHandler,
            String itemLevelProperty, String itemDiamondCostProperty,
            String itemTimeLeftProperty, String itemIsInConstructionProperty) {
        mListener = listener;
        this.listenerWrapper = new OnClickListenerWrapper(listener);
        mLongPressHandler = longPressHandler;
        mItemLevelProperty = itemLevelProperty;
        mItemDiamondCostProperty = itemDiamondCostProperty;
        mItemTimeLeftProperty = itemTimeLeftProperty;
        mItemIsInConstructionProperty = itemIsInConstructionProperty;
        timer = new BroadcastTimer(this);
    }

    public void setItemFinishedListener(
            OnQueueItemFinishedListener itemFinishedListner) {
        this.itemFinishedListener = itemFinishedListner;
    }

    public void setUpIcon(View container, ModelItem item) {
        ImageView imageViewBuildingIcon = (ImageView) container
                .findViewById(R.id.build_screen_queue_imageview_building_icon);
        imageViewBuildingIcon.setImageResource(IconUtils
                .getBuildingAndResearchQueueIcon(item.getInt("id")));
        // The long-press handler receives the icon view itself, not the row container, even though
        // the parameter is named container.
        imageViewBuildingIcon
                .setOnLongClickListener(new View.OnLongClickListener() {

                    @Override
                    public boolean onLongClick(View v) {
                        mLongPressHandler.onQueueItemLongPress(v);
                        // Returning true consumes the long press.
                        return true;
                    }
                });

        ((TextView) container.findViewById(R.id.build_screen_queue_textview_level))
                .setText(item.getString(mItemLevelProperty));
        String diamondCost = item.getString(mItemDiamondCostProperty);
        TextView diamondCostTextView = ((TextView) container.findViewById(R.id.build_screen_queue_textview_diamonds));
        // A null or empty cost hides and disables the now button and hides the diamond icon and
        // text. Invisible views still take up room, so the diamonds layout is also shrunk.
        if (diamondCost == null || diamondCost.length() == 0) {
            Button nowButton = (Button) container.findViewById(R.id.build_screen_queue_button_now);
            nowButton.setEnabled(false);
            nowButton.setVisibility(View.INVISIBLE);
            container.findViewById(R.id.build_screen_queue_imageview_diamonds_icon).setVisibility(View.INVISIBLE);
            diamondCostTextView.setVisibility(View.INVISIBLE);
            // collapse the diamonds area to zero size
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, 0);
            View relativeLayout = container.findViewById(R.id.build_screen_queue_diamonds_layout);
            relativeLayout.setLayoutParams(lp);
        } else {
            diamondCostTextView.setText(diamondCost);
        }
        TextView timeRemaining = (TextView) container
                .findViewById(R.id.build_screen_queue_textview_time_remaining);
        // The time is read in both branches: a running item hands it to the timer as the start of
        // a live countdown, while a waiting item shows it once as fixed text.
        long millis = item.getLong(mItemTimeLeftProperty);
        if (item.getBoolean(mItemIsInConstructionProperty)) {
            int id = item.getInt("id");
            // The subscriber is keyed by the item's int id; cancelPendingTimer later removes it by
            // that same key.
            timer.subscribe(new BroadcastTimer.BroadcastTimerSubscriber(millis, id,
                    timeRemaining));
        } else {
            String timerString = DateUtils.getTimerString(millis, true);
            timeRemaining.setText(timerString);
        }
        // Shown again here because setUpEmptyCell hides it when a row is reused as an empty cell.
        container.findViewById(R.id.build_screen_queue_container_level)
                .setVisibility(View.VISIBLE);
    }

    private int getScaledMetric(View view, int metric) {
        float density = view.getResources().getDisplayMetrics().density;
        int scaled = (int) (metric * density);
        return scaled;

    }

    /**
     * Delete mode has priority over start mode. The start icon appears only for items that are not
     * in construction. In every other case the icon is GONE and has no listener, so a reused row
     * does not send a stale tag.
     */
    public void setUpStartOrCancelIcon(View container, ModelItem item,
            boolean deleteModeEnabled, boolean startModeEnabled) {
        ImageView startOrCancelIcon = (ImageView) container.findViewById(R.id.build_screen_queue_imageview_start);
        if (startOrCancelIcon == null) {
            // A missing icon is only logged, and the row is left as it is.
            LogUtils.logE(TAG, "couldn't find icon in container " + container);
        } else if (deleteModeEnabled) {
            startOrCancelIcon.setImageResource(R.drawable.img_stop);
            startOrCancelIcon.setVisibility(View.VISIBLE);
            EventInfoQueueDeleteIconClick deleteInfo = new EventInfoQueueDeleteIconClick();
            deleteInfo.item = item;
            // The tag tells the shared listener which action was pressed and for which item.
            startOrCancelIcon.setTag(deleteInfo);
            startOrCancelIcon.setOnClickListener(this.mListener);
        } else if (!item.getBoolean(mItemIsInConstructionProperty)
                && startModeEnabled) {
            startOrCancelIcon.setVisibility(View.VISIBLE);
            startOrCancelIcon.setImageResource(R.drawable.img_start);
            EventInfoQueueStartIconClick eInfo = new EventInfoQueueStartIconClick();
            eInfo.item = item;
            startOrCancelIcon.setTag(eInfo);
            // Uses the wrapper, so all countdowns are cleared before the start click is handled.
            startOrCancelIcon.setOnClickListener(this.listenerWrapper);
        } else {
            startOrCancelIcon.setVisibility(View.GONE);
            startOrCancelIcon.setOnClickListener(null);
        }
    }

    private int findDuplicateInQueue(int offset, int end,
            List<ModelItem> queue, ModelItem item) {
        String itemId = item.getString("id");
        return findDuplicateInQueueById(offset, end, queue, itemId);
    }

    /**
     * Scans the half-open range [offset, end) by each entry's "id" string and returns the first
     * matching index, or -1. A null itemId never matches, and neither does an entry whose id is
     * null.
     */
    private int findDuplicateInQueueById(int offset, int end,
            List<ModelItem> queue, String itemId) {

        int index = -1;
        for (int i = offset; i < end; i++) {
            String currentId = queue.get(i).getString("id");
            if (itemId != null && itemId.equals(currentId)) {
                index = i;
                break;
            }
        }

        return index;
    }

    public boolean hasDuplicateInQueue(List<ModelItem> queue, String itemId) {
        return findDuplicateInQueueById(0, queue.size(), queue, itemId) != -1;
    }

    /**
     * Looks only after index. For example, index 2 in a queue of size 5 checks positions 3 and 4,
     * while the last index checks nothing and gives false.
     */
    public boolean hasNextDuplicate(int index, List<ModelItem> queue,
            ModelItem item) {
        return findDuplicateInQueue(index + 1, queue.size(), queue, item) != -1;
    }

    /**
     * Looks only before index, so index 0 always gives false.
     */
    public boolean hasPrevDuplicate(int index, List<ModelItem> queue,
            ModelItem item) {
        int dupIndex = findDuplicateInQueue(0, index, queue, item);
        return dupIndex != -1 && dupIndex < index;
    }

    public void setUpNowButton(View itemContainer, ModelItem item) {
        Button nowButton = (Button) itemContainer.findViewById(R.id.build_screen_queue_button_now);
        EventInfoQueueNowButtonClick nowClickInfo = new EventInfoQueueNowButtonClick();
        nowClickInfo.item = item;
        nowButton.setTag(nowClickInfo);
        // Unlike the start icon, the now button goes straight to mListener, so countdowns keep
        // running.
        nowButton.setOnClickListener(mListener);
    }

    /**
     * Tag payloads for the shared listener; the item field is package-private.
     */
    public static class EventInfoQueueNowButtonClick {
        ModelItem item;
    }

    public static class EventInfoQueueStartIconClick {
        ModelItem item;
    }

    public static class EventInfoQueueDeleteIconClick {
        ModelItem item;
    }

    public interface OnQueueItemFinishedListener {
        void onQueueItemFinished();
    }

    public interface OnQueueItemLongPresHandler {
        void onQueueItemLongPress(View container);
    }

    public void cancelPendingTimer(ModelItem item) {
        int id = item.getInt("id");
        this.timer.removeSubscriber(id);
    }

    public void cancelPendingTimers() {
        this.timer.clear();
    }

    /**
     * The start icon keeps mListener but gets a null tag, so a click on it reaches the listener
     * with no event info.
     */
    public void setUpEmptyCell(View itemContainer) {
        View startButton = itemContainer
                .findViewById(R.id.build_screen_queue_imageview_start);
        startButton.setTag(null);
        startButton.setOnClickListener(mListener);
        startButton.setVisibility(View.INVISIBLE);
        itemContainer.findViewById(R.id.build_screen_queue_button_now).setVisibility(View.INVISIBLE);
        itemContainer.findViewById(R.id.build_screen_queue_imageview_diamonds_icon).setVisibility(View.INVISIBLE);
        itemContainer.findViewById(R.id.build_screen_queue_container_level)
                .setVisibility(View.INVISIBLE);
    }

    public void fireItemFinished() {
        // The finished listener is optional, so nothing happens when none has been set.
        if (this.itemFinishedListener != null) {
            this.itemFinishedListener.onQueueItemFinished();
        }
    }

    /**
     * The key is ignored, so any subscriber that finishes gives the same notification.
     */
    public void onTimerFinished(int key) {
        fireItemFinished();
    }

    /**
     * Inner, not static, so cancelPendingTimers clears the enclosing controller's timer; a null
     * listener is tolerated.
     */
    private class OnClickListenerWrapper implements View.OnClickListener {
        private View.OnClickListener listener;

        public OnClickListenerWrapper(View.OnClickListener listener) {
            this.listener = listener;
        }

        @Override
        public void onClick(View v) {
            cancelPendingTimers();
            if (listener != null) {
                listener.onClick(v);
            }
        }
    }
}
