/*
 * Grid of a settlement's units from which the user picks one type and a number to disband, seeing
 * the wood and iron returned for that number. Tapping a cell records selectedItem, shows the
 * footer, sizes the seek bar to the unit count and highlights the cell through
 * selectedItemPosition. The Disband button then passes the type and count to the abstract
 * onDisbandUnits, or clears the selection when the count is 0. Swipes are routed by
 * ChangeSettlementOnSwipeBehaviour to the settlement-change handlers that subclasses implement.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.DisbandUnitsBaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;

public abstract class DisbandUnitsBaseScreen extends GridScreen<ModelItem>
        implements SeekBar.OnSeekBarChangeListener, View.OnClickListener,
        ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener {

    private SeekBar seekBar;
    private TextView seekBarProgress;
    private TextView wood;
    private TextView iron;

    /**
     * Count of the selected unit type, used as the seek bar maximum.
     */
    private int maxAmount = 0;

    private ModelItem selectedItem;
    /**
     * -1 means no cell is highlighted; prepareItem compares each row position against it.
     */
    private int selectedItemPosition;
    private int disbandUnits;

    private ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;

    public DisbandUnitsBaseScreen() {
        super();
        title = R.string.ui_disband_disband;
        model = new DisbandUnitsBaseModel();
        mFooterLayout = R.layout.disband_footer;
        mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
        mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
        setBehaviour(mSwipeableBehaviour);
    }

    @Override
    protected void drawScreenContent(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        super.drawScreenContent(inflater, container, savedInstanceState);
        // The footer stays hidden until the first cell is tapped.
        mFooter.setVisibility(View.GONE);
    }

    @Override
    public void update() {
        mListItems = ((DisbandUnitsBaseModel) model).unitsToDisband;
        setScreenTitle(getRealString(title) + " ["
                + App.getCurrentSettlementName() + "]");
        super.update();
        // The highlight is cleared after each reload, so a selection never stays on a refreshed
        // grid.
        selectedItemPosition = -1;
    }

    @Override
    public void onClick(View v) {
        // A count of 0 disbands nothing; it only removes the highlight and closes the action bar.
        disbandUnits = seekBar.getProgress();
        if (disbandUnits > 0) {
            onDisbandUnits(selectedItem.getString("type"),
                    Integer.toString(disbandUnits));
        } else {
            removeSelection();
        }
    }

    protected void removeSelection() {
        selectedItemPosition = -1;
        mAdapter.notifyDataSetChanged();
        hideActionBar();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // The refund is the per-unit value times the seek bar value, e.g. wood_back_per_one "2.5"
        // at progress 4 shows "10.0".
        seekBarProgress.setText(Integer.toString(progress));

        float costInWood = Float.parseFloat(selectedItem
                .getString("wood_back_per_one")) * progress;
        float costInIron = Float.parseFloat(selectedItem
                .getString("iron_back_per_one")) * progress;

        wood.setText(Float.toString(costInWood));
        iron.setText(Float.toString(costInIron));

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // selectedItem is set first because from the second tap on the listener is already
        // attached, and setMax or setProgress can then call onProgressChanged, which reads it. On
        // the first tap the listener isn't attached yet, so the labels are set to 0 by hand.
        selectedItem = mListItems.get(position);
        mFooter.setVisibility(View.VISIBLE);
        maxAmount = Integer.parseInt(selectedItem.getString("count"));
        seekBar = (SeekBar) mFooter.findViewById(R.id.seekBarMove);

        seekBar.setMax(maxAmount);
        seekBar.setProgress(0);

        seekBarProgress = (TextView) mFooter.findViewById(R.id.txtDisbandCount);
        seekBarProgress.setText(Integer.toString(seekBar.getProgress()));
        seekBar.setOnSeekBarChangeListener(this);
        wood = (TextView) mFooter.findViewById(R.id.txtWood);
        wood.setText("0");
        iron = (TextView) mFooter.findViewById(R.id.txtIron);
        iron.setText("0");

        Button btnDisband = (Button) mFooter.findViewById(R.id.btnDisband);
        btnDisband.setOnClickListener(this);

        // Saving the position and then notifying the adapter redraws the grid so that prepareItem
        // highlights the tapped cell.
        selectedItemPosition = position;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void prepareItem(View v, int position, ModelItem item) {
        // The view's tag carries its icon, label and container. Backgrounds are reset on every
        // bind so that a reused cell never keeps an old highlight.
        GridScreen.IconTag tag = (GridScreen.IconTag) v.getTag();
        tag.mIcon.setImageResource(IconUtils.getUnitIcon(item
                .getString("type")));
        tag.mLabel.setText(item.getString("count"));

        v.setBackgroundResource(0);

        if (position == selectedItemPosition) {
            tag.mIconContainer
                    .setBackgroundResource(R.drawable.img_unit_selected);
        } else {
            tag.mIconContainer.setBackgroundResource(0);
        }
    }

    /**
     * Receives the unit type and the chosen count, both as strings.
     */
    public abstract void onDisbandUnits(String type, String count);
}
