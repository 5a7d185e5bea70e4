/*
 * Draws the realm's castles on a CastleView and lets the user pick one to view on the map. CMD1044
 * fills the MDL1044 model, and update copies the player position and each castle's name, color and
 * percentages into the view's arrays by index. A castle tap selects it, shows its name and reveals
 * the map button. A click on that button opens the map at the selected castle's X/Y.
 */
package org.pelrirel.android.screen;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1044;
import org.pelrirel.android.model.MDL1044;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.UIUtils;
import org.pelrirel.android.view.CastleView;

/**
 * Castles map screen.
 * 
 */

public class SCR1044 extends SimpleScreen implements CastleView.OnCastleClickListener {
	private static final String TAG = LogUtils.makeLogTag("SCR1044");

	/**
	 * Holds arrays indexed by castle position that update fills, so index i in the view matches
	 * mdl.castles.get(i).
	 */
	private CastleView castles;
	private TextView labelLordsOfTheRealm;
	private TextView txtLordsOfTheRealm;
	private TextView txtCastleName;
	private Button txtViewOnMap;
	/**
	 * Set only in onCastleClick and read by dispatchClick to pick the map coordinates.
	 */
	private ModelItem selectedCastle;
	/**
	 * Cast once in the constructor and again in each update; onCastleClick reads the castle list
	 * through it.
	 */
	private MDL1044 mdl;

	private static final String PERCENT_SIGN = "%";

	public SCR1044() {
		title = R.string.scr1044_title;
		mMainLayout = R.layout.scr1044_main;
		model = new MDL1044();
		mdl = (MDL1044) model;
	}

	@Override
	protected void prepareScreen() {
		castles = (CastleView) mMainView.findViewById(R.id.castles);
		castles.setOnCastleClickListener(this);
		castles = (CastleView) mMainView.findViewById(R.id.castles);
		labelLordsOfTheRealm = (TextView) mMainView.findViewById(R.id.label_lords_of_the_realm);
		txtLordsOfTheRealm = (TextView) mMainView.findViewById(R.id.txt_lords_of_the_realm);
		txtCastleName = (TextView) mMainView.findViewById(R.id.txt_castle_name);
		txtViewOnMap = (Button) mMainView.findViewById(R.id.txt_view_on_map);
		// Hidden until a castle is chosen, so dispatchClick never runs before selectedCastle is
		// set.
		txtViewOnMap.setVisibility(View.GONE);
		txtViewOnMap.setOnClickListener(mClickListener);
	}

	@Override
	protected void onLoad() {
		CMD1044.doLoad(this);
	}

	@Override
	public void update() {
		mdl = (MDL1044) model;

		txtLordsOfTheRealm.setVisibility(View.GONE);
		labelLordsOfTheRealm.setVisibility(View.GONE);

		// An ended realm disables the map button but leaves its visibility unchanged.
		if (mdl.realmEnded) {
			UIUtils.disableButton(txtViewOnMap);
		} else {
			UIUtils.enableButton(txtViewOnMap);
		}

		// Integer.parseInt throws NumberFormatException if the server's position is not a plain
		// integer.
		castles.userX = Integer.parseInt(mdl.playerX);
		castles.userY = Integer.parseInt(mdl.playerY);

		if (mdl.castles != null) {
			int len = mdl.castles.size();
			for (int i = 0; i < len; i++) {
				ModelItem currentCastle = mdl.castles.get(i);

				castles.mCastleNames[i] = currentCastle.getString("name");

				String colorStr = currentCastle.getString("color");
				// This color must be valid since it's set by the server
				// so if this fails it means that the received CastleColor
				// definition from the server is invalid
				castles.mCastleColors[i] = Color.parseColor(colorStr);

				// For "45%" and alliance_percentage "30", removing the sign gives "45", then
				// "45/30", stored as "45/30%". An empty value leaves that slot as it was.
				String percentage = currentCastle.getString("percentage");

				if (!TextUtils.isEmpty(percentage)) {
					percentage = percentage.replace(PERCENT_SIGN, "");
					percentage += "/" + currentCastle.getString("alliance_percentage");
					castles.mCastlePercentages[i] = percentage + PERCENT_SIGN;
				}
			}

			// Redraws the view once after all arrays are filled.
			castles.invalidate();
		}
	}

	@Override
	protected void dispatchClick(int viewId) {
		// Every click id leads here; it uses the uppercase "X"/"Y" keys of the selected castle.
		App.goToMap(selectedCastle.getString("X"), selectedCastle.getString("Y"));
	}

	@Override
	public void onCastleClick(int castlePosition) {
		// The view marks the castle even when no model data exists, before the early return below.
		castles.selectCastle(castlePosition);

		if (mdl.castles == null || mdl.castles.size() == 0) {
			return;
		}

		ModelItem selCastle = mdl.castles.get(castlePosition);
		String castleName = selCastle.getString("castle_name");

		// Falls back to "name" when "castle_name" is missing or empty.
		if (TextUtils.isEmpty(castleName)) {
			castleName = selCastle.getString("name");
		}

		txtCastleName.setText(castleName);

		selectedCastle = selCastle;
		txtViewOnMap.setVisibility(View.VISIBLE);
	}

	@Override
	protected String getUid() {
		return "1044";
	}
}
