/*
 * Recruitment dialog where a seek bar picks how many units of one type to hire. prepareScreen
 * copies the argument Bundle into fields through setValues, sizes the bar in setSeekBarMax and
 * registers this class as its listener. onProgressChanged then prices the chosen count tier by
 * tier and updates the totals, colours and hire button. The hire button either warns about missing
 * wood or iron or returns a Bundle with the unit type and count through
 * App.navigateBackFromDialog; cancel returns null the same way.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.RecruitUnitsBaseModel;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.UIUtils;

public class UnitRecruitBaseDialog extends SimpleDialogScreen implements SeekBar.OnSeekBarChangeListener {
	public static final String UNIT_TYPE = "unitType";
	public static final String NEEDED_WOOD = "neededWood";
	public static final String NEEDED_IRON = "neededIron";
	public static final String AVAILABLE_WOOD = "availWood";
	public static final String AVAILABLE_IRON = "availIron";
	public static final String IDLE_POPULATION ="idlePopulation";
	public static final String PROVINCE_POPULATION ="provincePopulation";
	public static final String UNIT_VACANCIES ="unitVacancies";
	public static final String UPKEEP_PER_HOUR = "upkeepPerHour";
	public static final String TRAINING_TIME = "trainingHours";
	public static final String POPULATION_PER_UNIT = "pplForOneUnit";
	public static final String UNITS_PER_TR_GROUP ="unitsPerTrGroup";
	public static final String IS_TRANSPORT_AVAILABLE = "isTransportAvailable";
	public static final String MAX_UNITS_PER_TR_GROUP= "maxUnitsPerTrGroup";
	/**
	 * Parallel tier arrays: each of the fromUnitCountArr[i] units costs neededWoodArr[i] wood and
	 * neededIronArr[i] iron. All three must be present, and the cost arrays at least as long as
	 * the count array, because onProgressChanged indexes them together.
	 */
	public static final String NEEDED_WOOD_ARR = "neededWoodArr";
	public static final String NEEDED_IRON_ARR= "neededIronArr";
	public static final String FROM_UNIT_COUNT_ARR ="fromUnitCountArr";
	public static final String AVAILABLE_UNITS ="availableUnits";
	public static final String IS_UNDER_ATTACK = "isUnderAttack";
	public static final String REMAINING_UNITS = "remainingUnits";
	public static final String RECRUIT_UNITS="recruit_units";
	public static final String UNITS_COUNT ="unitsCount";
	private static final String TAG = LogUtils
			.makeLogTag("UnitRecruitBaseDialog");

	private String unitType;
	private long availableWood;
	private long availableIron;
	private long availableUnits;
	private int neededWood;
	private int neededIron;
	private int currNeededWood;
	private int currNeededIron;
	private long idlePopulation;
	private long provincePopulation;
	private int unitVacancies;
	TextView upkeepPerHourField;
	TextView totalPeople;
	TextView totalWood;
	TextView totalIron;
	private float upkeepPerHour; 
	private int pplForOneUnit;
	private int unitsPerTrGroup;
	private int maxUnitsPerTrGroup;
	private String trainingHours;
	private boolean isTransportAvailable;
	private  int[] neededWoodArr;
	private  int[] neededIronArr;
	private  int[] fromUnitCountArr;
	private int remainingUnits;

	TextView seekBarProgress;
	private SeekBar seekBar;

	public UnitRecruitBaseDialog() {
		super();
		mMainLayout = R.layout.unit_recruit_dialog;
		model = new RecruitUnitsBaseModel();

	}

	@Override
	protected void prepareScreen() {
		if (args != null) {
			if (args != null) {
				setValues();
			}
			setTitle(NameUtils.getUnitName(unitType));
			((ImageView) mMainView.findViewById(R.id.unit_icon))
					.setImageResource(IconUtils.getUnitIcon(unitType));
			((TextView) mMainView.findViewById(R.id.needed_wood)).setText(NumberUtils.formatResource(neededWood));
			((TextView) mMainView.findViewById(R.id.needed_iron)).setText(NumberUtils.formatResource(neededIron));

			// The line appears only when the key was supplied, although setValues reads a missing
			// value as 0.
			if (args.containsKey(AVAILABLE_UNITS)) {
				TextView txtAvailableUnits = ((TextView) mMainView.findViewById(R.id.available_units));
				txtAvailableUnits.setText(String.format(getRealString(R.string.ui_recruit_available), Long.toString(availableUnits)));
				txtAvailableUnits.setVisibility(View.VISIBLE);
			}

			((TextView) mMainView.findViewById(R.id.hours_per_training_group))
			.setText(trainingHours);
			seekBarProgress = (TextView) mMainView
					.findViewById(R.id.seekbar_curr);
			seekBar = (SeekBar) mMainView.findViewById(R.id.seek_bar);
			boolean isUnderAttack = args.getBoolean(IS_UNDER_ATTACK);
			// The listener is attached here, before the totals views below are looked up, so no
			// progress change may fire until prepareScreen returns.
			setSeekBarMax(isUnderAttack);
			upkeepPerHourField = (TextView) mMainView
					.findViewById(R.id.upkeep_per_hour);

			totalPeople = (TextView) mMainView
					.findViewById(R.id.total_people);
			totalPeople.setText("0");
			totalWood = (TextView) mMainView
					.findViewById(R.id.total_wood);
			totalWood.setText("0");
			totalIron = (TextView) mMainView
					.findViewById(R.id.total_iron);
			totalIron.setText("0");
			
			Button hireBtn = (Button) mMainView
					.findViewById(R.id.hire_btn);
			hireBtn.setOnClickListener(mClickListener);
			// Stays disabled until onProgressChanged sees at least one unit selected.
			UIUtils.disableButton(hireBtn);

			Button cancelBtn = (Button) mMainView
					.findViewById(R.id.cancel_btn);
			cancelBtn.setOnClickListener(mClickListener);
		}
	}

    /**
     * Branches are tried in order. Under attack, with unitsPerTrGroup 10: maxUnitsPerTrGroup 8
     * gives 8; maxUnitsPerTrGroup 12 with remainingUnits 4 gives 4; otherwise 10. Otherwise the
     * maximum is maxUnitsPerTrGroup when it is below unitVacancies and either transport is
     * available or the current settlement is the capital, else unitVacancies.
     */
    private void setSeekBarMax(boolean isUnderAttack) {
        TextView seekBarMax = (TextView) mMainView.findViewById(R.id.seekbar_max);
        if (isUnderAttack) {
            if (maxUnitsPerTrGroup < unitsPerTrGroup) {
                updateSeekBar(maxUnitsPerTrGroup, seekBarMax);
            } else if (remainingUnits < unitsPerTrGroup) {
                updateSeekBar(remainingUnits, seekBarMax);
            } else {
                updateSeekBar(unitsPerTrGroup, seekBarMax);
            }
        } else {
            if ((maxUnitsPerTrGroup < unitVacancies && isTransportAvailable) || (App.currentSettlementType == App.SettlementType.CAPITAL && maxUnitsPerTrGroup < unitVacancies)){
                updateSeekBar(maxUnitsPerTrGroup, seekBarMax);
            } else {
                updateSeekBar(unitVacancies, seekBarMax);
            }
        }
        seekBar.setOnSeekBarChangeListener(this);
    }

    /**
     * Keeps the bar's maximum and the max label in step.
     */
    private void updateSeekBar(int valueUnits, TextView seekBarMax) {
        seekBar.setMax(valueUnits);
        seekBarMax.setText(Integer.toString(valueUnits));
    }

    /**
     * Missing numeric keys read as 0 or false and missing arrays as null, following Bundle's
     * getters.
     */
    private void setValues() {
		unitType = args.getString(UNIT_TYPE);
		availableWood = args.getLong(AVAILABLE_WOOD);
		availableIron = args.getLong(AVAILABLE_IRON);
		idlePopulation = args.getLong(IDLE_POPULATION);
		provincePopulation = args.getLong(PROVINCE_POPULATION);
		unitVacancies = args.getInt(UNIT_VACANCIES);
		neededWood = args.getInt(NEEDED_WOOD);
		neededIron = args.getInt(NEEDED_IRON);
		upkeepPerHour = args.getFloat(UPKEEP_PER_HOUR);
		trainingHours = args.getString(TRAINING_TIME); 
		pplForOneUnit = args.getInt(POPULATION_PER_UNIT);
		unitsPerTrGroup = args.getInt(UNITS_PER_TR_GROUP);
		isTransportAvailable = args.getBoolean(IS_TRANSPORT_AVAILABLE);
		maxUnitsPerTrGroup = args.getInt(MAX_UNITS_PER_TR_GROUP);
		neededWoodArr = args.getIntArray(NEEDED_WOOD_ARR);
		neededIronArr = args.getIntArray(NEEDED_IRON_ARR);
		fromUnitCountArr = args.getIntArray(FROM_UNIT_COUNT_ARR);
		availableUnits = args.getLong(AVAILABLE_UNITS);
		remainingUnits = args.getInt(REMAINING_UNITS);
	}

	@Override
	protected void onLoad() {

	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.hire_btn:
			 onHireUnits();
			break;
		case R.id.cancel_btn:
			 onCancel();
			break;
		}
	}

	/**
	 * A wood or iron shortage blocks hiring only when transport is unavailable; with transport the
	 * hire goes ahead, and onProgressChanged has already switched the button to the move-and-hire
	 * text. A count of 0 does nothing.
	 */
	private void onHireUnits() {
		if (currNeededWood > availableWood && ! isTransportAvailable) {
			InfoDialog dialog;
			dialog = InfoDialog
					.newInstance(
							R.drawable.img_stop,
							getRealString(R.string.ui_warning),
							R.string.recruit_unit_dialog_not_enough_wood);
			dialog.show(getFragmentManager(), "infoDialog");
			} else if (currNeededIron > availableIron && !isTransportAvailable) {
			InfoDialog dialog;
			dialog = InfoDialog
					.newInstance(
							R.drawable.img_stop,
							getRealString(R.string.ui_warning),
							R.string.recruit_unit_dialog_not_enough_iron);
			dialog.show(getFragmentManager(), "infoDialog");
		} else if (seekBar.getProgress() != 0){
			Bundle result = new Bundle();
			result.putString("result", RECRUIT_UNITS);
			result.putString(UNIT_TYPE, unitType);
			result.putInt(UNITS_COUNT, seekBar.getProgress());
			App.navigateBackFromDialog(this, result);
		}
			
	}

	private void onCancel() {
		App.navigateBackFromDialog(this, null);
	}

	@Override
	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Adds whole tiers until reaching the one that contains the selected count, then only the
		// part of it needed. Example: tier sizes {5, 10}, wood {100, 150}, progress 8. Tier 0 adds
		// 5 × 100 = 500 with aggCount 5; tier 1 holds unit 8 and adds (8 - 5) × 150 = 450, giving
		// 950. A count beyond all tiers is priced for the tier units only.
		currNeededWood = 0;
		currNeededIron = 0;
		int aggCount = 0;
		int wood = 0;
		int iron = 0;
		for (int i = 0; i< fromUnitCountArr.length; i++) {
			wood = neededWoodArr[i];
			iron = neededIronArr[i];
			
			if (fromUnitCountArr[i] + aggCount >= progress) {
				currNeededWood += (progress - aggCount) * wood;
				currNeededIron += (progress - aggCount) * iron;
				break;
			} else {
				aggCount += fromUnitCountArr[i];
				currNeededWood += fromUnitCountArr[i] * wood;
				currNeededIron += fromUnitCountArr[i] * iron;
			}

		}

		seekBarProgress.setText(Integer.toString(progress));
		// Rounded to hundredths, then shown with one decimal in the default locale: 3 units at
		// 1.25 give 375, then 3.75, shown as 3.8.
		upkeepPerHourField.setText(String.format("%.1f", (float)(Math.round(progress *  upkeepPerHour * 100))/100));
		totalWood.setText(NumberUtils.formatResource(currNeededWood));
		totalIron.setText(NumberUtils.formatResource(currNeededIron));
		totalPeople.setText(NumberUtils.formatResource(pplForOneUnit * progress));
		Button btnHire = (Button) mMainView.findViewById(R.id.hire_btn);
		
		// A shortage only swaps the label to the move-and-hire string; it does not disable the
		// button.
		if (currNeededWood > availableWood ||  currNeededIron > availableIron  ) {
			btnHire.setText(R.string.ui_move_hire);
		} else {
			btnHire.setText(R.string.ui_hire);
		}

		// The people total turns red when it exceeds the idle population (for an upgrade, the
		// units that can be upgraded).
		if (pplForOneUnit * progress > idlePopulation) { 
			totalPeople.setTextColor(getResources().getColor(
					R.color.TextColorRed));	
		} else {
			totalPeople.setTextColor(getResources().getColor(
					R.color.TextColorBlack));
		}
		
		// Any count of one or more enables hiring, whatever the resource or population checks
		// above show.
		if (progress >= 1) {
			UIUtils.enableButton((btnHire));
		} else {
			UIUtils.disableButton((btnHire));	
		}
		
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		
	}

	@Override
	public void update() {

	}
}
