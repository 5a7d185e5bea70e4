/*
 * Non-cancelable dialog that shows a title and message taken from its arguments. Its one button
 * clears the stored user info and restarts at the login activity. The title is a string resource
 * id. The message is either a resource id under MESSAGE or literal text under MESSAGE_CONTENT.
 */
package org.pelrirel.android.screen;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.LoginActivity;
import org.pelrirel.android.R;

public class SCR1600 extends DialogScreen {
	public static final String TITLE = "title";
	public static final String MESSAGE = "message";
	public static final String MESSAGE_CONTENT = "message_content";

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		super.onCreateView(inflater, container, savedInstanceState);
		// With cancelable off, back presses and outside taps do not dismiss the dialog, so the
		// user has to use the login button.
		setCancelable(false);
		View v = inflater.inflate(R.layout.scr1600_layout, container, false);

		initTextViews(v);
		Button gotoLoingBtn = (Button) v.findViewById(R.id.buttonGotoLogin);
		gotoLoingBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// User info is cleared before the login activity starts. The hosting activity is
				// finished so that back does not return to it.
				App.clearUserInfo();
				Intent intent = new Intent(SCR1600.this.getActivity(),
						LoginActivity.class);
				SCR1600.this.startActivity(intent);
				SCR1600.this.getActivity().finish();
			}
		});
		return v;
	}

	@Override
	protected String getUid() {
		return "1600";
	}

	private void initTextViews(View v) {

		Bundle args = getArguments();
		// The title stays 0 when there are no arguments or no TITLE key, since getInt returns 0
		// for absent keys. The message stays empty when neither message key is present.
		int title = 0;
		String message = "";
		if (args != null) {
			title = args.getInt(TITLE);
			// MESSAGE is checked first, so when both keys are present the resource message wins
			// and MESSAGE_CONTENT is ignored.
			if (args.containsKey(MESSAGE)) {
				int messageRef = args.getInt(MESSAGE);
				message = getRealString(messageRef);
			} else if (args.containsKey(MESSAGE_CONTENT)) {
				message = args.getString(MESSAGE_CONTENT);
			}
		}
		TextView tvTitle = (TextView) v.findViewById(R.id.title);
		tvTitle.setText(getRealString(title));

		TextView tvMessage = (TextView) v.findViewById(R.id.message);
		tvMessage.setText(message);
	}
}
