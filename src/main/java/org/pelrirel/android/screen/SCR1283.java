/*
 * A transport dialog for one province that hides the supply-wagon and gold-seek controls and loads
 * nothing itself. doTransportMoveResources packs wood, iron and stone into a map keyed by type
 * code and sends it with CMD1283 for the inherited provinceId, then sets the inherited invoked
 * flag. navigate() goes to screen 1284.
 */
package org.pelrirel.android.screen;

import java.util.HashMap;
import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1283;
import org.pelrirel.android.model.MDL1283;
import org.pelrirel.android.utils.LogUtils;

public class SCR1283 extends TransportSimpleDialogScreen {

    private static final String TAG = LogUtils.makeLogTag("SCR1283");

    public SCR1283() {
        // Only wood, iron and stone are moved from this dialog, so these extra controls stay
        // hidden.
        supplyWagonsVisible = false;
        goldSeekVisible = false;
        model = new MDL1283();
    }
    @Override
    protected void onLoad() {
        // Nothing to load for this screen.
    }

    @Override
    public void navigate() {
        App.navigate(1284);
    }

    @Override
    public void doTransportMoveResources(String wood, String iron, String stone, String gold) {
        // The gold argument is not included in the map, so only the three resource types are sent.
        Map<String, String> typeToAmountMap = buildTypeToAmountMap(wood, iron, stone);
        CMD1283.moveResources(this, provinceId, typeToAmountMap);
        // Set after the command is issued, which lets the inherited dialog logic see that a move
        // was requested.
        doTransportMoveResourcesInvoked = true;
    }

    private Map<String, String> buildTypeToAmountMap(String wood, String iron, String stone) {
        Map<String, String> map = new HashMap<String, String>();
        // Type codes "1", "2" and "3" match the bulk-move codes used in SCR1282.
        map.put("1", wood);
        map.put("2", iron);
        map.put("3", stone);
        return map;
    }

    @Override
    public void setDialogTitle(String title) {
        // Example: a province label "Province" and a title of "4" give "Province 4".
        setTitle(new StringBuilder(String.valueOf(getRealString(R.string.scr1283_province)))
                .append(" ").append(title).toString());
    }

    @Override
    protected String getUid() {
        return "1283";
    }
	
}
