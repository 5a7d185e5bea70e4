/*
 * Loads, searches and pages a player ranking by passing command and uid "1109" to the RankingsList
 * helpers. Every entry point goes through doLoadParent or goToPageParent.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.RankingsList;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1109 extends RankingsList {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1109");
	@CommandMethod("rankingsPlayer.json")
	public static void doLoad(Screen screen, String pageNumber, String user) {
		doLoadParent(screen, "1109", "1109", pageNumber, user);
	}

	public static void doSearch(Screen screen, String keyword) {
		// A search passes an empty page number and puts the keyword in the user slot, so it reuses
		// the load path.
		doLoadParent(screen, "1109", "1109", "", keyword);
	}

	public static void goToPage(Screen screen, final int page) {
		// Only the command id and the int page are passed. The page handling is done by
		// goToPageParent.
		goToPageParent(screen, "1109", page);
	}
}
