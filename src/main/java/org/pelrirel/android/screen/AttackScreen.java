/*
 * Base screen where the player picks how many of each unit to send in an attack, plus a formation,
 * before a subclass performs the next step. The constructor builds the model from the subclass and
 * hands per-item selection to an ArmySelectionController keyed on unit_id and unit_count.
 * prepareScreen wires that controller to the footer views. Each update takes the unit list from
 * the model, resets all selections to zero and refreshes the cargo and pillage totals. Those
 * totals are recomputed whenever the controller reports a change. The Next button checks the
 * selection against the minimum army rules before calling doNextStep.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.AttackPlayerBaseModel;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.AttackPlayerFirstStep_1188_Model;
import org.pelrirel.android.utils.NameUtils;
import org.pelrirel.android.utils.NumberUtils;

public abstract class AttackScreen extends ArmySelectionController.ArmySelectionScreen implements
		ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener {
	public static final String ARG_PLAYER_NAME = "player_name";
	public static final String ARG_LOCATION = "location";
	public static final String SW_PREFIX = "C";

	private ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;
	protected ArmySelectionController mArmySelectionController;

	protected TextView mTextViewCargo;
	protected TextView mTextViewPillage;
	/**
	 * Formation code for the attack; starts at 1, matching the label prepareScreen puts on the
	 * formation button.
	 */
	protected int selectedFormation = 1;
	/**
	 * Formation codes in the order shown by the last picker dialog, so a picked index can be
	 * turned back into a code.
	 */
	private ArrayList<Integer> formationsArrayListPosition = new ArrayList<Integer>();
	private Button mButtonFormation;
	private View mContainerFormation;

	public AttackScreen() {
		model = createModel();
		mGridItemLayout = R.layout.grid_view_army_counts;
		mFooterLayout = R.layout.scr1188_footer;
		mArmySelectionController = new ArmySelectionController(this,
				"unit_id", "unit_count");
		mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
		mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
		setBehaviour(mSwipeableBehaviour);
	}

	protected abstract BaseModel createModel();

	@Override
	protected abstract void onLoad();

	@Override
	protected void prepareScreen() {
		mButtonFormation = (Button) mFooter
				.findViewById(R.id.scr1188_button_formation);
		mButtonFormation.setText(getRealString(NameUtils.getFormation(1)));
		mContainerFormation = mFooter
				.findViewById(R.id.scr1188_container_formation);
		mTextViewCargo = (TextView) mFooter
				.findViewById(R.id.scr1188_textview_max_cargo);
		mTextViewPillage = (TextView) mFooter
				.findViewById(R.id.scr1188_textview_pillage);
		mTextViewCargo.setText("0");
		mTextViewPillage.setText("0");

		mArmySelectionController.controlSeekBar(mFooter
				.findViewById(R.id.seek_bar_container));
		mArmySelectionController.controlResetButton(mFooter
				.findViewById(R.id.scr1188_button_reset));
		mArmySelectionController.controlAllButton(mFooter
				.findViewById(R.id.scr1188_button_all));
		mArmySelectionController.controlNextButton(mFooter
				.findViewById(R.id.scr1188_button_next));
		mArmySelectionController.addViewToHideOnSeekBarShow(mFooter
				.findViewById(R.id.scr1188_container_controls));

		((Button) mFooter.findViewById(R.id.scr1188_button_next))
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						tryDoNextStep();
					}
				});
		mButtonFormation.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBtnFormationClick();
			}
		});
	}

	protected void tryDoNextStep() {
		long countSelected = 0;
		boolean hasLessThanFive = false;
		boolean hasSWUnits = false;
		// Reads the model's units, the same list that update assigns to mListItems.
		for (ModelItem item : ((AttackPlayerBaseModel) model).units) {
			if (item.getInt(ArmySelectionController.SELECTED) > 0
					&& item.getInt(ArmySelectionController.SELECTED) < 5) {
				hasLessThanFive = true;
				// Only a type with 1 to 4 selected reaches here, so hasSWUnits marks a small group
				// whose id starts with SW_PREFIX.
				if (item.getString("unit_id").startsWith(SW_PREFIX)) {
					hasSWUnits = true;
				}
			}
			countSelected = countSelected
					+ item.getInt(ArmySelectionController.SELECTED);
		}
		// The cast requires the subclass's model to be an AttackPlayerFirstStep_1188_Model.
		final int minimumArmy = getMinimumArmy((AttackPlayerFirstStep_1188_Model) model);
		// && binds tighter than ||, so this passes when the total reaches the minimum with no type
		// at 1 to 4 selected, or when any such small group has an SW_PREFIX id. Example with
		// minimum 200: 250 selected, including 3 of one type, fails with the small-group message
		// unless that type's id starts with C.
		if (countSelected >= minimumArmy && !hasLessThanFive || hasSWUnits) {
			doNextStep();
		} else {
			String message;
			// The small-group message takes priority over the under-minimum one when both apply.
			if (hasLessThanFive) {
				message = getRealString(R.string.io_attack_str_pod50);
			} else {
				message = getUnderMinimumErrorMsg(minimumArmy);
			}
			showNegativeFeedback(message);
		}
	}

	protected String getUnderMinimumErrorMsg(int minimumArmy) {
		return String.format(getRealString(R.string.io_allarmy_str_error_minimal),
				String.valueOf(minimumArmy));
	}

	protected int getMinimumArmy(AttackPlayerFirstStep_1188_Model model) {
		int minimumArmy;
		// Nomads need 400 units selected, all other races 200.
		if (App.getRace() == App.RaceType.NOMAD) {
			minimumArmy = 400;
		} else {
			minimumArmy = 200;
		}
		return minimumArmy;
	}

	protected abstract void doNextStep();

	@Override
	public void update() {
		setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");
		AttackPlayerBaseModel mdl = (AttackPlayerBaseModel) model;
		if (mdl.isFormationEnabled) {
			mContainerFormation.setVisibility(View.VISIBLE);
		} else {
			mContainerFormation.setVisibility(View.GONE);
		}
		// Assigned before the reset because the controller resets the screen's mListItems. The
		// reset runs before super.update so the grid draws with zero selections and the totals
		// below show 0.
		mListItems = mdl.units;
		mArmySelectionController.resetSelectedCounts();
		super.update();
		updateMaxCargoAndPillageFields();
		updateButtons();
	}

	private void updateButtons() {
		// With no units, the reset, all and next buttons are disabled.
		if (mListItems.isEmpty()) {
			mArmySelectionController.disableFooterButtons();
		} else {
			mArmySelectionController.enableFooterButtons();
		}
	}

	private void updateMaxCargoAndPillageFields() {
		// Sums each selected type's per-unit value times its count: 10 units with capacity 25.5
		// plus 4 with capacity 100 give 255 + 400 = 655, which is rounded and shown with space
		// grouping.
		double pillage = 0;
		double cargo = 0;
		for (ModelItem item : mListItems) {
			int selected = item
					.getInt(ArmySelectionController.SELECTED);
			if (selected > 0) {
				pillage = pillage + item.getDouble("pillage_strength")
						* selected;
				cargo = cargo + item.getDouble("carrying_capacity") * selected;
			}
		}
		mTextViewCargo.setText(NumberUtils.formatNumberWithSpaces(Long
				.valueOf(Math.round(cargo))));
		mTextViewPillage.setText(NumberUtils.formatNumberWithSpaces(Long
				.valueOf(Math.round(pillage))));
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Opens the slider for the tapped cell; the controller highlights it and hides the footer
		// controls.
		mArmySelectionController.selectItem(position);
	}

	@Override
	public void prepareItem(View view, int position, ModelItem item) {
		mArmySelectionController.prepareGridItem(view, position, item);
	}

	@Override
	public IconTag createTagForItem(View view, ModelItem item) {
		return mArmySelectionController.createIconTagForItem(view, item);
	}

	@Override
	public void onArmySelectionUpdated() {
		updateMaxCargoAndPillageFields();
	}

	@Override
	public void onDialogClosed(Bundle result) {
		// A dialog that returns no result changes nothing.
		if (result == null) {
			return;
		}
		String dialogName = result.getString("dialog_name");
		if (dialogName != null && dialogName.equals("pickerDialog")) {
			int selectedItem = result.getInt("resultIndex");
			// resultIndex is a position in the list shown by onBtnFormationClick; the parallel
			// list maps it back to a formation code.
			int selectedElement = formationsArrayListPosition.get(selectedItem);
			selectedFormation = selectedElement;
			int selectedStringID = NameUtils.getFormation(selectedElement);
			mButtonFormation.setText(getRealString(selectedStringID));
		}
	}

	private void onBtnFormationClick() {
		AttackPlayerBaseModel mdl = (AttackPlayerBaseModel) model;
		ArrayList<String> formationsArrayList = new ArrayList<String>();
		// Cleared so positions line up with the list built below, even if the formations changed
		// since the dialog was last opened.
		formationsArrayListPosition.clear();
		for (int i = 0; i < mdl.formations.size(); i++) {
			int formationCode = Integer.parseInt(mdl.formations.get(i));
			int formationStringID = NameUtils.getFormation(formationCode);
			formationsArrayListPosition.add(formationCode);
			formationsArrayList.add(getRealString(formationStringID));
		}
		// 2500 is the picker dialog's screen id
		App.navigate(
				Integer.valueOf(2500),
				PickerDialog
						.createArgumentsBundle(
								getRealString(R.string.scr1188_change_formation),
								getRealString(R.string.ui_empty_string),
								getRealString(R.string.ui_set),
								formationsArrayList));
	}

	/**
	 * Maps unit_id to the selected count as a string, leaving out types with nothing selected; a
	 * repeated unit_id keeps the later count.
	 */
	protected Map<String, String> getSelectedUnits() {
		Map<String, String> typeToCount = new HashMap<String, String>();
		for (ModelItem unit : mListItems) {
			int selected = unit
					.getInt(ArmySelectionController.SELECTED);
			String type = unit.getString("unit_id");
			if (selected > 0) {
				typeToCount.put(type, String.valueOf(selected));
			}
		}
		return typeToCount;
	}

	@Override
	public String getEmptyText() {
		String message = getRealString(R.string.io_allarmy_str_no_army);
		return message;
	}

	protected void clearSliderSelection() {
		// Closes the slider without saving its value, then sets all counts to zero and refreshes
		// the grid and totals.
		mArmySelectionController.applySlider(true);
		mArmySelectionController.resetItems();
	}
}
