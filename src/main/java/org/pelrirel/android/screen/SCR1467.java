/*
 * Attack screen built on SCR1188's army selection. It reuses the MDL1188 model and the parent
 * footer but hides the pillage fields. The ATTACK_TYPE argument sets the footer button label, and
 * the "location" argument gives the province id. onLoad asks CMD1467 to load that province,
 * doNextStep sends the selected units along with the type, and the update after a send navigates
 * to screen 1178. Moving to the next or previous province reloads the screen and clears the slider
 * selection.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1467;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.model.MDL1188;
import org.pelrirel.android.model.gen.AttackPlayerFirstStep_1188_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1467 extends SCR1188 {

	public static final String ATTACK_TYPE = "attack_type";
	/**
	 * Values of the ATTACK_TYPE argument. doNextStep passes the number to CMD1467.send as a
	 * string.
	 */
	public static final int SIEGE = 0;
	public static final int TURN_INTO_VASSAL = 1;
	public static final int ANNEX = 2;

	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("SCR1467");

	private boolean sendingAttack = false;
	private int attackType;

	public SCR1467() {
		title = R.string.scr1467_title;
	}

	@Override
	protected BaseModel createModel() {
		return new MDL1188();
	}

	@Override
	public void onProvinceRequestNext() {
		App.swipeNext();
		onLoad();
		clearSliderSelection();
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		onLoad();
		clearSliderSelection();
	}

	@Override
	protected void onLoad() {
		Bundle args = getArguments();
		// "location" is required: the arguments are read here without a null check.
		String provinceId = args.getString("location");
		// Drops any pending send, so the update that answers this load redraws the screen instead
		// of navigating away.
		sendingAttack = false;
		CMD1467.load(this, provinceId);
	}

	@Override
	protected void prepareScreen() {
		super.prepareScreen();
		Bundle args = getArguments();
		attackType = args.getInt(ATTACK_TYPE);
		updateAttackButton();
		TextView pillageText = (TextView) mFooter
				.findViewById(R.id.scr1188_text_pillage);
		pillageText.setVisibility(View.GONE);
		TextView pillageValueText = (TextView) mFooter
				.findViewById(R.id.scr1188_textview_pillage);
		pillageValueText.setVisibility(View.GONE);
	}

	private void updateAttackButton() {
		Button btnNext = (Button) mFooter.findViewById(R.id.scr1188_button_next);
		int btnText;
		switch (attackType) {
		case SIEGE:
			btnText = R.string.attack;
			break;
			
		case TURN_INTO_VASSAL:
			btnText = R.string.io_common_words_str_vassal;
			break;
			
		case ANNEX:
			btnText = R.string.io_allarmy_str_annex;
			break;
			
		// An unknown type falls back to the siege label.
		default:
			btnText = R.string.attack;
		}
		btnNext.setText(btnText);
	}

	@Override
	protected void doNextStep() {
		Bundle arguments = getArguments();
		if (arguments != null) {
			String provinceId = arguments
					.getString("location");
			// Reads the attack type from the arguments again rather than from the field; both come
			// from the same key.
			int attackType = arguments.getInt(ATTACK_TYPE);
			// Set before sending, so the update that answers the send takes the navigation branch.
			sendingAttack = true;
			Map<String, String> selectedUnits = getSelectedUnits();
			CMD1467.send(this, provinceId, String.valueOf(attackType),
					selectedUnits);
		}
	}

	@Override
	public void update() {
		if (sendingAttack) {
			sendingAttack = false;
			App.navigate(Integer.valueOf(1178));
		} else {
			super.update();
			// For a siege, an own-province attack count of 10 or more shows a warning. The count
			// is parsed from a string, and the screen is still drawn.
			if (attackType == SIEGE) {
				AttackPlayerFirstStep_1188_Model mdl = (AttackPlayerFirstStep_1188_Model) model;
				if (Integer.parseInt(mdl.ownProvinceAttacksCnt) >= 10)
					showNegativeFeedback(getRealString(R.string.io_attack_str_attack_province_no_resоurces));
			}
		}
	}
	
	@Override
	protected int getMinimumArmy(AttackPlayerFirstStep_1188_Model mdl) {
		int minimumArmy = super.getMinimumArmy(mdl);
		// Tutorial attacks need half the parent's minimum, rounded down by integer division: 25
		// becomes 12.
		if (mdl.isInTutorial) {
			minimumArmy /= 2;
		}
		return minimumArmy;
	}
	
	@Override
	protected String getUnderMinimumErrorMsg(int minimumArmy) {
		AttackPlayerFirstStep_1188_Model mdl = (AttackPlayerFirstStep_1188_Model) model;
		// In the tutorial the message has no number. Otherwise the minimum is formatted into the
		// message template.
		return mdl.isInTutorial ? getRealString(R.string.io_common_words_str_error_minimal_tutorial) :
				String.format(getRealString(R.string.io_allarmy_str_error_minimal), String.valueOf(minimumArmy));
	}

	@Override
	protected String getUid() {
		return "1467";
	}

	@Override
	protected void onModelError() {
		// On a model error, the army selection is reset and the parent redraws the screen before
		// navigating back.
		mArmySelectionController.resetItems();
		super.update();
		App.navigateBack();
	}

}
