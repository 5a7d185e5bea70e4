/*
 * Search menu screen whose buttons either open other screens directly or first open a picker
 * dialog and search once it closes. Picker buttons build id and label lists, wrap them with
 * PickerDialog or DoublePickerDialog, tag the bundle under pickerdialogtag with one of three
 * constants and navigate to 2500 or 2501. onDialogClosed matches the returned resultTag against
 * the same constants and forwards the chosen ids to 1042, 1039 or 1043. The three alliance buttons
 * are only wired when App.hasAlliance is true.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.ArrayList;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.dialog.DoublePickerDialog;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.utils.LogUtils;

public class SCR9595 extends SimpleScreen {
    private static final String TAG = LogUtils.makeLogTag("SCR1038");
    /**
     * Tag values that link each picker request to its result in onDialogClosed; a changed constant
     * changes both ends at once.
     */
    private static final String SEARCH_BY_RANGE_PICKER = "search_distance";
    private static final String SEARCH_ABANDONED_PICKER = "search_abandoned";
    private static final String SEARCH_COLONIES_PICKER = "search_colonies";
    private Button btnSearchAll;
    private Button btnSearchByRange;
    private Button btnSearchAllies;
    private Button btnSearchHoldings;
    private Button btnSearchColonies;
    private Button btnSearchAbandoned;
    private EditText txtX;
    private EditText txtY;
    private Button btnShowOnMap;

    public SCR9595() {
        title = R.string.scr9595_title;
        mMainLayout = R.layout.scr9595_main;
    }

    @Override
    protected void prepareScreen() {
        btnSearchAll = (Button) mMainView.findViewById(R.id.btn_search_all);
        btnSearchByRange = (Button) mMainView.findViewById(R.id.btn_search_by_range);
        btnSearchAbandoned = (Button) mMainView.findViewById(R.id.btn_search_abandoned);
        txtX = (EditText) mMainView.findViewById(R.id.txtX);
        txtY = (EditText) mMainView.findViewById(R.id.txtY);
        btnShowOnMap = (Button) mMainView.findViewById(R.id.btn_show_on_map);
        btnSearchAllies = (Button) mMainView.findViewById(R.id.btn_search_allies);
        btnSearchHoldings = (Button) mMainView.findViewById(R.id.btn_search_holdings);
        btnSearchColonies = (Button) mMainView.findViewById(R.id.btn_search_colonies);
        btnSearchAll.setOnClickListener(mClickListener);
        btnSearchByRange.setOnClickListener(mClickListener);
        btnSearchAbandoned.setOnClickListener(mClickListener);
        btnShowOnMap.setOnClickListener(mClickListener);
        // Without an alliance the alliance buttons get no listener and their whole section is
        // hidden with GONE, so it also takes no space.
        if (App.hasAlliance()) {
            btnSearchAllies.setOnClickListener(mClickListener);
            btnSearchHoldings.setOnClickListener(mClickListener);
            btnSearchColonies.setOnClickListener(mClickListener);
        }
        else {
        	LinearLayout myAllianceLayout = (LinearLayout) mMainView.findViewById(R.id.scr9595_my_alliance_search);
        	myAllianceLayout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onLoad() {
    }

    @Override
    public void update() {

    }

    @Override
    public void onDialogClosed(Bundle result) {
        // A null result, an unknown dialog_name or an unknown tag is ignored and the screen stays
        // as it is.
        if (result != null) {
            // Each dialog_name is checked for null before equals, since getString returns null for
            // a missing key.
            if (result.getString("dialog_name") != null && result.getString("dialog_name").equals("pickerDialog")) {
                String tag = result.getString("resultTag");
                if (tag != null) {
                    if (tag.equals(SEARCH_COLONIES_PICKER)) {
                        // The single picker returns one id under resultId; with the lists built in
                        // dispatchClick it is "0" or "1" and is passed on unchanged as p_distance.
                        String colonyDistanceId = result.getString("resultId");

                        Bundle argsColony = new Bundle();
                        argsColony.putString("p_distance", colonyDistanceId);
                        App.navigate(1042, argsColony);
                    }
                }
            }
            else if (result.getString("dialog_name") != null && result.getString("dialog_name").equals("doublePickerDialog")) {
                String tag = result.getString("resultTag");
                if (tag != null) {
                    if (tag.equals(SEARCH_BY_RANGE_PICKER)) {
                        // result1Id is read as the first picker, Range, and result2Id as the
                        // second, Distance; for example ids "1" and "0" send p_range "1" and
                        // p_distance "0" to 1039.
                        String pRange = result.getString("result1Id");
                        String pDistance = result.getString("result2Id");

                        Bundle argsByRange = new Bundle();
                        argsByRange.putString("p_distance", pDistance);
                        argsByRange.putString("p_range", pRange);
                        App.navigate(1039, argsByRange);
                    }
                    else if (tag.equals(SEARCH_ABANDONED_PICKER)) {
                        // Here the first picker is Points, so result1Id becomes p_points and
                        // result2Id p_distance for screen 1043.
                        String pPoints = result.getString("result1Id");
                        String pDistance = result.getString("result2Id");

                        Bundle argsAbandoned = new Bundle();
                        argsAbandoned.putString("p_distance", pDistance);
                        argsAbandoned.putString("p_points", pPoints);
                        App.navigate(1043, argsAbandoned);
                    }
                }
            }
        }
    }

    @Override
    protected void dispatchClick(int clickedViewId) {
        switch (clickedViewId) {
            case R.id.btn_search_all:
                App.navigate(1434);
                break;
            case R.id.btn_search_by_range:
            	// Both single pickers reuse the values list as their ids, so Range ids "0","1" map
            	// to x2,x3 and Distance ids "0","1" map to 201-300,301-400; a new label needs a
            	// new id in the same list.
            	ArrayList<String> values = new ArrayList<String>();
            	values.add("0");
            	values.add("1");
            	ArrayList<String> rangeValues = new ArrayList<String>();
            	rangeValues.add("x2");
            	rangeValues.add("x3");
            	ArrayList<String> distanceValues = new ArrayList<String>();
            	distanceValues.add("201-300");
            	distanceValues.add("301-400");
            	
                // Arguments are the dialog title, the button text and one bundle per picker, in
                // Range then Distance order, which matches the result1Id and result2Id order read
                // back in onDialogClosed.
                Bundle argsForRangeSearchPicker = DoublePickerDialog.createArgumentsBundle("Search all players", "Search",
						DoublePickerDialog.createSinglePickerArgumentsBundle("Range", values, rangeValues),
						DoublePickerDialog.createSinglePickerArgumentsBundle("Distance", values, distanceValues));
                argsForRangeSearchPicker.putString("pickerdialogtag", SEARCH_BY_RANGE_PICKER);
                App.navigate(2501, argsForRangeSearchPicker);
                
                break;
            case R.id.btn_search_abandoned:
            	ArrayList<String> pointsId = new ArrayList<String>();
            	pointsId.add("0");
            	pointsId.add("1");
            	ArrayList<String> pointsValues = new ArrayList<String>();
            	pointsValues.add("10k-20k");
            	pointsValues.add("20k-50k");
            	ArrayList<String> abandDistanceValues = new ArrayList<String>();
            	abandDistanceValues.add("0-100");
            	abandDistanceValues.add("101-200");
            	abandDistanceValues.add("201-300");
            	abandDistanceValues.add("301-400");
            	ArrayList<String> abandDistanceIds = new ArrayList<String>();
            	// Distance ids are made from list positions, giving "0" to "3" for the four
            	// ranges, so ids stay in step with labels when a range is added.
            	for (int i = 0; i < abandDistanceValues.size(); i++) {
            		abandDistanceIds.add(String.valueOf(i));
            	}
            	Bundle argsForAbandonedSearchPicker = DoublePickerDialog.createArgumentsBundle("Search abandoned empires", "Search",
            			DoublePickerDialog.createSinglePickerArgumentsBundle("Points", pointsId, pointsValues),
            			DoublePickerDialog.createSinglePickerArgumentsBundle("Distance", abandDistanceIds, abandDistanceValues));
            	argsForAbandonedSearchPicker.putString("pickerdialogtag", SEARCH_ABANDONED_PICKER);
            	App.navigate(2501, argsForAbandonedSearchPicker);
                break;
            case R.id.btn_show_on_map:
                // Coordinates are passed as the raw text of both fields, without parsing; an empty
                // field gives an empty string.
                showPositiveFeedback(txtX.getText().toString());
                App.goToMap(txtX.getText().toString(), txtY.getText().toString());
                break;
            case R.id.btn_search_allies:
                App.navigate(1040);
                break;
            case R.id.btn_search_holdings:
                App.navigate(1041);
                break;
            case R.id.btn_search_colonies:
                // The colony picker is a single list: ids "0","1" for 1-100 and 101-200, with
                // title, picker label and button text before them, opened at 2500.
                ArrayList<String> colonyDistancesIds = new ArrayList<String>();
                colonyDistancesIds.add("0");
                colonyDistancesIds.add("1");

                ArrayList<String> colonyDistancesValues = new ArrayList<String>();
                colonyDistancesValues.add("1-100");
                colonyDistancesValues.add("101-200");
                Bundle colonyPickerArgs = PickerDialog.createArgumentsBundle("Search alliance colonies", "Distance", "Search",
                            colonyDistancesIds, colonyDistancesValues);
                colonyPickerArgs.putString("pickerdialogtag", SEARCH_COLONIES_PICKER);
                App.navigate(2500, colonyPickerArgs);
                break;
        }
    }

    @Override
    protected String getUid() {
        return "9595";
    }
}
