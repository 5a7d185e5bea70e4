/*
 * Sells a chosen amount of wood, iron or stone instantly from the current settlement. One load
 * through CMD1292 brings data for all three resources. Header buttons set resourceType and reload,
 * and update picks the matching record, sets the seek bar range from its available amount and
 * resets the chosen amount to the minimum. Dragging the bar updates currAmount and the estimated
 * income, and the sale button sends type and amount through CMD1292 once the amount reaches 100.
 * While the bar is touched, settlement swiping is switched off so a drag is not read as a swipe.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1292;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.MDL1292;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;

public class SCR1292 extends SwipeableSimpleScreen implements
        SeekBar.OnSeekBarChangeListener {

    protected static final int WOOD = 1;
    protected static final int IRON = 2;
    protected static final int STONE = 3;
    /**
     * One of WOOD, IRON or STONE; it decides which model record update reads and which header
     * button is highlighted.
     */
    protected int resourceType = WOOD;
    private SeekBar seekBar;
    private TextView seekBarProgress;
    private TextView commisionValue;
    private TextView willReceiveValue;
    private TextView earningsValue;
    private Button instantSaleBtn;
    private TextView underAttackMsg;
    /**
     * The bar's zero position stands for this amount, so the chosen amount is minAmount plus the
     * bar progress.
     */
    private int minAmount = 1;
    /**
     * Available amount and per-unit earning of the selected resource are copied from the model in
     * update; currAmount is the amount chosen on the bar.
     */
    private long maxAmount = 0;
    private long currAmount = 0;
    private double instSalePrice = 0;
    private View merchantInfo;
    private ModelItem resource;

	/**
	 * Uses one fixed main layout; the resource header is added to the global header later in
	 * prepareScreen.
	 */
	public SCR1292() {
        model = new MDL1292();
        title = R.string.scr1292_title;
        mMainLayout = R.layout.screen_layout_1292;
    }

    /**
     * Clears every header button to transparent with equal padding, highlights the one for
     * resourceType, with stone for any other value, and sets the main resource icon to match.
     */
    private void showResourceIcons(final int resType) {
        mGlobalHeader.findViewById(R.id.scr1292_header_button_wood)
                .setBackgroundResource(android.R.color.transparent);
        mGlobalHeader.findViewById(R.id.scr1292_header_button_wood)
                .setPadding(30, 4, 30, 4);
        mGlobalHeader.findViewById(R.id.scr1292_header_button_stone)
                .setBackgroundResource(android.R.color.transparent);
        mGlobalHeader.findViewById(R.id.scr1292_header_button_stone)
                .setPadding(30, 4, 30, 4);
        mGlobalHeader.findViewById(R.id.scr1292_header_button_iron)
                .setBackgroundResource(android.R.color.transparent);
        mGlobalHeader.findViewById(R.id.scr1292_header_button_iron)
                .setPadding(30, 4, 30, 4);
        ImageView resIcon = (ImageView) mMainView
                .findViewById(R.id.resource_icon);
        if (resourceType == WOOD) {
            mGlobalHeader.findViewById(R.id.scr1292_header_button_wood)
                    .setBackgroundResource(
                            R.drawable.img_button_default_clicked);
        } else if (resourceType == IRON) {
            mGlobalHeader.findViewById(R.id.scr1292_header_button_iron)
                    .setBackgroundResource(
                            R.drawable.img_button_default_clicked);
        } else {
            mGlobalHeader.findViewById(R.id.scr1292_header_button_stone)
                    .setBackgroundResource(
                            R.drawable.img_button_default_clicked);
        }
        resIcon.setImageResource(IconUtils.getResourceIcon(resourceType));
    }

    @Override
    protected void prepareScreen() {

        showGlobalHeaderView();
        getLayoutInflater().inflate(R.layout.scr1292_header, mGlobalHeader);
        mGlobalHeader.findViewById(R.id.scr1292_header_button_wood)
                .setOnClickListener(mClickListener);
        mGlobalHeader.findViewById(R.id.scr1292_header_button_iron)
                .setOnClickListener(mClickListener);
        mGlobalHeader.findViewById(R.id.scr1292_header_button_stone)
                .setOnClickListener(mClickListener);
        showResourceIcons(resourceType);

        merchantInfo = (View) mMainView.findViewById(R.id.merchantInfo);
        underAttackMsg = (TextView) mMainView.findViewById(R.id.underAttack);
        seekBar = (SeekBar) mMainView.findViewById(R.id.seekBarMove);
        seekBarProgress = (TextView) mMainView
                .findViewById(R.id.textViewSeekBarPosition);
        seekBar.setOnSeekBarChangeListener(this);
        // Sets the first icon straight from drawables; later calls to showResourceIcons replace it
        // through IconUtils.
        ImageView resIcon = (ImageView) mMainView
                .findViewById(R.id.resource_icon);
        if (resourceType == WOOD) {
            resIcon.setImageResource(R.drawable.img_res_wood);
        } else if (resourceType == IRON) {
            resIcon.setImageResource(R.drawable.img_res_iron);
        } else {
            resIcon.setImageResource(R.drawable.img_res_stone);
        }
        ((ImageView) (mMainView.findViewById(R.id.comm))
                .findViewById(R.id.icon_res))
                .setImageResource(R.drawable.img_res_diamonds);
        // Each row gets its label once here; the returned value views are filled by update and
        // updateValues.
        commisionValue = populateItemRow(mMainView, R.id.comm,
                R.string.scr1289_commision);
        willReceiveValue = populateItemRow(mMainView, R.id.willrec,
                R.string.scr1289_you_will_receive);
        earningsValue = populateItemRow(mMainView, R.id.tepou,
                R.string.scr1289_earnings_pu);
        instantSaleBtn = (Button) mMainView.findViewById(R.id.instant_sale);
        instantSaleBtn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                SCR1292.this.onInstantSale();
            }

        });

    }

    @Override
    protected void onLoad() {
        // No resource type is passed; update chooses among the wood, iron and stone records of the
        // loaded model.
        CMD1292.doLoad(this);
    }

    @Override
    protected void dispatchClick(int viewId) {
        switch (viewId) {
        case R.id.scr1292_header_button_iron:
            resourceType = IRON;
            onLoad();
            break;
        case R.id.scr1292_header_button_wood:
            resourceType = WOOD;
            onLoad();
            break;
        case R.id.scr1292_header_button_stone:
            resourceType = STONE;
            onLoad();
            break;
        }
    }

	@Override
    public void update() {
        setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");
        final MDL1292 mdl = (MDL1292) model;
        showResourceIcons(resourceType);
        // Keeps a horizontal drag on the bar from being taken as a settlement swipe.
        disableSwipeForView(seekBar);

        // Both branches set the bar, message and button, since the same views are reused by every
        // update.
        if (mdl.isUnderAttack) {
            seekBar.setEnabled(false);
            underAttackMsg.setVisibility(View.VISIBLE);

            instantSaleBtn
                    .setBackgroundResource(R.drawable.img_button_default_inactive);
            instantSaleBtn.setEnabled(false);
        } else {
            seekBar.setEnabled(true);
            underAttackMsg.setVisibility(View.GONE);
            instantSaleBtn
                    .setBackgroundResource(R.drawable.button_background_selector);
            instantSaleBtn.setEnabled(true);
        }
        if (resourceType == WOOD) {
            seekBar.setProgress(0);
            resource = mdl.wood;
        } else if (resourceType == IRON) {
            seekBar.setProgress(0);
            resource = mdl.iron;
        } else if (resourceType == STONE) {
            seekBar.setProgress(0);
            resource = mdl.stone;
        } else {
            // An unknown type leaves the bar, amounts and values as they were.
            return;
        }
        maxAmount = resource.getLong("available");
        instSalePrice = resource.getDouble("earning_per_unit");
        // With 500 available the range is 0 to 499, mapping to amounts 1 to 500; the long is
        // narrowed to int for the bar.
        seekBar.setMax((int) (maxAmount - minAmount));
        seekBarProgress.setText(Integer.toString(minAmount));
        // Matches the bar just reset to zero, because onProgressChanged ignores changes not made
        // by the user.
        currAmount = minAmount;

        commisionValue.setText(resource.getString("instant_sale_commission"));
        earningsValue.setText(resource.getString("earning_per_unit"));
        updateValues();
    }

    public void updateValues() {
        // Rounds amount times per-unit earning to a whole number; for example 150 at 1.25 gives
        // 187.5, shown as 188.
        willReceiveValue.setText(Long.toString((long) Math.round(currAmount
                * instSalePrice)));
    }

    /**
     * Sets the label of the row with the given id and returns its value view for later updates.
     */
    public TextView populateItemRow(View view, int rowId, int labelStringId) {
        View rowView = view.findViewById(rowId);
        TextView itemLabel = (TextView) rowView.findViewById(R.id.label);
        itemLabel.setText(getRealString(labelStringId));
        TextView itemValue = (TextView) rowView.findViewById(R.id.value);
        return itemValue;
    }

    public void onInstantSale() {
        InfoDialog dialog;
        // Amounts under 100 only show a warning; the bar keeps its position so the amount can be
        // adjusted.
        if (currAmount < 100) {
            dialog = InfoDialog.newInstance(
                    R.drawable.img_stop,
                    getRealString(R.string.ui_warning),
                    R.string.scr1289_amount_too_low);
            dialog.show(getFragmentManager(), "infoDialog");
        } else {
            CMD1292.instantSale(this, Integer.toString(resourceType),
                    Long.toString(currAmount));
        }
    }

    public void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Only user drags change currAmount here; update() sets it to the reset bar's amount.
        if (fromUser) {
            seekBarProgress.setText(Integer.toString(minAmount + progress));
            currAmount = this.seekBar.getProgress() + minAmount;
            updateValues();
        }
    }

    /**
     * Swiping is off for the whole drag and back on at release, so the gesture stays on the bar.
     */
    public void onStartTrackingTouch(SeekBar seekBar) {
        disableSwipeableBehaviour();
    }

	@Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        enableSwipeableBehaviour();
    }

	@Override
	protected String getUid() {
		return "1292";
	}

}
