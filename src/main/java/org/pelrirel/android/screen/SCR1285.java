/*
 * Shows a gold transfer to an alliance member. onLoad asks CMD1285 to load MDL1285, and update()
 * fills the labels and the gold slider from the model's totals and its ally item. Tapping the ally
 * label opens a picker of member names, and onDialogClosed maps the chosen index back into
 * mdl.allianceMembers to switch the recipient. The send button sets cmdSent and calls
 * CMD1285.doSend with the chosen member id and the slider amount, so the next update() navigates
 * to screen 1284 instead of redrawing.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1285;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1285;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1285 extends SimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1285");
	TextView receive_more;
	TextView send_more;
	TextView supply_waggons;
	TextView slider_min;
	TextView slider_max;
	TextView others_receive_more;
	TextView taxed_gold;
	TextView gold_will_arrive;
	/**
	 * Subtracted from the slider value for the arrival preview; if taxed_gold does not parse, it
	 * keeps its earlier value, which is 0 at first.
	 */
	private int intTaxedGold = 0;
	private TextView playerReceiveMoreTxt;
	private TextView playerTxt;
	private TextView timer;
	private boolean cmdSent = false;

	private String chosenMemberId;

	/**
	 * Amount handed to doSend: update() sets it from the ally's gold_to_arrive, and each slider
	 * move then replaces it with the slider position.
	 */
	private String goldToArrive;
	private String taxedGold;

	public SCR1285() {
		title = R.string.scr1285_title;
		mMainLayout = R.layout.scr1285_main;
		model = new MDL1285();

	}

	@Override
	protected void prepareScreen() {

		playerTxt = (TextView) mMainView.findViewById(R.id.scr1285_ally);
		mMainView.findViewById(R.id.scr1285_btn_send).setOnClickListener(
				mClickListener);
		playerTxt.setOnClickListener(mClickListener);

		receive_more = (TextView) mMainView
				.findViewById(R.id.scr1285_receive_more);
		send_more = (TextView) mMainView.findViewById(R.id.scr1285_send_more);
		supply_waggons = (TextView) mMainView
				.findViewById(R.id.scr1285_supply_waggons);
		slider_min = (TextView) mMainView.findViewById(R.id.slider_min);
		slider_max = (TextView) mMainView.findViewById(R.id.slider_max);
		others_receive_more = (TextView) mMainView
				.findViewById(R.id.scr1285_others_receive_more);
		taxed_gold = (TextView) mMainView.findViewById(R.id.scr1285_taxed_gold);
		gold_will_arrive = (TextView) mMainView
				.findViewById(R.id.scr1285_gold_will_arrive);

	}

	@Override
	protected void onLoad() {
		CMD1285.doLoad(this);
	}

	@Override
	public void update() {
		// Cleared before navigating so that a later update() on this instance draws the screen
		// again.
		if (cmdSent) {
			cmdSent = false;
			App.navigate(1284);
		} else {
			MDL1285 mdl = (MDL1285) model;
			ModelItem ally = mdl.ally;
			// Assigned here rather than in prepareScreen, so setAlly, which onDialogClosed also
			// calls, needs update() to have run once.
			playerReceiveMoreTxt = (TextView) mMainView
					.findViewById(R.id.scr1285_can_receive_more);

			chosenMemberId = ally.getString("ally_id");
			goldToArrive = ally.getString("gold_to_arrive");
			taxedGold = ally.getString("taxed_gold");

			receive_more.setText(mdl.goldToReceive);
			send_more.setText(mdl.goldToSend);
			supply_waggons.setText(mdl.supplyWagons);
			slider_min.setText("0");
			slider_max.setText(mdl.goldToSend);
			others_receive_more.setText(ally.getString("gold_to_receive"));
			taxed_gold.setText(taxedGold);
			gold_will_arrive.setText(goldToArrive);
			try {
				intTaxedGold = Integer.parseInt(taxedGold);
			} catch (Exception e) {
				// do nothing
			}
			setAlly(ally);

			SeekBar seekBar = (SeekBar) mMainView
					.findViewById(R.id.seekBarGold);
			// The slider runs from 0 to goldToSend, the same as the min and max labels; goldToSend
			// must be a decimal integer string because this parse has no guard.
			seekBar.setMax(Integer.parseInt(mdl.goldToSend));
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
					others_receive_more.setText(Integer.toString(progress));
					// Example: progress 500 with intTaxedGold 50 shows 450 arriving, while
					// goldToArrive below becomes "500".
					gold_will_arrive.setText(Integer.toString(progress - intTaxedGold));
					// Kept as the amount the send button sends, so the chosen gold goes out and
					// the tax comes off on arrival.
					goldToArrive = Integer.toString(progress);
				}
			});

			timer = (TextView) mMainView.findViewById(R.id.scr1285_time);
			timer.setText(ally.getString("time"));
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1285_ally:
			MDL1285 mdl = (MDL1285) model;
			// Names are added in mdl.allianceMembers order, so the picker's result index points
			// into the same list in onDialogClosed.
			ArrayList<String> allianceMembers = new ArrayList<String>();
			for (ModelItem ally : mdl.allianceMembers) {
				allianceMembers.add(ally.getString("ally_name"));
			}
			App.navigate(2500, PickerDialog.createArgumentsBundle(
					getRealString(R.string.scr1285_choose_ally), "",
					getRealString(R.string.ui_set), allianceMembers));
			break;
		case R.id.scr1285_btn_send:
			// Set before the command so that the update following the send leads to navigation.
			cmdSent = true;
			CMD1285.doSend(this, chosenMemberId, goldToArrive);
			break;
		}
	}

	@Override
	public void onDialogClosed(Bundle bundle) {
		MDL1285 mdl = (MDL1285) model;
		if (bundle != null) {
			String dialogName = bundle.getString("dialog_name");
			// Bundles from other dialogs are ignored; a missing resultIndex reads as 0, which
			// picks the first member.
			if (dialogName != null && dialogName.equals("pickerDialog")) {
				int pickedNumber = bundle.getInt("resultIndex");
				ModelItem chosenAlly = mdl.allianceMembers.get(pickedNumber);
				setAlly(chosenAlly);
			}
		}
	}

	/**
	 * Puts the member's name on both name labels and makes its ally_id the recipient of the next
	 * send.
	 */
	private void setAlly(ModelItem ally) {
		playerTxt.setText(ally.getString("ally_name"));
		playerReceiveMoreTxt.setText(ally.getString("ally_name") + " "
				+ getRealString(R.string.scr1285_can_receive_more));
		chosenMemberId = ally.getString("ally_id");
	}
	@Override
	protected String getUid() {
		return "1285";
	}
}
