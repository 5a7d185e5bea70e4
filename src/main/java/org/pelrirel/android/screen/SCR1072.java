/*
 * Lets the player take diamonds from another world. In the tab pair, the get tab is passed 0 and
 * true, and the send tab is passed 1071. prepareScreen caches the views and wires the seek bar and
 * transfer button. After CMD1072.doLoad fills MDL1072, update shows the balance, resets the bar
 * and fills the spinner from worldsList. The first world, and each world selected later, supplies
 * its available_diamonds to set maxAmount and the bar range. The transfer click sends the selected
 * world's id and progress plus minAmount through CMD1072.doGetDiamonds.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1072;
import org.pelrirel.android.model.MDL1072;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.LogUtils;

/**
 * Screen for "diamonds get" Imperia Online
 */
@UnderConstruction
public class SCR1072 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1072");

	private TextSpinner spinner;
	private MDL1072 mdl;

	private TextView availDiamonds;
	private SeekBar seekBar;

	// text view showing the current seek bar value
	private TextView seekBarProgress;
	private LinearLayout spinnerContainer;

	/**
	 * Seek bar position 0 stands for this amount, so the amount is progress + minAmount.
	 */
	public int minAmount = 0;
	public int maxAmount = 0;
	public int availableDiamonds = 0;
	/**
	 * Names in worldsList order; spinner positions index worldsList through this shared order.
	 */
	public String[] worlds;
	public ArrayList<String> worldNames = new ArrayList<String>();

	public SCR1072() {
		title = R.string.io_premium_str_transfer_diamnds;
		mMainLayout = R.layout.scr1072_main;
		model = new MDL1072();
		mdl = (MDL1072) model;
	}

	@Override
	protected void prepareScreen() {
		// Tab "get diamonds"
		addTab(R.string.tab_diamonds_get, 0, true);
		// Tab "send diamonds"
		addTab(R.string.tab_diamonds_send, 1071, false);

		// SELECT ELEMENTS
		availDiamonds = (TextView) mMainView
				.findViewById(R.id.available_diamonds);
		seekBar = (SeekBar) mMainView.findViewById(R.id.scr1072_seekBarMove);
		seekBarProgress = (TextView) mMainView
				.findViewById(R.id.scr1072_textViewSeekBarPosition);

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
				SCR1072.this.onSeekBarUpdate(seekBar, progress,
						seekBarProgress);
			}
		});
		spinnerContainer = (LinearLayout) mMainView
				.findViewById(R.id.scr1072_spinnerContainer);
		spinner = new TextSpinner(getActivity());

		Button transferBtn = (Button) mMainView
				.findViewById(R.id.scr1072_transfer_btn);
		transferBtn.setOnClickListener(mClickListener);

	}

	private void updateSpinnerView() {
		if (worlds.length > 0) {
			View vw = spinner.getSpinnerView();
			spinner.setSpinnerItems(worlds);
			// The listener is set again on each update; the new position indexes worldsList to
			// fetch that world's available diamonds.
			spinner.setListener(new TextSpinner.onChangeSpinnerListener() {
				@Override
				public void onChange(int oldPosition, int currentPosittion) {
					updateMaxDiamonds(mdl.worldsList.get(currentPosittion).getString("available_diamonds"));
				}
			});
			spinnerContainer.removeAllViews();
			spinnerContainer.addView(vw);
			// The bar range starts from the first world, so available_diamonds "80" with minAmount
			// 0 gives max 80.
			updateMaxDiamonds(mdl.worldsList.get(0).getString("available_diamonds"));
		}
	}

	@Override
	protected void onLoad() {
		CMD1072.doLoad(this);
	}

	@Override
	public void update() {
		MDL1072 model = (MDL1072) this.model;

		// Sizes the bar with the current maxAmount; updateSpinnerView replaces it with the first
		// world's amount when there are worlds.
		seekBar.setMax(maxAmount - minAmount);
		// The balance string is displayed as given, without parsing.
		availDiamonds.setText(model.yourDiamondsValue);
		onSeekBarUpdate(seekBar, minAmount, seekBarProgress);
		// Cleared first so that a reload replaces the names instead of appending to them.
		worldNames.clear();
		for (ModelItem world : model.worldsList) {
			worldNames.add(world.getString("name"));
		}
		worlds = worldNames.toArray(new String[worldNames.size()]);
		updateSpinnerView();
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.scr1072_transfer_btn: {
			String worldId = null;
			// A null index means nothing is selected, so no request is made.
			Integer position = spinner.getSelectedIndex();
			if (position != null) {
				worldId = mdl.worldsList.get(position).getString("id");
			}
			// Progress 30 with minAmount 0 requests "30"; a zero amount skips the request.
			int diamonds = seekBar.getProgress() + minAmount;
			if (worldId != null && diamonds != 0) {
				CMD1072.doGetDiamonds(this, worldId,
						Integer.toString(diamonds));
			}
			break;
		}
		}
	}

	public void onSeekBarUpdate(SeekBar item, int progress, View textBarProgress) {
		item.setProgress(progress);
		TextView t = (TextView) textBarProgress;
		t.setText(Integer.toString(progress));
	}

	private void updateMaxDiamonds(String diamonds) {
		// A non-numeric value makes Integer.parseInt throw NumberFormatException out of this
		// method before the bar is resized.
		maxAmount = Integer.parseInt(diamonds);
		seekBar.setMax(maxAmount - minAmount);
	}

	@Override
	protected String getUid() {
		return "1072";
	}

}
