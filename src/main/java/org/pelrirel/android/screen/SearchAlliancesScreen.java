/*
 * Alliance-search list screen built on SearchScreen. The constructor installs an
 * AllianceSearch_1116_Model and sets the callback keys. update() takes the model's alliances list
 * before the base refresh runs, and prepareItem fills each row with name, member count and points.
 * A tapped row adds that alliance's name and id to the Bundle and navigates to callbackID. The
 * class is abstract, so a concrete subclass must be the one instantiated.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.gen.AllianceSearch_1116_Model;
import org.pelrirel.android.utils.NumberUtils;

public abstract class SearchAlliancesScreen extends SearchScreen {
    /**
     * Serves both as the row field read for the displayed name and as the callback key under which
     * the chosen name is sent.
     */
    public static final String P_ALLIANCE_NAME = "alliance_name";
    public static final String P_ALLIANCE_ID = "alliance_id";

    public SearchAlliancesScreen() {
        super();
        // The base class gets a model of the alliance-search type here. update() casts model back
        // to AllianceSearch_1116_Model, so replacing this model with another type would make that
        // cast throw ClassCastException.
        model = new AllianceSearch_1116_Model();
        callbackNameKey = P_ALLIANCE_NAME;
        callbackIdKey = P_ALLIANCE_ID;
    }

    @Override
    protected int getActiveLayout(int position, ModelItem data) {
        return R.layout.layout_search_alliance_listview_item;
    }

    @Override
    protected void setHeaderListeners(View header) {
    }

    @Override
    protected void setFooterListeners(View footer) {
    }

    @Override
    public void update() {
        // Assigned before super.update() so that the base refresh, which runs afterwards, sees the
        // model's current alliances list rather than an earlier one.
        mListItems = ((AllianceSearch_1116_Model) model).alliances;
        super.update();
    }

    /**
     * Each value is read from the row as a string. The member count gets a trailing comma, so "12"
     * shows as "12,", and the points text goes through formatNumberWithSpaces before display.
     */
    @Override
    protected void prepareItem(View itemView, int position, ModelItem data) {
        ((TextView) itemView.findViewById(R.id.searchlist_textview_name))
                .setText(data.getString(P_ALLIANCE_NAME));
        ((TextView) itemView.findViewById(R.id.searchlist_textview_members))
                .setText(String.format("%s,",
                        data.getString("alliance_member_count")));
        ((TextView) itemView.findViewById(R.id.searchlist_textview_points))
                .setText(NumberUtils.formatNumberWithSpaces(data
                        .getString("alliance_points")));
    }

    @Override
    protected void dispatchListItemClick(View view, int position, ModelItem data) {
        // The receiving screen is told the choice came from search through the boolean
        // "fromSearch". It gets this screen's own arguments (e.g. the attack's units) plus the
        // alliance name and id under the callback keys.
        Bundle bundle = getArguments() != null ? getArguments() : new Bundle();
        bundle.putString(callbackNameKey, data.getString(P_ALLIANCE_NAME));
        bundle.putString(callbackIdKey, data.getString(P_ALLIANCE_ID));
        bundle.putBoolean("fromSearch", true);
        hideSoftKeyboard();
        App.navigate(callbackID, bundle);
    }

    @Override
    protected String getEmptyListMsg() {
        // Shown when the search returns no alliances; the text is looked up through getRealString
        // from the string resource.
        return getRealString(R.string.io_common_words_str_alliance_not_found);
    }
}
