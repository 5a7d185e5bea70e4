/*
 * Lets the user choose a player or alliance to attack and one of its locations, shows the target's
 * stats from the model, and sends a pillage, siege or field-battle command. Subclasses supply the
 * model, the target type and the load, attack and search actions. prepareScreen binds views and
 * reads incoming arguments; clicks pass through dispatchClick; a picked location comes back in
 * onDialogClosed and is passed to callDoLoadWithLocation; update copies the model into the views.
 * sendAttack asks for confirmation when honor would be lost, and commandAttackSent makes the next
 * update that has a success message navigate to screen 1178.
 */
package org.pelrirel.android.screen;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.dialog.ConfirmDialog;
import org.pelrirel.android.dialog.PickerDialog;
import org.pelrirel.android.model.gen.AttackPlayerSecondStep_1191_Model;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.StringUtils;

/**
 * {@link AttackTypeAndLocationSelectionScreen} contains functionality for attack against a player
 * or alliance. </br><i>Location selection, show some player's potential. Includes Field
 * battle, Fortress siege and Pillage</i>
 */
public abstract class AttackTypeAndLocationSelectionScreen extends SimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("AttackTypeAndLocationSelectionScreen");

	/**
	 * Command codes passed to doAttack; sendAttack adds the pillage honor to the honor total only
	 * for ATTACK_COMMAND_PILLAGE.
	 */
	protected final String ATTACK_COMMAND_PILLAGE = "0";
	protected final String ATTACK_COMMAND_SIEGE = "1";
	protected final String ATTACK_COMMAND_FIELD_BATTLE = "2";

	private String nameOfAttacked = "";
	private String locationOfAttacked = "";

	/**
	 * Set just before doAttack runs; update resets it and navigates once the model reports
	 * success, so the screen leaves only after an attack it sent.
	 */
	private boolean commandAttackSent = false;
	
	protected boolean callOnLoad = false;

    // Model
    private int honorSiege = 0;
    private int honorPillage = 0;

    private HashMap<String, String> attackingUnits;
	private String formation;
	
    protected ATTACK_TARGET_TYPE attackTargetTypeFlag;

	private TextView mTextviewPlayer;
	private TextView mTextviewLocation;
	private TextView mTextviewPoints;
	private TextView mTextviewHonor;
	private TextView mTextviewPillageHonor;
	private TextView mTextviewArmyMorale;
	private TextView mTextviewDistance;
	private TextView mTextviewTravelTime;
	private TextView mTextviewInWar;
	private TextView mTextviewAttack;

	private TextView lblAttacked;
	private Button mButtonPillage;
	private Button mButtonFortressSiege;
	private Button mButtonFieldBattle;
	
	/**
	 * Locations remembered after a picker selection; when non-empty they are offered on the next
	 * location click instead of the model's current list.
	 */
	private List<String> availableLocations;
	
	protected enum ATTACK_TARGET_TYPE {
		PLAYER, ALLIANCE, COLONY
	}

	/**
	 * The abstract createModel and selectAttackTargetType run here, before a subclass's own field
	 * initializers, so their implementations must not depend on subclass fields.
	 */
	public AttackTypeAndLocationSelectionScreen() {
		mMainLayout = R.layout.scr1191_main;
		model = createModel();
		attackTargetTypeFlag = selectAttackTargetType();
		availableLocations = new ArrayList<String>();
	}

	protected abstract AttackPlayerSecondStep_1191_Model createModel();
	protected abstract ATTACK_TARGET_TYPE selectAttackTargetType();

	@Override
	protected void prepareScreen() {
		mTextviewPlayer = (TextView) mMainView.findViewById(R.id.attackscreen_textview_player);
		mTextviewLocation = (TextView) mMainView.findViewById(R.id.attackscreen_textview_location);
		mTextviewPoints = (TextView) mMainView.findViewById(R.id.attackscreen_textview_points);
		mTextviewHonor = (TextView) mMainView.findViewById(R.id.attackscreen_textview_honor);
		mTextviewPillageHonor = (TextView) mMainView.findViewById(R.id.attackscreen_textview_pillage_honor);
		mTextviewArmyMorale = (TextView) mMainView.findViewById(R.id.attackscreen_textview_army_morale);
		mTextviewDistance = (TextView) mMainView.findViewById(R.id.attackscreen_textview_distance);
		mTextviewTravelTime = (TextView) mMainView.findViewById(R.id.attackscreen_textview_travel_time);
		mTextviewInWar = (TextView) mMainView.findViewById(R.id.attackscreen_textview_in_war);
		mTextviewAttack = (TextView) mMainView.findViewById(R.id.attackscreen_textview_attack);

		lblAttacked = (TextView) mMainView.findViewById(R.id.attackscreen_player_lbl);
		mButtonPillage = (Button) mMainView.findViewById(R.id.attackscreen_button_pillage);
		mButtonFortressSiege = (Button) mMainView.findViewById(R.id.attackscreen_button_fortress_siege);
		mButtonFieldBattle = (Button) mMainView.findViewById(R.id.attackscreen_button_field_battle);

		mTextviewPlayer.setOnClickListener(mClickListener);
		mTextviewLocation.setOnClickListener(mClickListener);

		// Location stays disabled until a target is known; getArgumentsHandler re-enables it for a
		// player passed in arguments.
		disableLocationSelect();

		mButtonPillage.setOnClickListener(mClickListener);
		mButtonFortressSiege.setOnClickListener(mClickListener);
		mButtonFieldBattle.setOnClickListener(mClickListener);

		// Alliances cannot be pillaged, so the pillage button is hidden and loses its listener,
		// and the label is changed.
		if (attackTargetTypeFlag == ATTACK_TARGET_TYPE.ALLIANCE) {
			mButtonPillage.setOnClickListener(null);
			mButtonPillage.setVisibility(View.GONE);
			lblAttacked.setText(getRealString(R.string.io_windows_titles_str_alliance) + ":");
		}
		
		// Must run after the views above are bound, because it writes into them.
		getArgumentsHandler();
	}

	/**
	 * Method for handling incoming arguments such as defender name and/or
	 * location. Two screens uses set of arguments, therefore exist this method
	 * exists separately.
	 */
	private void getArgumentsHandler() {
		final Bundle args = getArguments();
		if (args != null) {
			switch (attackTargetTypeFlag) {

				// Each key is removed after reading, so a recreated screen does not apply the same
				// target again.
				case PLAYER:
					if (args.containsKey("user_name")) {
						callOnLoad = true;
						
						setNameOfAttackedPlayer(args.getString("user_name"));
						args.remove("user_name");
						
						String location = args.getString("location");
						// Enabled even without a location argument, so the user can still pick
						// one.
						enableLocationSelect();
						if (location != null) {
							setLocationOfAttackedPlayer(location);
							args.remove("location");
						}
					}
					break;

				case ALLIANCE:
					if (args.containsKey("alliance_name")) {
						callOnLoad = true;
						setNameOfAttackedPlayer(args.getString("alliance_name"));
						// The alliance name is also put in the location field, which makes
						// hasLocation true in dispatchClick for alliance attacks.
						mTextviewLocation.setText(args.getString("alliance_name"));
						args.remove("alliance_name");
					}
					break;
			}
			
		}
	}
	
	private void disablePlayerSelect() {
		mTextviewPlayer.setOnClickListener(null);
		mTextviewPlayer.setBackgroundColor(Color.GRAY);
	}

	private void disableLocationSelect() {
		mTextviewLocation.setOnClickListener(null);
		mTextviewLocation.setBackgroundColor(Color.GRAY);
	}

	private void enableLocationSelect() {
		mTextviewLocation.setOnClickListener(mClickListener);
		mTextviewLocation.setBackgroundResource(R.drawable.black_rectangle);
	}

	@Override
	public void update() {
		AttackPlayerSecondStep_1191_Model mdl = (AttackPlayerSecondStep_1191_Model) model;
		
		if (commandAttackSent && mdl.getSuccessMessage() != null) {
			commandAttackSent = false;
			App.navigate(1178);
		} else {
			setNameOfAttackedPlayer(mdl.name);
			// Stats refresh only for a non-empty, nonzero numeric location; "0" keeps the previous
			// values, and non-numeric text makes parseInt throw NumberFormatException.
			if (mdl.location != null && !"".equals(mdl.location) && Integer.parseInt(mdl.location) != 0) {
				mTextviewLocation.setText(mdl.location);
				mTextviewArmyMorale.setText(mdl.armyMorale);
				// For example an attackPercentage of "75" is shown as "75%".
				mTextviewAttack.setText(String.format("%s%%", mdl.attackPercentage));
				mTextviewDistance.setText(mdl.distance);
				// Honor strings must be integers or parseInt throws; the stored ints feed
				// sendAttack.
				honorSiege = Integer.parseInt(mdl.honorSiege);
				honorPillage = Integer.parseInt(mdl.honorPillage);
				mTextviewHonor.setText(mdl.honorSiege);
				mTextviewPillageHonor.setText(mdl.honorPillage);
				mTextviewInWar.setText(mdl.isInWar ? R.string.ui_yes : R.string.ui_no);
				mTextviewPoints.setText(mdl.pointsRange);
				mTextviewTravelTime.setText(mdl.travelTime);
			}
		}
	}

	private void setNameOfAttackedPlayer(String name) {
		nameOfAttacked = name;
		mTextviewPlayer.setText(name);
	}

	private void setLocationOfAttackedPlayer(String location) {
		locationOfAttacked = location;
		mTextviewLocation.setText(location);
	}

	protected String getNameOfAttackedPlayer() {
		return nameOfAttacked;
	}

	protected String getLocationOfAttackedPlayer() {
		return locationOfAttacked;
	}

	/**
	 * Rebuilt from the arguments on each call and assumes arguments exist; for example keys
	 * {"K1"="10", "formation"="x"} yield {"K1"="10"}, since only two-character keys are kept.
	 */
	protected HashMap<String, String> getAttackingUnits() {

		final Bundle args = getArguments();
		attackingUnits = new HashMap<String, String>();

		// Two-letter argument keys are unit types, their values the unit counts
		for (String key : args.keySet()) {
			if (key.length() == 2) {
				attackingUnits.put(key, args.getString(key));
			}
		}
		return attackingUnits;
	}

	protected String getFormation() {
		formation = getArguments().getString("formation");
		return formation;

	}

	@Override
	public void onDialogClosed(Bundle result) {
		AttackPlayerSecondStep_1191_Model mdl = (AttackPlayerSecondStep_1191_Model) model;
		if (result != null) {
			String dialogName = result.getString("dialog_name");
			
			if (dialogName != null) {
				// Starts a load for the chosen location, then keeps the model's locations if any
				// exist, so later picker openings keep offering that list.
				if (dialogName.equals("pickerDialog")) {
					String selectedItem = result.getString("resultId");
					callDoLoadWithLocation(selectedItem);
					
					if (mdl.locations.size() > 0) {
						availableLocations = mdl.locations;
					}
				}
			}
		}
	}
	
	@Override
	protected void dispatchClick(int viewId) {
		String player = mTextviewPlayer.getText().toString();
		String location = mTextviewLocation.getText().toString();

		// Both flags come from the displayed text rather than the stored name and location fields.
		boolean hasPlayer = player.length() == 0 ? false : true;
		boolean hasLocation = location.length() == 0 ? false : true;

		switch (viewId) {
			case R.id.attackscreen_textview_player:
				goToSearch();
				break;

			case R.id.attackscreen_textview_location:
				// The location picker opens only after a target name is shown.
				if (hasPlayer) {
					final AttackPlayerSecondStep_1191_Model mdl = (AttackPlayerSecondStep_1191_Model) model;
					if (availableLocations.size() > 0) {
						openPickerDialog(availableLocations);
					} else {
						openPickerDialog(mdl.locations);
					}
				}
				break;

			case R.id.attackscreen_button_pillage:
				sendAttack(location, hasPlayer, hasLocation, ATTACK_COMMAND_PILLAGE);
				break;

			case R.id.attackscreen_button_fortress_siege:
				sendFortressSiege(location, hasPlayer, hasLocation);
				break;

			case R.id.attackscreen_button_field_battle:
				sendAttack(location, hasPlayer, hasLocation, ATTACK_COMMAND_FIELD_BATTLE);
				break;

			default:
				break;
		}
	}

	private void openPickerDialog(List<String> locations) {
		ArrayList<String> pickerValues = new ArrayList<String>(locations);
		App.navigate(2500, PickerDialog.createArgumentsBundle(
				getRealString(R.string.scr1191_select_location),
						"", getRealString(R.string.ui_set), pickerValues, pickerValues));
	}
	
	private void sendFortressSiege(final String location, final boolean hasPlayer, final boolean hasLocation) {
		// The confirmation appears only when a target and location exist and every unit key passes
		// isOnlyArchersAndHorsemen; otherwise sendAttack runs directly and reports any missing
		// target or location itself.
		if (hasPlayer && hasLocation && isOnlyArchersAndHorsemen()) {
			showOnlyArchersAndHorsemenConfirmation(new ConfirmDialog.OnConfirmDialogListener() {
				@Override
				public void onOk(String tag) {
					sendAttack(location, hasPlayer, hasLocation, ATTACK_COMMAND_SIEGE);
				}

				@Override
				public void onCancel(String tag) {
					// nothing to do here
				}
			});
		} else {
			sendAttack(location, hasPlayer, hasLocation, ATTACK_COMMAND_SIEGE);
		}
	}

	private void showOnlyArchersAndHorsemenConfirmation(ConfirmDialog.OnConfirmDialogListener listener) {
		String text = getRealString(R.string.io_attack_str_castle_siege_archers_cavalry);
		ConfirmDialog confirmDialog = ConfirmDialog.newInstance(false, 0, "", text, "dialog_name", R.string.ui_yes, R.string.ui_no);
		confirmDialog.setListener(listener);
		FragmentManager fm = getFragmentManager();
		confirmDialog.show(fm, "dialog_name");
	}

	/**
	 * Returns true for an empty unit map; a key passes only if it is "CT" or starts with "K" or
	 * "S", so {"K1","S2"} gives true and {"K1","P1"} gives false.
	 */
	private boolean isOnlyArchersAndHorsemen() {
		boolean isOnlyArchersAndHorsemen = true;
		Map<String, String> units = getAttackingUnits();
		for (String key: units.keySet()) {
			if (!"CT".equals(key) && !key.startsWith("K") && !key.startsWith("S")) {
				isOnlyArchersAndHorsemen = false;
				break;
			}
		}
		return isOnlyArchersAndHorsemen;
	}

	private void sendAttack(final String location, final boolean hasPlayer, final boolean hasLocation,
							final String attackType) {
		if (hasLocation && hasPlayer) {
			AttackPlayerSecondStep_1191_Model mdl = (AttackPlayerSecondStep_1191_Model) model;

			// honor for loose
			int honorSiege = this.honorSiege * -1;
			int honorPillage = this.honorPillage * -1;
			int honor = honorSiege;
			if (attackType.equals(ATTACK_COMMAND_PILLAGE)) {
				honor += honorPillage;
			}
			if (honor == 0) {
				commandAttackSent = true;
				doAttack(attackType, location);
			} else {
				// The name shown in the dialog comes from the model, not from the text view.
				String defenderName = mdl.name;
				showConfirmAttackDialog(attackType, location, defenderName, honor);
			}

		} else {
			// With a target but no location the province message is shown; with no target, the
			// no-user message.
			showNegativeFeedback(hasPlayer ? R.string.io_attack_str_province_not_owned_by_user
					: R.string.io_attack_str_no_user_to_attack);
		}
	}
	
	private void showConfirmAttackDialog(final String attackType, final String location, String defenderName, int honor) {
		String honorMgsRaw = getRealString(R.string.io_common_words_str_notification_attack_honor);
		// The resource string is formatted with the defender name and then the integer honor, then
		// decoded as HTML.
		String msg = String.format(honorMgsRaw, defenderName, honor);
		Spanned decodedMsg = StringUtils.decodeHTML(msg);
		ConfirmDialog dialog = ConfirmDialog.newInstance(false, 0, null, decodedMsg, getTag(), R.string.ui_yes, R.string.ui_no);
		dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {
			@Override
			public void onOk(String tag) {
				// Set only on OK; cancelling leaves the flag false so update does not navigate
				// away.
				commandAttackSent = true;
				doAttack(attackType, location);
			}

			@Override
			public void onCancel(String tag) {
				// nothing to do here
			}

		});
		dialog.show(getFragmentManager(), getTag());
	}

	// _____________________________________________________________________________________
	//
	// To be implemented by the childs
	
	protected abstract void callDoLoadWithLocation(String selectedLocation);
	/**
	 * attackType is one of the ATTACK_COMMAND codes; setting commandAttackSent beforehand is what
	 * lets update react to the result.
	 */
	protected abstract void doAttack(String attackType, String location);
	protected abstract void goToSearch();
	
}
