/*
 * Lists houses on HousesListScreenEx. The constructor sets the title, onLoad hands loading to
 * CMD1373, and createModel supplies an MDL1373 typed as the shared all-provinces houses model.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1373;
import org.pelrirel.android.model.MDL1373;
import org.pelrirel.android.model.gen.HousesAllProvinces_1303_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1373 extends HousesListScreenEx {
	private static final String TAG = LogUtils.makeLogTag("SCR1373");

	public SCR1373() {
		title = R.string.scr1373_title;
	}

	@Override
	protected void onLoad() {
		CMD1373.doLoad(this);
	}

	@Override
	public HousesAllProvinces_1303_Model createModel() {
		return new MDL1373();
	}

	@Override
	protected void addTabs() {
		addTab(R.string.io_common_words_str_current, 1372, false);
		addTab(R.string.io_common_words_str_colonies_menu_title, 0, true);
	}

	@Override
	protected String getUid() {
		return "1373";
	}
}
