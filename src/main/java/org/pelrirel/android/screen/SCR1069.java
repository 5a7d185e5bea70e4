/*
 * Offers a paid vacation-mode switch priced by MDL1069.diamondsCost, with the diamond balance in
 * the shared tab bar. Pressing the activate button compares the balance with the cost, then either
 * asks for confirmation in a ConfirmDialog or navigates to 1051 with both values. Confirming sets
 * goTo1004 and sends CMD1069.startVacationMode. After that, update navigates to 1004 unless the
 * model reports an error, and onModelError clears the flag so that update goes back to refreshing
 * the balance.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1069;
import org.pelrirel.android.dialog.ConfirmDialog;
import org.pelrirel.android.model.MDL1069;
import org.pelrirel.android.utils.LogUtils;

public class SCR1069 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1069");

	// Set once activation is requested; the next update then navigates to 1004
	private boolean goTo1004 = false;

	public SCR1069() {
		title = R.string.scr1069_title;
		mMainLayout = R.layout.scr1069_main;
		model = new MDL1069();
	}

	@Override
	protected void prepareScreen() {
		LayoutInflater inflater = getLayoutInflater();
		inflater.inflate(R.layout.sys_tab_bar, mGlobalHeader);
		showGlobalHeaderView();

		LinearLayout tabBar = (LinearLayout) mGlobalHeader
				.findViewById(R.id.sys_tab_bar);
		View diamonds = inflater.inflate(R.layout.available_diamonds_text,
				tabBar, false);
		tabBar.addView(diamonds);

		mMainView.findViewById(R.id.scr1169_vacation_mode_activate_button)
				.setOnClickListener(mClickListener);
	}

	@Override
	protected void onLoad() {
		CMD1069.doLoad(SCR1069.this);
	}

	@Override
	public void update() {

		// While activation is pending the balance is not refreshed; update only navigates or
		// reports the model's error.
		if (goTo1004) {
			if (!model.hasError()) {
				App.navigate(1004);
			} else {
				showNegativeFeedback(model.getErrorMessage());
			}

		} else {
			MDL1069 mdl = (MDL1069) model;
			((TextView) mGlobalHeader.findViewById(R.id.available_diamonds))
					.setText(mdl.yourDiamondsValue);

			TextView available_diamonds_text_view = (TextView) mGlobalHeader
					.findViewById(R.id.available_diamonds);
			available_diamonds_text_view.setText(mdl.yourDiamondsValue);
		}
	}

	@Override
	protected void onModelError() {
		// A failed activation is not pending any more, so later updates refresh the screen again.
		goTo1004 = false;
	}

	@Override
	protected void dispatchClick(int clickedViewId) {
		switch (clickedViewId) {
		case R.id.scr1169_vacation_mode_activate_button:
			if (hasEnoughDiamonds()) {
				showConfirmActivateDialog();
			} else {
				gotoNotEnoughDiamonds();
			}
			break;
		}
	}

	/**
	 * If either string fails to parse, cost 1 and balance 0 are used, so the check fails and the
	 * player goes to 1051. For example, a balance of "25" against a cost of "30" also fails, since
	 * 25 >= 30 is false.
	 */
	private boolean hasEnoughDiamonds() {
		MDL1069 mdl = (MDL1069) this.model;
		int cost;
		int available;
		try {
			cost = Integer.parseInt(mdl.diamondsCost);
			available = Integer.parseInt(mdl.yourDiamondsValue);
		} catch (NumberFormatException nfe) {
			nfe.printStackTrace();
			cost = 1;
			available = 0;
		}
		return available >= cost;

	}

	/**
	 * onOk is the only path that starts activation; cancelling leaves goTo1004 false and the
	 * screen unchanged.
	 */
	private void showConfirmActivateDialog() {
		ConfirmDialog dialog = ConfirmDialog.newInstance(false, 0,
				getRealString(R.string.scr1069_item3),
				getRealString(R.string.vacation_mode_confirm_msg), getTag());
		dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {

			@Override
			public void onOk(String tag) {
				activateVacationMode();
			}

			@Override
			public void onCancel(String tag) {

			}
		});
		dialog.show(getFragmentManager(), getTag());
	}

	private void gotoNotEnoughDiamonds() {
		MDL1069 mdl = (MDL1069) this.model;
		Bundle arguments = new Bundle();
		arguments.putString("arg_available_diamonds",
				mdl.yourDiamondsValue);
		arguments.putString("arg_needed_diamonds", mdl.diamondsCost);
		App.navigate(1051, arguments);
	}

	private void activateVacationMode() {
		// The flag is set before the command is sent, so any update that follows the request takes
		// the navigate-or-error path.
		goTo1004 = true;
		CMD1069.startVacationMode(SCR1069.this);
	}

	@Override
	protected String getUid() {
		return "1069";
	}

}
