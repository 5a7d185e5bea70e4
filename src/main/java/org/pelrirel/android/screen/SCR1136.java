/*
 * Donation screen that shows alliance resource totals and the available amounts, with one seek bar
 * per resource for choosing how much to give. update fills the texts from MDL1136, sizes each bar
 * to the available amount and starts it at half. onSeekBarUpdate keeps each bar's label in step
 * with its position, and the donate button sends the four positions to CMD1136.doDonate.
 */
package org.pelrirel.android.screen;

import android.widget.SeekBar;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1136;
import org.pelrirel.android.model.MDL1136;
import org.pelrirel.android.utils.LogUtils;

public class SCR1136 extends SimpleScreen {
	private SeekBar seekBarWood;
	private SeekBar seekBarIron;
	private SeekBar seekBarStone;
	private SeekBar seekBarGold;
	private TextView seekWoodTxt;
	private TextView seekIronTxt;
	private TextView seekStoneTxt;
	private TextView seekGoldTxt;

	private static final String TAG = LogUtils.makeLogTag("SCR1136");

	public SCR1136() {
		title = R.string.scr1136_title;
		mMainLayout = R.layout.scr1136_main;
		model = new MDL1136();
	}

	@Override
	protected void prepareScreen() {
		addTab(R.string.tab_donate, 0, true);
		addTab(R.string.tab_all_donations, 1140, false);
		seekWoodTxt = (TextView) mMainView.findViewById(R.id.scr1136_seekWood);
		seekBarWood = (SeekBar) mMainView.findViewById(R.id.scr1136_seekBarWood);

		seekIronTxt = (TextView) mMainView.findViewById(R.id.scr1136_seekIron);
		seekBarIron = (SeekBar) mMainView.findViewById(R.id.scr1136_seekBarIron);

		seekStoneTxt = (TextView) mMainView
				.findViewById(R.id.scr1136_seekStone);
		seekBarStone = (SeekBar) mMainView
				.findViewById(R.id.scr1136_seekBarStone);

		seekGoldTxt = (TextView) mMainView.findViewById(R.id.scr1136_seekGold);
		seekBarGold = (SeekBar) mMainView.findViewById(R.id.scr1136_seekBarGold);

	}

	@Override
	protected void onLoad() {
		CMD1136.doLoad(this);
	}

	@Override
	public void update() {
		MDL1136 mdl = (MDL1136) model;
		((TextView) mMainView.findViewById(R.id.textWood))
				.setText(mdl.allianceWood);
		((TextView) mMainView.findViewById(R.id.textIron))
				.setText(mdl.allianceIron);
		((TextView) mMainView.findViewById(R.id.textStone))
				.setText(mdl.allianceStone);
		((TextView) mMainView.findViewById(R.id.textGold))
				.setText(mdl.allianceGold);
		((TextView) mMainView.findViewById(R.id.scr1136_all_wood))
				.setText((mdl.availableWood));
		((TextView) mMainView.findViewById(R.id.scr1136_all_iron))
				.setText(mdl.availableIron);
		((TextView) mMainView.findViewById(R.id.scr1136_all_stone))
				.setText(mdl.availableStone);
		((TextView) mMainView.findViewById(R.id.scr1136_all_gold))
				.setText(mdl.availableGold);
		((TextView) mMainView.findViewById(R.id.scr1136_percentage))
				.setText(mdl.percentage);
		// dispatchClick recognises the donate button by its id.
		mMainView.findViewById(R.id.scr1136_btn_donate).setOnClickListener(
				mClickListener);

		// Spaces are stripped before parsing, so a formatted amount like "12 500" becomes 12500;
		// any other non-digit makes Integer.valueOf throw NumberFormatException.
		int availableWood = Integer.valueOf(mdl.availableWood.replace(" ", ""));
		int availableIron = Integer.valueOf(mdl.availableIron.replace(" ", ""));
		int availableStone = Integer
				.valueOf(mdl.availableStone.replace(" ", ""));
		int availableGold = Integer.valueOf(mdl.availableGold.replace(" ", ""));

		// Each bar's maximum is the full available amount, so the chosen donation cannot exceed
		// it.
		seekBarWood.setMax(availableWood);
		seekBarIron.setMax(availableIron);
		seekBarStone.setMax(availableStone);
		seekBarGold.setMax(availableGold);

		// Labels start at the full amount and are overwritten when a setProgress call below
		// changes a bar's position.
		seekWoodTxt.setText(mdl.availableWood);
		seekIronTxt.setText(mdl.availableIron);
		seekStoneTxt.setText(mdl.availableStone);
		seekGoldTxt.setText(mdl.availableGold);

		// Sets up the event listener for the seek bar
		setUpEventListenerForSeekBar(seekBarWood);
		setUpEventListenerForSeekBar(seekBarIron);
		setUpEventListenerForSeekBar(seekBarStone);
		setUpEventListenerForSeekBar(seekBarGold);

		// The listeners are registered first so these calls update the labels. Integer division
		// already truncates before Math.round sees the value, so 7 available starts the bar at 3.
		seekBarWood.setProgress(Math.round(availableWood / 2));
		seekBarIron.setProgress(Math.round(availableIron / 2));
		seekBarStone.setProgress(Math.round(availableStone / 2));
		seekBarGold.setProgress(Math.round(availableGold / 2));
	}

	/**
	 * Called from each bar's change listener, with the id switch choosing the label; moving the
	 * iron bar to 250 shows "250" in seekIronTxt. Unknown ids are ignored.
	 */
	public void onSeekBarUpdate(SeekBar seekBar, int progress) {
		seekBar.setProgress(progress);
		switch (seekBar.getId()) {
		case R.id.scr1136_seekBarWood:
			seekWoodTxt.setText(Integer.toString(progress));
			break;
		case R.id.scr1136_seekBarIron:
			seekIronTxt.setText(Integer.toString(progress));
			break;
		case R.id.scr1136_seekBarStone:
			seekStoneTxt.setText(Integer.toString(progress));
			break;
		case R.id.scr1136_seekBarGold:
			seekGoldTxt.setText(Integer.toString(progress));
			break;

		default:
			break;
		}

	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1136_btn_donate:
			// Each value is a whole number between 0 and its bar's max, sent as a decimal string
			// together with a fixed "0" as the last argument.
			String wood = Integer.toString(seekBarWood.getProgress());
			String iron = Integer.toString(seekBarIron.getProgress());
			String stone = Integer.toString(seekBarStone.getProgress());
			String gold = Integer.toString(seekBarGold.getProgress());

			CMD1136.doDonate(this, wood, iron, stone, gold, "0");
			break;

		}
	}

	private void setUpEventListenerForSeekBar(SeekBar seekBar) {
		// Only onProgressChanged does any work, and it ignores the from-user flag, so programmatic
		// setProgress calls update the labels just as drags do.
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress,
					boolean b) {
				onSeekBarUpdate(seekBar, progress);
			}
		});
	}

	@Override
	protected String getUid() {
		return "1136";
	}
}
