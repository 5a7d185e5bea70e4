/*
 * Wraps a wheel view with up and down arrow buttons into a text picker. getSpinnerView inflates
 * the layout and looks up the wheel, so it must run before setSpinnerItems and before any arrow
 * click. Each wheel change updates which arrows are enabled from the new position and passes the
 * old and new indices to the optional listener.
 */
package org.pelrirel.android.screen;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import org.pelrirel.android.R;
import org.pelrirel.android.wheel.widget.OnWheelChangedListener;
import org.pelrirel.android.wheel.widget.WheelView;
import org.pelrirel.android.wheel.widget.adapters.ArrayWheelAdapter;

/*
 * Simple text spinner backed by a wheel view with up/down arrow buttons.
 */

public class TextSpinner {

	protected String[] pickerItems = new String[0];
	protected ImageButton arrowUp, arrowDown;
	private WheelView wheel;

	private Activity currActivity;

	public onChangeSpinnerListener mListener;

	public TextSpinner(Activity activity) {
		currActivity = activity;
	}

	public void setListener(onChangeSpinnerListener listener) {
		mListener = listener;
	}

	public View getSpinnerView() {
		View v = currActivity.getLayoutInflater().inflate(
				R.layout.text_spinner, null);
		arrowUp = (ImageButton) v.findViewById(R.id.pickerArrowUp);
		// Starts disabled; the change listener enables it once the index is no longer 0.
		arrowUp.setEnabled(false);
		arrowDown = (ImageButton) v.findViewById(R.id.pickerArrowDown);
		arrowUp.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				wheel.setCurrentItem(wheel.getCurrentItem() - 1, true);
			}
		});

		arrowDown.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				wheel.setCurrentItem(wheel.getCurrentItem() + 1, true);
			}
		});

		wheel = (WheelView) v.findViewById(R.id.wheel);

		return v;

	}

	public void setSpinnerItems(String[] items) {
		pickerItems = items;
		ArrayWheelAdapter<String> viewAdapter = new ArrayWheelAdapter<String>(
				currActivity, pickerItems);
		viewAdapter.setItemResource(R.layout.picker_wheel_textview);
		viewAdapter.setItemTextResource(R.id.picker_dialog_text);
		viewAdapter.setItemLineResource(R.id.picker_dialog_bottom_line);

		wheel.setViewAdapter(viewAdapter);
		wheel.setVisibleItems(3);
		// Zero for both specs is MeasureSpec.UNSPECIFIED, so the wheel is measured at its natural
		// size.
		wheel.measure(0, 0);
		wheel.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				arrowUp.setEnabled(newValue != 0);
				// With three items, moving to index 2 disables the down arrow, and moving back to
				// 1 enables it again.
				arrowDown.setEnabled(newValue != pickerItems.length - 1);

				if (mListener != null) {
					mListener.onChange(oldValue, newValue);
				}
			}
		});

	}

	public String getSelectedItem() {
		// With no items this returns an empty string, and getSelectedIndex returns null, instead
		// of reading the wheel.
		return pickerItems.length > 0 ? pickerItems[wheel.getCurrentItem()]
				: "";
	}

	public Integer getSelectedIndex() {
		return pickerItems.length > 0 ? wheel.getCurrentItem() : null;
	}

	/**
	 * To change it use .setListener method.
	 * */
	public interface onChangeSpinnerListener {
		public void onChange(int oldValue, int newValue);
	}
}
