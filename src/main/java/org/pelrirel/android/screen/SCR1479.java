/*
 * Tabbed list screen that shows one row per colony from MDL1479, followed by a final row of
 * per-hour gold, wood, iron and stone totals. update rebuilds mListItems from the model and marks
 * every item with a show_total_resources flag. getActiveLayout and prepareItem both read that
 * flag, so a row's layout and its binding code always match. On a colony row, tapping one of four
 * resource images writes a tax_resource choice into the item stored as the row's tag and changes
 * the icon beside the per-hour text. Footer buttons send a min, happy or max setting through
 * CMD1479, and loading goes through CMD1479.doLoad.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1479;
import org.pelrirel.android.model.MDL1479;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1479 extends MultiLayoutListScreenEx<ModelItem> {
	private static final String TAG = LogUtils.makeLogTag("SCR1479");

	/**
	 * Header and per-item layouts are left unset because each row picks its layout per item
	 * through getActiveLayout; only the footer, which holds the three automatic-tax buttons, has a
	 * fixed layout.
	 */
	public SCR1479() {
		title = R.string.scr1479_title;
		model = new MDL1479();
		mHeaderLayout = NO_LAYOUT;
		mListItemLayout = NO_LAYOUT;
		mFooterLayout = R.layout.scr1479_footer;
	}

	@Override
	public void prepareScreen() {
		// The first tab carries 0 and is the selected one; the second carries 1307.
		addTab(R.string.tab_taxes, 0, true);
		addTab(R.string.tab_happiness, 1307, false);
	}

	@Override
	protected void setHeaderListeners(View header) {

	}

	@Override
	protected void setFooterListeners(View footer) {
		footer.findViewById(R.id.scr1479_btn_min).setOnClickListener(
				mClickListener);
		footer.findViewById(R.id.scr1479_btn_happy).setOnClickListener(
				mClickListener);
		footer.findViewById(R.id.scr1479_btn_max).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void dispatchClick(final int id) {
		// Each footer button maps to a mode string for CMD1479.doSetAutomatic; any other id
		// matches no case and does nothing.
		switch (id) {
		case R.id.scr1479_btn_min:
			CMD1479.doSetAutomatic(this, "min");
			break;
		case R.id.scr1479_btn_happy:
			CMD1479.doSetAutomatic(this, "happy");
			break;
		case R.id.scr1479_btn_max:
			CMD1479.doSetAutomatic(this, "max");
			break;
		}
	}

	@Override
	protected void dispatchListItemClick(final View view, final int position,
			final ModelItem data) {

	}

	@Override
	public void update() {
		MDL1479 mdl = (MDL1479) model;
		List<ModelItem> coloniesList = mdl.coloniesList;

		// The list is cleared and rebuilt from the model on every update. Each colony item gets
		// its flag set to false in place before it is added, so no colony keeps a true flag from
		// an earlier pass.
		mListItems.clear();
		for (ModelItem colony : coloniesList) {
			colony.put("show_total_resources", false);
			mListItems.add(colony);
		}

		// The totals row is built fresh each time and added last, so it is always the final row.
		// With three colonies there are four rows and row 3 uses the resources layout; with no
		// colonies the totals row is the only one.
		ModelItem totalResources = new ModelItem();
		totalResources.put("gold", mdl.totalGoldPerHour);
		totalResources.put("wood", mdl.totalWoodPerHour);
		totalResources.put("iron", mdl.totalIronPerHour);
		totalResources.put("stone", mdl.totalStonePerHour);
		totalResources.put("show_total_resources", true);

		mListItems.add(totalResources);
		// super.update runs after the rebuild, so the base class works from the finished list.
		super.update();
	}

	/**
	 * These keys must match the literal strings written in update, which uses the same text
	 * without the constants.
	 */
	private static final String SHOW_TOTAL_RESOURCES = "show_total_resources";
	private static final String GOLD = "gold";
	private static final String WOOD = "wood";
	private static final String IRON = "iron";
	private static final String STONE = "stone";

	@Override
	protected void prepareItem(View view, final int position, ModelItem item) {
		boolean showTotalResources = item.getBoolean(SHOW_TOTAL_RESOURCES);
		if (showTotalResources) {
			prepareItemResources(view, item);
		} else {
			prepareItemNormal(view, item);
		}
	}

	private void prepareItemResources(final View view, final ModelItem item) {
		// Each total is shown as the per-hour string, a space, then the value, so a gold total of
		// 120 appears as that text followed by " 120".
		String prefix = getRealString(R.string.scr_1306_per_hour) + " ";

		((TextView) view.findViewById(R.id.scr1479_total_res_gold))
				.setText(prefix + item.getString(GOLD));

		((TextView) view.findViewById(R.id.scr1479_total_res_wood))
				.setText(prefix + item.getString(WOOD));
		((TextView) view.findViewById(R.id.scr1479_total_res_iron))
				.setText(prefix + item.getString(IRON));
		((TextView) view.findViewById(R.id.scr1479_total_res_stone))
				.setText(prefix + item.getString(STONE));
	}

	private void prepareItemNormal(final View view, final ModelItem item) {
		((TextView) view.findViewById(R.id.scr1479_province_label))
				.setText(getRealString(R.string.io_common_words_str_colony)
						+ " " + item.getString("number"));
		((TextView) view.findViewById(R.id.scr1479_happiness_total))
				.setText(item.getString("happines_value"));
		item.getString("tax_resource");
		final int currentTaxLevel = item.getInt("current_tax_level");

		// The item is stored on the row view so the resource-image listeners read whatever item is
		// bound to the row at click time.
		view.setTag(item);

		ImageView imgResGold = (ImageView) view
				.findViewById(R.id.scr1479_img_gold);

		ImageView imgResWood = (ImageView) view
				.findViewById(R.id.scr1479_img_wood);

		ImageView imgResIron = (ImageView) view
				.findViewById(R.id.scr1479_img_iron);

		ImageView imgResStone = (ImageView) view
				.findViewById(R.id.scr1479_img_stone);

		// The same helper serves all four images; the clicked view's id, not the parameter name,
		// decides which resource is chosen.
		setClickListenerForResImage(view, item, currentTaxLevel, imgResGold);

		setClickListenerForResImage(view, item, currentTaxLevel, imgResWood);

		setClickListenerForResImage(view, item, currentTaxLevel, imgResIron);

		setClickListenerForResImage(view, item, currentTaxLevel, imgResStone);
	}

	private void setClickListenerForResImage(final View view,
			final ModelItem item, final int currentTaxLevel,
			ImageView imgResGold) {
		imgResGold.setOnClickListener(new View.OnClickListener() {

			// Looked up once, when the listener is created, from the row view passed in.
			final TextView imgResPerHour = (TextView) view
					.findViewById(R.id.scr1479_res_per_hour);

			@Override
			public void onClick(View v) {
				String newTaxResource = "";
				// Besides choosing the resource name, each case puts that resource's icon at the
				// left of the per-hour text. An id outside the four leaves the name empty and the
				// icon unchanged.
				switch (v.getId()) {
				case R.id.scr1479_img_gold:
					newTaxResource = "gold";
					imgResPerHour.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.img_res_gold, 0, 0, 0);
					break;
				case R.id.scr1479_img_wood:
					newTaxResource = "wood";
					imgResPerHour.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.img_res_wood, 0, 0, 0);
					break;
				case R.id.scr1479_img_iron:
					newTaxResource = "iron";
					imgResPerHour.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.img_res_iron, 0, 0, 0);
					break;
				case R.id.scr1479_img_stone:
					newTaxResource = "stone";
					imgResPerHour.setCompoundDrawablesWithIntrinsicBounds(
							R.drawable.img_res_stone, 0, 0, 0);
					break;
				}
				// The chosen name goes into the item that prepareItemNormal last stored on this
				// row, and the tag is then set again to that same item.
				ModelItem tagged = (ModelItem) view.getTag();
				tagged.put("tax_resource", newTaxResource);
				view.setTag(tagged);
				onResourceChange(view);
			}
		});
	}

	private void onResourceChange(final View view) {

	}

	@Override
	protected int getActiveLayout(int position, ModelItem item) {
		boolean showTotalResources = item.getBoolean(SHOW_TOTAL_RESOURCES);
		return showTotalResources ? R.layout.scr1479_listitem_resources
				: R.layout.scr1479_listitem;
	}

	@Override
	public void onLoad() {
		CMD1479.doLoad(this);
	}

	@Override
	protected String getUid() {
		return "1479";
	}
}
