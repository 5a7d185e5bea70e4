/*
 * Shows, as an icon grid, the units one player has sent to a colony, with a summary header and a
 * recall button. `onLoad()` takes the user and colony ids passed by screen 1185 and loads through
 * `CMD1186`. `update()` fills the header and grid from the model, and the recall button sends the
 * same ids together with the model's `armyId` to `CMD1186.doRecall`.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1186;
import org.pelrirel.android.model.MDL1186;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;

public class SCR1186 extends GridScreen<ModelItem> {

    public static final String P_USER_ID = "p_user_id";
    public static final String P_COLONY_ID = "p_colony_id";
    private String userId = "";
    private String colonyId = "";

    public SCR1186() {
        title = R.string.scr1186_title;
        mFooterLayout = R.layout.screen_layout_1157_footer;
        // The header reuses the 1185 row layout, so it shows the same four text fields, and
        // `prepareScreen` hides its arrow.
        mHeaderLayout = R.layout.scr1185_listitem;
        model = new MDL1186();
    }

    @Override
    public void update() {
        MDL1186 mdl = (MDL1186) model;
        TextView txt = (TextView) mHeader.findViewById(R.id.scr1185_player);
        txt.setText(mdl.armyOwner);
        txt = (TextView) mHeader.findViewById(R.id.scr1185_asset);
        txt.setText(mdl.terrainType);
        txt = (TextView) mHeader.findViewById(R.id.scr1185_distance);
        txt.setText(getRealString(R.string.ui_distance) + " " + mdl.distance);
        txt = (TextView) mHeader.findViewById(R.id.scr1185_upkeep);
        // The upkeep label is followed by the model's `count` value.
        txt.setText(getRealString(R.string.ui_upkeep) + " " + mdl.count);
        mListItems = mdl.sentArmy;
        super.update();
    }

    @Override
    protected void onLoad() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userId = bundle.getString(P_USER_ID);
            colonyId = bundle.getString(P_COLONY_ID);
        }
        // The load call takes the colony id before the user id, while `doRecall` takes the user id
        // first.
        CMD1186.doLoad(this, colonyId, userId);
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // We don't need to handle item click
    }

    @Override
    public void prepareItem(View v, int position, ModelItem item) {
        // This assumes each grid cell's tag is an `IconTag` holding an icon and a label.
        IconTag tag = (IconTag) v.getTag();
        tag.mIcon.setImageResource(IconUtils.getUnitIcon(item.getString("type")));
        tag.mLabel.setText(item.getString("count"));
    }

    @Override
    protected void prepareScreen() {
        View arrowIcon = mHeader.findViewById(R.id.scr1185_arrow_right);
        arrowIcon.setVisibility(View.GONE);
        mFooter.findViewById(R.id.recall).setOnClickListener(mClickListener);
    }

    @Override
    protected void dispatchClick(int viewId) {
        switch (viewId) {
            case R.id.recall:
                MDL1186 mdl = (MDL1186) model;
                CMD1186.doRecall(this, userId, colonyId, mdl.armyId);
                break;
        }
    }

    @Override
    protected String getUid() {
        return "1186";
    }
}
