/*
 * Shows a dialog with a title, a description, a three-row scrolling wheel of strings and a confirm
 * button, and reports the chosen entry back through App.navigateBackFromDialog. Callers build the
 * arguments with the createArgumentsBundle overloads, which all end in the six-argument form.
 * onCreateView then reads those arguments, fills the views and wires the arrow buttons and the
 * wheel's change listener to keep the arrows in step with the selection. The arguments must be set
 * before the view is created, or a RuntimeException is thrown. None of the overloads set ARG_TAG,
 * so the tag is empty unless the caller adds it to the bundle.
 */
package org.pelrirel.android.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.screen.DialogScreen;
import org.pelrirel.android.wheel.widget.OnWheelChangedListener;
import org.pelrirel.android.wheel.widget.WheelView;
import org.pelrirel.android.wheel.widget.adapters.ArrayWheelAdapter;

public class PickerDialog extends DialogScreen {
	public static final int ID = 2500;
	public static final String NAME = "pickerDialog";

	public static final String ARG_TITLE = "pickerdialogtitle";
	public static final String ARG_DESCRIPTION = "pickerdialogdesc";
	public static final String ARG_BUTTON_TEXT = "pickerdialogbuttontext";
	public static final String ARG_VALUES = "pickerdialogvalues";
	public static final String ARG_IDS = "pickerdialogids";
	public static final String CURRENT_INDEX = "pickerdialogcurrentindex";
	public static final String ARG_TAG = "pickerdialogtag";
	/**
	 * Read from ARG_TAG in onCreateView, with an empty string when it is absent, and returned
	 * unchanged as RESULT_TAG.
	 */
	protected String tag;
	
	public static final String RESULT_INDEX = "resultIndex";
	public static final String RESULT_ID = "resultId";
	public static final String RESULT_VALUE = "resultValue";
	public static final String RESULT_TAG = "resultTag";

	/**
	 * Values shown on the wheel; the wheel position indexes this array and pickerIds alike.
	 */
	protected String[] pickerItems;
	protected String[] pickerIds;
	protected ImageButton arrowUp;
	protected ImageButton arrowDown;
	private WheelView wheel;

	public static Bundle createArgumentsBundle(String title, String desc,
			String buttonText, ArrayList<String> values) {
		// Defaults to no ids and an initial selection of index 0.
		Bundle args = createArgumentsBundle(title, desc, buttonText, null, values, 0);
		return args;
	}
	
	public static Bundle createArgumentsBundle(String title, String desc,
			String buttonText, ArrayList<String> ids, ArrayList<String> values) {
		Bundle args = createArgumentsBundle(title, desc, buttonText, ids, values, 0);
		return args;
	}

	public static Bundle createArgumentsBundle(String title, String desc,
			String buttonText, ArrayList<String> values, int currentIndex) {
		Bundle args = createArgumentsBundle(title, desc, buttonText, null, values, currentIndex);
		return args;
	}
	
	public static Bundle createArgumentsBundle(String title, String desc,
			String buttonText, ArrayList<String> ids, ArrayList<String> values, int currentIndex) {
		Bundle args = new Bundle();
		args.putString(ARG_TITLE, title);
		args.putString(ARG_DESCRIPTION, desc);
		args.putString(ARG_BUTTON_TEXT, buttonText);
		args.putStringArrayList(ARG_VALUES, values);
		// A null id list is stored as an empty list so that ids.toArray in onCreateView has a list
		// to read; an empty list means RESULT_ID is left out of the result.
		args.putStringArrayList(ARG_IDS, ids == null ? new ArrayList<String>() : ids);
		args.putInt(CURRENT_INDEX, currentIndex);

		return args;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The Android window rules require window features to be requested before the content is
		// added, so this comes before inflation.
		getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
		View view = inflater.inflate(R.layout.dialog_picker, container);

		Bundle args = getArguments();
		if (args == null) {
			throw new RuntimeException("no arguments passed to picker dialog");
		}

		TextView title = (TextView) view.findViewById(R.id.textViewTitle);
		title.setText(args.getString(ARG_TITLE));

		TextView desc = (TextView) view.findViewById(R.id.textViewDesc);
		desc.setText(args.getString(ARG_DESCRIPTION));
		
		tag = args.getString(ARG_TAG) != null ? args.getString(ARG_TAG) : "";
		
		Button okButton = (Button) view.findViewById(R.id.okButton);
		okButton.setText(args.getString(ARG_BUTTON_TEXT));
		okButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Bundle result = new Bundle();
				// Tags the result with the dialog name so the receiver can tell which dialog
				// answered.
				result.putString("dialog_name", NAME);
				result.putInt(RESULT_INDEX, wheel.getCurrentItem());
				// Ids are optional: with the empty list that replaces null, only index, value and
				// tag are returned.
				if (pickerIds != null && pickerIds.length > 0) {
					result.putString(RESULT_ID, pickerIds[wheel.getCurrentItem()]);
				}
				result.putString(RESULT_VALUE,
						pickerItems[wheel.getCurrentItem()]);
				result.putString(RESULT_TAG, tag);
				App.navigateBackFromDialog(PickerDialog.this, result);
			}
		});

		// Close dialog
		ImageView closeButton = (ImageView) view.findViewById(R.id.closeButton);
		closeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// An empty bundle marks a close with no choice made, in contrast to the filled
				// result from the confirm button.
				App.navigateBackFromDialog(PickerDialog.this, new Bundle());
			}
		});

		arrowUp = (ImageButton) view.findViewById(R.id.pickerArrowUp);
		// Up starts disabled to match the default index 0; the change listener registered below
		// sets both arrows whenever the wheel moves.
		arrowUp.setEnabled(false);
		arrowDown = (ImageButton) view.findViewById(R.id.pickerArrowDown);

		arrowUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Steps back by one with no animation, then highlightCurrentItem marks the new
				// row.
				wheel.setCurrentItem(wheel.getCurrentItem() - 1, false);
				wheel.highlightCurrentItem();
			}
		});

		arrowDown.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				wheel.setCurrentItem(wheel.getCurrentItem() + 1, false);
				wheel.highlightCurrentItem();
			}
		});

		ArrayList<String> values = args.getStringArrayList(ARG_VALUES);
		ArrayList<String> ids = args.getStringArrayList(ARG_IDS);
		
		// Copied to arrays because the adapter and the click handlers index them by wheel
		// position.
		pickerItems = values.toArray(new String[values.size()]);
		pickerIds = ids.toArray(new String[ids.size()]);
		int currentIndex = args.getInt(CURRENT_INDEX);

		wheel = (WheelView) view.findViewById(R.id.wheel);
		final ArrayWheelAdapter<String> viewAdapter = new ArrayWheelAdapter<String>(
				getActivity(), pickerItems);
		viewAdapter.setItemResource(R.layout.picker_wheel_textview);
		viewAdapter.setItemTextResource(R.id.picker_dialog_text);
		viewAdapter.setItemLineResource(R.id.picker_dialog_bottom_line);
		wheel.setViewAdapter(viewAdapter);
		// Shows three rows; measure(0, 0) passes MeasureSpec.UNSPECIFIED for both width and
		// height.
		wheel.setVisibleItems(3);
		wheel.measure(0, 0);
		
		// Registered before setCurrentItem so the starting index also updates the arrows; for
		// example, with 5 items and index 4, up is enabled and down is disabled.
		wheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				arrowUp.setEnabled(newValue != 0);
				arrowDown.setEnabled(newValue != pickerItems.length - 1);
			}
		});

		wheel.setCurrentItem(currentIndex);
		wheel.highlightCurrentItem();

		return view;
	}
}
