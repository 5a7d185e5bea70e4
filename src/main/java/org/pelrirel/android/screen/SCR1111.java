/*
 * Shows one player's details in a dialog and offers actions on them. prepareScreen reads the
 * player id, optional rank and fromMembers flag from the arguments and wires the buttons, onLoad
 * asks CMD1111 for that player, and update fills the texts and enables or disables buttons from
 * the MDL1111 result. dispatchClick then navigates with the id, name, alliance and map position
 * that update stored.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1111;
import org.pelrirel.android.model.MDL1111;
import org.pelrirel.android.utils.AvatarUtils;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.UIUtils;

/**
 * View a player's information
 *
 */
public class SCR1111 extends SimpleDialogScreen {

	public static final String NAME = "SCR1111";
	
	public static final String PLAYER_ID = "player_id";
	public static final String PLAYER_NAME = "player_name";
	public static final String PLAYER_RANK = "player_rank";
	public static final String PLAYER_RACE = "player_race";
	public static final String ALLIANCE_ID = "alliance_id";
	public static final String ALLIANCE_NAME = "alliance_name";
	public static final String FROM_MEMBERS = "fromMembers";

	/**
	 * Empty until update runs, so a click before loading passes empty values on.
	 */
	private String playerId = "";
	private String playerName = "";
	private String posX = "";
	private String posY = "";
	private String allianceId = "";
	private String allianceName = "";
	/**
	 * Only set when the caller passes player_rank; without it no rank icon is shown.
	 */
	private String playerRank;
	private boolean fromMembers;
	private ImageView avatarIcon;
	private Button viewAllianceOrInviteBtn;
	private Button showOnMapBtn;
	private Button writeMsgButton;

	public SCR1111() {
		model = new MDL1111();
		mMainLayout = R.layout.scr1111_layout;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		Bundle args = getArguments();
		if (args != null) {
			// The dialog name is put into the arguments before the base class builds the view.
			args.putString("dialog_name", NAME);
		}
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	protected void prepareScreen() {
		if (args != null) {
			playerId = args.getString(PLAYER_ID);
			playerRank = args.getString(PLAYER_RANK);
			fromMembers = args.getBoolean(FROM_MEMBERS);
		}
		avatarIcon = (ImageView) mMainView
				.findViewById(R.id.scr1111_imageview_avatar);
		prepareButtons(mMainView);
	}

	private void prepareButtons(View view) {
		showOnMapBtn = (Button) mMainView
				.findViewById(R.id.scr1111_button_show_on_map);
		showOnMapBtn.setOnClickListener(mClickListener);
		writeMsgButton = (Button) view
				.findViewById(R.id.scr1111_button_write_message);
		writeMsgButton.setOnClickListener(mClickListener);
		viewAllianceOrInviteBtn = (Button) view
				.findViewById(R.id.scr1111_button_view_alliance);
		// Starts disabled and is enabled in update only when the player belongs to an alliance.
		UIUtils.disableButton(viewAllianceOrInviteBtn);
		view.findViewById(R.id.scr1111_button_view_profile).setOnClickListener(
				mClickListener);
		view.findViewById(R.id.scr1111_button_view_alliance).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.scr1111_button_view_profile:
			String ownId = App.userId;
			// Viewing oneself opens screen 1056 instead of another player's profile; App.userId
			// must not be null here.
			if (ownId.equals(playerId)) {
				App.navigate(1056);
			} else {
				Bundle args = new Bundle();
				args.putString(PLAYER_ID, playerId);
				args.putString(PLAYER_NAME, playerName);
				App.navigate(1312, args);
			}
			break;
		case R.id.scr1111_button_view_alliance:
			// App.allianceName is only read when the user has an alliance; a match opens 1125,
			// otherwise 1309 receives the target alliance id and name.
			if (App.hasAlliance() && App.allianceName.equals(allianceName)) {
				App.navigate(1125);
			} else {
				Bundle args = new Bundle();
				args.putString("allianceId", allianceId);
				args.putString(ALLIANCE_NAME, allianceName);
				App.navigate(1309, args);
			}
			break;
		case R.id.scr1111_button_write_message:
			Bundle args = new Bundle();
			args.putString("user_id", playerId);
			args.putString("user_name", playerName);
			App.navigate(1078, args);
			break;
		case R.id.scr1111_button_show_on_map:
			App.goToMap(posX, posY);
			break;
		default:
			break;
		}
	}

	@Override
	public void update() {
		MDL1111 mdl = (MDL1111) model;
		posX = mdl.x;
		posY = mdl.y;
		playerName = mdl.playerName;
		// raceId must be numeric or parseInt throws; a race of 0 also disables the map button
		// below.
		int playerRace = Integer.parseInt(mdl.raceId);
		String alliance = mdl.allianceName;
		String points = mdl.points;
		String militaryPoints = mdl.militaryPoints;
		String honor = mdl.honor;
		String avatarURL = mdl.avatar;
		boolean worldEnds = mdl.worldEnds;
		allianceId = mdl.allianceId;
		allianceName = mdl.allianceName;

		// No map position is offered when the world has ended or the race is 0.
		if (worldEnds || playerRace == 0) {
			UIUtils.disableButton(showOnMapBtn);
		}
		// The write-message button is disabled for the current user, compared ignoring case;
		// playerName must not be null here.
		if (playerName.equalsIgnoreCase(App.USERNAME)) {
			UIUtils.disableButton(writeMsgButton);
		}
		TextView allianceTextView = (TextView) mMainView
				.findViewById(R.id.scr1111_textview_alliance);
		if (allianceName != null && allianceName.length() > 0) {
			UIUtils.enableButton(viewAllianceOrInviteBtn);
			viewAllianceOrInviteBtn
					.setText(R.string.global_map_action_view_alliance);
			allianceTextView.setText(alliance);
		} else {
			allianceTextView.setText(R.string.io_profiles_str_none);
		}

		// When opened from the members list of the user's own alliance, viewing that alliance is
		// blocked again even though it was just enabled.
		if (allianceName != null && allianceName.equalsIgnoreCase(App.allianceName) && fromMembers) {
			UIUtils.disableButton(viewAllianceOrInviteBtn);
		}

		setTitle(playerName);
		setTitleBarIcon(IconUtils.getRaceIcon(playerRace));
		if (playerRank != null) {
			setTitleBarIconRank(IconUtils.getRankIcon(Integer
					.parseInt(playerRank)));
		}
		avatarIcon.setVisibility(View.VISIBLE);
		AvatarUtils.applyAvatar(avatarIcon, avatarURL, getActivity());
		((TextView) mMainView.findViewById(R.id.scr1111_textview_points))
				.setText(NumberUtils.formatResource(points));
		((TextView) mMainView
				.findViewById(R.id.scr1111_textview_military_points))
				.setText(NumberUtils.formatNumberWithSpaces(militaryPoints));
		((TextView) mMainView.findViewById(R.id.scr1111_textview_honor))
				.setText(NumberUtils.formatNumberWithSpaces(honor));
	}

	@Override
	protected void onLoad() {
		CMD1111.doLoad(this, playerId);
	}

	@Override
	protected String getUid() {
		return "1111";
	}

}
