/*
 * Shows an info dialog that cannot be dismissed by the back key or by a touch outside it, and
 * closes only through its close button. That button first calls an optional
 * OnDialogClosedListener. Instances are built by newInstance_2, which stores the icon, name and
 * description under fixed argument keys.
 */
package org.pelrirel.android.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import org.pelrirel.android.R;

public class UpdateInfoDialog extends InfoDialog {
	public interface OnDialogClosedListener {
		void onClose();
	}
	
	public OnDialogClosedListener closeListener;
	
	/**
	 * Delegates to newInstance_2; the returned object is an UpdateInfoDialog even though the
	 * declared type is InfoDialog.
	 */
	public static InfoDialog newInstance(int dialogIcon, String dialogName, String descriptionString) {

		return newInstance_2(dialogIcon, dialogName, descriptionString);
	}

	public void setCloseListener(OnDialogClosedListener closeListener) {
		this.closeListener = closeListener;
	}

	public static UpdateInfoDialog newInstance_2(int dialogIcon, String dialogName, String descriptionString) {
		UpdateInfoDialog frag = new UpdateInfoDialog();
		Bundle args = new Bundle();
		args.putInt("infodialogicon", dialogIcon);
		args.putString("infodialogname", dialogName);
		args.putString("infodialogdescstr", descriptionString);

		frag.setArguments(args);
		return frag;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		// Both calls are needed: setCancelable blocks the back key and setCanceledOnTouchOutside
		// blocks taps outside the dialog.
		setCancelable(false);
		getDialog().setCanceledOnTouchOutside(false);
		
		ImageView closeButton = (ImageView) view.findViewById(R.id.closeButton);
		closeButton.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The listener is optional, and it runs before the dismiss.
				if (closeListener != null) {
                    closeListener.onClose();
                }
				getDialog().dismiss();
			}
		});
	}
}
