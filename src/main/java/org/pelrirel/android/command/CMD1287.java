/*
 * Moves resources out of one city by passing its id and the argument map to the inherited
 * moveResourcesParent under command id 1286.
 */
package org.pelrirel.android.command;

import java.util.Map;

import org.pelrirel.android.command.common.MoveResourcesBase;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;

public class CMD1287 extends MoveResourcesBase {
    private static final String TAG = LogUtils.makeLogTag("CMD1287");

    public static void moveResources(Screen screen, String sourceCityId, Map<String, String> args) {
        moveResourcesParent(screen, "1286", sourceCityId, args);
    }
}
