/*
 * Keeps a selection count on each unit item and drives the slider and footer buttons that edit it.
 * The count lives in each ModelItem under the SELECTED key as a decimal string, so the grid, the
 * slider and the owning screen all read the same value. Tapping an item calls selectItem, which
 * opens the slider and hides the registered views. The OK button, or a swipe, then calls
 * applySlider to close it. applySlider, resetItems and selectAll redraw the grid through the
 * screen's adapter and then call the screen's onArmySelectionUpdated. controlSeekBar must run
 * before selectItem or applySlider, because both use the views it looks up.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.UIUtils;

public class ArmySelectionController implements SeekBar.OnSeekBarChangeListener {

	public static final String SELECTED = "units selected";
	private List<View> mViewsToHide = new ArrayList<>();
	public ArmySelectionScreen mControlledScreen;
	private View mSeekBarContainer;
	public SeekBar mSeekBar;
	private TextView mTextViewSeekBarProgress;
	/**
	 * Grid position of the item being edited on the slider, or -1 when the slider is closed;
	 * prepareGridItem highlights this position.
	 */
	public int mSelectedItemPosition;
	private String mUnitTypeProperty;
	private String mUnitCountProperty;
	private Button mButtonReset;
	private Button mButtonAll;
	private Button mButtonNext;

	public ArmySelectionController(ArmySelectionScreen controlledScreen,
			String unitTypeProperty, String unitCountProperty) {
		super();
		mControlledScreen = controlledScreen;
		mUnitTypeProperty = unitTypeProperty;
		mUnitCountProperty = unitCountProperty;
		mSelectedItemPosition = -1;
	}

	public static class ArmySelectionIconTag extends GridScreen.IconTag {
		TextView mCount;
		TextView mSelected;
	}

	public static interface OnArmySelectionUpdatedListener {
		void onArmySelectionUpdated();
	}

	public static abstract class ArmySelectionScreen extends
			GridScreen<ModelItem> implements OnArmySelectionUpdatedListener {
	}

	/**
	 * Caches the cell's subviews in a tag so prepareGridItem can fill them without looking them up
	 * on each bind; the view must come from a layout holding all four ids.
	 */
	public GridScreen.IconTag createIconTagForItem(View view, ModelItem item) {
		GridScreen.IconTag tag;
		tag = new ArmySelectionIconTag();
		tag.mIcon = (ImageView) view.findViewById(R.id.imageViewIcon);
		((ArmySelectionIconTag) tag).mCount = (TextView) view
				.findViewById(R.id.textViewCount);
		((ArmySelectionIconTag) tag).mSelected = (TextView) view
				.findViewById(R.id.textViewSelectedCount);
		tag.mIconContainer = view.findViewById(R.id.imageViewIconContainer);
		return tag;
	}

	public void controlSeekBar(View seekBarContainer) {
		mSeekBarContainer = seekBarContainer;
		mSeekBarContainer.setVisibility(View.GONE);
		mSeekBar = (SeekBar) seekBarContainer.findViewById(R.id.seek_bar);
		mTextViewSeekBarProgress = (TextView) seekBarContainer
				.findViewById(R.id.seek_bar_textview_current_position);
		mSeekBar.setOnSeekBarChangeListener(this);
		seekBarContainer.findViewById(R.id.seek_bar_button_ok)
				.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						applySlider(false);
					}
				});
	}
	
	/**
	 * Closes the slider and shows the hidden views again. With swiped true the slider value is
	 * dropped; with false its progress is stored in the selected item, which needs a prior
	 * selectItem so mSelectedItemPosition is a valid index.
	 */
	public void applySlider(boolean swiped) {
		if(!swiped){
			ModelItem item = mControlledScreen.mListItems.get(mSelectedItemPosition);
			item.put(SELECTED, Integer.toString(mSeekBar
					.getProgress()));
		}
		mSeekBarContainer.setVisibility(View.GONE);
		for (View view : mViewsToHide) {
			view.setVisibility(View.VISIBLE);
		}
		// Cleared before the redraw so no cell keeps the highlight.
		mSelectedItemPosition = -1;
		mControlledScreen.mAdapter.notifyDataSetChanged();
		mControlledScreen.onArmySelectionUpdated();
	}

	@Override
	public void onProgressChanged(SeekBar seekbar, int progress,
			boolean fromUser) {
		// Mirrors the slider position in its label, also while the user drags.
		mTextViewSeekBarProgress.setText(Integer.toString(progress));
	}

	@Override
	public void onStartTrackingTouch(SeekBar seekBar) {
		// intentionally left blank
	}

	@Override
	public void onStopTrackingTouch(SeekBar seekBar) {
		// intentionally left blank
	}

	public void prepareGridItem(View view, int position, ModelItem item) {
		ArmySelectionIconTag tag = (ArmySelectionIconTag) view.getTag();
		tag.mIcon.setImageResource(IconUtils.getUnitIcon(item
				.getString(mUnitTypeProperty)));
		// Shows the units still available, not the total: 120 units with 30 selected shows 90, and
		// the badge below shows 30, hidden when nothing is selected.
		tag.mCount.setText(Integer.toString((item.getInt(mUnitCountProperty) - item
				.getInt(SELECTED))));
		tag.mSelected.setText(item.getString(SELECTED));
		tag.mSelected.setVisibility(item.getInt(SELECTED) > 0 ? View.VISIBLE
				: View.GONE);
		if (position == mSelectedItemPosition) {
			tag.mIconContainer.setBackgroundResource(R.drawable.img_unit_selected);
		} else {
			// Zero removes the background, since the adapter reuses cells that may still carry the
			// highlight.
			tag.mIconContainer.setBackgroundResource(0);
		}
	}

	public void selectItem(int position) {
		mSelectedItemPosition = position;
		ModelItem item = mControlledScreen.mListItems.get(position);
		// Max is set before progress because SeekBar clamps progress to the current max: with a
		// previous max of 10, an item holding 30 selected would otherwise show 10.
		mSeekBar.setMax(item.getInt(mUnitCountProperty));
		mSeekBar.setProgress(item.getInt(SELECTED));
		// Called directly because setProgress does not notify the listener when the value is
		// unchanged, which would leave the label showing the previous item's number.
		onProgressChanged(mSeekBar, item.getInt(SELECTED), false);
		mSeekBarContainer.setVisibility(View.VISIBLE);
		for (View view : mViewsToHide) {
			view.setVisibility(View.GONE);
		}
		mControlledScreen.mAdapter.notifyDataSetChanged();
	}

	public void resetSelectedCounts() {
		for (ModelItem item : mControlledScreen.mListItems) {
			// Only writes the counts; callers must redraw and notify, as resetItems does.
			item.put(SELECTED, "0");
		}
	}

	public void addViewToHideOnSeekBarShow(View viewToHide) {
		mViewsToHide.add(viewToHide);
	}

	public void controlResetButton(View btn) {
		mButtonReset = (Button) btn;
		mButtonReset.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				resetItems();
			}
		});
	}

	public void resetItems() {
		resetSelectedCounts();
		mControlledScreen.mAdapter.notifyDataSetChanged();
		mControlledScreen.onArmySelectionUpdated();
	}

	public void controlAllButton(View btn) {
		mButtonAll = (Button) btn;
		mButtonAll.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				selectAll();
			}
		});
	}
	
	public void controlNextButton(View btn) {
		mButtonNext = (Button) btn;
	}

	public void disableFooterButtons() {
		UIUtils.disableButton(mButtonReset);
		UIUtils.disableButton(mButtonAll);
		UIUtils.disableButton(mButtonNext);
	}

	public void enableFooterButtons() {
		UIUtils.enableButton(mButtonReset);
		UIUtils.enableButton(mButtonAll);
		UIUtils.enableButton(mButtonNext);
	}

	public void selectAll() {
		for (ModelItem item : mControlledScreen.mListItems) {
			// Copies the total as a string, so every unit is selected and each cell's remaining
			// count becomes 0.
			item.put(SELECTED, item.getString(mUnitCountProperty));
		}
		mControlledScreen.mAdapter.notifyDataSetChanged();
		mControlledScreen.onArmySelectionUpdated();
	}
}
