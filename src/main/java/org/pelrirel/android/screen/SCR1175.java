/*
 * Lists MDL1175's logs, one row per entry with username and date, under the scr1175_header layout;
 * rows do nothing when clicked. onLoad starts CMD1175.doLoad, and update hands the model's list to
 * the base list screen.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1175;
import org.pelrirel.android.model.MDL1175;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1175 extends ListScreenEx<ModelItem> {

    private static final String TAG = LogUtils.makeLogTag("SCR1175");

    public SCR1175() {
        title = R.string.scr1175_title;
        model = new MDL1175();
        mHeaderLayout = R.layout.scr1175_header;
        mListItemLayout = R.layout.scr1175_listitem;
        mFooterLayout = NO_LAYOUT;
    }

    @Override
    protected void setHeaderListeners(View header) {
    }

    @Override
    protected void setFooterListeners(View footer) {
    }
    
    @Override
    protected void dispatchClick(int viewId) {
    }

    @Override
    protected void dispatchListItemClick(View view, int position, ModelItem item) {
    }

    @Override
    public void update() {
    	MDL1175 mdl = (MDL1175) model;
    	// Both a null and an empty list return before super.update, so rows from an earlier load
    	// stay on screen rather than being cleared.
    	if (mdl.logs == null || mdl.logs.size() <= 0)
    		return;
        mListItems = mdl.logs;
        super.update();
    }

    @Override
    protected void prepareItem(View listItem, int position, ModelItem item) {
        TextView playerName = (TextView) listItem.findViewById(R.id.scr1175_itm_babysitters);
        playerName.setText(item.getString("username"));

        TextView date = (TextView) listItem.findViewById(R.id.scr1175_itm_date);
        // The date is shown as the stored string, with no parsing or formatting.
        date.setText(item.getString("date"));
    }

	@Override
	protected void onLoad() {
		CMD1175.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1175";
	}

}
