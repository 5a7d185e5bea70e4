/*
 * Runs a screen with three volume bars, a mute and a confirmations toggle, and up/down buttons for
 * each bar, keeping each bar's last chosen value in its own field. Drags, button clicks and
 * unmuting all pass through onSeekBarUpdate, which clamps the value to 0..200 and stores it only
 * while unmuted. Muting pins every bar to 0 but leaves the stored values alone, so unmuting brings
 * them back. prepareScreen must run before any click or toggle, since it finds the views the other
 * methods use.
 */
package org.pelrirel.android.screen;

import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.ToggleButton;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1167;
import org.pelrirel.android.utils.LogUtils;

public class SCR1167 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1167");

	private SeekBar seekBar1;
	private SeekBar seekBar2;
	private SeekBar seekBar3;
	private ToggleButton switchMute;
	private ToggleButton switchConfirm;
	private int maxVolume = 200;
	private int minVolume = 0;
	/**
	 * Change per up/down click: from 50, ten up-clicks reach exactly 200, and an eleventh computes
	 * 215, which is clamped back to 200.
	 */
	private int step = 15;
	/**
	 * Last value chosen for bar 1 while unmuted, and the value restored on unmute; bars 2 and 3
	 * follow the same rule.
	 */
	private int seekBar1Progress = 50;
	private int seekBar2Progress = 50;
	private int seekBar3Progress = 50;
	private boolean mute = false;
	private boolean confirm = true;
	
	@Override
	protected String getUid() {
		return "1167";
	}

	public SCR1167() {
		title = R.string.scr1167_title;
		mMainLayout = R.layout.scr1167_main;
		model = new MDL1167();
	}

	@Override
	protected void prepareScreen() {
		seekBar1 = (SeekBar) mMainView.findViewById(R.id.scr1167_seekbar_1);
		seekBar2 = (SeekBar) mMainView.findViewById(R.id.scr1167_seekbar_2);
		seekBar3 = (SeekBar) mMainView.findViewById(R.id.scr1167_seekbar_3);
		// Listeners are attached before the initial values are pushed, so setting 50 fires
		// onProgressChanged, which routes back into onSeekBarUpdate with the same value.
		setUpEventListenerForSeekBar(seekBar1);
		setUpEventListenerForSeekBar(seekBar2);
		setUpEventListenerForSeekBar(seekBar3);
		onSeekBarUpdate(seekBar1, seekBar1Progress);
		onSeekBarUpdate(seekBar2, seekBar2Progress);
		onSeekBarUpdate(seekBar3, seekBar3Progress);
		seekBar1.setMax(maxVolume);
		seekBar2.setMax(maxVolume);
		seekBar3.setMax(maxVolume);
		// The seek bars are found above this point because setting up the mute switch reaches
		// toggleMute, which touches all three bars.
		switchMute = (ToggleButton) mMainView.findViewById(R.id.scr1167_switch_mute);
		switchConfirm = (ToggleButton) mMainView.findViewById(R.id.scr1167_switch_confirmations);
		setUpEventListenerForToggleButton(switchMute);
		setUpEventListenerForToggleButton(switchConfirm);
		onToggleButtonUpdate(switchMute, mute);
		onToggleButtonUpdate(switchConfirm, confirm);
		mMainView.findViewById(R.id.scr1167_down_1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1167_up_1).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1167_down_2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1167_up_2).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1167_down_3).setOnClickListener(mClickListener);
		mMainView.findViewById(R.id.scr1167_up_3).setOnClickListener(mClickListener);
	}

	@Override
	protected void onLoad() {

	}

	@Override
	public void update() {
	}

	@Override
	protected void dispatchClick(int viewId) {
		// Each case works from the stored value, not the bar's position; while muted,
		// onSeekBarUpdate discards the result, so clicks change nothing until unmute.
		switch (viewId) {
		case R.id.scr1167_down_1:
			onSeekBarUpdate(seekBar1, seekBar1Progress - step);
			break;
		case R.id.scr1167_up_1:
			onSeekBarUpdate(seekBar1, seekBar1Progress + step);
			break;
		case R.id.scr1167_down_2:
			onSeekBarUpdate(seekBar2, seekBar2Progress - step);
			break;
		case R.id.scr1167_up_2:
			onSeekBarUpdate(seekBar2, seekBar2Progress + step);
			break;
		case R.id.scr1167_down_3:
			onSeekBarUpdate(seekBar3, seekBar3Progress - step);
			break;
		case R.id.scr1167_up_3:
			onSeekBarUpdate(seekBar3, seekBar3Progress + step);
			break;
		default:
			break;
		}
	}
	
	private void setUpEventListenerForSeekBar(SeekBar seekBar) {
		seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

			public void onStopTrackingTouch(SeekBar seekBar) {
			}

			public void onStartTrackingTouch(SeekBar seekBar) {
			}

			// Drags get the same clamp and mute check as button clicks, so a drag while muted
			// snaps the bar back to 0.
			public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
				onSeekBarUpdate(seekBar, progress);
			}
		});
	}

	/**
	 * Clamps the value to the volume range before storing it, so the stored value always matches
	 * what the bar can show: at 5, a down-click stores 0 rather than -10.
	 */
	private void onSeekBarUpdate(SeekBar seekBar, int progress) {
		progress = Math.max(minVolume, Math.min(maxVolume, progress));
		switch (seekBar.getId()) {
		case R.id.scr1167_seekbar_1:
			if (!mute) {
				seekBar1Progress = progress;
				seekBar.setProgress(progress);
			} else {
				// Only the display is pinned to 0; the stored field keeps its value for unmute.
				seekBar.setProgress(minVolume);
			}
			break;
		case R.id.scr1167_seekbar_2:
			if (!mute) {
				seekBar2Progress = progress;
				seekBar.setProgress(progress);
			} else {
				seekBar.setProgress(minVolume);
			}
			break;
		case R.id.scr1167_seekbar_3:
			if (!mute) {
				seekBar3Progress = progress;
				seekBar.setProgress(progress);
			} else {
				seekBar.setProgress(minVolume);
			}
			break;
		default:
			break;
		}
	}
	
	private void setUpEventListenerForToggleButton(ToggleButton switchBtn) {
		switchBtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				onToggleButtonUpdate((ToggleButton) buttonView, isChecked);
			}
		});
	}
	
	private void onToggleButtonUpdate(ToggleButton switchBtn, boolean isChecked) {
		// Setting the state here lets prepareScreen apply the field's initial value; when called
		// from the listener, the button already holds isChecked.
		switchBtn.setChecked(isChecked);
		switch (switchBtn.getId()) {
		case R.id.scr1167_switch_mute:
			toggleMute(isChecked);
			break;
		case R.id.scr1167_switch_confirmations:
			toggleConfirm(isChecked);
			break;
		default:
			break;
		}
	}
	
	private void toggleMute(boolean isChecked) {
		mute = isChecked;
		// Setting 0 directly fires each bar's listener, which reaches onSeekBarUpdate with mute
		// already true and only pins the display, so mute must be assigned first.
		if (isChecked) {
			seekBar1.setProgress(minVolume);
			seekBar2.setProgress(minVolume);
			seekBar3.setProgress(minVolume);
		} else {
			// Unmuting replays the stored values through onSeekBarUpdate, which now stores and
			// shows them.
			onSeekBarUpdate(seekBar1, seekBar1Progress);
			onSeekBarUpdate(seekBar2, seekBar2Progress);
			onSeekBarUpdate(seekBar3, seekBar3Progress);
		}
	}
	
	private void toggleConfirm(boolean isChecked) {
		confirm = isChecked;
	}
	
}
