/*
 * Lets the user sell wood, iron or stone from the current settlement, either by publishing an
 * offer or by an instant sale. The amount comes from a seek bar and the price per unit from a text
 * field that accepts at most two decimals. prepareScreen wires the views once. A header button
 * sets resourceType and reloads through CMD1289.doLoad, after which update() copies the chosen
 * resource's model fields into this screen's state. Seek bar and text changes then feed currAmount
 * and currPrice into updateValues, which recomputes every displayed figure. onModelError disables
 * the sale buttons, and the next update with an available offer enables them again.
 */
package org.pelrirel.android.screen;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1289;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.MDL1289;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.UIUtils;

/**
 * The screen is its own seek bar listener, so amount changes reach onProgressChanged and touches
 * on the bar can suspend swiping.
 */
public class SCR1289 extends SwipeableSimpleScreen implements SeekBar.OnSeekBarChangeListener {
    // Constants
    protected static final int WOOD = 1;
    /**
     * These codes go to IconUtils and, as strings, to CMD1289; update ignores any other value.
     */
    protected static final int IRON = 2;
    protected static final int STONE = 3;

    // Used Data
    private static final double MAX_SELL_PRICE = 20;
    /**
     * Once the current text already holds a '.' or ',', this filter rejects a second separator and
     * rejects input after the separator when decimalDigits decimals are already present.
     */
    public class DecimalDigitsInputFilter implements InputFilter {

        private final int decimalDigits;

        public DecimalDigitsInputFilter(int decimalDigits) {
            this.decimalDigits = decimalDigits;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                Spanned dest, int dstart, int dend) {        
            
            // The first separator in the existing text decides whether any limit applies; with no
            // separator, every input is accepted.
            int dotPos = -1;
            int len = dest.length();
            for (int i = 0; i < len; i++) {
                char c = dest.charAt(i);
                if (c == '.' || c == ',') {
                    dotPos = i;
                    break;
                }
            }
            if (dotPos >= 0) {

                // protects against many dots
                if (source.equals(".") || source.equals(",")) {
                    return "";
                }
                // if the text is entered before the dot
                if (dend <= dotPos) {
                    return null;
                }
                // For "3.45", dotPos is 1 and len is 4, so 4 - 1 = 3 > 2 and the input is dropped;
                // "3.4" gives 2, so one more digit is still allowed.
                if (len - dotPos > decimalDigits) {
                    return "";
                }
            }

            // Returning null keeps the typed text unchanged, while "" drops it.
            return null;
        }
    }    

    /**
     * Starts on wood; only dispatchClick changes it, and each change is followed by a reload.
     */
    protected int resourceType = WOOD;
    private ModelItem resource;
    /**
     * Stays 0, so seek bar progress equals the amount; it is still added to progress in case it is
     * changed.
     */
    private int minAmount = 0;
    private long maxAmount = 0;
    private SeekBar seekBar;
    private TextView seekBarProgress;
    /**
     * currAmount and currPrice are the only user inputs to updateValues; the other fields are set
     * from the model in update.
     */
    private long currAmount = 0;
    private double currPrice = 0;
    private double lowestPrice = 0;
    private double instSalePrice = 0;
    /**
     * Percentages as read from the model, divided by 100 in updateValues.
     */
    private double fixedComm = 0;
    private double tradeComm = 0;
    // Lowest price per unit
    private TextView lowestPpuValue;
    // Fixed commission
    private TextView fCommisionValue;
    // Trade commission
    private TextView tCommisionValue;
    // Possible profit
    private TextView profitValue;
    // Earnings per unit
    private TextView earningsPuValue;
    // Instant sale commission
    private TextView commisionValue;
    // You will receive
    private TextView willReceiveValue;
    // Earnings per unit
    private TextView earningsValue;
    private Button instantSaleBtn;
    private Button publishOfferBtn;

    private EditText sellPrice;
    /**
     * Limits the capacity warning to one dialog per update, because updateValues runs on every
     * seek bar or text change.
     */
    private boolean isCapacityReachedDialogShown = false;

    /**
     * The base class uses title, model and layout to build and load the screen.
     */
    public SCR1289() {
        title = R.string.scr1289_title;
        model = new MDL1289();
        mMainLayout = R.layout.screen_layout_1289;
    }

    /**
     * Clears all three header buttons, then highlights the one matching the resourceType field and
     * shows its icon.
     */
    private void showResourceIcons(int resType) {
        mGlobalHeader.findViewById(R.id.scr1289_header_button_wood).setBackgroundResource(
                android.R.color.transparent);
        mGlobalHeader.findViewById(R.id.scr1289_header_button_wood).setPadding(30, 4, 30, 4);
        mGlobalHeader.findViewById(R.id.scr1289_header_button_stone).setBackgroundResource(
                android.R.color.transparent);
        mGlobalHeader.findViewById(R.id.scr1289_header_button_stone).setPadding(30, 4, 30, 4);
        mGlobalHeader.findViewById(R.id.scr1289_header_button_iron).setBackgroundResource(
                android.R.color.transparent);
        mGlobalHeader.findViewById(R.id.scr1289_header_button_iron).setPadding(30, 4, 30, 4);

        ImageView resIcon = (ImageView) mMainView.findViewById(R.id.resource_icon);

        if (resourceType == WOOD) {
            mGlobalHeader.findViewById(R.id.scr1289_header_button_wood).setBackgroundResource(
                    R.drawable.img_button_default_clicked);
        } else if (resourceType == IRON) {
            mGlobalHeader.findViewById(R.id.scr1289_header_button_iron).setBackgroundResource(
                    R.drawable.img_button_default_clicked);
        } else {
            mGlobalHeader.findViewById(R.id.scr1289_header_button_stone).setBackgroundResource(
                    R.drawable.img_button_default_clicked);
        }
        resIcon.setImageResource(IconUtils.getResourceIcon(resourceType));
    }

    @Override
    protected void prepareScreen() {
        showGlobalHeaderView();
        // The header layout must be inflated into mGlobalHeader before its buttons can be found
        // below.
        getLayoutInflater().inflate(R.layout.scr1289_header, mGlobalHeader);
        mGlobalHeader.findViewById(R.id.scr1289_header_button_wood)
                .setOnClickListener(mClickListener);
        mGlobalHeader.findViewById(R.id.scr1289_header_button_iron)
                .setOnClickListener(mClickListener);
        mGlobalHeader.findViewById(R.id.scr1289_header_button_stone).setOnClickListener(
                mClickListener);
        showResourceIcons(resourceType);

        seekBar = (SeekBar) mMainView.findViewById(R.id.seekBarMove);
        seekBarProgress = (TextView) mMainView.findViewById(R.id.textViewSeekBarPosition);
        // The bar stays disabled until update has loaded the resource data it depends on.
        seekBar.setEnabled(false);
        seekBar.setOnSeekBarChangeListener(this);
        ((ImageView) mMainView.findViewById(R.id.comm).findViewById(R.id.icon_res))
                .setImageResource(R.drawable.img_res_diamonds);
        /* Build fields */
        lowestPpuValue = populateItemRow(mMainView, R.id.lpu, R.string.scr1289_lowest_ppu);
        fCommisionValue = populateItemRow(mMainView, R.id.fcom, R.string.scr1289_fixed_commision);
        tCommisionValue = populateItemRow(mMainView, R.id.tcom, R.string.scr1289_trade_commision);
        profitValue = populateItemRow(mMainView, R.id.pprof, R.string.scr1289_possible_profit);
        earningsPuValue = populateItemRow(mMainView, R.id.epou, R.string.scr1289_earnings_pu);
        commisionValue = populateItemRow(mMainView, R.id.comm, R.string.scr1289_commision);
        willReceiveValue = populateItemRow(mMainView, R.id.willrec, R.string.scr1289_you_will_receive);
        earningsValue = populateItemRow(mMainView, R.id.tepou, R.string.scr1289_earnings_pu);

        sellPrice = (EditText) mMainView.findViewById(R.id.sell_price);
        sellPrice.setFilters(new InputFilter[] { new DecimalDigitsInputFilter(2) });

        // Every text change reparses the price and refreshes the figures.
        sellPrice.addTextChangedListener(new TextWatcher() {

            public void afterTextChanged(Editable s) {
                onEditTextChange();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

        });

        // Offer
        publishOfferBtn = (Button) mMainView.findViewById(R.id.publish_offer);
        publishOfferBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onPublishOffer();
            }
        });

        // Instant sale
        instantSaleBtn = (Button) mMainView.findViewById(R.id.instant_sale);
        instantSaleBtn.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                onInstantSale();
            }

        });
    }

    @Override
    protected void dispatchClick(int viewId) {
        // Each header button stores its resource type and reloads, so update runs again with that
        // resource.
        switch (viewId) {
            case R.id.scr1289_header_button_iron:
                resourceType = IRON;
                onLoad();
                break;
            case R.id.scr1289_header_button_wood:
                resourceType = WOOD;
                onLoad();
                break;
            case R.id.scr1289_header_button_stone:
                resourceType = STONE;
                onLoad();
                break;

            default:
                break;
        }
    }

    /**
     * Resetting the text fires the text watcher, which sets currPrice back to 0; setProgress(0)
     * may fire onProgressChanged, which sets currAmount from the bar.
     */
    protected void clearScreen() {
        try {
            seekBar.setProgress(0);
            sellPrice.setText("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void update() {
        setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");
        MDL1289 mdl = (MDL1289) model;
        seekBar.setEnabled(true);
        disableSwipeForView(seekBar);

        showResourceIcons(resourceType);
        // Lets the capacity warning appear once again after each load.
        isCapacityReachedDialogShown = false;

        // An unknown type returns before any resource field is read.
        if (resourceType == WOOD) {
            clearScreen();
            resource = mdl.wood;
        } else if (resourceType == IRON) {
            clearScreen();
            resource = mdl.iron;
        } else if (resourceType == STONE) {
            clearScreen();
            resource = mdl.stone;
        } else
            return;

        maxAmount = resource.getLong("available");
        lowestPrice = resource.getDouble("lowest_price_per_unit");
        fixedComm = resource.getDouble("fixed_commission_percentage");
        tradeComm = resource.getDouble("trade_commission_percentage");
        instSalePrice = resource.getDouble("instant_sale_price");

        // With minAmount at 0, the bar runs from 0 to the available amount; the long value is cast
        // to int.
        seekBar.setMax((int) (maxAmount - minAmount));
        seekBarProgress.setText(Integer.toString(minAmount));

        // These rows show the model's strings directly rather than the parsed numbers.
        lowestPpuValue.setText(resource.getString("lowest_price_per_unit"));
        commisionValue.setText(resource.getString("instant_sale_commission"));
        earningsValue.setText(resource.getString("instant_sale_price"));
        
        // Refreshes the calculated rows from the reset inputs before the bar is set to zero.
        updateValues();
        seekBar.setProgress(0);       

        // publishOfferBtn and instantSaleBtn are re-enabled here because onModelError disables them.
        if (!mdl.isOfferAvailable) {
            disableUI();
        } else {
            seekBar.setEnabled(true);
            seekBarProgress.setText("0");
            UIUtils.enableButton(publishOfferBtn);
            UIUtils.enableButton(instantSaleBtn);
        }        
    }
    
    /**
     * Only the publish button is disabled here; instant sale stays enabled unless onModelError
     * also disables it.
     */
    private void disableUI() {
        seekBar.setEnabled(false);
        seekBar.setProgress(0);
        seekBarProgress.setText("0");

        UIUtils.disableButton(publishOfferBtn);
    }

    /**
     * With 500 units at 2.5, a 5% fixed and a 3% trade commission, the gross is 1250. The fixed
     * commission is round(62.5) = 63 and the trade commission is round(37.5) = 38, so the profit
     * is 1149. Per unit, round(229.8) / 100 gives 2.3.
     */
    public void updateValues() {
        double earningsPuVal = 0;
        long fixedCommVal = Math.round(currAmount * currPrice * fixedComm / 100);
        long tradeCommVal = Math.round(currAmount * currPrice * tradeComm / 100);
        long profitVal = Math.round(currAmount * currPrice - fixedCommVal - tradeCommVal);
        // With a zero amount, the per-unit earnings stay 0 instead of dividing by zero.
        if (currAmount != 0) {
            earningsPuVal = Math.round((double) profitVal / (double) currAmount * 100) / 100.0;
        }

        String availableObj = resource.getString("available");
        // A missing or empty "available" value shows the capacity warning.
        if (availableObj == null || availableObj.length() == 0) {
            showCapacityReachedDialog();
        }
        fCommisionValue.setText("-" + fixedCommVal + " (" + fixedComm + "%)");
        tCommisionValue.setText("-" + Long.toString(tradeCommVal) + " (" + tradeComm + "%)");
        profitValue.setText(Long.toString(profitVal));
        earningsPuValue.setText(Double.toString(earningsPuVal));
        // The instant sale total uses the model's instant price, not the typed price: 500 units at
        // 1.2 gives 600.
        willReceiveValue.setText(Long.toString(Math.round((double) currAmount
                * (double) instSalePrice)));
    }

    private void showCapacityReachedDialog() {
        // The flag keeps repeated updateValues calls from stacking dialogs until update clears it.
        if (!isCapacityReachedDialogShown) {
            InfoDialog dialog = InfoDialog.newInstance(R.drawable.img_stop,
                    getRealString(R.string.ui_warning),
                    R.string.io_trade_str_maxQuantity_for_prov_reached);
            dialog.show(getFragmentManager(), "infoDialog");
            isCapacityReachedDialogShown = true;
        }
    }

    @Override
    protected void onLoad() {
        CMD1289.doLoad(this);
    }

    /**
     * Each row holds TextViews with ids label and value; this sets the label and returns the value
     * view for later updates.
     */
    public TextView populateItemRow(View view, int rowId, int labelStringId) {
        View rowView = view.findViewById(rowId);
        TextView itemLabel = ((TextView) rowView.findViewById(R.id.label));
        itemLabel.setText(getRealString(labelStringId));
        TextView itemValue = ((TextView) rowView.findViewById(R.id.value));

        return itemValue;
    }

    public void onEditTextChange() {
        // Starting from 0 makes empty or unparsable text count as no price.
        currPrice = 0;

        try {
            String currPriceStr = sellPrice.getText().toString();
            if (currPriceStr != null && currPriceStr.length() > 0)
                currPrice = Double.parseDouble(currPriceStr);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        // Clamping rewrites the field, which fires the watcher again; it then parses 20.0 and
        // stops, since that is not above the limit.
        if (currPrice > MAX_SELL_PRICE) {
            currPrice = MAX_SELL_PRICE;
            sellPrice.setText(String.valueOf(currPrice));
        }

        // Before the first update has run, resource is null, so the figures cannot be computed
        // yet.
        if (resource != null)
            updateValues();
    }

    /**
     * The checks run in order, and the first failure shows its warning and sends nothing: at least
     * 100 units, a positive price, and a price no more than twice the lowest price unless the
     * lowest price is 0.
     */
    public void onPublishOffer() {
        if (currAmount < 100) {
            InfoDialog dialog = InfoDialog.newInstance(R.drawable.img_stop,
                    getRealString(R.string.ui_warning), R.string.scr1289_amount_too_low);
            dialog.show(getFragmentManager(), "infoDialog");
            return;
        }

        if (currPrice <= 0) {
            InfoDialog dialog = InfoDialog.newInstance(R.drawable.img_stop,
                    getRealString(R.string.ui_warning), R.string.scr1289_no_sell_price);
            dialog.show(getFragmentManager(), "infoDialog");
            return;
        }

        // With a lowest price of 1.5, a price of 3.01 is rejected and 3.0 is accepted.
        if (currPrice > 2 * lowestPrice && lowestPrice != 0) {
            InfoDialog dialog = InfoDialog.newInstance(R.drawable.img_stop,
                    getRealString(R.string.ui_warning), R.string.scr1289_price_too_high);
            dialog.show(getFragmentManager(), "infoDialog");
            return;
        }
        CMD1289.publishOffer(this, Integer.toString(resourceType), Long.toString(currAmount),
                Double.toString(currPrice));
    }

    /**
     * An instant sale checks only the amount, since its price comes from the model.
     */
    public void onInstantSale() {
        if (currAmount < 100) {
            InfoDialog dialog = InfoDialog.newInstance(R.drawable.img_stop,
                    getRealString(R.string.ui_warning), R.string.scr1289_amount_too_low);
            dialog.show(getFragmentManager(), "infoDialog");
            return;
        }
        CMD1289.instantSale(this, Integer.toString(resourceType), Long.toString(currAmount));
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        seekBarProgress.setText(Integer.toString(minAmount + progress));
        // The parameter shadows the field, so this reads the progress from the screen's own bar.
        currAmount = this.seekBar.getProgress() + minAmount;
        updateValues();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Swiping is paused while the thumb is dragged so the drag does not switch screens;
        // onStopTrackingTouch turns it back on.
        disableSwipeableBehaviour();
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        enableSwipeableBehaviour();
    }

    @Override
    protected String getUid() {
        // Same number as the class and model names.
        return "1289";
    }

    @Override
    protected void onModelError() {
        // Both sale buttons end up disabled, and only update re-enables them, when the model
        // reports an available offer.
        disableUI();
        UIUtils.disableButton(publishOfferBtn);
        UIUtils.disableButton(instantSaleBtn);
    }
}
