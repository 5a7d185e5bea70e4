/*
 * Loads, searches and pages an alliance ranking by passing command and uid "1113" to the
 * RankingsList helpers, in the same way as CMD1109.
 */
package org.pelrirel.android.command;

import org.pelrirel.android.command.common.RankingsList;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.test.annotation.CommandMethod;
import org.pelrirel.android.utils.LogUtils;

public class CMD1113 extends RankingsList {
	@SuppressWarnings("unused")
	private static final String TAG = LogUtils.makeLogTag("CMD1113");
	@CommandMethod("rankingsAlliance.json")
	public static void doLoad(Screen screen, String pageNumber, String searchName) {
		doLoadParent(screen, "1113", "1113", pageNumber, searchName);
	}

	public static void doSearch(Screen screen, String keyword){
		// A search sends an empty page number and puts the keyword in the searchName slot, so it
		// reuses the same load path.
		doLoadParent(screen, "1113", "1113", "", keyword);
	}

	public static void goToPage(Screen screen, final int page) {
		goToPageParent(screen, "1113", page);
	}
}
