/*
 * Shows the exit-or-switch-realm layout as its main view, with empty load, update, prepare and
 * click hooks; setChoiceListener stores a listener whose interface declares no methods.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;

public class ExitOrSwitchRealmDialog extends SimpleDialogScreen {

	public interface ExitOrSwitchRealmDialogChoiceListener {

	}

	private ExitOrSwitchRealmDialogChoiceListener mListener;

	public void setChoiceListener(ExitOrSwitchRealmDialogChoiceListener listener) {
		this.mListener = listener;
	}

	public ExitOrSwitchRealmDialog() {
		mMainLayout = R.layout.dialog_exit_or_switch_realm;
	}

	@Override
	protected void prepareScreen() {
	}

	@Override
	protected void onLoad() {
	}

	@Override
	public void update() {
	}

	@Override
	protected void dispatchClick(int id) {
	}

}
