/*
 * Shows the holiday-protection screen and lets the player activate it. The constructor sets the
 * title, the layout and an MDL1070 model. prepareScreen adds a tab bar with a diamonds counter to
 * the global header and wires the activate button. CMD1070.doLoad fills the model, and update
 * copies it into the header and main views. A tap on the activate button goes through
 * dispatchClick to a yes/no ConfirmDialog, and CMD1070.activateProtection is reached only from
 * that dialog's OK callback.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1070;
import org.pelrirel.android.dialog.ConfirmDialog;
import org.pelrirel.android.model.MDL1070;
import org.pelrirel.android.utils.LogUtils;

public class SCR1070 extends SimpleScreen {

	private static final String TAG = LogUtils.makeLogTag("SCR1070");

	public SCR1070() {
		title = R.string.scr1070_title;
		mMainLayout = R.layout.scr1070_main;
		model = new MDL1070();
	}

	@Override
	protected void prepareScreen() {
		// The tab bar layout is inflated straight into mGlobalHeader, so the sys_tab_bar lookup
		// below finds it inside the header.
		getLayoutInflater().inflate(R.layout.sys_tab_bar, mGlobalHeader);
		showGlobalHeaderView();

		LinearLayout tabBar = (LinearLayout) mGlobalHeader
				.findViewById(R.id.sys_tab_bar);

		// This view is inflated with no parent and then appended to the tab bar, so it ends up
		// after the bar's existing children.
		View diamondsView = getLayoutInflater().inflate(
				R.layout.available_diamonds_text, null);
		tabBar.addView(diamondsView);

		// set click listeners for protection activation button
		mMainView.findViewById(R.id.scr1070_holiday_protection_activate_button)
				.setOnClickListener(mClickListener);
	}

	@Override
	protected void onLoad() {
		CMD1070.doLoad(this);
	}

	@Override
	public void update() {
		// The local cast shadows the inherited field so the MDL1070 fields can be read directly.
		MDL1070 model = (MDL1070) this.model;
		((TextView) mGlobalHeader.findViewById(R.id.available_diamonds))
				.setText(model.yourDiamondsValue);
		// concatenate the screen locals & data

		String deactivationString = model.activeUntil;
		// The resource string is a format pattern and activeUntil fills its placeholder, so a
		// pattern holding one %s gets activeUntil in its place.
		String activeUntil = String.format(getRealString(R.string.io_common_words_str_holyday_protection_info),
                deactivationString);
		TextView activeUntilTextView = (TextView) mMainView
				.findViewById(R.id.scr1070_textView1);
		activeUntilTextView.setText(activeUntil);
		// set the proper view depending if pr. is available or not
		if (model.isAvailable) {
			mMainView.findViewById(R.id.scr1070_available)
					.setVisibility(View.VISIBLE);
			mMainView.findViewById(R.id.scr1070_non_available).setVisibility(View.GONE);
		} else {
			mMainView.findViewById(R.id.scr1070_available)
					.setVisibility(View.GONE);
			mMainView.findViewById(R.id.scr1070_non_available).setVisibility(View.VISIBLE);
			((TextView) mMainView.findViewById(R.id.scr1070_non_available)).setText(getRealString(R.string.scr1070_active_until)+" "+model.activeUntil);
		}
	}

	@Override
	protected void dispatchClick(int id) {
		// Only the activate button is handled; any other id does nothing.
		switch (id) {
		case R.id.scr1070_holiday_protection_activate_button: {
			showConfirmDialog();
			break;
		}
		}
	}
	
	private void showConfirmDialog(){
		// The message is built at click time, so it uses the activeUntil from the most recent
		// load.
		String receivedString=getRealString(R.string.io_common_words_str_holyday_protection_info_confirm);
		MDL1070 model = (MDL1070) this.model;
		String activeUntilTime = model.activeUntil;
		String message=String.format(receivedString, activeUntilTime);
		ConfirmDialog dialog = ConfirmDialog.newInstance(false, 0, getRealString(R.string.scr1070_title), message , getTag(), R.string.ui_yes, R.string.ui_no);
		dialog.setListener(new ConfirmDialog.OnConfirmDialogListener(){

			@Override
			public void onOk(String reqId) {
				activateHolidayProtection();
			}

			@Override
			public void onCancel(String reqId) {
			}
			
		});
		dialog.show(getFragmentManager(), getTag());
	}
	
	public void activateHolidayProtection()
	{
		// Passes this screen to CMD1070 for the activation request.
		CMD1070.activateProtection(this);
	}

	@Override
	protected String getUid() {
		return "1070";
	}

}
