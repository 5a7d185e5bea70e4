/*
 * Reloads the message list and scrolls to its first item when the write-message dialog reports
 * that it succeeded.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;

import org.pelrirel.android.model.ModelItem;

public abstract class NewMessageBaseScreen extends
		MessagesBaseScreen<ModelItem> {

	@Override
	public void onDialogClosed(Bundle info) {
		super.onDialogClosed(info);
		if (info != null) {
			String dialogName = info.getString("dialog_name");
			if ("write_message_dialog".equals(dialogName)) {
				if (info.getBoolean("succeeded")) {
					this.onLoad();
					scrollToPosition(0);
				}
			}
		}
	}
}
