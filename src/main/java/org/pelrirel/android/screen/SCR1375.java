/*
 * Lists farms on FarmsListScreenEx. The constructor sets the title, onLoad delegates to CMD1375,
 * and createModel returns an MDL1375 typed as the shared all-provinces farms model.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1375;
import org.pelrirel.android.model.MDL1375;
import org.pelrirel.android.model.gen.FarmsAllProvinces_1305_Model;
import org.pelrirel.android.utils.LogUtils;

public class SCR1375 extends FarmsListScreenEx {
	private static final String TAG = LogUtils.makeLogTag("SCR1375");

	public SCR1375() {
		title = R.string.scr1375_title;
	}

	@Override
	protected void onLoad() {
		CMD1375.doLoad(this);
	}

	@Override
	public FarmsAllProvinces_1305_Model createModel() {
		return new MDL1375();
	}

	@Override
	protected void addTabs() {
		addTab(R.string.io_common_words_str_current, 1374, false);
		addTab(R.string.io_common_words_str_colonies_menu_title, 0, true);
	}

	@Override
	protected String getUid() {
		return "1375";
	}

}
