/*
 * Moves resources out of one city by handing the source city id and the argument map to the
 * inherited moveResourcesParent under command id 1282.
 */
package org.pelrirel.android.command;

import java.util.Map;

import org.pelrirel.android.command.common.MoveResourcesBase;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1283 extends MoveResourcesBase {

    private static final String TAG = LogUtils.makeLogTag("CMD1283");

    public static void moveResources(Screen screen, String sourceCityId, Map<String, String> args) {
        moveResourcesParent(screen, "1282", sourceCityId, args);
    }
}
