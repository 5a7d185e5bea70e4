/*
 * Shows the alliance diamond actions: drawing diamonds up to a quota and donating owned diamonds,
 * each amount chosen on a seek bar with a live number label. prepareScreen wires the buttons, seek
 * bars, anonymity toggle and footer. onLoad asks CMD1137 to load, and update fills the labels from
 * MDL1137, sizes the bars and resets them to zero. Clicks either navigate to other screens or send
 * the current bar positions through CMD1137. The anonymity flag is held in a static field, so
 * every instance of this class shares it.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1137;
import org.pelrirel.android.model.MDL1137;
import org.pelrirel.android.utils.LogUtils;

public class SCR1137 extends SimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1137");
	
	private ToggleButton switchButton;
	private SeekBar drawSeekBar, donateSeekBar;
	private View drawSeekBarProgress, donateSeekBarProgress;
	/**
	 * Position both seek bars and their labels are reset to on each update.
	 */
	private int minSeek = 0;
	
	private static boolean isAnonymousDonation;

	public SCR1137() {
		title = R.string.scr1137_title;
		mMainLayout = R.layout.scr1137_main;
		model = new MDL1137();
	}

	@Override
	protected void prepareScreen() {
		mMainView.findViewById(R.id.scr1137_btn_draw).setOnClickListener(
				mClickListener);
		mMainView.findViewById(R.id.scr1137_btn_donate).setOnClickListener(
				mClickListener);

		drawSeekBarProgress = mMainView.findViewById(R.id.scr1137_draw_progress);
		donateSeekBarProgress = mMainView.findViewById(R.id.scr1137_donate_progress);

		drawSeekBar = (SeekBar) mMainView.findViewById(R.id.scr1137_seek_bar_draw);
		donateSeekBar = (SeekBar) mMainView.findViewById(R.id.scr1137_seek_bar_donate);

		// Both bars share the same listener logic, and each keeps the label passed in here.
		setUpEventListenerForSeekBar(drawSeekBar, drawSeekBarProgress);
		setUpEventListenerForSeekBar(donateSeekBar, donateSeekBarProgress);

		switchButton = (ToggleButton) mMainView.findViewById(R.id.scr1137_switch_btn);
		switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton buttonView,
					boolean isChecked) {
				setAnonymousDonation(isChecked);
			}
		});
		// Applies the toggle's starting state once, because the listener only fires on later
		// changes; this keeps the anonymous marker in step with the button from the start.
		setAnonymousDonation(switchButton.isChecked());

		View footer = getLayoutInflater()
				.inflate(R.layout.scr1137_footer, mFooter);

		((Button) footer.findViewById(R.id.scr1137_btn_diamond_log))
				.setOnClickListener(mClickListener);
		((Button) footer.findViewById(R.id.scr1137_btn_total))
				.setOnClickListener(mClickListener);
		
		showActionBar();
	}

	@Override
	protected void onLoad() {
		CMD1137.doLoad(this);
	}

	@Override
	public void update() {
		MDL1137 mdl = (MDL1137) model;

		((TextView) mMainView.findViewById(R.id.scr1137_available))
				.setText(getRealString(R.string.scr1137_available) + ": " + mdl.availableDiamonds);
		((TextView) mMainView.findViewById(R.id.scr1137_quota))
				.setText(getRealString(R.string.scr1137_quota) + ": " + mdl.quota);
		((TextView) mMainView.findViewById(R.id.scr1137_draw_remaining))
				.setText(mdl.remaining);
		((TextView) mMainView.findViewById(R.id.scr1137_owned_diamonds))
				.setText(mdl.ownedDiamonds);

		// Model values are strings that may contain spaces, which are stripped before parsing: a
		// quota of "1 250" gives a maximum of 1250. Any other non-digit character makes parseInt
		// throw NumberFormatException.
		drawSeekBar.setMax(Integer.parseInt(mdl.quota.replace(" ", "")));
		donateSeekBar.setMax(Integer.parseInt(mdl.ownedDiamonds.replace(" ", "")));

		// Resets both bars and labels to minSeek, so an amount picked before a reload is
		// discarded.
		onSeekBarUpdate(drawSeekBar, minSeek, drawSeekBarProgress);
		onSeekBarUpdate(donateSeekBar, minSeek, donateSeekBarProgress);

		// The quota tab is added only for members with rights, once for the screen's view.
		if (mdl.hasRights && !tabsInitialized) {
			addTab(R.string.tab_actions, 0, true);
			addTab(R.string.tab_set_quotas, 1141, false);
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1137_btn_total:
			// 1139 matches the uid of SCR1139, the donation and draw log list; 1452 is passed as
			// is.
			App.navigate(Integer.valueOf(1452));
			break;
		case R.id.scr1137_btn_diamond_log:
			App.navigate(Integer.valueOf(1139));
			break;
		case R.id.scr1137_btn_draw:
			// The amount is the bar's current position sent as a decimal string, e.g. progress 40
			// sends "40".
			CMD1137.doDraw(this, Integer.toString(drawSeekBar.getProgress()));
			break;
		case R.id.scr1137_btn_donate:
			// The anonymity choice travels to CMD1137 as the literal string "true" or "false".
			String s = isAnonymousDonation ? "true" : "false";
			CMD1137.doDonate(this, Integer.toString(donateSeekBar.getProgress()), s);
			break;
		default:
			break;
		}

	}

	// SEEK BAR LISTENER
	private void onSeekBarUpdate(SeekBar seekBar, int progress, View view) {
		seekBar.setProgress(progress);
		((TextView) view).setText(Integer.toString(progress));
	}

	private void setUpEventListenerForSeekBar(SeekBar seekBar,
			final View progressView) {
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
				onSeekBarUpdate(seekBar, progress, progressView);

			}
		});
	}

	/**
	 * Stores the choice read by the donate click, and shows the anonymous marker view only while
	 * it is set; GONE also removes the marker from the layout.
	 */
	private void setAnonymousDonation(boolean isAnonymous) {
		isAnonymousDonation = isAnonymous;
		if (isAnonymousDonation) {
			mMainView.findViewById(R.id.scr1137_is_anonymous).setVisibility(
					View.VISIBLE);
		} else {
			mMainView.findViewById(R.id.scr1137_is_anonymous).setVisibility(
					View.GONE);
		}
	}

	@Override
	protected String getUid() {
		return "1137";
	}
}
