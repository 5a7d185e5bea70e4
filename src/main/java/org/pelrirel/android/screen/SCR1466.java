/*
 * Lets the player choose destination provinces for a set of units and move those units into
 * garrison or into the field. The unit types and counts arrive as two parallel argument arrays,
 * which prepareScreen merges into unitTypeToCount. onLoad asks CMD1466 to load, and update binds
 * the model's provinces to a grid through an ItemAdapter. Each province's selection is a flag
 * stored on its ModelItem, so the grid, the all/reset toggle, the free-garrison total and the move
 * commands all read the same flags. After a move is sent, the next update navigates to screen 1178
 * instead of redrawing.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.adapter.ItemAdapter;
import org.pelrirel.android.adapter.ViewProvider;
import org.pelrirel.android.command.CMD1466;
import org.pelrirel.android.model.MDL1466;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1466 extends SimpleScreen implements AdapterView.OnItemClickListener {

    /**
     * Argument keys for two parallel String arrays: the count at index i belongs to the type at
     * index i.
     */
    public static final String   ARG_UNIT_TYPES  = "unittypes";
    public static final String   ARG_UNIT_COUNTS = "unitcounts";
    private static final String  TAG             = LogUtils.makeLogTag("SCR1466");
    private ItemAdapter<ModelItem> mProvincesAdapter;
    private ItemAdapter<ModelItem> mColoniesAdapter;
    private List<ModelItem>  mListProvinces;
    private List<ModelItem>  mListColonies;
    private GridView             gridProvinces;
    private GridView             gridColonies;
    private Button               btnToggleProvinces;
    private Button               btnReset;
    private Button               btnMoveToGarrison;
    private Button               btnMoveToField;
    private TextView             txtFreeGarrison;
    /**
     * Each flag records that a move request was sent, so the next update leaves the screen instead
     * of rebuilding it. update clears both flags.
     */
    private boolean cmdMoveToField     = false;
    private boolean cmdMoveToGarrison  = false;
    private MDL1466 mdl;
    /**
     * Maps unit type to count, both as strings, and is passed unchanged to both move commands. If
     * a type appears twice in the arguments, its last count wins.
     */
    private HashMap<String, String> unitTypeToCount= new HashMap<String, String>(); 
    
    public SCR1466() {
        title = R.string.scr1466_title;
        mMainLayout = R.layout.scr1466_main;
        model = new MDL1466();
        mdl = (MDL1466)model;
        isAllProvinces = false;
    }

    /**
     * Key for the selection flag that is written into each province item itself, not kept in the
     * adapter.
     */
    private static final String SELECTED = "scr1466 item is selected";

    /**
     * Draws each province as a centered TextView showing its name, with the selected or plain
     * background chosen from the SELECTED flag. The item is stored as the view's tag so
     * onItemClick can get it back from the clicked view. Recycled views are cast to TextView, so
     * every cell in this grid has to come from this provider.
     */
    private ViewProvider<ModelItem> mSettlementSelectionGridViewProvider = new ViewProvider<ModelItem>() {
        @Override
        public View getView(LayoutInflater inflater, int position, ModelItem item, View convertView, ViewGroup parent) {
            TextView view;
            if (convertView != null) {
                view = (TextView) convertView;
            } else {
                view = new TextView(getActivity());
            }
            // Layout params, background and text are set on every call, because a recycled view
            // still shows the previous item's state.
            view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.WRAP_CONTENT, AbsListView.LayoutParams.WRAP_CONTENT));
            view.setGravity(Gravity.CENTER);
            view.setBackgroundResource(item.getBoolean(SELECTED) ? R.drawable.img_espionage_province_number_selected
                    : R.drawable.img_espionage_province_number);
            view.setText(item.getString("name"));
            view.setTag(item);
            return view;
        }
    };

    @Override
    protected void prepareScreen() {
        Bundle args = getArguments();
        // When arguments are present, both arrays must exist and counts must be at least as long
        // as types, because the loop indexes counts using the length of types.
        if (args != null) {
        	String[] types = args.getStringArray(ARG_UNIT_TYPES);
        	String[] counts = args.getStringArray(ARG_UNIT_COUNTS);
        	int len = types.length;
            for (int i = 0; i < len; i++) {
            	unitTypeToCount.put(types[i], counts[i]);
            }
        }
    	
        gridProvinces = (GridView) mMainView.findViewById(R.id.grid_provinces);
        btnToggleProvinces = (Button) mMainView.findViewById(R.id.btn_toggle_provinces);
        btnToggleProvinces.setOnClickListener(mClickListener);
        // The footer holding the free-garrison total and the two move buttons is inflated into the
        // inherited footer container.
        getLayoutInflater().inflate(R.layout.scr1466_footer, mFooter);
        txtFreeGarrison = (TextView) mFooter.findViewById(R.id.txt_free_garrison);
        btnMoveToGarrison = (Button) mFooter.findViewById(R.id.btn_move_to_garrison);
        btnMoveToField = (Button) mFooter.findViewById(R.id.btn_move_to_field);
        btnMoveToGarrison.setOnClickListener(mClickListener);
        btnMoveToField.setOnClickListener(mClickListener);
        gridProvinces.setOnItemClickListener(this);
    }

    @Override
    protected void onLoad() {
        CMD1466.doLoad(this);
    }


    @Override
    public void update() {
    	// A pending move means this update is the reply to a move command. It goes to screen 1178
    	// and skips rebuilding the grid.
    	if (cmdMoveToField || cmdMoveToGarrison) {
        	cmdMoveToField = false;
        	cmdMoveToGarrison = false;
        	App.navigate(Integer.valueOf(1178));
        } else {
        	mdl = (MDL1466) model;
        	showActionBar();
            // The lists are taken from the model before doReset runs, because doReset and
            // updateFreeGarrison loop over mListProvinces.
            mListProvinces = mdl.provinces;
            mListColonies = mdl.colonies;
            doReset();
            isAllProvinces = false;
            btnToggleProvinces.setText(R.string.ui_all);
            // A new adapter is built on every update, so the grid always shows the current model's
            // list with all items unselected.
            mProvincesAdapter = new ItemAdapter<ModelItem>(getActivity(), mSettlementSelectionGridViewProvider,
                    mListProvinces);
            gridProvinces.setAdapter(mProvincesAdapter);
            // Overwrites the total that doReset just computed; that total is also 0, since nothing
            // is selected.
            txtFreeGarrison.setText("0");
        }
    }

    /**
     * Public entry point that selects every province and refreshes the total; colonies are not
     * touched.
     */
    public void doSelectAll() {
        doSelectAllProvinces();
        updateFreeGarrison();
    }

    private void doSelectAllProvinces() {
        doSelectItems(mListProvinces);
        updateFreeGarrison();
    }

    @SuppressWarnings("unused")
	private void doSelectAllColonies() {
        doSelectItems(mListColonies);
        updateFreeGarrison();
    }

    /**
     * Selecting and resetting only change the flags. Callers must redraw the grid themselves, as
     * dispatchClick does with notifyDataSetChanged.
     */
    private void doSelectItems(List<ModelItem> items) {
        doSetItemState(items, true);
    }

    public void doReset() {
        doResetProvinces();
        updateFreeGarrison();
    }

    private void doResetProvinces() {
        doResetItems(mListProvinces);
        updateFreeGarrison();
    }

    @SuppressWarnings("unused")
	private void doResetColonies() {
        doResetItems(mListColonies);
        updateFreeGarrison();
    }

    private void doResetItems(List<ModelItem> items) {
        doSetItemState(items, false);
    }

    /**
     * Writes the flag on every item in the list, including items already in that state.
     */
    private void doSetItemState(List<ModelItem> items, boolean isSelected) {
        int len = items.size();
        for (int i = 0; i < len; i++) {
            items.get(i).put(SELECTED, isSelected);
        }
    }

    @Override
    protected void dispatchClick(int btnId) {
        switch (btnId) {
            case R.id.btn_move_to_garrison:
                doMoveToGarrison();
                break;

            case R.id.btn_move_to_field:
                doMoveToField();
                break;

            case R.id.btn_toggle_provinces:
                toggleProvincesSelected();
                // The toggle changed the flags directly on the items, so the adapter must be told
                // to redraw every cell.
                mProvincesAdapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Uses {@link #isAllProvinces} to determine if all prov. are selected.
     */
    private void toggleProvincesSelected() {
        // The button label always names the next action: "all" while not every province is
        // selected, "reset" once all are.
        if (isAllProvinces) {
            doResetProvinces();
            isAllProvinces = false;
            btnToggleProvinces.setText(R.string.ui_all);
        } else {
            doSelectAllProvinces();
            isAllProvinces = true;
            btnToggleProvinces.setText(R.string.ui_reset);
        }
    }

    /**
     * Returns as soon as one selected province is found. Colonies never count as a destination
     * here.
     */
    private boolean hasSelectedProvince() {
        int len = mListProvinces.size();
        for (int i = 0; i < len; i++) {
            if (mListProvinces.get(i).getBoolean(SELECTED)) {
                return true;
            }
        }
        mListColonies.size();
        return false;
    }

    /**
     * Collects the "number" field of each selected province in list order; for example, selected
     * provinces numbered 4 and 9 give {"4","9"}. No selection gives an empty array, but both move
     * methods check hasSelectedProvince before calling this.
     */
    private String[] getSelectedLocations() {
        LinkedList<String> locs = new LinkedList<String>();
        int len = mListProvinces.size();
        for (int i = 0; i < len; i++) {
            ModelItem item = mListProvinces.get(i);
            if (item.getBoolean(SELECTED)) {
                locs.add(item.getString("number"));
            }
        }
        return locs.toArray(new String[locs.size()]);
    }

    /**
     * The flag is set before the command is issued, so the update that follows takes the
     * navigation branch. If nothing is selected, only negative feedback is shown and no request is
     * sent.
     */
    private void doMoveToField() {
        if (hasSelectedProvince()) {
            cmdMoveToField = true;
            CMD1466.moveToField(this, getSelectedLocations(), unitTypeToCount);
        } else {
            showNegativeFeedback(R.string.io_allarmy_str_select_destination);
        }
    }

    private void doMoveToGarrison() {
        if (hasSelectedProvince()) {
            cmdMoveToGarrison = true;
            CMD1466.moveToGarrison(this, getSelectedLocations(), unitTypeToCount);
        } else {
            showNegativeFeedback(R.string.io_allarmy_str_select_destination);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View targetView, int position, long id) {
        // The tag set by the view provider returns the ModelItem. The flag is flipped on that item
        // and only this cell's background changes, with no full redraw.
        ModelItem item = (ModelItem) targetView.getTag();
        item.put(SELECTED, !item.getBoolean(SELECTED));
        targetView.setBackgroundResource(item.getBoolean(SELECTED) ? R.drawable.img_espionage_province_number_selected
                : R.drawable.img_espionage_province_number);
        updateFreeGarrison();

        // Item 0 is the reference state, and the loop stops at the first item that differs. A
        // click can only happen when the grid has at least one item, so position 0 exists here.
        boolean prevIsSelected = ((ModelItem) parent.getItemAtPosition(0)).getBoolean(SELECTED);
        int itemsCount = parent.getCount();
        boolean areAllInSameState = true;
        for (int i = 1; i < itemsCount; i++) {
            ModelItem mi = (ModelItem) parent.getItemAtPosition(i);
            boolean isSelected = mi.getBoolean(SELECTED);
            if (isSelected == prevIsSelected) {
                continue;
            } else {
                areAllInSameState = false;
                break;
            }
        }
        // Keeps the toggle in step with manual clicks: when every province is selected it offers
        // "reset", otherwise "all". With three provinces and two of them selected, the states
        // differ and the label is "all".
        if (areAllInSameState) {
            if (prevIsSelected) {
                isAllProvinces = true;
                btnToggleProvinces.setText(R.string.ui_reset);
            } else {
                isAllProvinces = false;
                btnToggleProvinces.setText(R.string.ui_all);
            }
        } else {
            isAllProvinces = false;
            btnToggleProvinces.setText(R.string.ui_all);
        }
    }

    /**
     * Adds up "free_garrison" over selected provinces only. Selecting provinces with 3 and 5 shows
     * 8, and no selection shows 0.
     */
    private void updateFreeGarrison() {
        int freeGarrison = 0;
        int len = mListProvinces.size();
        for (int i = 0; i < len; i++) {
            ModelItem item = mListProvinces.get(i);
            if (item.getBoolean(SELECTED)) {
                freeGarrison += item.getInt("free_garrison");
            }
        }
        mListColonies.size();
        txtFreeGarrison.setText(Integer.toString(freeGarrison));
    }

    /**
     * True only while every province is selected. The constructor, update, the toggle and
     * onItemClick keep it matched to the button label.
     */
    private boolean isAllProvinces;

    @Override
    protected String getUid() {
        return "1466";
    }
}
