/*
 * Shows one row per entry of MDL1168's users list, with the username and a button, after onLoad
 * hands the screen to CMD1168.doLoad. A list-item click calls CMD1168.removeFromBlocklist with
 * that row's user_id.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1168;
import org.pelrirel.android.model.MDL1168;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1168 extends ListScreenEx<ModelItem> {

    private static final String TAG = LogUtils.makeLogTag("SCR1168");

    public SCR1168() {
        title = R.string.scr1168_title;
        model = new MDL1168();
        mHeaderLayout = NO_LAYOUT;
        mListItemLayout = R.layout.scr1168_listitem;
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
        // The user_id comes from the ModelItem bound to the clicked row, not from the view.
        CMD1168.removeFromBlocklist(this, item.getString("user_id"));
    }

    @Override
    public void update() {
    	MDL1168 mdl = (MDL1168) model;
    	// A null list returns before super.update(), so the rows shown earlier stay on
    	// screen.
    	if (mdl.users == null)
    		return;
        // The model's list is assigned by reference, so super.update renders what is held in users
        // at this moment.
        mListItems = mdl.users;
        super.update();
    }

    @Override
    protected void prepareItem(View listItem, int position, ModelItem item) {
        TextView playerName = (TextView) listItem.findViewById(R.id.scr1168_player);
        playerName.setText(item.getString("username"));
        
        Button button = (Button) listItem.findViewById(R.id.scr1168_button);
        // Only the button gets a listener, and it is the list-item listener rather than
        // mClickListener.
        button.setOnClickListener(mItemClickListener);
    }

	@Override
	protected void onLoad() {
		CMD1168.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1168";
	}

}
