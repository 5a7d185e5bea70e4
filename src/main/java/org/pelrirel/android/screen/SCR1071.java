/*
 * Lets the player send diamonds to another world. prepareScreen adds two tabs, one passed 1072 and
 * one passed 0 with true; it also caches the views and wires the seek bar and transfer button.
 * After CMD1071.doLoad fills MDL1071, update parses the balance and shows either the no-diamonds
 * message or the transfer controls. It then sizes the seek bar and fills the world spinner from
 * model.worldsList. On a transfer click, the spinner position indexes back into worldsList for the
 * world id, and the amount sent through CMD1071.doSend is progress plus minAmount.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1071;
import org.pelrirel.android.model.MDL1071;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

/**
 * Screen for "diamonds send" Imperia Online
 */
public class SCR1071 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1071");

	private TextSpinner spinner;
	private MDL1071 mdl;

	private TextView noDiamondsView;
	private View hasDiamondsView;
	private TextView availDiamonds;
	private SeekBar seekBar;

	// text view showing the current seek bar value
	private View seekBarProgress;
	private LinearLayout spinnerContainer;

	/**
	 * Seek bar position 0 stands for this amount, so the amount is progress + minAmount.
	 */
	public int minAmount = 0;
	public int maxAmount = 0;
	public int availableDiamonds = 0;
	/**
	 * World names in worldsList order, rebuilt on every update; a spinner position indexes both
	 * lists.
	 */
	public String[] worlds;
	public ArrayList<String> worldNames = new ArrayList<String>();

	public SCR1071() {
		title = R.string.io_premium_str_transfer_diamnds;
		mMainLayout = R.layout.scr1071_main;
		model = new MDL1071();
		// Keeps a typed reference to the same model object so click handling needs no cast.
		mdl = (MDL1071) model;
	}

	@Override
    protected void prepareScreen() {
        // Tab "get diamonds"
        addTab(R.string.tab_diamonds_get, 1072, false);
        //Tab "send diamonds"
        addTab(R.string.tab_diamonds_send, 0, true);

        // SELECT ELEMENTS
        noDiamondsView = (TextView)mMainView.findViewById(R.id.scr1071_no_diamonds_msg);
        hasDiamondsView = mMainView.findViewById(R.id.scr1071_has_diamonds_container);
        availDiamonds = (TextView) mMainView.findViewById(R.id.available_diamonds);
        seekBar = (SeekBar) mMainView.findViewById(R.id.scr1071_seekBarMove);
        seekBarProgress = mMainView.findViewById(R.id.scr1071_textViewSeekBarPosition);

        // Every progress change, whether from a drag or from update, goes through onSeekBarUpdate
        // so the label follows the bar.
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
				SCR1071.this.onSeekBarUpdate(seekBar, progress,
						seekBarProgress);
			}
		});
        spinnerContainer = (LinearLayout) mMainView	.findViewById(R.id.scr1071_spinnerContainer);
        // The spinner is created here but is only attached to spinnerContainer by
        // updateSpinnerView.
        spinner = new TextSpinner(getActivity());

        Button transferBtn = (Button) mMainView.findViewById(R.id.scr1071_transfer_btn);
        transferBtn.setOnClickListener(mClickListener);

    }

    private void updateSpinnerView() {
        // An empty name list leaves the container as it is; otherwise the container is cleared
        // first so that repeated updates do not stack spinner views.
        if (worlds.length > 0) {
            View vw = spinner.getSpinnerView();
            spinner.setSpinnerItems(worlds);
            spinnerContainer.removeAllViews();
            spinnerContainer.addView(vw);

        }
    }

	@Override
	protected void onLoad() {
		CMD1071.doLoad(this);
	}
	
	private void checkNumberOfWorlds(){
		mdl.worldsList.size();
	}

	@Override
	public void update() {
		MDL1071 model = (MDL1071) this.model;
		
		checkNumberOfWorlds();
		
		try {
			// Both fields take the parsed balance, so "250" gives availableDiamonds = maxAmount =
			// 250; on a non-numeric value only availableDiamonds is set to 0, which selects the
			// no-diamonds branch.
			availableDiamonds = maxAmount = Integer.parseInt(model
					.yourDiamondsValue);
		} catch (Exception e) {
			e.printStackTrace();
			availableDiamonds = 0;
			LogUtils.logE(TAG, "Diamonds is not a number");
		}

		if (availableDiamonds != 0) {
			noDiamondsView.setVisibility(View.GONE);
			hasDiamondsView.setVisibility(View.VISIBLE);
			availDiamonds.setText(Integer.toString(availableDiamonds));
			// The bar range is the span above minAmount; with minAmount 0 and 250 diamonds the max
			// is 250.
			seekBar.setMax(maxAmount - minAmount);
			// Puts the bar and its label back at minAmount on each reload.
			onSeekBarUpdate(seekBar, minAmount, seekBarProgress);
			// Cleared first so that a reload replaces the names instead of appending to them.
			worldNames.clear();
			for (ModelItem world : model.worldsList) {
                worldNames.add(world.getString("name"));
            }
			worlds = worldNames.toArray(new String[worldNames.size()]);
			updateSpinnerView();
		} else {
			noDiamondsView.setVisibility(View.VISIBLE);
			hasDiamondsView.setVisibility(View.GONE);
		}

	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.scr1071_transfer_btn: {
            String worldId = null;
			// A null index means nothing is selected, so worldId stays null and no request is
			// sent.
			Integer position = spinner.getSelectedIndex();
			if (position != null) {
                worldId = mdl.worldsList.get(position).getString("id");
			}
			// Progress 40 with minAmount 0 sends "40"; a zero amount or a missing world skips the
			// request.
			int diamonds = seekBar.getProgress() + minAmount;
			if (worldId != null && diamonds != 0) {
				CMD1071.doSend(this, worldId, Integer.toString(diamonds));
			}
			break;
		}
		}
	}

	/**
	 * Shared by the listener and update; the label view is cast to TextView, so it must be one.
	 */
	public void onSeekBarUpdate(SeekBar item, int progress,	View textBarProgress) {
		item.setProgress(progress);
		TextView t = (TextView) textBarProgress;
		t.setText(Integer.toString(progress));
	}


	@Override
	protected String getUid() {
		return "1071";
	}
}
