/*
 * Depot home screen variant that lists imperial transport (screen 1282) and missions (screen
 * 1284). It warns when nothing can be transported. Closing any dialog opened from it acts like
 * pressing back.
 */
package org.pelrirel.android.screen;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import org.pelrirel.android.App;
import org.pelrirel.android.R;

public class SCR1476 extends DepotStationHomeScreen {
    public SCR1476() {
        title = R.string.scr1476_title;
    }
    
    @Override
    protected void drawScreenContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	super.drawScreenContent(inflater, container, savedInstanceState);
    	// More than one owned province is needed, while a single colony is enough. If neither
    	// holds, the warning is shown after the parent has drawn the content.
    	boolean hasProvinces = App.ownedProvinces.size() > 1;
    	boolean hasColonies = App.ownedColonies.size() > 0;
    	if (!hasProvinces && !hasColonies) showNegativeFeedback(R.string.io_transport_str_no_transportations);
    }
    
    @Override
    public void onDialogClosed(Bundle data) {
        Activity activity = getActivity();
        activity.onBackPressed();
    }
    
    @Override
    protected void addListItems() {
        addItem(1282, R.string.scr1476_imperial_transport, R.drawable.img_home_imperial_transport);
        // The missions entry is stored in the inherited itemMissions field.
        itemMissions = addItem(1284, R.string.command_center_missions, R.drawable.img_home_missions);
    }

    @Override
    protected String getUid() {
        return "1476";
    }
    
}
