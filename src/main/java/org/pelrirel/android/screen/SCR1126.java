/*
 * Dialog screen with one alliance member's details. prepareScreen wires the buttons and reads the
 * user id and alliance name and id from the arguments, and onLoad fetches MDL1126 for that user
 * through CMD1126. update renders the model's options and caches the positions the member may be
 * given. Most buttons open another screen with the user id. Changing position opens a picker, and
 * the chosen id goes to CMD1126.doChangePosition. Two flags, changePositionCalled and isThrow,
 * make the update after a position change or a throw-out navigate away instead of only redrawing.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1126;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.MDL1126;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.UIUtils;

public class SCR1126 extends SimpleDialogScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1126");

	/**
	 * Argument keys shared with the screens this dialog opens.
	 */
	public static final String USER_ID = "user_id";
	public static final String PLAYER_NAME = "player_name";

	public TextView positionView;
	public TextView points;
	public TextView militaryPoints;
	public TextView honor;
	public TextView distance;
	public Button btnEconomy;
	public Button btnBattles;
	public Button btnArmies;
	public Button btnMissions;
	public Button btnChangePosition;
	public Button btnShowOnMap;
	public Button btnWriteMessage;
	public Button btnThrowOut;

	/**
	 * Set by onThrowOutClick; once set, every update closes this dialog.
	 */
	public boolean isThrow = false;
	private ArrayList<String> positionsLabels = new ArrayList<String>();
	private ArrayList<String> positionsIds = new ArrayList<String>();
	private ArrayList<String> availablePositions = new ArrayList<String>();
	/**
	 * "0" is what gets loaded and forwarded when the arguments carry no user id.
	 */
	private String userId = "0";
	private String playerName = "";
	private String position = "";
	private boolean changePositionCalled = false;
	private String allianceName = "";
	private String allianceId = "";

	public SCR1126() {
		model = new MDL1126();
		mMainLayout = R.layout.scr1126_main;
	}

	@Override
	protected void prepareScreen() {
		final View view = mMainView;
		positionView = (TextView) view
				.findViewById(R.id.scr1126_player_position);
		points = (TextView) view.findViewById(R.id.scr1126_player_points);
		honor = (TextView) view.findViewById(R.id.scr1126_player_honor);
		militaryPoints = (TextView) view
				.findViewById(R.id.scr1126_player_military_points);
		distance = (TextView) view.findViewById(R.id.scr1126_player_distance);
		btnEconomy = (Button) view.findViewById(R.id.scr1126_buttonEconomy);
		btnBattles = (Button) view.findViewById(R.id.scr1126_buttonBattles);
		btnArmies = (Button) view.findViewById(R.id.scr1126_buttonArmies);
		btnMissions = (Button) view.findViewById(R.id.scr1126_buttonMissions);
		btnChangePosition = (Button) view
				.findViewById(R.id.scr1126_buttonChangePosition);
		btnShowOnMap = (Button) view.findViewById(R.id.scr1126_buttonShowOnMap);
		btnWriteMessage = (Button) view
				.findViewById(R.id.scr1126_buttonWriteMessage);
		btnThrowOut = (Button) view.findViewById(R.id.scr1126_buttonThorwOut);

		btnEconomy.setOnClickListener(mClickListener);
		btnBattles.setOnClickListener(mClickListener);
		btnArmies.setOnClickListener(mClickListener);
		btnMissions.setOnClickListener(mClickListener);
		btnChangePosition.setOnClickListener(mClickListener);
		btnShowOnMap.setOnClickListener(mClickListener);
		btnWriteMessage.setOnClickListener(mClickListener);
		btnThrowOut.setOnClickListener(mClickListener);

		// The alliance name and id are kept so that, after a position change, the update can
		// reopen the matching member list with the same keys.
		if (args != null) {
			if (args.containsKey(USER_ID)) {
				userId = args.getString(USER_ID);
			}
			if (args.containsKey("alliance_name")) {
				allianceName = args.getString("alliance_name");
			}
			if (args.containsKey("allianceId")) {
				allianceId = args.getString("allianceId");
			}
		}
	}

	@Override
	public void update() {
		// After a position change, a name equal to App.allianceName opens the own-alliance list
		// 1125; any other name opens 1309 with the stored name and id. Rendering below still runs,
		// and the flag is not cleared here.
		if (changePositionCalled) {
			if (allianceName.equals(App.allianceName)) {
				App.navigate(Integer.valueOf(1125));
			} else {
				Bundle args = new Bundle();
				args.putString("alliance_name", allianceName);
				args.putString("allianceId", allianceId);
				App.navigate(Integer.valueOf(1309), args);
			}
		}

		MDL1126 model = (MDL1126) this.model;

		if (model.isOwnOptions) {
			UIUtils.disableButton(btnWriteMessage);
		}
		// A rank icon of -1 means none and leaves the title bar's rank icon unset, while the race
		// icon is always applied.
		int icon = IconUtils.getRankIcon(model.options.getInt("rank"));
		if (icon != -1) {
			setTitleBarIconRank(icon);
		}
		icon = IconUtils.getRaceIcon(model.options.getInt("race"));
		setTitleBarIcon(icon);

		playerName = model.options.getString("player_name");
		setTitle(playerName);
		position = model.options.getString("position");
		positionView.setText(getRealString(NameUtils
				.getAlliancePosition(position)));
		// Point values are space-formatted and appended to their labels; distance is appended as
		// received.
		String formatedNumber = NumberUtils
				.formatNumberWithSpaces(model.options.getString("points"));
		points.setText(getRealString(R.string.scr1126_points) + formatedNumber);
		formatedNumber = NumberUtils.formatNumberWithSpaces(model.options
				.getString("honor"));
		honor.setText(getRealString(R.string.scr1126_honor) + formatedNumber);
		formatedNumber = NumberUtils.formatNumberWithSpaces(model.options
				.getString("military_points"));
		militaryPoints.setText(getRealString(R.string.scr1126_military_points)
				+ formatedNumber);
		distance.setText(getRealString(R.string.scr1126_distance)
				+ model.options.getString("distance"));

		if (isThrow) {
			App.navigateBackFromDialog(this, null);
		}

		ModelItem item = model.options;
		// Cleared first so each update replaces the positions rather than appending duplicates;
		// onChangePositionClick reads this list.
		availablePositions.clear();
		List<String> list = item.getStringArray("available_positions");
		for (int i = 0; i < list.size(); i++) {
			String str = list.get(i);
			availablePositions.add(str);
		}
		availablePositions.trimToSize();
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {
		case R.id.scr1126_buttonEconomy:
			onEconomyClick();
			break;
		case R.id.scr1126_buttonBattles:
			onBattlesClick();
			break;
		case R.id.scr1126_buttonArmies:
			onArmiesClick();
			break;
		case R.id.scr1126_buttonMissions:
			onMissionsClick();
			break;
		case R.id.scr1126_buttonChangePosition:
			onChangePositionClick();
			break;
		case R.id.scr1126_buttonShowOnMap:
			onShowOnMapClick();
			break;
		case R.id.scr1126_buttonWriteMessage:
			onWriteMessageClick();
			break;
		case R.id.scr1126_buttonThorwOut:
			onThrowOutClick();
			break;
		default:
			break;
		}
	}

	/**
	 * The economy, battles, armies and missions buttons each forward the user id to their screen;
	 * missions also passes the player name.
	 */
	public void onEconomyClick() {
		Bundle bundle = new Bundle();
		bundle.putString(USER_ID, userId);
		App.navigate(Integer.valueOf(1127), bundle);
	}

	public void onBattlesClick() {
		Bundle bundle = new Bundle();
		bundle.putString(USER_ID, userId);
		App.navigate(Integer.valueOf(1128), bundle);
	}

	public void onArmiesClick() {
		Bundle bundle = new Bundle();
		bundle.putString(USER_ID, userId);
		App.navigate(Integer.valueOf(1130), bundle);
	}

	public void onMissionsClick() {
		Bundle bundle = new Bundle();
		bundle.putString(USER_ID, userId);
		bundle.putString(PLAYER_NAME, playerName);
		App.navigate(Integer.valueOf(1131), bundle);
	}

	public void onChangePositionClick() {
		positionsLabels.clear();
		positionsIds.clear();
		// Labels and ids are parallel lists sharing each index. The ids are alliance positions,
		// labelled as the position view labels them.
		for (int i = 0; i < availablePositions.size(); i++) {
			positionsLabels.add(getRealString(NameUtils
					.getAlliancePosition(availablePositions.get(i))));
			positionsIds.add(availablePositions.get(i));
		}
		positionsLabels.trimToSize();
		positionsIds.trimToSize();

		// Player name goes in the first argument, where SCR1122 passes the picker title; the
		// promote text fills the next two, followed by the parallel id and label lists.
		App.navigateToNestedDialog(
				2500,
				PickerDialog.createArgumentsBundle(playerName,
						getRealString(R.string.io_aliances_str_promote),
						getRealString(R.string.io_aliances_str_promote),
						positionsIds, positionsLabels));
	}

	/**
	 * Coordinates are passed to the map as the strings held in the options.
	 */
	public void onShowOnMapClick() {
		MDL1126 model = (MDL1126) this.model;
		App.goToMap(model.options.getString("pos_x"),
				model.options.getString("pos_y"));
	}

	public void onWriteMessageClick() {
		Bundle bundle = new Bundle();
		bundle.putString(USER_ID, userId);
		bundle.putString("user_name", playerName);
		// The write-message screen takes the player name under "user_name", not PLAYER_NAME.
		App.navigate(Integer.valueOf(1078), bundle);
	}

	public void onThrowOutClick() {
		isThrow = true;
		CMD1126.doThrowOut(this, userId);
	}

	@Override
	protected String getUid() {
		return "1126";
	}

	/**
	 * resultId is the entry picked from positionsIds, so it is a position id, not a label.
	 */
	@Override
	public void onDialogClosed(Bundle resultInfo) {
		if (resultInfo != null) {
			final String dialogName = resultInfo
					.getString("dialog_name");
			if (dialogName != null) {
				if (dialogName.equals("pickerDialog")) {
					final String posid = resultInfo
							.getString("resultId");
					updatePosition(posid);
				}
			}
		}
	}

	private void updatePosition(String newPosition) {
		// Set before the command so that the update following the change navigates to the member
		// list.
		changePositionCalled = true;
		CMD1126.doChangePosition(this, userId, newPosition);
	}

	@Override
	protected void onLoad() {
		// Loads by userId, which is "0" if the arguments had none.
		CMD1126.doLoad(this, userId);
	}
}
