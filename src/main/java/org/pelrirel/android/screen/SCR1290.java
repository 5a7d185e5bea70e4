/*
 * Lets the player buy one resource type from the market of the current settlement. Header buttons
 * pick wood, iron or stone and trigger a load through CMD1290. When the model arrives, update
 * fills the header with gold and the cheapest price, lists up to five offers and attaches a
 * watcher to the quantity box. Each keystroke recomputes qty and willPay by filling the quantity
 * from the offers in list order. The buy button checks those two fields against limits before
 * sending them through CMD1290, and swiping moves to another settlement and reloads the same
 * resource type.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import java.text.DecimalFormat;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1290;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.MDL1290;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NameUtils;
import org.pelrirel.android.utils.UIUtils;

public class SCR1290 extends ListScreenEx<ModelItem> implements
		ChangeSettlementOnSwipeBehaviour.OnProvinceChangeRequestListener {

	/**
	 * Resource codes sent to the server as strings in every load and buy call; resourceType holds
	 * one of them.
	 */
	protected static final int WOOD = 1;
	protected static final int IRON = 2;
	protected static final int STONE = 3;
	private static final String TAG = LogUtils.makeLogTag("SCR1290");
	private static final int TOP_OFFERS_COUNT = 5;
	private String priceOffered = "";
	private static final int LOWEST_PRICE_PER_UNIT = 1;
	private Button buyBtn;
	private EditText buyQty;
	private int resourceType = WOOD;
	private final DecimalFormat df = new DecimalFormat("0.##");
	/**
	 * Last quantity parsed from the edit box and its total cost; both go back to zero whenever the
	 * box text changes, so clearing the box also clears them before onDoBuy reads them.
	 */
	private long qty = 0;
	private double willPay = 0;
	private ChangeSettlementOnSwipeBehaviour mSwipeableBehaviour;
	/**
	 * The watcher attached to buyQty, or null before the first update.
	 */
	private TextWatcher qtyWatcher;

	public SCR1290() {
		title = R.string.scr1290_title;
		model = new MDL1290();
		mHeaderLayout = R.layout.scr1290_header;
		mListItemLayout = R.layout.scr1290_listitem;
		mFooterLayout = NO_LAYOUT;
		mSwipeableBehaviour = new ChangeSettlementOnSwipeBehaviour();
		// The screen handles its own swipe requests by reloading in onProvinceRequestNext and
		// onProvinceRequestPrevious.
		mSwipeableBehaviour.setOnProvinceChangeRequestListener(this);
		setBehaviour(mSwipeableBehaviour);
	}

	@Override
	protected void setHeaderListeners(View view) {
		view.findViewById(R.id.scr1290_btn_buy).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void setFooterListeners(View view) {
		// not needed
	}

	@Override
	protected void dispatchClick(int viewId) {
		// The three resource buttons only change resourceType and reload; the header is redrawn by
		// update once the new model arrives.
		switch (viewId) {
		case R.id.scr1289_header_button_iron:
			resourceType = IRON;
			onLoad();
			break;
		case R.id.scr1289_header_button_wood:
			resourceType = WOOD;
			onLoad();
			break;
		case R.id.scr1289_header_button_stone:
			resourceType = STONE;
			onLoad();
			break;
		case R.id.scr1290_btn_buy:
			onDoBuy();
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(View view, int position,
			ModelItem item) {
		// not needed
	}

	@Override
	public void update() {
		// Appends the current settlement name in brackets, so the title follows a swipe to another
		// settlement.
		setScreenTitle(getRealString(title) + " [" + App.getCurrentSettlementName() + "]");
		final MDL1290 mdl = (MDL1290) model;
		showResourceIcons(resourceType);
		// A model error leaves the header visible but blocks buying until a later load succeeds.
		if (model.hasError()) {
			UIUtils.disableButton(buyBtn);
		} else {
			UIUtils.enableButton(buyBtn);
		}

		String goldAvailable = mdl.goldAvailable;
		// The model carries the literal text "null" when no value came back, and that is shown as
		// zero gold.
		if (goldAvailable.equals("null")) {
			goldAvailable = "0";
		}

		TextView txtGoldAvailable = (TextView)mHeader.findViewById(R.id.scr1290_your_gold);
		txtGoldAvailable.setText(goldAvailable);
		
		// Stays 1 when the model's cheapest price is "null"; a value that fails to parse is logged
		// and also leaves 1.
		double lowestPrice = 1;

		try {
			if (!mdl.lowestPricePerUnit.equals("null")) {
				lowestPrice = Double.parseDouble(mdl.lowestPricePerUnit);
			}
			priceOffered = Double.toString(lowestPrice);
		} catch (NumberFormatException e) {
			e.printStackTrace();
			LogUtils.logE(TAG, "lowest price is not double");
		}
		TextView txtLowestPrice = (TextView) mHeader
				.findViewById(R.id.scr1290_cheapest_price);
		// The "0.##" pattern keeps at most two decimals and drops trailing zeros, so 2.5 shows as
		// "2.5" and 3.0 as "3".
		txtLowestPrice.setText(df.format(lowestPrice));

		// Average price per unit, recalculated when the quantity changes
		final TextView txtAvgPrice = (TextView) mHeader
				.findViewById(R.id.scr1290_average_price);
		txtAvgPrice.setText(df.format(0));

		// Amount to pay, recalculated when the quantity changes
		final TextView txtWillPay = (TextView) mHeader
				.findViewById(R.id.scr1290_you_will_pay);
		txtWillPay.setText(df.format(0));

		Button buyBtn = (Button) mHeader.findViewById(R.id.scr1290_btn_buy);
		buyBtn.setOnClickListener(mClickListener);
		// Clearing the box fires the previous watcher, if any, which zeroes qty and willPay, so a
		// reload starts from an empty quantity.
		buyQty.setText("");
		if (qtyWatcher != null) {
			buyQty.removeTextChangedListener(qtyWatcher);
		}
		qtyWatcher = new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Starting from zero means an empty box leaves qty and willPay at zero, which
				// onDoBuy then rejects as below the minimum.
				qty = 0;
				willPay = 0;
				
				double avgPrice = 0;
				if (!s.toString().equals("") && qty < totalMarketQty()) {

					qty = Long.parseLong(s.toString());
					// Example: offers of 100 at 2 and 200 at 3 with a quantity of 150 give an
					// average of (200 + 150) / 150 = 2.33, and willPay becomes 350.
					avgPrice = calculateAveragePrice(qty);

					willPay = qty * avgPrice;
				}
				
				txtAvgPrice.setText(df.format(avgPrice));
				txtWillPay.setText(df.format(willPay));
			}

		};
		buyQty.addTextChangedListener(qtyWatcher);

		
		// Populate list with top 5 offers
		int offerCount = mdl.offers.size();

		// Only the first five offers are listed, while totalMarketQty and calculateAveragePrice
		// use every offer in the model.
		if (offerCount > TOP_OFFERS_COUNT) {
			offerCount = TOP_OFFERS_COUNT;
		}

		// Adding data to the proper UI part
		mListItems.clear();

		// An empty offer list hides the header, so no quantity can be entered or bought.
		if (offerCount > 0) {
			for (int i = 0; i < offerCount; i++) {
				mHeader.setVisibility(View.VISIBLE);
				mListItems.add(mdl.offers.get(i));
			}
		} else {
			mHeader.setVisibility(View.GONE);
		}
		super.update();
	}

	/**
	 * Resets all three buttons to a transparent background and equal padding, then marks the one
	 * matching resourceType; any value other than WOOD or IRON highlights stone.
	 */
	private void showResourceIcons(int resType) {
		mGlobalHeader.findViewById(R.id.scr1289_header_button_wood)
				.setBackgroundResource(android.R.color.transparent);
		mGlobalHeader.findViewById(R.id.scr1289_header_button_wood)
				.setPadding(30, 4, 30, 4);
		mGlobalHeader.findViewById(R.id.scr1289_header_button_stone)
				.setBackgroundResource(android.R.color.transparent);
		mGlobalHeader.findViewById(R.id.scr1289_header_button_stone)
				.setPadding(30, 4, 30, 4);
		mGlobalHeader.findViewById(R.id.scr1289_header_button_iron)
				.setBackgroundResource(android.R.color.transparent);
		mGlobalHeader.findViewById(R.id.scr1289_header_button_iron).setPadding(
				30, 4, 30, 4);
		if (resourceType == WOOD) {
			mGlobalHeader.findViewById(R.id.scr1289_header_button_wood)
					.setBackgroundResource(
							R.drawable.img_button_default_clicked);
		} else if (resourceType == IRON) {
			mGlobalHeader.findViewById(R.id.scr1289_header_button_iron)
					.setBackgroundResource(
							R.drawable.img_button_default_clicked);
		} else {
			mGlobalHeader.findViewById(R.id.scr1289_header_button_stone)
					.setBackgroundResource(
							R.drawable.img_button_default_clicked);
		}
	}

	/**
	 * Returns total number available resources on the market.
	 * 
	 * @return available resources of the same kind (wood, stone or iron)
	 */
	private double totalMarketQty() {
		MDL1290 mdl = (MDL1290) model;
		double total = 0;
		// Sums offer_amount over every offer in the model, not only the five shown.
		for (ModelItem item : mdl.offers) {
			total += item.getDouble("offer_amount");
		}

		return total;
	}

	/**
	 * In case the quantity in the edit box is more than lowest offer, this one
	 * means between two or more offers.
	 * 
	 * @param qty
	 *            - number of required units.
	 * 
	 * @return Price per unit, which is an average price of the offers.
	 */
	private double calculateAveragePrice(final double qty) {
		MDL1290 mdl = (MDL1290) model;
		long tmpOfferSum = 0;
		double tmpOfferValue = 0;
		for (ModelItem item : mdl.offers) {
			// Offers are used in list order: each that fits entirely adds its full amount, and the
			// first that would pass qty adds only the remainder before the loop stops.
			if (tmpOfferSum + item.getDouble("offer_amount") <= qty) {
				tmpOfferSum += item.getDouble("offer_amount");
				tmpOfferValue += item.getDouble("offer_amount")
						* item.getDouble("price_per_unit");
			} else {
				double rest = qty - tmpOfferSum;
				tmpOfferSum += rest;
				tmpOfferValue += rest * item.getDouble("price_per_unit");
				break;
			}
		}

		// Quantities below one give zero, which also avoids dividing by zero.
		if (qty < 1) {
			return 0;
		} else {
			return tmpOfferValue / qty;
		}
	}

	private void onDoBuy() {
		MDL1290 mdl = (MDL1290) model;
		InfoDialog dialog;
		// The checks run in this order; the first that fails shows a warning and clears the box,
		// which through the watcher zeroes qty and willPay, and only when all pass are type,
		// quantity and total sent to CMD1290.
		if (qty < 100) {
			dialog = InfoDialog.newInstance(
		            R.drawable.img_stop,
		            getRealString(R.string.ui_warning),
		            R.string.scr1290_warning_minimum_amount);
			dialog.show(getFragmentManager(), "infoDialog");
			buyQty.setText("");
		} else if (qty > totalMarketQty()) {
			dialog = InfoDialog.newInstance(
		            R.drawable.img_stop,
		            getRealString(R.string.ui_warning),
		            R.string.scr1290_warning_quantity_is_greater);
			dialog.show(getFragmentManager(), "infoDialog");
			buyQty.setText("");
		} else if (mdl.offers.size() == 0) {
			dialog = InfoDialog.newInstance(
		            R.drawable.img_stop,
		            getRealString(R.string.ui_warning),
		            R.string.scr1290_no_offers);
			dialog.show(getFragmentManager(), "infoDialog");
			buyQty.setText("");
		} else if (willPay > ("null".equals(mdl.goldAvailable) ? 0 : Double.parseDouble(mdl.goldAvailable))) {
			dialog = InfoDialog.newInstance(
		            R.drawable.img_stop,
		            getRealString(R.string.ui_warning),
		            R.string.io_trade_str_low_gold);
			dialog.show(getFragmentManager(), "infoDialog");
			buyQty.setText("");
		} else {
			CMD1290.buyResources(SCR1290.this, Integer.toString(resourceType),
					Long.toString(qty), Double.toString(willPay));
		}
	}

	@Override
	protected void prepareScreen() {
		showGlobalHeaderView();
		// The global header layout uses the scr1289 ids, which is why dispatchClick and
		// showResourceIcons look up those ids.
		getLayoutInflater().inflate(R.layout.scr1289_header, mGlobalHeader);
		mGlobalHeader.findViewById(R.id.scr1289_header_button_wood)
				.setOnClickListener(mClickListener);
		mGlobalHeader.findViewById(R.id.scr1289_header_button_iron)
				.setOnClickListener(mClickListener);
		mGlobalHeader.findViewById(R.id.scr1289_header_button_stone)
				.setOnClickListener(mClickListener);
		// buyBtn and buyQty are cached here and read later by update and onModelError, so this
		// must run before either.
		buyBtn = (Button) mHeader.findViewById(R.id.scr1290_btn_buy);
		buyQty = (EditText) mHeader.findViewById(R.id.buy_resource);
		showResourceIcons(resourceType);
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem item) {
		TextView text = (TextView) view.findViewById(R.id.scr1290_unit_qty);
		text.setText(item.getString("offer_amount"));

		TextView textPrice = (TextView) view
				.findViewById(R.id.scr1290_unit_price);
		textPrice.setText(df.format(item.getDouble("price_per_unit")));

		ImageView imageIcon = (ImageView) view
				.findViewById(R.id.scr1290_unit_icon);
		// Every row takes the icon of the currently selected resource type rather than a value
		// from the offer.
		imageIcon.setImageResource(IconUtils.getResourceIcon(resourceType));
	}

	@Override
	protected void onLoad() {
		// The resource type goes to the server as a decimal string, for example "2" for iron.
		CMD1290.doLoad(this, Integer.toString(resourceType));
	}

	@Override
	public void onProvinceRequestNext() {
		// The settlement is switched first, so the reload asks for the same resource type in the
		// new settlement.
		App.swipeNext();
		CMD1290.doLoad(this, Integer.toString(resourceType));
	}

	@Override
	public void onProvinceRequestPrevious() {
		App.swipePrevious();
		CMD1290.doLoad(this, Integer.toString(resourceType));
	}

	@Override
	protected String getUid() {
		return "1290";
	}

	@Override
	protected String getEmptyListMsg() {
		// Puts the localized resource name into the message template through String.format.
		int resourceNameId = NameUtils.getResourceName(resourceType);
		String resourceName = getRealString(resourceNameId);
		String messageTemplate = getRealString(R.string.io_trade_str_no_offers_for_this_resource);
		String message = String.format(messageTemplate, resourceName);
		return message;
	}
	
	@Override
	protected void onModelError() {
		// Clearing the box also resets qty and willPay through the watcher.
		UIUtils.disableButton(buyBtn);
		buyQty.setText("");
	}
	
	@Override
	public void onDialogClosed(Bundle result) {
		super.onDialogClosed(result);
		String dialogName = result.getString("dialog_name");
		// Reloads only when the closed dialog is the "negative feedback" one and the model's error
		// code is 1290.
		if ("negative feedback".equals(dialogName) && 1290 == model.getErrorCode()) {
			onLoad();
		}
	}
}
