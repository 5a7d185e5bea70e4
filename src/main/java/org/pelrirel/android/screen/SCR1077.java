package org.pelrirel.android.screen;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1077;
import org.pelrirel.android.model.MDL1077;

/**
 * <p>
 * uid 1077
 * </p>
 * Home Messages
 * 
 */
public class SCR1077 extends HomeScreen {

	/**
	 * Assigned in update() from the loaded model; stays null until then, which hasAllianceItems()
	 * relies on.
	 */
	private MDL1077 mdl;

	private HomeScreenListItem itemPrivate;
	private HomeScreenListItem itemSystem;
	private HomeScreenListItem itemTribune;
	private HomeScreenListItem itemAnnouncement;

	/**
	 * Default constructor.
	 */
	public SCR1077() {
		title = R.string.scr1077_title;
		model = new MDL1077();
	}

	@Override
	protected void onLoad() {
		CMD1077.doLoad(this);
	}

	@Override
	public void update() {
		mdl = (MDL1077) model;
		// The list is rebuilt on every update so the alliance items follow the current model;
		// addListItems() must run before the badges because it assigns the item fields.
		mListItems.clear();
		addListItems();
		// The counts arrive as strings and must hold plain integers for parseInt.
		itemPrivate.badgeNumber = Integer.parseInt(mdl.privateMsgs);
		itemSystem.badgeNumber = Integer.parseInt(mdl.systemMsgs);
		// Both fields are null when the alliance items were left out, so their badges are set only
		// when both exist.
		if (itemTribune != null && itemAnnouncement != null) {
			itemTribune.badgeNumber = Integer.parseInt(mdl.tribuneMsgs);
			itemAnnouncement.badgeNumber = Integer
					.parseInt(mdl.announcements);
		}
		super.update();
	}

	@Override
	protected void addListItems() {
		itemPrivate = addItem(1080,
				R.string.io_messages_str_msg_personal,
				R.drawable.img_home_private);
		itemSystem = addItem(1085,
				R.string.io_messages_str_msg_system, R.drawable.img_home_system);
		if (hasAllianceItems()) {
			itemTribune = addItem(1088,
					R.string.io_conversations_str_tribune,
					R.drawable.img_home_tribune);
			itemAnnouncement = addItem(1090,
					R.string.io_conversations_str_announcements,
					R.drawable.img_home_announcement);
		} else {
			itemTribune = null;
			itemAnnouncement = null;
		}
		addItem(1092,
				R.string.io_conversations_str_msg_notes,
				R.drawable.img_home_notebook);
	}

	/**
	 * @return true if should show Tribune and Announcement items in the list,
	 *         otherwise false.
	 */
	private boolean hasAllianceItems() {
		// Before the first load there is no model, so the App-wide alliance flag decides;
		// afterwards the literal string "null" in either count hides both items.
		return mdl == null ? App.hasAlliance() : !mdl.announcements
				.equals("null") && !mdl.tribuneMsgs.equals("null");
	}

	@Override
	protected String getUid() {
		return "1077";
	}
}
