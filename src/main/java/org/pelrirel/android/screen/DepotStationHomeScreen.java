/*
 * Home screen backed by MDL1476 and loaded by CMD1476. On each update it parses the missions
 * count, when present, into the missions item's badge number before the base HomeScreen update
 * runs.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.command.CMD1476;
import org.pelrirel.android.model.MDL1476;

public class DepotStationHomeScreen extends HomeScreen {
    private MDL1476 mdl;

    protected HomeScreenListItem itemMissions;

    public DepotStationHomeScreen() {
        super();

        model = new MDL1476();
        mdl = (MDL1476) model;
    }

    @Override
    protected void onLoad() {
        CMD1476.doLoad(this);
    }

    @Override
    protected void addListItems() {
    }

    @Override
    public void update() {
        mdl = (MDL1476) model;

        if (mdl.missionsCount != null) {
            int missionsCount = Integer.parseInt(mdl.missionsCount);
            itemMissions.badgeNumber = missionsCount;
        }
        super.update();
    }
}
