package org.pelrirel.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import org.pelrirel.android.R;
import org.pelrirel.android.screen.DialogScreen;

/**
 * Tells the user that the chosen realm runs on a newer version of the game, which this app cannot
 * enter.
 */
public class VersionSixRealmDialog extends DialogScreen {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		View view = inflater.inflate(R.layout.dialog_realm_v6, container);
		view.findViewById(R.id.buttonV6).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDialog().dismiss();
			}
		});
		return view;
	}
}
