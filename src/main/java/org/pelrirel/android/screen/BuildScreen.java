/*
 * Builds the shared screen for constructing buildings or research in the current settlement: a
 * scrollable list of constructions with costs and a construct button, plus a build queue of up to
 * four cells drawn into the global header. update() reads the model, parses the available
 * resources, draws the queue through a queue item controller and fills the list through the inner
 * view provider. Every tap in the header, footer, body and list rows goes to one shared listener,
 * and processOnClick dispatches on the clicked view's tag type. Server actions are left to
 * subclasses through abstract hooks, while a delete mode flag decides whether a tap cancels queue
 * items or only redraws the queue.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.adapter.ItemAdapter;
import org.pelrirel.android.adapter.ViewProvider;
import org.pelrirel.android.dialog.ConfirmDialog;
import org.pelrirel.android.model.BuildScreenBaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.DateUtils;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.NameUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.StringUtils;

/**
 * Abstract screen for buildings.
 *
 */
public abstract class BuildScreen extends Screen
    implements BuildScreenQueueItemController.OnQueueItemLongPresHandler
    , ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener
    , BuildScreenQueueItemController.OnQueueItemFinishedListener
{

    /**
     * Format for list and dialog titles, giving a name followed by its level in brackets.
     */
    private static final String TITLE_PATTERN = "%s [%s]";

    // Item adapter for first ListView
    protected ItemAdapter<ModelItem> mAdapter;

    protected ListView mListView;

    protected FragmentStatePagerAdapter mPagerAdapter;

    protected ViewGroup mQueueView;

    /**
     * Available amounts, refreshed by parseResources on each update() from the model's resources
     * item.
     */
    protected long resGold;
    protected long resIron;
    protected long resStone;
    protected long resWood;
    protected long resDiamonds;

    /**
     * Index of the row whose construct button was last tapped; update() scrolls the new list back
     * to it after a rebuild.
     */
    private int position = 0;

    /**
     * Global click listener. It is used for build queue, reduce button and views in the list
     */
    View.OnClickListener mGlobalClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Every view wired to this listener is routed through the tag-based dispatch in
            // processOnClick.
            processOnClick(v);
        }
    };

    /**
     * When this flag is true, user sees some "X" marks on the queue so he may remove some items from
     * it
     */
    protected boolean deleteModeEnabled = false;

    /**
     * Captured once in the constructor, where it decides whether a swipe behaviour gets installed.
     */
    private boolean boolIsSwipeable = true;
    protected BuildScreenListViewProvider viewProvider;
    private BuildScreenQueueItemController mQueueItemController;
    protected ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;

    /**
     * Subclass hooks that carry out the server actions; the province, category and building id
     * come from the current settlement and getCategory().
     */
    protected abstract void onStartBuildingItem(String provinceNum, String buildingCategory, String buildingID);

    protected abstract void onBuildConstruction(String provinceNum, String buildingCategory, String buildingID);

    protected abstract void onCancelConstruction(String provinceNum, String buildingCategory, String buildingID);

    protected abstract void onInstantConstruction(String provinceNum, String buildingCategory, String buildingID);

    /**
     * Unlike the other hooks, this one takes the category before the province number.
     */
    protected abstract void onReduceConstruction(String buildingCategory, String provinceNum);

    protected abstract int getConstructButtonTitleId();

    protected abstract String getDialogTitle();

    protected abstract String getCategory();

    public BuildScreen() {
        // The result of isSwipeable() is read here, during construction, so an override must not
        // depend on state that a subclass sets up later.
        boolIsSwipeable = isSwipeable();

        if (viewProvider == null) {
            viewProvider = new BuildScreenListViewProvider();
        }
        title = R.string.scr_sys_build_base;

        // The controller is handed the shared click listener, this screen as its long-press
        // handler, and the item keys it reads for level, diamond cost, remaining time and
        // construction state.
        mQueueItemController = new BuildScreenQueueItemController(mGlobalClickListener, this, "level",
                "diamonds_cost", "time_left", "in_construction");
        // Registers this screen so that a finished queue item triggers onQueueItemFinished.
        mQueueItemController.setItemFinishedListener(this);

        // Swiping is installed only when isSwipeable() returned true; it then reports province
        // changes back to this screen.
        if (boolIsSwipeable) {
            mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
            mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
            setBehaviour(mSwipeableBehaviour);
        }
    }

    @Override
    public void onQueueItemFinished() {
        // reload only while the screen is still attached
        if (!isAdded()) {
            return;
        }

        // Reloads the model so the finished item leaves the queue, then asks the host activity to
        // refresh as well.
        this.onLoad();
        App.forceRefreshHostActivity();
    }

    /**
     * Opt-out from swipes option.
     *
     * @return whether screen is swipeable
     */
    protected boolean isSwipeable() {
        return true;
    }

    /**
     * In fact this method is only for swipeable screens. Returns the frame which will sway when
     * screen is swiped.
     *
     * @return frame for sway.
     */
    @Override
    protected ViewGroup getSwipeableFrame() {
        // Returns the body-and-header container, which is the frame that moves while a swipe is in
        // progress.
        ViewGroup f = (ViewGroup) mScreenRootView.findViewById(R.id.container_body_layout_and_global_header_container);
        return f;
    }

    @Override
    protected void drawScreenContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Clears the container before inflating, so drawing again never stacks two list layouts.
        container.removeAllViews();
        inflater.inflate(R.layout.screen_listview_ex, container);
        mListView = (ListView) container.findViewById(R.id.listView);
        // Header, footer and container also use the shared listener, so a tap on empty space has a
        // null tag; in delete mode that redraws the queue and leaves delete mode, and otherwise it
        // has no effect.
        mGlobalHeader.setOnClickListener(mGlobalClickListener);
        mFooter.setOnClickListener(mGlobalClickListener);
        container.setOnClickListener(mGlobalClickListener);
    }

    @Override
    public void onQueueItemLongPress(View target) {
        // Switches the queue into delete mode and recomputes the icon of each queued item in
        // header cell order.
        BuildScreenBaseModel mdl = (BuildScreenBaseModel) model;
        boolean areOptionsAvailable = mdl.queueOperationsAvailable;
        boolean isUnderAttack = mdl.isUnderAttack;

        List<ModelItem> queue = mdl.queue;

        deleteModeEnabled = true;

        for (int i = 0; i < queue.size(); i++) {
            ModelItem currentItem = queue.get(i);
            View v = mGlobalHeader.findViewWithTag("item_container_" + (i + 1));
            boolean deleteItemEnabled;
            // An item can be deleted only when no later duplicate of it is queued, queue
            // operations are allowed and the settlement is not under attack; for example, if the
            // same building is queued twice, only the second copy gets a delete mark.
            if (mQueueItemController.hasNextDuplicate(i, queue, currentItem) || (!areOptionsAvailable)
                    || isUnderAttack) {
                deleteItemEnabled = false;
            }
            else {
                deleteItemEnabled = true;
            }
            // This flag is true only for the first occurrence of an item and only while queue
            // operations are allowed.
            boolean z = (!mQueueItemController.hasPrevDuplicate(i, queue, currentItem)) && areOptionsAvailable;
            mQueueItemController.setUpStartOrCancelIcon(v, currentItem, deleteItemEnabled, z);
        }
    }

    /**
     * Draws the build queue.
     */
    public void drawBuildQueue() {
        // Any redraw leaves delete mode, including the early return below for an empty queue, so a
        // tap outside a delete icon is enough to exit it.
        deleteModeEnabled = false;
        BuildScreenBaseModel mdl = (BuildScreenBaseModel) model;
        List<ModelItem> queue = mdl.queue;
        if (queue == null || queue.size() == 0) {
            return;
        }

        // The queue layout is inflated fresh each time; update() has already hidden the header, so
        // with an empty queue the header stays hidden.
        mGlobalHeader.removeAllViews();
        getLayoutInflater().inflate(R.layout.screen_layout_build_queue, mGlobalHeader);
        mGlobalHeader.setVisibility(View.VISIBLE);

        boolean areOptionsAvailable = mdl.queueOperationsAvailable;
        View reduceButton = mGlobalHeader.findViewById(R.id.build_screen_queue_button_reduce);
        // The reduce button is shown only when the model enables it, and its tag routes taps to
        // onReduceConstruction.
        reduceButton.setVisibility(mdl.isReduceEnabled ? View.VISIBLE : View.GONE);
        reduceButton.setTag(new EventInfoReduceButtonClick());
        reduceButton.setOnClickListener(mGlobalClickListener);

        int i = 0;
        if (queue != null) {
            for (i = 0; i < queue.size(); i++) {
                ModelItem item = queue.get(i);
                // Queue cells are found by the tags item_container_1 to item_container_4, where
                // the index is the queue position plus one.
                View v = mGlobalHeader.findViewWithTag("item_container_" + (i + 1));
                mQueueItemController.setUpIcon(v, item);
                mQueueItemController.setUpNowButton(v, item);
                boolean b = (!mQueueItemController.hasPrevDuplicate(i, queue, item)) && areOptionsAvailable;
                mQueueItemController.setUpStartOrCancelIcon(v, item, deleteModeEnabled, b);
            }
        }
        // Fills the remaining cells up to four with empty placeholders; with two queued items,
        // cells 3 and 4 become empty.
        for (; i < 4; i++) {
            View v = mGlobalHeader.findViewWithTag("item_container_" + (i + 1));
            mQueueItemController.setUpEmptyCell(v);
        }
    }

    protected long parseResource(String s) {
        // Strips spaces used as digit grouping before parsing, so "1 234" becomes 1234; any other
        // non-digit makes Long.parseLong throw.
        s = s.replaceAll(" ", "");
        return Long.parseLong(s);
    }

    protected void parseResources(ModelItem mdl) {
        resGold = parseResource(mdl.getString("available_gold"));
        resIron = parseResource(mdl.getString("available_iron"));
        resStone = parseResource(mdl.getString("available_stone"));
        resWood = parseResource(mdl.getString("available_wood"));
        resDiamonds = parseResource(mdl.getString("available_diamonds"));
    }

    /**
     * This is the main method which draws the screen.
     */
    @Override
    public void update() {
        // Order matters: resources and title first, then the header is hidden, pending timers are
        // cancelled after a swipe, and the queue is drawn, which shows the header again only when
        // there are items.
        BuildScreenBaseModel mdl = (BuildScreenBaseModel) model;
        parseResources(mdl.resources);
        setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");

        hideGlobalHeaderView();
        hideActionBar();
        // After a swipe to another settlement the previous queue's timers are stopped, so they
        // don't keep running for cells that are about to be redrawn.
        if (App.isSwiped()) {
            mQueueItemController.cancelPendingTimers();
        }
        drawBuildQueue();

        // A new adapter over the model's constructions replaces the old one, and setSelection
        // restores the row of the last construct tap.
        mAdapter = new ItemAdapter<ModelItem>(getActivity(), viewProvider, mdl.constructions);
        mListView.setAdapter(mAdapter);
        mListView.setSelection(position);
    }

    /**
     * When user clicks on the icon of the building / research - this dialog shows up with the information
     * about building / research.
     *
     * @param item
     *            {@link ModelItem} - representing the display item of the list
     */
    protected void onIconClick(ModelItem item) {
        // Packs the item id, level, formatted description and a list of requirements into a bundle
        // and navigates with code 2000.
        Bundle params = new Bundle();
        params.putString("simple_dialog_screen_title", "Building Info");

        params.putString("building id", item.getString("id"));
        params.putString("building level", item.getString("level"));
        String desc = getDescription(item);
        params.putString("building desc", desc);
        ArrayList<String> reqs = new ArrayList<String>();

        List<ModelItem> reqList = item.getObjectArray("requirements");
        if (reqList != null) {
            for (ModelItem req : reqList) {
                // Each requirement is flattened to a single string as id, then ":::", then level,
                // for example "12:::3".
                reqs.add(req.getString("id") + ":::" + req.getString("level"));
            }
        }
        params.putStringArrayList("building reqs", reqs);

        App.navigate(2000, params);
    }

    private String getDescription(ModelItem mdl) {
        // Looks up the description resource from the item id and its max-level flag, then escapes
        // it before formatting it with capacity values.
        int type = mdl.getInt("id");
        boolean maxLevel = mdl.getBoolean("is_max_level");

        int descId = NameUtils.getBuildingAndResearchDescription(type, maxLevel);
        String desc = getResources().getString(descId);
        desc = StringUtils.escapeFormattingString(desc);
        String param1, param2;
        param1 = mdl.getString("current_capacity");
        // At max level the current capacity fills both placeholders, because there is no next
        // level; otherwise the second placeholder receives the next level capacity.
        if (maxLevel) {
            desc = String.format(desc, param1, param1);
        }
        else {
            param2 = mdl.getString("next_level_capacity");
            desc = String.format(desc, param1, param2);
        }

        return desc;
    }

    protected void showCancelDialog(ModelItem item) {
        // Carries the item, the refund amounts, the current settlement, the category and the title
        // to the cancel confirmation, opened with navigation code 2001; the answer comes back
        // through onDialogClosed.
        Bundle args = new Bundle();
        args.putString("building id", item.getString("id"));
        args.putString("simple_dialog_screen_title", getDialogTitle());
        args.putString("building lvl", item.getString("level"));
        args.putString("wood", item.getString("refund_wood"));
        args.putString("iron", item.getString("refund_iron"));
        args.putString("stone", item.getString("refund_stone"));
        args.putString("gold", item.getString("refund_gold"));
        args.putString("province num", App.getCurrentSettlementId());
        args.putString("building category", getCategory());
        args.putString("building_title", getTitle(item));

        App.navigate(2001, args);
    }

    /**
     * Retrieves the title for the construction item.
     */
    private String getTitle(ModelItem item) {
        // The name comes from the item id and the level text from getLevel, combined through
        // TITLE_PATTERN; a name "Name" at level "3" with alliance level 2 gives "Name [3 + 2]".
        int id = item.getInt("id");

        int titleId = NameUtils.getBuildingAndResearchName(id);
        String currentTitle = getRealString(titleId);
        String level = getLevel(item, currentTitle);
        currentTitle = String.format(TITLE_PATTERN, currentTitle, level);

        return currentTitle;
    }

    private String getLevel(ModelItem item, String currentTitle) {
        String level = item.getString("level");
        int allianceLevel = item.getInt("alliance_level");
        // The alliance bonus is appended only when it is positive; with 0, level "3" stays "3".
        if (allianceLevel > 0) {
            level += " + " + allianceLevel;
        }
        return level;
    }

    @Override
    public void onDialogClosed(Bundle result) {
        // A null result or a bundle without "result" is ignored.
        if (result != null && result.getString("result") != null) {
            if (result.getString("result").equals("cancel building")) {
                // Timers are stopped before the cancel request, so the queue cells don't keep
                // counting while the action runs.
                mQueueItemController.cancelPendingTimers();
                onCancelConstruction(App.getCurrentSettlementId(), result.getString("building category"),
                        result.getString("building id"));
            }
            else {
                // Any other result redraws the queue, which also leaves delete mode.
                drawBuildQueue();
            }
        }
    }

    /**
     * Tag payloads set on views; processOnClick picks the action by the runtime type of the
     * clicked view's tag.
     */
    protected class EventInfoMainListIconClick {
        ModelItem item;
    }

    protected class EventInfoMainListConstructButtonClick {
        /**
         * Holds the id to build, the row position to scroll back to, and the next-level title used
         * in the duplicate confirmation.
         */
        String itemId;
        int position;
        public String itemTitle;
    }

    /**
     * Empty marker type that identifies the reduce button.
     */
    protected class EventInfoReduceButtonClick {

    }

    protected void processOnClick(View v) {

        Object tag = v.getTag();

        // In delete mode every tap except one on a delete icon only redraws the queue and ends
        // delete mode; a delete icon tap falls through to the dispatch below.
        if (deleteModeEnabled
                && (tag == null || !(tag instanceof BuildScreenQueueItemController.EventInfoQueueDeleteIconClick))) {
            drawBuildQueue();
        }
        else {
            // A null tag outside delete mode does nothing.
            if (tag != null) {
                if (tag instanceof EventInfoMainListIconClick) {
                    onIconClick(((EventInfoMainListIconClick) tag).item);
                }
                else if (tag instanceof EventInfoMainListConstructButtonClick) {
                    EventInfoMainListConstructButtonClick event = (EventInfoMainListConstructButtonClick) tag;
                    String itemId = event.itemId;
                    String itemTitle = event.itemTitle;
                    String currentSettlementId = App.getCurrentSettlementId();
                    String category = getCategory();
                    build(currentSettlementId, category, itemId, itemTitle);
                    // The position is stored after build() is called, so the next update() scrolls
                    // back to this row.
                    position = event.position;
                }
                else if (tag instanceof BuildScreenQueueItemController.EventInfoQueueNowButtonClick) {
                    ModelItem item = ((BuildScreenQueueItemController.EventInfoQueueNowButtonClick) tag).item;

                    // Verify resources
                    int diamondsCost = item.getInt("diamonds_cost");
                    // Compares the item's diamond cost with the available diamonds; with a cost of
                    // 50 and 30 available, the not-enough-diamonds dialog opens instead of
                    // building.
                    int availDiamonds = ((BuildScreenBaseModel) model).resources.getInt("available_diamonds");
                    if (diamondsCost > availDiamonds) {
                        openNotEnoughDiamondsDialod(item);
                    }
                    else {
                        // Immediate build
                        String currentProvinceNum = App.getCurrentSettlementId();
                        String category = getCategory();
                        // Timers are cancelled before the instant request, so the item's countdown
                        // stops while it completes.
                        mQueueItemController.cancelPendingTimers();
                        onInstantConstruction(currentProvinceNum, category, item.getString("id"));
                    }

                }
                else if (tag instanceof BuildScreenQueueItemController.EventInfoQueueStartIconClick) {

                    // Starts a queued item that is waiting, using the current settlement and
                    // category.
                    ModelItem item = ((BuildScreenQueueItemController.EventInfoQueueStartIconClick) tag).item;
                    // Resume pending item
                    String currentProvinceNum = App.getCurrentSettlementId();
                    String category = getCategory();
                    onStartBuildingItem(currentProvinceNum, category, item.getString("id"));
                }
                else if (tag instanceof BuildScreenQueueItemController.EventInfoQueueDeleteIconClick) {
                    BuildScreenQueueItemController.EventInfoQueueDeleteIconClick event = (BuildScreenQueueItemController.EventInfoQueueDeleteIconClick) tag;
                    // Cancel item after confirmation
                    showCancelDialog(event.item);

                }
                else if (tag instanceof EventInfoReduceButtonClick) {

                    // Sends a reduce request for the whole queue of this category in the current
                    // settlement.
                    String category = getCategory();
                    String currentProvinceNum = App.getCurrentSettlementId();
                    onReduceConstruction(category, currentProvinceNum);
                }
            }
        }
    }

    /**
     * Builds the item, asking for confirmation first if it is already queued.
     */
    private void build(String currentProvinceNum, String category, String id, String itemTitle) {
        // A building already in the queue needs confirmation through a yes/no dialog; otherwise
        // the build request goes out at once.
        boolean isDuplicateBuilding = isDuplicateBuilding(id);
        if (isDuplicateBuilding) {
            showDuplicateBuildingConfirmationDialog(itemTitle, currentProvinceNum, category, id);
        }
        else {
            onBuildConstruction(currentProvinceNum, category, id);
        }
    }

    private void showDuplicateBuildingConfirmationDialog(
            String itemTitle, final String currentProvinceNum, final String category, final String id) {

        // The dialog gets no title, only the formatted message and yes/no buttons; OK sends the
        // build request and cancel does nothing.
        Spanned text = getDuplicateConfirmationText(itemTitle);
        ConfirmDialog confirmDialog = ConfirmDialog.newInstance(false, -1, "", text, ConfirmDialog.TAG,
                R.string.ui_yes,
                R.string.ui_no);
        confirmDialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {

            @Override
            public void onOk(String tag) {
                onBuildConstruction(currentProvinceNum, category, id);
            }

            @Override
            public void onCancel(String tag) {
                // do nothing
            }
        });

        FragmentManager fragmentManager = getFragmentManager();
        confirmDialog.show(fragmentManager, ConfirmDialog.TAG);
    }

    private Spanned getDuplicateConfirmationText(String itemTitle) {
        // Puts the next-level title into the localized pattern and decodes the HTML so the text
        // can carry markup.
        String pattern = getRealString(R.string.io_common_words_str_notification_add_to_new_queue);
        String formatted = String.format(pattern, itemTitle);
        return StringUtils.decodeHTML(formatted);
    }

    /**
     * Check queue for item duplicates.
     */
    private boolean isDuplicateBuilding(String itemId) {
        BuildScreenBaseModel mdl = (BuildScreenBaseModel) model;
        List<ModelItem> queue = mdl.queue;
        // Whether the id is already queued is left to the controller's hasDuplicateInQueue over
        // the model's queue.
        boolean hasDuplicateInQueue = mQueueItemController.hasDuplicateInQueue(queue, itemId);
        return hasDuplicateInQueue;
    }

    /**
     * Opens the dialog shown when there are not enough diamonds.
     */
    private void openNotEnoughDiamondsDialod(ModelItem item) {
        // Passes the available diamonds and the item's cost as strings and navigates with code
        // 1051.
        Bundle args = new Bundle();

        String availableDiamonds = ((BuildScreenBaseModel) model).resources.getString("available_diamonds");
        args.putString("arg_available_diamonds", availableDiamonds);

        String neededDiamonds = item.getString("diamonds_cost");
        args.putString("arg_needed_diamonds", neededDiamonds);

        App.navigate(1051, args);
    }

    @Override
    protected void onModelError() {
        // Error code 9999 leaves the screen as it is; any other error redraws it from the current
        // model.
        int errCode = model.getErrorCode();
        // every error except 9999 redraws the screen
        if (9999 != errCode) {
            update();
        }
    }

    @Override
    public void onCmdSuccess(String uid, String action, String content) {
        // After the base handling, a successful "instant" action also refreshes the host activity.
        super.onCmdSuccess(uid, action, content);
        if ("instant".equals(action)) {
            App.forceRefreshHostActivity();
        }
    }

    /**
     * View Provider class for the ListView.
     */
    protected class BuildScreenListViewProvider implements ViewProvider<ModelItem> {

        /**
         * Builds a minimal item holding only the id and the level plus one, so level 3 becomes
         * "4", for use in the title of the next level.
         */
        private ModelItem getNextLevelItem(ModelItem item) {
            ModelItem nextLevelItem = new ModelItem();
            nextLevelItem.put("id", item.get("id"));
            int level = item.getInt("level");
            nextLevelItem.put("level", String.valueOf(level + 1));
            return nextLevelItem;
        }

        private String getNextLevelItemTitle(ModelItem item) {
            ModelItem nextLevelItem = getNextLevelItem(item);
            String title = getTitle(nextLevelItem);
            return title;
        }

        @Override
        public View getView(LayoutInflater inflater, final int position, final ModelItem item, View convertView,
                ViewGroup parent) {

            BuildScreenBaseModel mdl = (BuildScreenBaseModel) model;
            // Rows are recycled through convertView, so every colour, text, tag and enabled state
            // below is set on each call to undo values left over from an earlier item.
            final int colorRed = getResources().getColor(R.color.TextColorRed);
            final int colorBlack = getResources().getColor(R.color.TextColorBlack);

            View resultView = convertView;
            if (resultView == null) {
                resultView = inflater.inflate(R.layout.list_view_item_build_screen, null);
            }

            resultView.setOnClickListener(mGlobalClickListener);

            final ImageView icon = (ImageView) resultView.findViewById(R.id.imageViewIcon);
            final EventInfoMainListIconClick tmpIcon = new EventInfoMainListIconClick();
            tmpIcon.item = item;
            icon.setTag(tmpIcon);
            icon.setOnClickListener(mGlobalClickListener);
            final int id = item.getInt("id");
            final int iconId = IconUtils.getBuildingAndResearchIcon(id);
            icon.setImageResource(iconId);

            final TextView text = (TextView) resultView.findViewById(R.id.textViewItemTitle);
            final String title = getTitle(item);
            text.setText(title);

            final TextView textGold = (TextView) resultView.findViewById(R.id.textGold);
            textGold.setText(NumberUtils.formatResource(item.getLong("gold")));
            // Each cost is first reset to black; areResourcesEnough later turns the insufficient
            // ones red.
            textGold.setTextColor(colorBlack);

            final TextView textIron = (TextView) resultView.findViewById(R.id.textIron);
            textIron.setText(NumberUtils.formatResource(item.getLong("iron")));
            textIron.setTextColor(colorBlack);

            final TextView textStone = (TextView) resultView.findViewById(R.id.textStone);
            textStone.setText(NumberUtils.formatResource(item.getLong("stone")));
            textStone.setTextColor(colorBlack);

            final TextView textWood = (TextView) resultView.findViewById(R.id.textWood);
            textWood.setText(NumberUtils.formatResource(item.getLong("wood")));
            textWood.setTextColor(colorBlack);

            final TextView textTime = (TextView) resultView.findViewById(R.id.textViewTime);
            final String buildTime = item.getString("build_time");
            // build_time is read as seconds and turned into milliseconds for the timer string, so
            // "90" becomes 90000.
            long timeLeft = Long.parseLong(buildTime) * 1000;
            final String timeString = DateUtils.getTimerString(timeLeft, false);
            textTime.setText(timeString);

            // Handle the context button. Decide whether we should display "disabled" color or not
            // also what string to put in button title
            final Button contructButton = (Button) resultView.findViewById(R.id.constructButton);
            // A new tag per bind keeps the button tied to the item and position it shows now, not
            // to the row's earlier item.
            final EventInfoMainListConstructButtonClick event = new EventInfoMainListConstructButtonClick();
            event.itemId = item.getString("id");
            event.position = position;
            event.itemTitle = getNextLevelItemTitle(item);
            contructButton.setTag(event);
            contructButton.setOnClickListener(mGlobalClickListener);

            final boolean fortIsDestroyed = mdl.isFortressDestroyed;
            final boolean itemAvailable = item.getBoolean("is_available");
            // True when there is no queue or the queue does not hold exactly four items, which
            // lets the row be enabled.
            final boolean listFull = mdl.queue == null || mdl.queue.size() != 4;

            // The row is enabled only when the fortress is intact, the item is available and the
            // check above holds; otherwise the row is greyed out with an overlay.
            if (!fortIsDestroyed && itemAvailable && listFull) {
                // Construct button logic, is it enabled or disabled?
                resultView.findViewById(R.id.build_screen_list_item_disabled_overlay).setVisibility(View.GONE);
                contructButton.setBackgroundResource(R.drawable.img_button_default);

                // With enough resources the button gets the subclass's own title; without, it can
                // still allow building from the capital if transport is available.
                boolean b = areResourcesEnough(item, colorRed, resultView);
                if (b) {
                    // Let's make sure it is enabled, despite previous items
                    contructButton.setEnabled(true);

                    int constructButtonTitleRes = getConstructButtonTitleId();
                    contructButton.setText(constructButtonTitleRes);
                }
                else {
                    // Check if transport and build is enabled
                    boolean isTransportAndBuildEnabled = item.getBoolean("is_transport_available");

                    if (isTransportAndBuildEnabled) {
                        contructButton.setEnabled(true);
                        contructButton.setText(R.string.io_constructions_str_build_from_capital);
                    }
                    else {
                        // No transport available, disable it!
                        contructButton.setEnabled(false);
                        contructButton.setText(R.string.io_common_words_str_not_available);
                    }
                }
            }
            else {
                contructButton.setEnabled(false);

                // A disabled row shows "max level" when the item is at max level and "not
                // available" in every other case.
                boolean isMaxLevel = item.getBoolean("is_max_level");
                if (isMaxLevel) {
                    contructButton.setText(R.string.max_level);
                }
                else {
                    contructButton.setText(R.string.io_common_words_str_not_available);
                }

                // Called only to turn the insufficient costs red; its return value is not needed
                // here because the button is already disabled.
                areResourcesEnough(item, colorRed, resultView);
                contructButton.setBackgroundResource(R.drawable.img_button_default_inactive);
                resultView.findViewById(R.id.build_screen_list_item_disabled_overlay).setVisibility(View.VISIBLE);

            }

            List<ModelItem> reqs = item.getObjectArray("requirements");
            // Items that have requirements get the unavailable background; otherwise the
            // background is cleared with 0 so a recycled icon doesn't keep it.
            if (reqs.size() > 0) {
                icon.setBackgroundResource(R.drawable.img_building_unavailable);
            }
            else {
                icon.setBackgroundResource(0);
            }

            return resultView;
        }

        private boolean areResourcesEnough(ModelItem item, int colorRed, View resultView) {
            // Reads one flag per resource from the insufficient_resources object, turns each
            // flagged cost red, and returns false if any resource is short.
            ModelItem resInsufficient = item.getObject("insufficient_resources");

            boolean allGood = true;

            boolean insufG = resInsufficient.getBoolean("gold");
            if (insufG) {
                TextView text = (TextView) resultView.findViewById(R.id.textGold);
                text.setTextColor(colorRed);
                allGood = false;
            }

            boolean insufW = resInsufficient.getBoolean("wood");
            if (insufW) {
                TextView text = (TextView) resultView.findViewById(R.id.textWood);
                text.setTextColor(colorRed);
                allGood = false;
            }

            boolean insufS = resInsufficient.getBoolean("stone");
            if (insufS) {
                TextView text = (TextView) resultView.findViewById(R.id.textStone);
                text.setTextColor(colorRed);
                allGood = false;
            }

            boolean insufI = resInsufficient.getBoolean("iron");
            if (insufI) {
                TextView text = (TextView) resultView.findViewById(R.id.textIron);
                text.setTextColor(colorRed);
                allGood = false;
            }

            return allGood;
        }
    }
}
