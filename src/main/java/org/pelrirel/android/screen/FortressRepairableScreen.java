package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.UIUtils;

/**
 * Base screen for destructible and repairable global map objects.
 */
public abstract class FortressRepairableScreen extends HomeScreen {
	
	/**
	 * Shown in the footer through NumberUtils.formatResource, and only while isFortressDestroyed
	 * is true.
	 */
	protected int repairCost;
	
	/**
	 * canRepair - indicates whether the player can repair the object
	 * right away.
	 */
	protected boolean canRepair; // if true, we should enable the button immediately
	
	/**
	 * canMoveAndRepair - indicates whether the player can move the castle
	 * to the object's tile and repair it there. If true, the button is
	 * labelled differently.
	 */
	protected boolean canMoveAndRepair;
	
	/**
	 * isFortressDestroyed - true when the object is in such a state that
	 * it can be repaired. False if it's completely undamaged.
	 */
	protected boolean isFortressDestroyed; 
	

	public FortressRepairableScreen() {
		super();
		// This footer layout must contain R.id.button_repair and R.id.repair_cost, because
		// setFooterListeners and updateFooter look both of them up.
		mFooterLayout = R.layout.repair_fortress_footer;
	}
	
	@Override
	protected void drawScreenContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.drawScreenContent(inflater, container, savedInstanceState);
		// The footer starts hidden and is shown only once updateFooter finds a repairable state.
		hideActionBar();
	}

	/**
	 * Parses the response for information such as repair cost and what the object's
	 * state is, etc.
	 */
	protected abstract void parseFortressInfo();

	protected abstract void repairFortress();

	@Override
	protected void setFooterListeners(View view) {
		final Button repairBtn = (Button) view.findViewById(R.id.button_repair);
		repairBtn.setOnClickListener(mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		if (viewId == R.id.button_repair) {
			repairFortress();
			App.forceRefreshHostActivity();
		}
	}

	@Override
	protected void prepareScreen() {
		mListItems.clear();
		addListItems();
	}

	@Override
	public void update() {	
		super.update();
		// Without a model the flags are not re-parsed and the footer keeps its previous state.
		if (model != null) {
			parseFortressInfo();
			updateFooter();
		}
	}
	
	/**
	 * Updates the footer with cost and button label and state
	 */
	protected void updateFooter() {
		final int repairStringId = R.string.io_constructions_str_repair;
		if (isFortressDestroyed) {
			showActionBar();
			final String formattedRepairCost = NumberUtils.formatResource(repairCost);
			final TextView repairCostTxt = (TextView) mFooter.findViewById(R.id.repair_cost);
			repairCostTxt.setText(formattedRepairCost);
			
			final Button repairButton = (Button) mFooter.findViewById(R.id.button_repair);
			// canRepair wins over canMoveAndRepair when both are true, so the plain repair label
			// is used.
			if (canRepair) {
				UIUtils.enableButton(repairButton);
				repairButton.setText(repairStringId);
			}
			else if (canMoveAndRepair) {
				// Can't repair from here, but the castle can be moved to the
				// object's location and repair it from there.
				UIUtils.enableButton(repairButton);
				repairButton.setText(R.string.io_constructions_str_move_and_repair);
			}
			else
			{
				// When neither repair option is possible, the button is disabled but still
				// labelled.
				UIUtils.disableButton(repairButton);
				// The label of the disabled button depends on whether the capital is the current settlement.
				final boolean isInCapital = App.currentSettlementType == App.SettlementType.CAPITAL;
				repairButton.setText(isInCapital ? repairStringId : R.string.io_constructions_str_move_and_repair);
			}
		} else {
			// An undamaged object gets no footer.
			hideActionBar();
		}
	}
}
