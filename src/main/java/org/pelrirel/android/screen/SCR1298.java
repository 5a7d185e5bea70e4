/*
 * Lists the player's tickets in one list with mixed layouts: active tickets first, then a title
 * row, then old tickets. CMD1298 loads the data into MDL1298, and update tags each item with
 * TICKET_TYPE (1 active, 2 old, 3 title) before passing the merged list to the base class. For
 * each row, the base class then calls getActiveLayout and prepareItem, and both switch on that tag
 * to choose the layout and how to fill it.
 */
package org.pelrirel.android.screen;

import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1298;
import org.pelrirel.android.model.MDL1298;
import org.pelrirel.android.model.ModelItem;

public class SCR1298 extends MultiLayoutListScreenEx<ModelItem> {

	/**
	 * Key added to each item to mark its row kind; the values 1, 2 and 3 are set in update.
	 */
	public static final String TICKET_TYPE = "ticket_type";

	public SCR1298() {
		super();
		title = R.string.scr1298_title;
		model = new MDL1298();

		// No fixed layouts are used; every row's layout comes from getActiveLayout.
		mHeaderLayout = NO_LAYOUT;
        mListItemLayout = NO_LAYOUT;
		mFooterLayout = NO_LAYOUT;
	}

	@Override
	protected void onLoad() {
		CMD1298.doLoad(this);
	}

	@Override
	protected void prepareScreen() {
		// The first tab opens screen 1299 to buy tickets, and this screen's tab is selected.
		addTab(R.string.scr1299_buy_tickets, 1299, false);
		addTab(R.string.scr1299_current_tickets, 0, true);
	}

	@Override
	public void update() {
		MDL1298 mdl = (MDL1298) model;
		for (ModelItem mi : mdl.active) {
			mi.put(TICKET_TYPE, 1);
		}
		for (ModelItem mi : mdl.old) {
			mi.put(TICKET_TYPE, 2);
		}
		ModelItem titleOldTickets = new ModelItem();
		titleOldTickets.put(TICKET_TYPE, 3);
		// mListItems becomes the same list object as mdl.active, so the title row and the old
		// tickets are appended to that list itself. With 2 active and 3 old tickets, the list is
		// active, active, title, old, old, old.
		mListItems = mdl.active;
		// The title row is added even when there are no old tickets.
		mListItems.add(titleOldTickets);
		mListItems.addAll(mdl.old);
		super.update();
	}

	// abstract overrides

	@Override
	protected int getActiveLayout(int position, ModelItem item) {
		// Falls back to mListItemLayout, which is NO_LAYOUT, when the type is not 1, 2 or 3.
		int itemLayout = mListItemLayout;
		int type = item.getInt(TICKET_TYPE);
		switch(type) {
		case 1:
			itemLayout = R.layout.scr1298_ticket_item_active;
			break;
		case 2:
			itemLayout = R.layout.scr1298_ticket_item_old;
			break;
		case 3:
			itemLayout = R.layout.scr1298_ticket_title;
			break;
		}
		return itemLayout;
	}

	@Override
	protected void setHeaderListeners(View headerView) {
		return;
	}

	@Override
    protected void prepareItem(View parent, int position, ModelItem item) {
		int type = item.getInt(TICKET_TYPE);
		// Title rows (type 3) carry no data, so only types 1 and 2 are filled.
		switch(type) {
		case 1:
			populateActiveTicket(parent, item);
			break;
		case 2:
			populateOldTicket(parent, item);
			break;
		}
    }

	@Override
    protected void dispatchListItemClick(View view, int position, ModelItem item) {
		return;
    }

	@Override
	protected void setFooterListeners(View footer) {
		return;
	}

	@Override
	protected String getUid() {
		return "1298";
	}

	// Utils
	private void populateActiveTicket(View parent, ModelItem item) {
		((TextView) parent.findViewById(R.id.ticket_num)).setText(item
				.getString("number"));
		View ticketDetails = parent.findViewById(R.id.ticket_details);
		((TextView) ticketDetails.findViewById(R.id.description))
				.setText(item.getString("purchase_date"));
		((TextView) ticketDetails.findViewById(R.id.value)).setText(item
				.getString("price"));
		// A currency of 1 shows the gold icon; any other value shows the diamond icon.
		if (item.getInt("currency") == 1) {
			((ImageView) ticketDetails.findViewById(R.id.icon))
					.setImageResource(R.drawable.img_res_gold);
		} else {
			((ImageView) ticketDetails.findViewById(R.id.icon))
					.setImageResource(R.drawable.img_res_diamonds);
		}
	}

	private void populateOldTicket(View parent, ModelItem item) {
		((TextView) parent.findViewById(R.id.ticket_num)).setText(item
				.getString("number"));
		((TextView) parent.findViewById(R.id.ticket_date)).setText(item
				.getString("purchase_date"));
		TextView isWinner = ((TextView) parent.findViewById(R.id.is_winning));
		// Winning tickets are shown in bold green, and the others in normal black.
		if (item.getBoolean("is_winner")) {
			isWinner.setText(R.string.scr1298_winner);
			isWinner.setTextColor(getResources().getColor(
					R.color.TextColorGreen));
			isWinner.setTypeface(null, Typeface.BOLD);
		} else {
			isWinner.setText(R.string.scr1298_old);
			isWinner.setTextColor(getResources().getColor(
					R.color.TextColorBlack));
			isWinner.setTypeface(null, Typeface.NORMAL);
		}
	}
}
