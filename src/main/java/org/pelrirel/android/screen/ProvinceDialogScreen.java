/*
 * Province pop-up for the map. `createArgs` flattens a server JSON node into a Bundle holding a
 * title, an HTML message, ownership, vassal and visibility flags, happiness values, ids and menu
 * action codes. `prepareScreen` hides and disables every control, then turns on one group of them
 * depending on the province state. Button clicks open other screens with ids taken from the
 * Bundle, or send the annex-vassal command, whose success closes the dialog and refreshes the host
 * activity.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1467;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.StringUtils;
import org.pelrirel.android.utils.UIUtils;

public class ProvinceDialogScreen extends SimpleDialogScreen {

	private static final String PROVINCE_ID = "id";
	private static final String IS_OWNED = "is_owned";
	private static final String IS_VASSAL = "is_vassal";
	private static final String IS_VISIBLE = "is_visible";
	private static final String HAPPINESS_MAX = "happiness_max";
	private static final String HAPPINESS_NOW = "happiness_now";
	private static final String HAPPINESS_CATEGORY = "happiness_category";
	private static final String PROVINCE_NUMBER = "province_number";

	private static final String ACTION_CODE_SIMPLIFIED = "map_to_button";

	public static final int ANNEX_ACTION = 1;
	public static final int TURN_TO_VASSAL_ACTION = 2;
	public static final int ATTACK_ACTION = 3;
	public static final int SPY_ACTION = 4;
	public static final int GO_TO_PROVINCE_ACTION = 5;
	public static final int YES = 1;
	public static final int NO = 0;

	public ProvinceDialogScreen() {
		super();
		mMainLayout = R.layout.dialog_province_layout;
		// The model passes the raw JSON to `parseJson`, so responses to commands sent from this
		// dialog go through that method.
		model = new BaseModel() {
			@Override
			public void update(String json) throws IOException {
				parseJson(json);
			}
		};
	}

	public static Bundle createArgs(JsonNode jsonNode) {
		Bundle args = new Bundle();
		// Counts tooltips so the first one becomes the title and the rest form the message;
		// tooltips [A, B, C] give title A and message "B<br/>C<br/>".
		int iteration = 0;
		StringBuilder textBuilder = new StringBuilder();
		for (JsonNode tooltip : jsonNode.path("tooltip")) {
			if (iteration == 0) {
				args.putString("simple_dialog_screen_title",
						tooltip.path("text").asText());
			} else {
				textBuilder.append(tooltip.path("text").asText()).append(
						"<br/>");
			}
			iteration++;
		}
		// With Jackson, `path` on an absent field yields a missing node whose `asInt` is 0, so a
		// missing flag reads as `NO`.
		int isVassal = jsonNode.path(IS_VASSAL).asInt();
		if (YES == isVassal) {
			String str = App.getInstance().getResources()
					.getString(R.string.str_centralization_label);
			textBuilder.append("<br />").append(str);
		}
		args.putString("message", textBuilder.toString());
		args.putInt(IS_OWNED, jsonNode.path(IS_OWNED).asInt());
		args.putInt(IS_VASSAL, isVassal);
		args.putString(HAPPINESS_MAX, jsonNode.path(HAPPINESS_MAX).asText());
		args.putString(HAPPINESS_NOW, jsonNode.path(HAPPINESS_NOW).asText());
		args.putInt(HAPPINESS_CATEGORY,
				jsonNode.path(HAPPINESS_CATEGORY).asInt());
		args.putString(PROVINCE_NUMBER,
				jsonNode.path(PROVINCE_NUMBER).asText());
		args.putString(PROVINCE_ID, jsonNode.path(PROVINCE_ID).asText());
		args.putInt(IS_VISIBLE, jsonNode.path(IS_VISIBLE).asInt());
		// Each menu entry adds its map_to_button code; an entry without that field adds 0, which
		// matches none of the action constants.
		ArrayList<Integer> actions = new ArrayList<Integer>();
		for (JsonNode action : jsonNode.path("menu")) {
			actions.add(action.path(ACTION_CODE_SIMPLIFIED).asInt());
		}
		args.putIntegerArrayList("actions", actions);
		return args;
	}

	@Override
	protected void prepareScreen() {

		if (args == null) {
			throw new RuntimeException(
					"no arguments supplied to ProvinceModalDialog");
		}

		View v = mMainView;

		TextView messageView = (TextView) v.findViewById(R.id.message_content);
		LinearLayout happinessContainer = (LinearLayout) v
				.findViewById(R.id.happiness_container);
		ImageView happinessIcon = (ImageView) v
				.findViewById(R.id.happiness_icon);
		TextView happinessInfo = (TextView) v.findViewById(R.id.happiness_info);

		Button goThereButton = (Button) v.findViewById(R.id.go_there_button);
		Button annexVassalButton = (Button) v
				.findViewById(R.id.annex_vassal_button);
		Button annexButton = (Button) v.findViewById(R.id.annex_button);
		Button turnToVassalButton = (Button) v
				.findViewById(R.id.turn_to_vassal_button);
		Button attackButton = (Button) v.findViewById(R.id.attack_button);
		Button spyButton = (Button) v.findViewById(R.id.spy_button);

		// Resetting everything first lets each branch below turn on only the controls that apply.
		happinessContainer.setVisibility(View.GONE);
		goThereButton.setVisibility(View.GONE);
		annexVassalButton.setVisibility(View.GONE);
		annexButton.setVisibility(View.GONE);
		turnToVassalButton.setVisibility(View.GONE);
		attackButton.setVisibility(View.GONE);
		spyButton.setVisibility(View.GONE);

		goThereButton.setEnabled(false);
		annexVassalButton.setEnabled(false);
		annexButton.setEnabled(false);
		turnToVassalButton.setEnabled(false);
		attackButton.setEnabled(false);
		spyButton.setEnabled(false);

		messageView.setText(StringUtils.decodeHTML(args.getString("message")));
		// The branches are checked in order, so ownership wins: is_owned=1 with is_vassal=1 shows
		// only the go-there button.
		if (args.getInt("is_owned") == YES) {
			goThereButton.setEnabled(true);
			goThereButton.setVisibility(View.VISIBLE);
			goThereButton.setOnClickListener(mClickListener);
		} else if (args.getInt(IS_VASSAL) == YES) {
			annexVassalButton.setVisibility(View.VISIBLE);

			boolean isEnabled = false;
			// `createArgs` always stores a list here, which may be empty. The click listener is
			// attached only when `ANNEX_ACTION` is present; otherwise the button is shown but
			// disabled.
			for (int action : args.getIntegerArrayList("actions")) {
				if (action == ANNEX_ACTION) {
					isEnabled = true;
					annexVassalButton.setOnClickListener(mClickListener);
				}
			}
			if (isEnabled) {
				UIUtils.enableButton(annexVassalButton);
			} else {
				UIUtils.disableButton(annexVassalButton);
			}

			happinessContainer.setVisibility(View.VISIBLE);
			String happinessNow = args.getString(HAPPINESS_NOW);
			String happinessMax = args.getString(HAPPINESS_MAX);
			// Shows current over maximum happiness, for example "40/100".
			String happinessInfoText = String.format("%s/%s", happinessNow,
					happinessMax);
			happinessInfo.setText(happinessInfoText);

			int hapinessCategory = args.getInt(HAPPINESS_CATEGORY);
			int hapinessCategoryIconId = IconUtils
					.getHapinessCategoryIcon(hapinessCategory);
			happinessIcon.setBackgroundResource(hapinessCategoryIconId);
		} else if (args.getIntegerArrayList("actions") != null
				&& args.getInt(IS_VISIBLE) == YES) {
			// A visible province that is neither owned nor a vassal shows all four action buttons,
			// each enabled only if its code is in the menu.
			annexButton.setVisibility(View.VISIBLE);
			attackButton.setVisibility(View.VISIBLE);
			turnToVassalButton.setVisibility(View.VISIBLE);
			spyButton.setVisibility(View.VISIBLE);

			ArrayList<Integer> actions = args.getIntegerArrayList("actions");
			updateButton(annexButton, actions, ANNEX_ACTION);
			updateButton(turnToVassalButton, actions, TURN_TO_VASSAL_ACTION);
			updateButton(attackButton, actions, ATTACK_ACTION);
			updateButton(spyButton, actions, SPY_ACTION);
		}
	}

	private void updateButton(Button button, List<Integer> actions,
			int actionCode) {
		// `actionCode` is autoboxed, and `contains` compares by `Integer.equals`, so the check is
		// by value. A disabled button also loses its listener.
		boolean active = actions.contains(actionCode);
		if (active) {
			UIUtils.enableButton(button);
			button.setOnClickListener(mClickListener);
		} else {
			UIUtils.disableButton(button);
			button.setOnClickListener(null);
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
		switch (viewId) {
		case R.id.go_there_button:
			String provNum = args.getString("province_number");
			Bundle argsNextScreen = new Bundle();
			argsNextScreen.putString("prov", provNum);
			// Passes the province number, not the id, to screen 1045 under "prov".
			App.navigate(Integer.valueOf(1045), argsNextScreen);
			break;
		case R.id.annex_vassal_button:
			String provId = args.getString("id");
			// Uses the province id; the result comes back through `onCmdSuccess` with action
			// "annexVassal".
			CMD1467.annexVassal(this, provId);
			break;
		case R.id.annex_button:
			annexIndependentProvince();
			break;
		case R.id.turn_to_vassal_button:
			turnToVassal();
			break;
		case R.id.attack_button:
			siegeProvince();
			break;
		case R.id.spy_button:
			spyIndependentProvince();
			break;
		}
	}

	private void annexIndependentProvince() {
		attackProvince(2);
	}

	private void turnToVassal() {
		attackProvince(1);
	}

	private void siegeProvince() {
		attackProvince(0);
	}

	/**
	 * Opens screen 1467 with the province id as "location". The annex button passes type 2,
	 * turn-to-vassal passes 1 and attack passes 0.
	 */
	private void attackProvince(int attackType) {
		Bundle argsNextScreen = new Bundle();
		String provId = args.getString("id");
		argsNextScreen.putString("location", provId);
		argsNextScreen.putInt("attack_type", attackType);
		App.navigate(Integer.valueOf(1467), argsNextScreen);
	}

	private void spyIndependentProvince() {
		String provinceNumber = args.getString("province_number");
		Bundle argsNextScreen = new Bundle();
		argsNextScreen.putString("prov id", provinceNumber);
		// Passes the province number under "prov id" with settlement type 0.
		argsNextScreen.putInt("spy on settlement type", 0);
		App.navigate(Integer.valueOf(1515), argsNextScreen);
	}

	@Override
	public void onCmdSuccess(String uid, String action, String content) {
		super.onCmdSuccess(uid, action, content);
		// Only the annex-vassal response is handled here; if the model has no error, the dialog
		// closes before the host refreshes.
		if ("annexVassal".equals(action)) {
			if (!model.hasError()) {
				App.navigateBackFromDialog(this, null);

				App.screenHostActivity.forceRefresh();
			}
		}
	}

	/**
	 * Nothing is loaded, because the dialog is built entirely from the arguments in
	 * `prepareScreen`.
	 */
	@Override
	protected void onLoad() {
	}

	@Override
	public void update() {
	}
}
