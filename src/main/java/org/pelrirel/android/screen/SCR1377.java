/*
 * Shows the units of one sent army as an icon grid, with the owner's name in the header and a
 * recall button in the footer. onLoad reads the colony and user ids from the arguments and asks
 * CMD1377 to load. update binds the grid to the model's sentArmy list and shows or hides recall.
 * Recall sends both ids plus the model's army id.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1377;
import org.pelrirel.android.model.MDL1377;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;

public class SCR1377 extends GridScreen<ModelItem> {

	private static final String P_COLONY_ID = "p_colony_id";
	private static final String P_USER_ID = "p_user_id";

	private String colonyId = "";
	private String userId = "";
	private MDL1377 mdl;

	public SCR1377() {
		title = R.string.scr1377_title;
		mFooterLayout = R.layout.screen_layout_1157_footer;
		mHeaderLayout = R.layout.screen_layout_1377_header;
		model = new MDL1377();
		mdl = (MDL1377) model;
	}

	@Override
	protected void prepareScreen() {
	}

	@Override
	protected void dispatchClick(int id) {
		switch (id) {

		case R.id.recall:
			CMD1377.doRecall(this, userId, colonyId, mdl.armyId);
			break;

		default:
			break;
		}

	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {

	}

	@Override
	protected void onLoad() {
		// Bundle.getString returns null for an absent key. A bundle without p_colony_id, like the
		// one 1376 builds, therefore leaves colonyId null rather than empty.
		Bundle args = getArguments();
		if (args != null) {
			colonyId = args.getString(P_COLONY_ID);
			userId = args.getString(P_USER_ID);
		}
		CMD1377.doLoad(this, colonyId, userId);
	}

	@Override
	public void update() {
		mdl = (MDL1377) model;
		mListItems = mdl.sentArmy;
		if (mdl.canRecall) {

			// The recall button is wired only when the model allows recall; otherwise the whole
			// footer is set to GONE.
			mFooter.findViewById(R.id.recall).setOnClickListener(mClickListener);
		} else {
			mFooter.setVisibility(View.GONE);
		}
		TextView armyOwner = (TextView) mHeader.findViewById(R.id.scr1377_army_owner);
		armyOwner.setText(mdl.armyOwner);
		super.update();
	}

	@Override
	public void prepareItem(View v, int pos, ModelItem item) {
		// The cell's tag must be an IconTag, or this cast throws ClassCastException.
		IconTag tag = (IconTag) v.getTag();
		tag.mIcon.setImageResource(IconUtils.getUnitIcon(item.getString("type")));
		tag.mLabel.setText(item.getString("count"));
	}

	@Override
	protected String getUid() {
		return "1377";
	}
}
