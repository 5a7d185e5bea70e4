/*
 * Builds a confirmation dialog whose title, message, icon, button labels and caller tag all come
 * from the arguments bundle that the static factories fill. onCreateView reads that bundle once,
 * fills the inflated layout, and wires three buttons, each of which dismisses the dialog before
 * notifying a listener. OK and Cancel report to mListener with the tag, and the close icon reports
 * only to closeListener. Both listeners are plain fields set through the setters, so they are not
 * part of the arguments bundle.
 */
package org.pelrirel.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.screen.DialogScreen;

/**
 * Basic dialog for confirming an action
 * 
 */
public class ConfirmDialog extends DialogScreen {
	public static final String ARG_TEXT = "confirmdialogtext";
	public static final String ARG_OK_TEXT = "confirmdialogoktext";
	public static final String ARG_CANCEL_TEXT = "confirmdialogcanceltext";
	public static final String ARG_ICON = "confirmdialogicon";
	public static final String ARG_ICON_VISIBLE = "confirmdialogiconvisible";
	public static final String ARG_NAME = "confirmdialogname";
	public static final String ARG_TAG = "confirmdialogtag";

	public OnConfirmDialogListener mListener;
	public OnConfirmDialogCloseListener closeListener;

	/**
	 * Leaves out the OK and Cancel label keys, so setButtonText finds its -1 default and both
	 * buttons keep the labels from the layout.
	 */
	public static ConfirmDialog newInstance(boolean iconVisible, int icon,
			String name, CharSequence text, String tag) {
		ConfirmDialog cd = new ConfirmDialog();
		Bundle args = new Bundle();
		args.putBoolean(ARG_ICON_VISIBLE, iconVisible);
		args.putInt(ARG_ICON, icon);
		args.putString(ARG_NAME, name);
		args.putCharSequence(ARG_TEXT, text);
		args.putString(ARG_TAG, tag);
		cd.setArguments(args);
		return cd;
	}

	/**
	 * okString and cancelString are string resource ids; passing -1 for either keeps that button's
	 * layout label.
	 */
	public static ConfirmDialog newInstance(boolean iconVisible, int icon,
			String name, CharSequence text, String tag, int okString,
			int cancelString) {
		ConfirmDialog cd = new ConfirmDialog();
		Bundle args = new Bundle();
		args.putBoolean(ARG_ICON_VISIBLE, iconVisible);
		args.putInt(ARG_ICON, icon);
		args.putString(ARG_NAME, name);
		args.putCharSequence(ARG_TEXT, text);
		args.putString(ARG_TAG, tag);

		args.putInt(ARG_OK_TEXT, okString);
		args.putInt(ARG_CANCEL_TEXT, cancelString);

		cd.setArguments(args);
		return cd;
	}

	/**
	 * Set a listener on this object.
	 * 
	 * @param l
	 *            The listener to set.
	 */
	public void setListener(OnConfirmDialogListener l) {
		mListener = l;
	}

	public void setCloseListener(OnConfirmDialogCloseListener l) {
		closeListener = l;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

		View confirmDialogView = inflater.inflate(R.layout.dialog_confirm,
				container);
		Bundle cb = getArguments();
		
		// Every view below is filled from this bundle, so a dialog created without a factory fails
		// fast here.
		if (cb == null) {
			throw new RuntimeException("no arguments passed to confirm dialog");
		}

		TextView textViewTitle = (TextView) confirmDialogView
				.findViewById(R.id.textViewTitle);
		textViewTitle.setText(cb.getString(ARG_NAME));

		ImageView ivIcon = (ImageView) confirmDialogView
				.findViewById(R.id.imageViewIcon);
		// Only a positive id replaces the image, so 0 keeps whatever drawable the layout sets.
		if (cb.getInt(ARG_ICON) > 0) {
			ivIcon.setImageResource(cb.getInt(ARG_ICON));
		}

		// Visibility is decided apart from the icon id, so a set icon is still hidden when
		// ARG_ICON_VISIBLE is false.
		if (!cb.getBoolean(ARG_ICON_VISIBLE)) {
			ivIcon.setVisibility(View.GONE);
		}

		TextView textViewInfo = (TextView) confirmDialogView
				.findViewById(R.id.textViewInfo);

		textViewInfo.setText(cb.getCharSequence(ARG_TEXT));

		ImageView btnClose = (ImageView) confirmDialogView
				.findViewById(R.id.closeButton);
		// The close icon never calls mListener, so callers that only set mListener get no callback
		// for this way out.
		btnClose.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDialog().dismiss();
				if (closeListener != null) {
					closeListener.onClose();
				}
			}
		});

		// A missing tag becomes "", so onOk and onCancel always get a non-null string.
		final String tag = cb.getString(ARG_TAG) == null ? "" : cb
				.getString(ARG_TAG);
		Button btnOk = (Button) confirmDialogView.findViewById(R.id.buttonOk);
		setButtonText(cb, ARG_OK_TEXT, btnOk);
		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Dismissal happens before the callback, so the listener runs with the dialog
				// already closing.
				getDialog().dismiss();
				if (mListener != null) {
					mListener.onOk(tag);
				}
			}
		});

		Button btnCancel = (Button) confirmDialogView
				.findViewById(R.id.buttonCancel);
		setButtonText(cb, ARG_CANCEL_TEXT, btnCancel);
		btnCancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				getDialog().dismiss();
				if (mListener != null) {
					mListener.onCancel(tag);
				}
			}
		});

		return confirmDialogView;
	}

	private void setButtonText(Bundle cb, String paramKey, Button btn) {
		// -1 marks an absent key: an instance from the short factory has no ARG_OK_TEXT, gets -1
		// and skips setText, while a stored resource id is passed to setText(int).
		int closeLabel = cb.getInt(paramKey, -1);
		if (closeLabel != -1) {
			btn.setText(closeLabel);
		}
	}

	public interface OnConfirmDialogListener {
		public void onOk(String tag);

		public void onCancel(String tag);
	}

	public interface OnConfirmDialogCloseListener {
		public void onClose();
	}
}
