package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.dialog.InfoDialog;

/**
 * Shown instead of a module that is still under construction.
 */
public class ModuleUnderConstrDialog extends InfoDialog {

	public ModuleUnderConstrDialog() {
		Bundle args = new Bundle();
		args.putInt(ARG_DESCRIPTION, R.string.dialog_uc_msg);
		setArguments(args);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		((TextView) view.findViewById(R.id.textViewTitle)).setText(R.string.dialog_uc_title);
	}
}
