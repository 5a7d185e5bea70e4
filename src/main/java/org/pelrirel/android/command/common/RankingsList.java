/*
 * Loads ranking pages with cmd load and the caller's uid. doLoadParent can add a page and a name
 * search and sends under functionName. goToPageParent always sends a page number under commandUid.
 */
package org.pelrirel.android.command.common;

import org.pelrirel.android.command.BaseCmdHelper;
import org.pelrirel.android.command.CommandParams;
import org.pelrirel.android.screen.Screen;

public class RankingsList extends BaseCmdHelper {

    protected static void doLoadParent(Screen screen, String commandUid, String functionName, String page, String searchKeyword) {
        prepare(screen);
        CommandParams commandParams = new CommandParams();
        commandParams.put("uid", commandUid);
        commandParams.put("cmd", "load");
        // These null checks match put, which drops null anyway. An empty page or search string is
        // also dropped there, so only non-empty values reach the request.
        if (page != null) {
            commandParams.putArg("page", page);
        }
        if (searchKeyword != null) {
            commandParams.putArg("searchName", searchKeyword);
        }
        sendCommand(functionName, commandParams);
    }

    protected static void goToPageParent(Screen screen, String commandUid, int pageNumber) {
        prepare(screen);
        CommandParams commandParams = new CommandParams();
        commandParams.put("uid", commandUid);
        commandParams.put("cmd", "load");
        // The page number is sent as decimal text, so 3 becomes params[page]=3; zero or negative
        // numbers are passed on unchanged.
        commandParams.putArg("page", Integer.toString(pageNumber));
        sendCommand(commandUid, commandParams);
    }
}
