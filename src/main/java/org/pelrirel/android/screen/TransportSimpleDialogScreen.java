/*
 * Abstract transport dialog where the player splits a cargo capacity across wood, iron, stone and,
 * optionally, gold, with one seek bar for each. prepareScreen parses the argument Bundle and sets
 * each bar's maximum to the stock on hand. It also wires every bar to onSeekBarUpdate, which
 * clamps the moved bar so the amounts never add up to more than the capacity and then refreshes
 * the labels through updateValues. The transport button passes the chosen amounts as decimal
 * strings to the subclass's doTransportMoveResources. update calls the subclass's navigate once
 * doTransportMoveResourcesInvoked is true. goldSeekVisible and supplyWagonsVisible decide
 * visibility only when read in prepareScreen, so subclasses must set them before it runs.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;

public abstract class TransportSimpleDialogScreen extends SimpleDialogScreen {
    /**
     * Bundle keys, all read with getString; capacity and resource values go through
     * Integer.parseInt, so a missing or non-numeric value throws NumberFormatException.
     */
    public static final String PROVINCE_NUM = "province_num";
    public static final String PROVINCE_ID = "province_id";
    public static final String CAPACITY = "capacity";
    public static final String WOOD = "wood";
    public static final String IRON = "iron";
    public static final String STONE = "stone";
    public static final String GOLD = "gold";
    public static final String SUPPLY_WAGONS = "supply_wagons";
    private static final String TAG = LogUtils
            .makeLogTag("TransportSimpleDialogScreen");

    private int minValueSeek = 0;
    private TextView viewWood;
    private TextView viewIron;
    private TextView viewStone;
    private TextView viewGold;
    private TextView viewCapacity;
    private int progressWood;
    private int progressIron;
    private int progressStone;
    private int progressGold;
    /**
     * capacityTotal is the cargo limit from CAPACITY; capacityLeft is what the current selection
     * leaves and is pinned to 0 whenever a bar has been clamped.
     */
    private int capacityTotal;
    private int capacityLeft;
    /**
     * Read only by update; nothing in this class sets it.
     */
    protected boolean doTransportMoveResourcesInvoked = false;
    protected String provinceId;
    /**
     * When false, the supply wagon label or the gold bar and its counter are hidden, and gold
     * counts as 0 in every sum and in the transport request.
     */
    protected boolean supplyWagonsVisible;
    protected boolean goldSeekVisible;
    private SeekBar seekBarWood;
    private SeekBar seekBarIron;
    private SeekBar seekBarStone;
    private SeekBar seekBarGold;

    public TransportSimpleDialogScreen() {
        super();
        mMainLayout = R.layout.dialog_transport;
    }

    public abstract void setDialogTitle(String provinceName);

    public abstract void doTransportMoveResources(String wood, String iron,
                                                  String stone, String gold);

    public abstract void navigate();

    /**
     * View lookups and listener wiring happen first; with no arguments nothing else is done and
     * capacityTotal stays 0.
     */
    @Override
    protected void prepareScreen() {
        seekBarWood = (SeekBar) mMainView
                .findViewById(R.id.dialog_transport_seekbar_wood);
        seekBarIron = (SeekBar) mMainView
                .findViewById(R.id.dialog_transport_seekbar_iron);
        seekBarStone = (SeekBar) mMainView
                .findViewById(R.id.dialog_transport_seekbar_stone);
        seekBarGold = (SeekBar) mMainView
                .findViewById(R.id.dialog_transport_seekbar_gold);

        setUpEventListenerForSeekBar(seekBarWood);
        setUpEventListenerForSeekBar(seekBarIron);
        setUpEventListenerForSeekBar(seekBarStone);
        setUpEventListenerForSeekBar(seekBarGold);

        viewWood = (TextView) mMainView.findViewById(R.id.dialog_transport_wood_progress);
        viewIron = (TextView) mMainView.findViewById(R.id.dialog_transport_iron_progress);
        viewStone = (TextView) mMainView.findViewById(R.id.dialog_transport_stone_progress);
        viewGold = (TextView) mMainView.findViewById(R.id.dialog_transport_gold_progress);
        viewCapacity = (TextView) mMainView.findViewById(R.id.dialog_transport_capacity_left);

        mMainView.findViewById(R.id.dialog_transport_btn_transport).setOnClickListener(mClickListener);
        args = getArguments();
        if (args != null) {
            setDialogTitle(args.getString(PROVINCE_NUM));
            provinceId = args.getString(PROVINCE_ID);
            capacityTotal = Integer.parseInt(args.getString(CAPACITY));
            int woodTotal = Integer.parseInt(args.getString(WOOD));
            int ironTotal = Integer.parseInt(args.getString(IRON));
            int stoneTotal = Integer.parseInt(args.getString(STONE));
            setSupplyWagons(supplyWagonsVisible);
            // These initial calls compute capacityLeft and fill the labels before any maximum is
            // set.
            onSeekBarUpdate(seekBarWood, minValueSeek);
            onSeekBarUpdate(seekBarIron, minValueSeek);
            onSeekBarUpdate(seekBarStone, minValueSeek);
            // Each maximum is that resource's stock, so one bar can't request more than is held;
            // the shared capacity is enforced separately in onSeekBarUpdate.
            seekBarWood.setMax(woodTotal);
            seekBarIron.setMax(ironTotal);
            seekBarStone.setMax(stoneTotal);
            ((TextView) mMainView.findViewById(R.id.dialog_transport_amountwood))
                    .setText(NumberUtils.formatNumberWithSpaces(woodTotal));
            ((TextView) mMainView.findViewById(R.id.dialog_transport_amountiron))
                    .setText(NumberUtils.formatNumberWithSpaces(ironTotal));
            ((TextView) mMainView.findViewById(R.id.dialog_transport_amountstone))
                    .setText(NumberUtils.formatNumberWithSpaces(stoneTotal));
            // When visible, this parses GOLD and refreshes the totals with gold included.
            setUpGoldBarVisibility(goldSeekVisible);
        }
    }

    @Override
    protected void dispatchClick(int id) {
        // Amounts come from the progress fields kept by onSeekBarUpdate; hidden gold is sent as
        // "0". If all four are zero, a nested warning is shown instead of the transport call.
        switch (id) {
            case R.id.dialog_transport_btn_transport:
                String wood = Integer.toString(progressWood);
                String iron = Integer.toString(progressIron);
                String stone = Integer.toString(progressStone);
                String gold = goldSeekVisible ? Integer.toString(progressGold) : "0";
                boolean isResourceSelected = isResourceSelected(wood, iron, stone, gold);
                if (!isResourceSelected) {
                    showNegativeFeedbackAsNestedDialog(R.string.io_transport_str_select_resources_to_transport);
                } else {
                    doTransportMoveResources(wood, iron, stone, gold);
                }
                break;
        }
    }

    /**
     * Works because Integer.toString renders zero exactly as "0"; true when at least one amount is
     * non-zero.
     */
    private boolean isResourceSelected(String wood, String iron, String stone, String gold) {
        return !(wood.equals("0") && iron.equals("0") && stone.equals("0") && gold.equals("0"));
    }

    @Override
    protected abstract void onLoad();

    @Override
    public void update() {
        if (doTransportMoveResourcesInvoked) {
            navigate();
        }
    }

    /**
     * Only onProgressChanged does work, forwarding both user drags and programmatic setProgress
     * calls to onSeekBarUpdate.
     */
    private void setUpEventListenerForSeekBar(SeekBar seekBar) {
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress,
                                          boolean fromUser) {
                onSeekBarUpdate(seekBar, progress);
            }
        });
    }

    /**
     * Reads all bars fresh, then for the moved bar either accepts its value or, if the sum tops
     * capacityTotal, cuts it to what the others leave. Example: capacity 100, wood 30, iron 50,
     * stone dragged to 40 gives 120, so stone becomes 100 - 50 - 30 = 20 and capacityLeft 0. The
     * setProgress call fires onProgressChanged again, and that nested call sees exactly 100 and
     * takes the else branch.
     */
    private void onSeekBarUpdate(SeekBar seekBar, int progress) {
        progressWood = seekBarWood.getProgress();
        progressIron = seekBarIron.getProgress();
        progressStone = seekBarStone.getProgress();
        // A hidden gold bar counts as 0, so its progress never uses capacity.
        progressGold = goldSeekVisible ? seekBarGold.getProgress() : 0;
        int capacity = progressWood + progressIron + progressStone + progressGold;

        switch (seekBar.getId()) {
            case R.id.dialog_transport_seekbar_wood:
                if (capacity > capacityTotal) {
                    progressWood = capacityTotal - progressIron - progressStone
                            - progressGold;
                    capacityLeft = 0;
                    seekBar.setProgress(progressWood);
                } else {
                    progressWood = progress;
                    capacityLeft = capacityTotal - capacity;
                }
                break;

            case R.id.dialog_transport_seekbar_iron:
                if (capacity > capacityTotal) {
                    progressIron = capacityTotal - progressWood - progressStone
                            - progressGold;
                    capacityLeft = 0;
                    seekBar.setProgress(progressIron);
                } else {
                    progressIron = progress;
                    capacityLeft = capacityTotal - capacity;
                }
                break;

            case R.id.dialog_transport_seekbar_stone:
                if (capacity > capacityTotal) {
                    progressStone = capacityTotal - progressIron - progressWood
                            - progressGold;
                    capacityLeft = 0;
                    seekBar.setProgress(progressStone);
                } else {
                    progressStone = progress;
                    capacityLeft = capacityTotal - capacity;
                }
                break;

            case R.id.dialog_transport_seekbar_gold:
                if (capacity > capacityTotal) {
                    progressGold = capacityTotal - progressIron - progressWood
                            - progressStone;
                    capacityLeft = 0;
                    seekBar.setProgress(progressGold);
                } else {
                    progressGold = progress;
                    capacityLeft = capacityTotal - capacity;
                }
                break;
        }

        updateValues();
    }

    /**
     * Shows numbers with space-grouped digits; the capacity label is red when nothing is left
     * (capacityLeft 0) and black otherwise.
     */
    public void updateValues() {
        viewCapacity.setText(getRealString(R.string.scr1287_capacity_left)
                + " " + NumberUtils.formatNumberWithSpaces(capacityLeft));
        viewWood.setText(NumberUtils.formatNumberWithSpaces(progressWood));
        viewIron.setText(NumberUtils.formatNumberWithSpaces(progressIron));
        viewStone.setText(NumberUtils.formatNumberWithSpaces(progressStone));
        viewGold.setText(NumberUtils.formatNumberWithSpaces(progressGold));

        if (capacityLeft > 0) {
            viewCapacity.setTextColor(getResources().getColor(
                    R.color.TextColorBlack));
        } else {
            viewCapacity.setTextColor(getResources().getColor(
                    R.color.TextColorRed));
        }
    }

    /**
     * SUPPLY_WAGONS is parsed only when the label is shown; otherwise the label is set GONE and
     * the key is never read.
     */
    private void setSupplyWagons(boolean setVisibility) {
        TextView supplyWagons = (TextView) mMainView.findViewById(R.id.dialog_transport_wagons);
        if (setVisibility) {
            supplyWagons.setText(getRealString(R.string.scr1287_supply_wagons)
                    + " "
                    + NumberUtils.formatNumberWithSpaces(Integer.parseInt(args.getString(SUPPLY_WAGONS))));
        } else {
            supplyWagons.setVisibility(View.GONE);
        }

    }

    /**
     * GOLD is read only in the visible branch; otherwise both the gold counter container and the
     * bar are set GONE.
     */
    private void setUpGoldBarVisibility(boolean setVisibility) {
        if (setVisibility) {
            int goldAmount = Integer.parseInt(args.getString(GOLD));
            ((TextView) mMainView.findViewById(R.id.dialog_transport_amountgold)).setText(NumberUtils.
                    formatNumberWithSpaces(goldAmount));
            onSeekBarUpdate(seekBarGold, minValueSeek);
            seekBarGold.setMax(goldAmount);
        } else {
            mMainView.findViewById(R.id.dialog_transport_gold_progress_container).setVisibility(View.GONE);
            mMainView.findViewById(R.id.dialog_transport_seekbar_gold).setVisibility(View.GONE);
        }
    }
}
