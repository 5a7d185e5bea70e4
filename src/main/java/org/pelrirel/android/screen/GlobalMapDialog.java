/*
 * Builds a dialog for one global map tile, read from the "tile" argument. It shows a title, a
 * column of text rows describing the tile, and action buttons laid out two per row. Rows come from
 * the village fields when the tile's object type is 1, and from the tooltip key/value arrays
 * otherwise. Each button carries a ButtonActionTag with its action code and the tile. The shared
 * click listener dismisses the dialog and navigates to another screen with a bundle built from
 * that tile. The inflater, context and tile fields are set only while onCreateView builds the
 * content, and are cleared afterwards.
 */
package org.pelrirel.android.screen;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.GlobalMapTile;
import org.pelrirel.android.utils.NameUtils;

public class GlobalMapDialog extends SimpleDialogScreen {

	private Context ctx;
	private LayoutInflater inflater;
	private LinearLayout rows;
	private GlobalMapTile data;
	private View globalMapView;
	
	/**
	 * Set when a finished row is attached to rows in addButton, and reset as soon as the next row
	 * is started.
	 */
	private boolean containerIsAdded;
	/**
	 * Number of buttons added so far; an even count means the next button starts a new row.
	 */
	private int buttonCount = 0;
	
	private LinearLayout columnContainer = null;
	private LinearLayout.LayoutParams columnContainerLayoutParams = null;
	
	/**
	 * The tag holds its own reference to the tile because the data field is set back to null once
	 * the dialog is built, before any click can happen.
	 */
	private class ButtonActionTag {
		int action;
		GlobalMapTile data;
	}
	
	public GlobalMapDialog() {
		mMainLayout = NO_LAYOUT;
	}
	
	private View.OnClickListener mButtonClickListener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			ButtonActionTag tag = (ButtonActionTag) v.getTag();
			Bundle bundle = new Bundle();
			// Negative codes are the dialog's own CustomActions; positive codes are tile action
			// codes passed through unchanged by addButton.
			switch (tag.action) {
			case CustomActions.VIEW_ALLIANCE:
				getDialog().dismiss();
				bundle.putString("alliance_name", tag.data.playerAlliance);
				bundle.putString("allianceId", tag.data.playerAllianceID);
				App.navigate(1309, bundle);
				break;
			case CustomActions.VIEW_PROFILE:
				getDialog().dismiss();
				bundle.putString("player_id", tag.data.playerId);
				App.navigate(1312, bundle);
				break;
			case CustomActions.GO_THERE:
				getDialog().dismiss();
				App.navigate(1045);
				break;
				
			// attack actions
			case 1:
			case 11:
			case 18:
			case 19:
			case 21:
				getDialog().dismiss();
				// The attack flow opens only when App.goldIsPositive is set; otherwise the dialog
				// is already dismissed and only negative feedback is shown.
				if(App.goldIsPositive){
					bundle.putString("player_name", tag.data.playerName);
					App.navigate(1188, bundle);
				}else{
					showNegativeFeedback(R.string.io_attack_str_error_otricatelnozlato);
				}
				break;
			case 2:
				getDialog().dismiss();
				bundle.putString("user_id", tag.data.playerId);
				bundle.putString("user_name", tag.data.playerName);
				App.navigate(1078, bundle);
				break;
			case 3:
				getDialog().dismiss();
				bundle.putString("user id", tag.data.playerId);
				App.navigate(1198, bundle);
				break;
			case 6:
				getDialog().dismiss();
				bundle.putString("userId", tag.data.playerId);
				App.navigate(1016, bundle);
				break;
			case 7:
				getDialog().dismiss();
				bundle.putString("userId", tag.data.playerId);
				App.navigate(1119, bundle);
				break;
			case 8:
				getDialog().dismiss();
				bundle.putString("alliance_name", tag.data.playerAlliance);
				App.navigate(1143, bundle);
				break;
			case 12:
				getDialog().dismiss();
				bundle.putString("colony id", tag.data.playerId);
				App.navigate(1155,bundle);
				break;
			case 13:
				getDialog().dismiss();
				bundle.putString("userId", tag.data.playerId);
				App.navigate(1319, bundle);
				break;
			case 24:
			case 25:
			case 27:
				getDialog().dismiss();
				bundle.putString("user id", tag.data.playerId);
				bundle.putString("prov id", tag.data.playerId);
				App.navigate(1393, bundle);
				break;
			case 28:
				getDialog().dismiss();
				bundle.putString("userId", tag.data.playerId);
				App.navigate(1034, bundle);
				break;
			case 22:
				getDialog().dismiss();
				bundle.putString("arg_castle_id", tag.data.playerId);
				App.navigate(1050, bundle);
				break;
			case 23:
				 getDialog().dismiss();
				 bundle.putString("userId",tag.data.playerId);
				 App.navigate(1493, bundle);
				break;
			default:
				break;
			}
		}
	};
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// addButton needs the inflater, so it is kept only while the content is built and dropped
		// before returning.
		this.inflater = inflater;
		View view = super.onCreateView(inflater, container, savedInstanceState);
		globalMapView = view;
		prepareScreenGlobalMapDialog();
		this.inflater = null;
		return view;
	}

	private void prepareScreenGlobalMapDialog() {
		View view = this.globalMapView;
		data = args.getParcelable("tile");
		
		// An own tile gets a fixed "my empire" title instead of the player's name.
		if (data.isOwn) {
			setTitle(getRealString(R.string.ui_my_empire));
		} else {
			setTitle(data.playerName);
		}
		
		// The application context creates the rows and buttons, and is cleared at the end together
		// with the tile.
		ctx = getActivity().getApplicationContext();
	
		FrameLayout rowContainer = (FrameLayout) view.findViewById(R.id.dialog_modal_content);
		rows = new LinearLayout(ctx);
		rows.setOrientation(LinearLayout.VERTICAL);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		rowContainer.addView(rows, lp);
		
		if (data.objectType == 1) {
			createVillageRows();
		} else {
			int len = data.tooltipKeys.length;
			for (int i = 0; i < len; i++) {
				TextView text = new TextView(ctx);
				text.setTextColor(getResources().getColor(R.color.TextColorBlack));
				// A tooltip pair is shown only when its key is non-empty, its value is not the
				// literal string "null" and the key is not "Alliance ID". Values are read at the
				// same index as keys, so tooltipValues must be at least as long as tooltipKeys.
				if(data.tooltipKeys[i].length() != 0 && 
						!(data.tooltipValues[i].equals("null")) && 
						!data.tooltipKeys[i].equals("Alliance ID")){
					text.setText(data.tooltipKeys[i] + ": " + data.tooltipValues[i]);
					rows.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
				}
			}
		}
		if (data.isOwn) {
			addButton(R.string.global_map_action_go_there, CustomActions.GO_THERE);
		} else {
			// Object types 3 and 4 never get a profile button, and neither does a tile without a
			// player name.
			if (data.objectType != 3 && data.objectType != 4 && 
					data.playerName != null && data.playerName.length() != 0) {
				addButton(R.string.global_map_action_view_profile, CustomActions.VIEW_PROFILE);
			}
			if(data.playerAlliance != null && data.playerAlliance.length() != 0){
				addButton(R.string.global_map_action_view_alliance, CustomActions.VIEW_ALLIANCE);
			}
			if (data.actions != null) {
				int len = data.actions.length;
				for (int i = 0; i < len; i++) {
					// only these actions get a button in the dialog
					if(data.actions[i] == 1 || 
					   data.actions[i] == 2 || 
					   data.actions[i] == 3 ){
						// Of the tile's actions, only codes 1, 2 and 3 become buttons, labelled
						// through NameUtils.
						addButton(NameUtils.getGlobalMapDialogActionButtonLabel(data.actions[i]), data.actions[i]);
					}
				}	
			}
		}
		// Must run after the last addButton call so the final row of one or two buttons is still
		// attached.
		finishedAddingButtons();
		ctx = null;
		data = null;		
	}
	
	private void createVillageRows() {
		
			// Village rows appear only for other players' tiles; an own village gets no rows, only
			// the go-there button.
			if (!data.isOwn) {
				if (data.playerAlliance != null && !"".equals(data.playerAlliance)) {
					addRow(R.string.io_profiles_str_suiuz, data.playerAlliance);
				}
				addRow(R.string.io_map_str_tochki, data.playerPoints);
				addRow(R.string.io_allarmy_str_razstoianie2, data.playerDistance);
			}		
	}

	private void addRow(int nameResId, String fieldValue) {
		String name = getRealString(nameResId);
		// For example, a label "Points" with value "120" gives the row "Points: 120".
		String rowText = String.format("%s: %s", name, fieldValue);
		TextView text = new TextView(ctx);
		text.setTextColor(getResources().getColor(R.color.TextColorBlack));
		text.setText(rowText);
		rows.addView(text, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
	}
	
	private void addButton(int text, int action) {
		addButton(getRealString(text), action);
	}
	
	private void addButton(String text, int action) {
		// buttons are laid out two per row
		if (buttonCount % 2 == 0) {
			if (columnContainer != null) {
				rows.addView(columnContainer, columnContainerLayoutParams);
				containerIsAdded = true;
			}
			columnContainerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
			columnContainerLayoutParams.bottomMargin = (int)getResources().getDimension(R.dimen.dp5);
			// Only the first row gets a top margin; every row gets a bottom margin.
			columnContainerLayoutParams.topMargin = (buttonCount == 0) ? (int)getResources().getDimension(R.dimen.dp5) : 0;
			containerIsAdded = false;
			columnContainer = new LinearLayout(ctx);
			columnContainer.setOrientation(LinearLayout.HORIZONTAL);
		}
		// Inflating against rows with attachToRoot false lets the layout's params resolve without
		// adding the view yet; it is added to the current row below.
		FrameLayout buttonColumn = (FrameLayout) inflater.inflate(R.layout.global_map_dialog_button, rows, false);
		Button btn = (Button) buttonColumn.findViewById(R.id.button);
		btn.setText(text);
		btn.setOnClickListener(mButtonClickListener);
		
		ButtonActionTag tag = new ButtonActionTag();
		tag.action = action;
		tag.data = data;
		btn.setTag(tag);
		
		// This local shadows the field of the same name. Zero width with weight 1 splits a row
		// equally between its buttons, so a lone button in the last row fills the whole row.
		LinearLayout.LayoutParams columnContainerLayoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
		columnContainerLayoutParams.weight = 1;
		columnContainer.addView(buttonColumn, columnContainerLayoutParams);
		
		++buttonCount;
	}
	
	private void finishedAddingButtons() {
		// With no buttons at all, columnContainer is still null and nothing is attached.
		if (!containerIsAdded && columnContainer != null) {
			rows.addView(columnContainer, columnContainerLayoutParams);
		}
	}
	
	public static final class CustomActions {
		
		/**
		 * Negative values keep these apart from the positive tile action codes handled in the same
		 * switch.
		 */
		public static final int GO_THERE = -1;
		
		public static final int VIEW_PROFILE = -2;
		
		public static final int VIEW_ALLIANCE = -3;
		
	}
	
	@Override
	protected void prepareScreen() {}
	
	@Override
	protected void onLoad() {}
	
	@Override
	protected void dispatchClick(int viewId) {}
	
	@Override
	public void update() {}
}
