/*
 * A grid screen for choosing how many units of each type to move from the current settlement. An
 * ArmySelectionController, built in the constructor, draws the grid cells, handles taps, drives
 * the footer seek bar and buttons, and calls back onArmySelectionUpdated, which recomputes
 * hasSelectedArmy. doNext collects each unit type with a nonzero "units selected" value and hands
 * the types and counts to the subclass, or shows a warning when nothing is selected. The swipe
 * behaviour reports province change requests to this screen as its listener.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import java.util.LinkedList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.MoveArmyScreenBaseModel;

public abstract class MoveArmyScreen extends ArmySelectionController.ArmySelectionScreen
        implements ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener {

    protected boolean hasSelectedArmy = false;
    protected GridView grid;
    protected Button mBtnNext;
    protected ArmySelectionController mArmySelectionController;
    protected ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;
    protected MoveArmyScreenBaseModel mdl;

    public MoveArmyScreen() {
        // createModel runs in the constructor, and the cast throws ClassCastException unless the
        // model is a MoveArmyScreenBaseModel.
        model = createModel();
        mdl = (MoveArmyScreenBaseModel) model;
        mGridItemLayout = R.layout.grid_view_army_counts;
        mFooterLayout = R.layout.scr1183_footer;

        // The two keys name the item fields the controller uses for each unit's type and count.
        mArmySelectionController = new ArmySelectionController(this, "unit_type", "unit_count");
        mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
        mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
        setBehaviour(mSwipeableBehaviour);
    }

    @Override
    public void update() {
        // The title is followed by the current settlement name in square brackets.
        setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");
        mListItems = mdl.army;
        // Each reload clears earlier selections before the buttons are updated and the base class
        // redraws the grid.
        mArmySelectionController.resetSelectedCounts();
        updateButtons();
        super.update();
    }

    private void updateButtons() {
        // An empty army disables the footer buttons, leaving nothing to select or move.
        if (mListItems.isEmpty()) {
            mArmySelectionController.disableFooterButtons();
        } else {
            mArmySelectionController.enableFooterButtons();
        }
    }

    @Override
    protected void prepareScreen() {
        mArmySelectionController.controlSeekBar(mFooter.findViewById(R.id.seek_bar_container));
        mArmySelectionController.controlResetButton(mFooter.findViewById(R.id.buttonReset));
        mArmySelectionController.controlAllButton(mFooter.findViewById(R.id.buttonAll));
        mArmySelectionController.controlNextButton(mFooter.findViewById(R.id.buttonNext));
        // The buttons container is handed to the controller so it can be hidden while the seek bar
        // is showing.
        mArmySelectionController.addViewToHideOnSeekBarShow(mFooter.findViewById(R.id.buttons_container));
        mBtnNext = (Button) mFooter.findViewById(R.id.buttonNext);
        // setOnClickListener replaces any listener already on this view, so a tap on Next always
        // runs doNext.
        mBtnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doNext();
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        mArmySelectionController.selectItem(position);
    }

    @Override
    public void prepareItem(View view, int position, ModelItem item) {
        mArmySelectionController.prepareGridItem(view, position, item);
    }

    @Override
    public GridScreen.IconTag createTagForItem(View itemView, ModelItem item) {
        return mArmySelectionController.createIconTagForItem(itemView, item);

    }

    /**
     * Walks the army in model order and keeps only the units with a nonzero selection, so both
     * arrays share indexes. For example, selections "5", "0" and "" yield one type with the count
     * "5".
     */
    public void doNext() {
        if (hasSelectedArmy) {
            LinkedList<String> soldiers = new LinkedList<String>();
            LinkedList<String> counts = new LinkedList<String>();
            for (int i = 0; i < mdl.army.size(); i++) {
                ModelItem item = mdl.army.get(i);
                String selected = item.getString("units selected");
                if (selected != null && selected.length() > 0 && !selected.equals("0")) {
                    soldiers.add(item.getString("unit_type"));
                    counts.add(selected);
                }
            }

            navigateToNextScreen(soldiers.toArray(new String[soldiers.size()]),
                    counts.toArray(new String[counts.size()]));
        } else {
            showNegativeFeedback(R.string.io_allarmy_str_not_selected_soldiers_to_move);
        }
    }

    protected abstract void navigateToNextScreen(String[] types, String[] counts);

    @Override
    public void onArmySelectionUpdated() {
        // Reset first, then set by the first unit with a nonzero "units selected", matching the
        // filter doNext applies.
        hasSelectedArmy = false;
        for (int i = 0; i < mdl.army.size(); i++) {
            ModelItem item = mdl.army.get(i);
            String selected = item.getString("units selected");
            if (selected != null && selected.length() > 0 && !selected.equals("0")) {
                hasSelectedArmy = true;
                break;
            }
        }
    }

    protected abstract BaseModel createModel();

    @Override
    public String getEmptyText() {
        String message = getRealString(R.string.io_allarmy_str_no_army);
        return message;
    }

    /**
     * applySlider(true) runs before resetItems.
     */
    protected void clearSliderSelection() {
        mArmySelectionController.applySlider(true);
        mArmySelectionController.resetItems();
    }

    @Override
    protected abstract void onLoad();
}
