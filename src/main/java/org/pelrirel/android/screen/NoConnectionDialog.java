package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;

import org.pelrirel.android.R;
import org.pelrirel.android.dialog.InfoDialog;

/**
 * Tells the user that there is no network connection. Only the close button closes it, and it
 * calls the listener first.
 */
public class NoConnectionDialog extends InfoDialog {
	public static final String TAG = "NoConnectionDialog";

	public interface OnNoConnectionDialogListener {
		void onClose(NoConnectionDialog dialog);
	}

	private OnNoConnectionDialogListener mListener;

	/**
	 * The listener may be null.
	 */
	public static NoConnectionDialog getInstance(OnNoConnectionDialogListener listener) {
		NoConnectionDialog dialog = new NoConnectionDialog();
		Bundle args = new Bundle();
		args.putInt(ARG_DESCRIPTION, R.string.label_no_connection);
		dialog.setArguments(args);
		dialog.mListener = listener;
		return dialog;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		setCancelable(false);
		view.findViewById(R.id.closeButton).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClose(NoConnectionDialog.this);
				}
				getDialog().dismiss();
			}
		});
	}
}
