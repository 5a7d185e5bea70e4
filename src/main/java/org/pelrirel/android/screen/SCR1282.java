/*
 * Lists the provinces of the current settlement for imperial transport, one row per province
 * showing its wood, iron, stone and capacity. A footer offers bulk moves by resource type through
 * CMD1282. Tapping a row opens screen 1283 with that province's data in a Bundle. Swiping asks for
 * the next or previous settlement and reloads the list. The cmdSent flag decides what the next
 * update() does: after a bulk move it navigates to 1284 instead of redrawing the list. onLoad
 * clears the flag, and a model error redraws the list.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1282;
import org.pelrirel.android.model.MDL1282;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;

public class SCR1282 extends ListScreenEx<ModelItem> implements
        ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener {

    private static final String TAG = LogUtils.makeLogTag("SCR1282");

    /**
     * Set just before each bulk transport command and cleared in update() or onLoad(). While it is
     * true, the next update() leaves this screen instead of rendering.
     */
    private boolean cmdSent = false;

    private ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;

    public SCR1282() {
        title = R.string.scr1282_title;
        model = new MDL1282();
        mHeaderLayout = NO_LAYOUT;
        mListItemLayout = R.layout.scr1282_listitem;
        mFooterLayout = R.layout.scr1282_footer;
        // The behaviour calls back into this screen through onProvinceRequestNext and
        // onProvinceRequestPrevious, so the listener must be registered before it is installed.
        mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
        mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
        setBehaviour(mSwipeableBehaviour);
    }

    @Override
    protected void setHeaderListeners(View header) {
    }

    @Override
    protected void setFooterListeners(View footer) {
        // All four footer buttons share mClickListener, and dispatchClick tells them apart by view
        // id.
        footer.findViewById(R.id.scr1282_move_all_wood).setOnClickListener(
                mClickListener);
        footer.findViewById(R.id.scr1282_move_all_iron).setOnClickListener(
                mClickListener);
        footer.findViewById(R.id.scr1282_move_all_stone).setOnClickListener(
                mClickListener);
        footer.findViewById(R.id.scr1282_move_all)
                .setOnClickListener(mClickListener);
    }

    @Override
    protected void dispatchClick(int id) {
        // Each button sends a type code: "1" for wood, "2" for iron, "3" for stone and "0" for
        // all. SCR1283 uses the same keys "1" to "3" for wood, iron and stone. Any other id does
        // nothing and leaves cmdSent unchanged.
        switch (id) {
            case R.id.scr1282_move_all_wood:
                cmdSent = true;
                CMD1282.doTransportAll(this, "1");
                break;
            case R.id.scr1282_move_all_iron:
                cmdSent = true;
                CMD1282.doTransportAll(this, "2");
                break;
            case R.id.scr1282_move_all_stone:
                cmdSent = true;
                CMD1282.doTransportAll(this, "3");
                break;
            case R.id.scr1282_move_all:
                cmdSent = true;
                CMD1282.doTransportAll(this, "0");
                break;
        }
    }

    @Override
    protected void dispatchListItemClick(View view, int position,
            ModelItem modelItem) {
        // The keys copied into this Bundle are province_id, province_num, capacity, wood, iron,
        // stone and supply_wagons, each taken from the row's model item.
        Bundle data = new Bundle();
        data.putString("province_id",
                modelItem.getString("province_id"));
        data.putString("province_num",
                modelItem.getString("province_num"));
        data.putString("capacity",
                modelItem.getString("capacity"));
        data.putString("wood",
                modelItem.getString("wood"));
        data.putString("iron",
                modelItem.getString("iron"));
        data.putString("stone",
                modelItem.getString("stone"));
        data.putString("supply_wagons", modelItem
                .getString("supply_wagons"));
        App.navigate(1283, data);
    }

    @Override
    public void update() {
        // The result of a bulk move does not redraw this list. The flag is cleared first so that a
        // later update() renders normally.
        if (cmdSent) {
            cmdSent = false;
            App.navigate(1284);
        } else {
            setScreenTitle(getStringTitle());
            // The list is replaced before super.update() runs, so the base rendering always uses
            // the model's latest imperialTransport list.
            mListItems = ((MDL1282) model).imperialTransport;
            // The footer's bulk buttons are hidden when there are no provinces to move from.
            if (mListItems.isEmpty()) {
                mFooter.setVisibility(View.GONE);
            } else {
                mFooter.setVisibility(View.VISIBLE);
            }
            super.update();
        }
    }

    @Override
    protected void prepareItem(View item, int position, ModelItem modelItem) {
        TextView name = (TextView) item
                .findViewById(R.id.scr1282_province_name);
        name.setText(new StringBuilder(String.valueOf(getRealString(R.string.ui_province)))
                .append(" ").append(modelItem.getString("province_num"))
                .toString());

        ((TextView) item.findViewById(R.id.scr1282_amountwood))
                .setText(NumberUtils.formatResource(modelItem.getLong("wood")));
        ((TextView) item.findViewById(R.id.scr1282_amountiron))
                .setText(NumberUtils.formatResource(modelItem.getLong("iron")));
        ((TextView) item.findViewById(R.id.scr1282_amountstone))
                .setText(NumberUtils
                        .formatResource(modelItem.getLong("stone")));
        prepareItemCapacity(item, modelItem);
        Button transport = (Button) item.findViewById(R.id.scr1282_btn_transport);
        // The transport button shares the row's item click listener, so it goes through the same
        // path as tapping the row.
        transport.setOnClickListener(mItemClickListener);
    }

    private void prepareItemCapacity(View item, ModelItem modelItem) {
        long capacity = modelItem.getLong("capacity");
        TextView capacityView = (TextView) item.findViewById(R.id.scr1282_capacity);
        capacityView.setText(NumberUtils.formatNumberWithSpaces(capacity));
        // A capacity of 0 is shown in red. For any other value this method does not change the
        // text colour.
        if (capacity == 0) {
            capacityView.setTextColor(getResources().getColor(R.color.TextColorRed));
        }
    }

    @Override
    protected void onLoad() {
        // Cleared so that the update() after a fresh load renders the list instead of navigating
        // to 1284.
        cmdSent = false;
        CMD1282.doLoad(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onProvinceRequestNext() {
        // The current settlement changes first, so the load that follows fetches data for the new
        // settlement.
        App.swipeNext();
        CMD1282.doLoad(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onProvinceRequestPrevious() {
        App.swipePrevious();
        CMD1282.doLoad(this);
    }

    /**
     * Left empty, so negative feedback from the base class is not shown on this screen.
     */
    @Override
    protected void showNegativeFeedback(String msg) {
    }

    @Override
    protected void onModelError() {
        // Rendering first lets the list, footer and empty message (taken from the model's error)
        // reflect the failed model before the base error handling runs.
        update();
        super.onModelError();
    }

    @Override
    protected String getEmptyListMsg() {
        // When the model has an error message, it replaces the default empty-list text.
        String msg = model.getErrorMessage();
        if(msg == null) {
            msg = super.getEmptyListMsg();
        }
        return msg;
    }

    private String getStringTitle() {
        // Example: a title string "Transport" and a settlement named "Alpha" give "Transport
        // [Alpha]".
        return String.format("%s [%s]", getRealString(title),
                App.getCurrentSettlementName());
    }

    @Override
    protected String getUid() {
        return "1282";
    }

}
