/*
 * Edits an existing note: same editor as SCR1094, but saving sends CMD1095 with the note id
 * received in the arguments.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1095;
import org.pelrirel.android.utils.LogUtils;

public class SCR1095 extends SCR1094 {
	private static final String TAG = LogUtils.makeLogTag("SCR1095");

	public SCR1095() {
		title = R.string.scr1095_title;
	}

	@Override
	public void saveNote(String msgTitle, String msgContent) {
		goTo1092 = true;
		CMD1095.editNode(this, nId, msgTitle, msgContent);
	}

	@Override
	protected String getUid() {
		return "1094";
	}
}
