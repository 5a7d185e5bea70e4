package org.pelrirel.android.screen;

import android.view.View;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1291;
import org.pelrirel.android.model.MDL1291;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.timer.BroadcastTimer;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;

/**
 * Lists the player's own offers, each row with a countdown and a cancel button. Any finished
 * countdown reloads the whole list.
 */
public class SCR1291 extends ListScreenEx<ModelItem> implements BroadcastTimer.OnBroadcastSubscriberFinished {
	private static final String TAG = LogUtils.makeLogTag("SCR1291");
	private BroadcastTimer timer;
	
	@Override
	protected void setHeaderListeners(View headerView) {
		// no need
	}

	@Override
	protected void setFooterListeners(View footerView) {
		// no need
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		final TextView res = (TextView) view.findViewById(R.id.scr1291_res);
		res.setText(item.getString("offer_amount"));
		
		final TextView price = (TextView) view.findViewById(R.id.scr1291_gold);
		price.setText(getRealString(R.string.ui_price) + " "
				+ item.getString("price_per_unit"));

		final String type = item.getString("resource_type");
		// Icon to the right
		res.setCompoundDrawablesWithIntrinsicBounds(0, 0, IconUtils.getResourceIcon(Integer.parseInt(type)), 0);
		
		// The cancel button uses the item listener, so a tap reaches dispatchListItemClick() and
		// cancels by offer_id.
		view.findViewById(R.id.scr1291_cancel).setOnClickListener(mItemClickListener);
		// Cancel is disabled when the server marks it unavailable or when active_to is "0".
		if (!item.getBoolean("cancel_available") || item.getString("active_to").equals("0")) {
			view.findViewById(R.id.scr1291_cancel).setBackgroundResource(R.drawable.img_button_default_inactive);
			view.findViewById(R.id.scr1291_cancel).setEnabled(false);
		} else {
			view.findViewById(R.id.scr1291_cancel).setVisibility(View.VISIBLE);
			view.findViewById(R.id.scr1291_cancel).setBackgroundResource(R.drawable.img_button_default);
			view.findViewById(R.id.scr1291_cancel).setEnabled(true);
		}
		
		manageTimer(view, item);
	}

	@Override
	protected void dispatchListItemClick(View view, int position, ModelItem item) {
		final String offerId = item.getString("offer_id");
		CMD1291.cancelOffer(SCR1291.this, offerId);
	}

	public SCR1291() {
		title = R.string.scr1291_title;
		model = new MDL1291();
		mListItemLayout = R.layout.scr1291_listitem;
		mHeaderLayout = NO_LAYOUT;
		mFooterLayout = NO_LAYOUT;
		
		// The timer starts with the screen object, before any offers are loaded.
		timer = new BroadcastTimer(this);
		timer.start();
	}

	@Override
	public void update() {
		MDL1291 mdl = (MDL1291) model;

		// Adding data to the proper UI part
		mListItems = mdl.offers;
		// Uses the model's own list, not a copy.
		super.update();
	}

	@Override
	protected void onLoad() {
		CMD1291.doLoad(SCR1291.this);
	}

	@Override
	protected void dispatchClick(int viewId) {
	}
	
	private void manageTimer(View view, ModelItem item){
		final TextView timeLeft  = (TextView) view.findViewById(R.id.scr1291_active_to);
		final long milis = item.getLong("active_to");
		// Runs on every bind, so the view is marked inactive before being subscribed to this
		// offer, keyed by offer_id. An offer with no time left gets no countdown, since its reload
		// would bring it back and finish again at once.
		timer.markInactive(timeLeft);
		if (milis > 0) {
			timer.subscribe(new BroadcastTimer.BroadcastTimerSubscriber(milis, item
					.getInt("offer_id"), timeLeft));
		}
	}
	
	@Override
    public void onDestroyView() {
        // A countdown ending after the screen is gone would reload it; the rows subscribe again
        // when the view is made anew.
        timer.clear();
        super.onDestroyView();
    }

	@Override
	protected String getUid() {
		return "1291";
	}

	@Override
	protected String getEmptyListMsg() {
		return getString(R.string.scr1290_no_offers);
	}

	@Override
	public void onTimerFinished(int key) {
		// The key is ignored; any expired offer triggers a full reload.
		onLoad();
	}

}
