/*
 * Edits the alliance tax rate for wood, iron, stone and gold, each on a seek bar from 0 to 30 with
 * a label that follows it. prepareScreen looks up the views and wires the set button, and onLoad
 * runs CMD1142. update writes the current rates from MDL1142, attaches the bar listeners and moves
 * each bar to its rate. The set button sends the four label texts, so what the labels show is what
 * gets sent.
 */
package org.pelrirel.android.screen;

import android.widget.Button;
import android.widget.SeekBar;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1142;
import org.pelrirel.android.model.MDL1142;
import org.pelrirel.android.utils.LogUtils;

public class SCR1142 extends SimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1142");
	
	private SeekBar seekBarWood;
	private SeekBar seekBarIron;
	private SeekBar seekBarStone;
	private SeekBar seekBarGold;
	private TextView scr1142TxtTaxWood;
	private TextView scr1142TxtTaxIron;
	private TextView scr1142TxtTaxStone;
	private TextView scr1142TxtTaxGold;
	private Button scr1142BtnSetTax;
	
	/**
	 * Screen constructor that sets the screen title, layout and the model
	 * 
	 */
	public SCR1142() {
		title = R.string.scr1142_title;
		mMainLayout = R.layout.scr1142_main;
		model = new MDL1142();
	}

	@Override
	protected void prepareScreen() {
		// Mirrors SCR1138's tabs: this screen's tab is active, and 1138 opens the tax log.
		addTab(R.string.ui_current, 0, true);
		addTab(R.string.io_alliances_str_feelog_title, 1138, false);
		
		scr1142TxtTaxWood = (TextView) mMainView.findViewById(R.id.scr1142_txt_tax_wood);
		seekBarWood = (SeekBar) mMainView.findViewById(R.id.seekBarWood);
		
		scr1142TxtTaxIron = (TextView) mMainView.findViewById(R.id.scr1142_txt_tax_iron);
		seekBarIron = (SeekBar) mMainView.findViewById(R.id.seekBarIron);
		
		scr1142TxtTaxStone = (TextView) mMainView.findViewById(R.id.scr1142_txt_tax_stone);
		seekBarStone = (SeekBar) mMainView.findViewById(R.id.seekBarStone);
		
		scr1142TxtTaxGold = (TextView) mMainView.findViewById(R.id.scr1142_txt_tax_gold);
		seekBarGold = (SeekBar) mMainView.findViewById(R.id.seekBarGold);
		
		scr1142BtnSetTax = (Button) mMainView.findViewById(R.id.scr1142_btn_set_tax);
		scr1142BtnSetTax.setOnClickListener(mClickListener);
	}

	@Override
	protected void onLoad() {
		CMD1142.doLoad(this);
	}
	
	@Override
	public void update() {
		MDL1142 mdl = (MDL1142) model;
		
		scr1142TxtTaxWood.setText(mdl.currentTaxWood);
		scr1142TxtTaxIron.setText(mdl.currentTaxIron);
		scr1142TxtTaxStone.setText(mdl.currentTaxStone);
		scr1142TxtTaxGold.setText(mdl.currentTaxGold);
		
		// Caps each rate at 30; a model rate above that is clamped by the SeekBar when it is set
		// below.
		seekBarWood.setMax(30);
		seekBarIron.setMax(30);
		seekBarStone.setMax(30);
		seekBarGold.setMax(30);
		
		// New listeners are created on each update and replace the earlier ones. They are attached
		// before setProgress, so moving a bar to the model value also rewrites its label from the
		// bar.
		seekBarWood.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {		
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				onSeekBarUpdate(seekBar, progress, scr1142TxtTaxWood);
			}
		});
		// Integer.valueOf throws NumberFormatException on a non-numeric rate; a value like "12"
		// puts the bar at 12.
		seekBarWood.setProgress(Integer.valueOf(mdl.currentTaxWood));
		
		seekBarIron.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {		
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				onSeekBarUpdate(seekBar, progress, scr1142TxtTaxIron);
			}
		});
		seekBarIron.setProgress(Integer.valueOf(mdl.currentTaxIron));
		
		seekBarStone.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {		
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				onSeekBarUpdate(seekBar, progress, scr1142TxtTaxStone);
			}
		});
		seekBarStone.setProgress(Integer.valueOf(mdl.currentTaxStone));
		
		seekBarGold.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			@Override
			public void onStopTrackingTouch(SeekBar seekBar) {		
			}

			@Override
			public void onStartTrackingTouch(SeekBar seekBar) {
				
			}

			@Override
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				onSeekBarUpdate(seekBar, progress, scr1142TxtTaxGold);
			}
		});
		seekBarGold.setProgress(Integer.valueOf(mdl.currentTaxGold));	
	}

	/**
	 * Helper shared by all four listeners that mirrors the bar position into the given label, e.g.
	 * progress 7 writes "7".
	 */
	public void onSeekBarUpdate(SeekBar seekBar, int progress, TextView view) {
		seekBar.setProgress(progress);
		view.setText(Integer.toString(progress));
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.scr1142_btn_set_tax:
			// Sends the label texts rather than the bar positions; each listener rewrites its
			// label on every change, so after update the labels follow the bars.
			CMD1142.doSetTax(
					this,
					scr1142TxtTaxWood.getText().toString(),
					scr1142TxtTaxIron.getText().toString(),
					scr1142TxtTaxStone.getText().toString(),
					scr1142TxtTaxGold.getText().toString());
			break;
		}
	}

	@Override
	protected String getUid() {
		return "1142";
	}
}
