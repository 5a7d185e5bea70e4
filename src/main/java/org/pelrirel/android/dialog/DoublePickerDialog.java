/*
 * Shows two wheel pickers side by side, each built from its own nested bundle of description, ids,
 * values and start index. setUpWheel fills one PickerInfoHolder per picker, and the OK handler
 * later reads those holders to report both selections. OK packs each wheel's index, its value and,
 * when ids exist, its id, plus the tag, into a result bundle handed to App.navigateBackFromDialog.
 * The close icon hands over an empty bundle instead. Both wheels are set up inside onCreateView
 * before it returns, which is what the click handlers rely on.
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

/**
 * Dialog to pick values from two lists
 * 
 */
public class DoublePickerDialog extends DialogScreen {

    public static final String NAME = "doublePickerDialog";
    public static final int ID = 2501;
    public static final String ARG_TITLE = "pickerdialogtitle";
    public static final String ARG_BUTTON_TEXT = "pickerdialogbuttontext";
    /**
     * createArgumentsBundle never writes this key, so a tag must be added to the outer bundle by
     * the caller; without one the result carries "".
     */
    public static final String ARG_TAG = "pickerdialogtag";
    public static final String ARG_PICKER1_ARGS = "pickerdialogpicker1args";
    public static final String ARG_PICKER2_ARGS = "pickerdialogpicker2args";
    /**
     * Read from each single-picker bundle, but createSinglePickerArgumentsBundle does not write
     * it; callers add it, and an absent key starts the wheel at index 0.
     */
    public static final String CURRENT_INDEX = "pickerdialogcurrentindex";
    public static final String ARG_DESCRIPTION = "pickerdialogdesc";
    public static final String ARG_IDS = "pickerdialogids";

    public static final String ARG_VALUES = "pickerdialogvalues";
    public static final String RESULT_PICKER1_INDEX = "result1Index";
    public static final String RESULT_PICKER1_ID = "result1Id";
    public static final String RESULT_PICKER1_VALUE = "result1Value";
    public static final String RESULT_PICKER2_INDEX = "result2Index";
    public static final String RESULT_PICKER2_ID = "result2Id";
    public static final String RESULT_PICKER2_VALUE = "result2Value";
    public static final String RESULT_TAG = "resultTag";

    /**
     * Normalized to "" in onCreateView and echoed back under RESULT_TAG when OK is pressed.
     */
    protected String tag;

    protected PickerInfoHolder picker1 = new PickerInfoHolder();
    protected PickerInfoHolder picker2 = new PickerInfoHolder();
    
    /**
     * Ties a wheel to its backing arrays: wheel position n maps to pickerItems[n] and, when
     * present, pickerIds[n], so the arrays must stay index-aligned with the adapter.
     */
    private class PickerInfoHolder {
        public String[] pickerIds;
        public String[] pickerItems;
        public WheelView wheel;
        public ImageButton arrowUp;
        public ImageButton arrowDown;
    }

    /**
     * Create arguments bundle for DoublePickerDialog
     * 
     * @param title
     *            to set the title to
     * @param buttonText
     *            to set the text of the ok button
     * @param pickerArgs1
     *            bundle for the first picker of the dialog
     * @param pickerArgs2
     *            bundle for the second picker of the dialog
     * @return arguments bundle
     */
    public static Bundle createArgumentsBundle(String title, String buttonText,
            Bundle pickerArgs1, Bundle pickerArgs2) {
        // The two picker bundles are nested, not merged; each one is normally built with
        // createSinglePickerArgumentsBundle.
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_BUTTON_TEXT, buttonText);
        args.putBundle(ARG_PICKER1_ARGS, pickerArgs1);
        args.putBundle(ARG_PICKER2_ARGS, pickerArgs2);
        return args;
    }

    /**
     * Create arguments bundle for a single picker
     * 
     * @param desc
     *            to set the description to
     * @param ids
     *            the ids of the picker items
     * @param values
     *            the values of the picker
     * @return arguments bundle
     */
    public static Bundle createSinglePickerArgumentsBundle(String desc,
            ArrayList<String> ids, ArrayList<String> values) {
        // setUpWheel converts both lists with toArray, so ids must be a list even when empty; an
        // empty ids list only drops the id keys from the result.
        Bundle args = new Bundle();
        args.putString(ARG_DESCRIPTION, desc);
        args.putStringArrayList(ARG_IDS, ids);
        args.putStringArrayList(ARG_VALUES, values);
        return args;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View doublePickerDialogView = inflater.inflate(
                R.layout.double_picker_dialog, container);

        ImageView btnClose = (ImageView) doublePickerDialogView
                .findViewById(R.id.closeButton);
        btnClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Carries none of the result keys, not even dialog_name, unlike the bundle built
                // on OK.
                Bundle result = new Bundle();
                App.navigateBackFromDialog(DoublePickerDialog.this, result);
            }
        });

        Bundle cb = getArguments();
        if (cb == null) {
            throw new RuntimeException("no arguments passed to picker dialog");
        }

        TextView textViewTitle = (TextView) doublePickerDialogView
                .findViewById(R.id.textViewTitle);
        textViewTitle.setText(cb.getString(ARG_TITLE));

        tag = cb.getString(ARG_TAG) != null ? cb.getString(ARG_TAG) : "";

        Button btnOk = (Button) doublePickerDialogView
                .findViewById(R.id.okButton);
        btnOk.setText(cb.getString(ARG_BUTTON_TEXT));
        btnOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Bundle result = new Bundle();

                // Written as a literal key, unlike the RESULT_ constants.
                result.putString("dialog_name", NAME);

                result.putInt(RESULT_PICKER1_INDEX,
                        picker1.wheel.getCurrentItem());
                // The length check lets an empty ids list pass; the value lookup below has no such
                // guard because pickerItems also backs the wheel adapter.
                if (picker1.pickerIds != null && picker1.pickerIds.length > 0) {
                    result.putString(RESULT_PICKER1_ID,
                            picker1.pickerIds[picker1.wheel.getCurrentItem()]);
                }
                result.putString(RESULT_PICKER1_VALUE,
                        picker1.pickerItems[picker1.wheel.getCurrentItem()]);

                result.putInt(RESULT_PICKER2_INDEX,
                        picker2.wheel.getCurrentItem());
                if (picker2.pickerIds != null && picker2.pickerIds.length > 0) {
                    result.putString(RESULT_PICKER2_ID,
                            picker2.pickerIds[picker2.wheel.getCurrentItem()]);
                }
                result.putString(RESULT_PICKER2_VALUE,
                        picker2.pickerItems[picker2.wheel.getCurrentItem()]);
                result.putString(RESULT_TAG, tag);

                App.navigateBackFromDialog(DoublePickerDialog.this, result);
            }
        });

        // Both pickers use the same child ids, so each setUpWheel call searches only within its
        // own picker container to find its views.
        setUpWheel(doublePickerDialogView.findViewById(R.id.picker1), picker1,
                cb.getBundle(ARG_PICKER1_ARGS));
        setUpWheel(doublePickerDialogView.findViewById(R.id.picker2), picker2,
                cb.getBundle(ARG_PICKER2_ARGS));

        return doublePickerDialogView;
    }

    protected void setUpWheel(View parent, final PickerInfoHolder holder,
            Bundle pickerBundle) {
        TextView textViewDesc = (TextView) parent
                .findViewById(R.id.textViewDesc);
        textViewDesc.setText(pickerBundle.getString(ARG_DESCRIPTION));

        holder.arrowUp = (ImageButton) parent.findViewById(R.id.pickerArrowUp);
        // Starts disabled as if the wheel were at index 0; the changing listener added below
        // updates both arrows when the wheel reports a move.
        holder.arrowUp.setEnabled(false);
        holder.arrowDown = (ImageButton) parent
                .findViewById(R.id.pickerArrowDown);

        holder.arrowUp.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                // Steps back one item with animation; the arrow state is kept in step by the
                // changing listener, not here.
                holder.wheel.setCurrentItem(holder.wheel.getCurrentItem() - 1, true);
            }
        });
        
        holder.arrowDown.setOnClickListener(new View.OnClickListener() {
            
            @Override
            public void onClick(View v) {
                holder.wheel.setCurrentItem(holder.wheel.getCurrentItem() + 1, true);
            }
        });

        ArrayList<String> values = pickerBundle.getStringArrayList(ARG_VALUES);
        ArrayList<String> ids = pickerBundle.getStringArrayList(ARG_IDS);
        // The adapter and the OK handler both index this array, so its order fixes what each wheel
        // position means.
        holder.pickerItems = values.toArray(new String[values.size()]);
        holder.pickerIds = ids.toArray(new String[ids.size()]);

        int currentIndex = pickerBundle.getInt(CURRENT_INDEX);
        holder.wheel = (WheelView) parent.findViewById(R.id.wheel);
        ArrayWheelAdapter<String> viewAdapter = new ArrayWheelAdapter<String>(
                getActivity(), holder.pickerItems);
        viewAdapter.setItemResource(R.layout.picker_wheel_textview);
        viewAdapter.setItemTextResource(R.id.picker_dialog_text);
        viewAdapter.setItemLineResource(R.id.picker_dialog_bottom_line);
        holder.wheel.setViewAdapter(viewAdapter);
        // Three rows show at once: the current item and one neighbour on each side.
        holder.wheel.setVisibleItems(3);
        holder.wheel.measure(0, 0);
        // Registered before setCurrentItem so a move to the start index can also update the
        // arrows; with 5 items, newValue 4 disables down and enables up, and newValue 0 does the
        // reverse.
        holder.wheel.addChangingListener(new OnWheelChangedListener() {
            
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                holder.arrowUp.setEnabled(newValue != 0);
                holder.arrowDown.setEnabled(newValue != holder.pickerItems.length - 1);
                
            }
        });
        
        holder.wheel.setCurrentItem(currentIndex);

        holder.wheel.highlightCurrentItem();
    }

}
