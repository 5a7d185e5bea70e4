/*
 * Shows each province's idle population and, for wood, iron and stone, the worker count, capacity
 * and income modifier. The player can hire or dismiss workers in one province or in all provinces
 * at once. onLoad asks CMD1301 to load MDL1301, update copies its provinces into the list, and
 * prepareItem binds each row through the single-resource helpers. Row plus/minus icons reach
 * dispatchListItemClick and footer icons reach dispatchClick; both send a hire or dismiss action
 * through CMD1301 and record selectedIndex so the list returns to the same place after the reload.
 */
package org.pelrirel.android.screen;

import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1301;
import org.pelrirel.android.model.MDL1301;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.NumberUtils;

public class SCR1301 extends ListScreenEx<ModelItem> {
	/**
	 * Resources object of the row bound last; prepareItem reassigns it on every bind.
	 */
	private ModelItem resources_mdl;
	/**
	 * List position that update restores. Row clicks store the clicked position and footer clicks
	 * store the first visible one.
	 */
	private int selectedIndex;

	/**
	 * Set by prepareItem whenever a bound row has that resource, so these hold the resources of
	 * the most recently bound row that had them. The click handlers read only their "id".
	 */
	private ModelItem wood;
	private ModelItem iron;
	private ModelItem stone;

	@Override
	protected void prepareScreen() {
		// As in the SCR1302/SCR1303 pair, the number names another screen by uid, and 0 with true
		// marks this screen's own tab.
		addTab(R.string.ui_current, 1300, false);
		addTab(R.string.ui_all, 0, true);

		// The optimal-income button sits in the footer and shares mClickListener, so its clicks
		// arrive in dispatchClick.
		Button btnOptimal = (Button) mFooter.findViewById(R.id.btnOptimal);
		btnOptimal.setOnClickListener(mClickListener);
	}

	public SCR1301() {
		title = R.string.scr1301_title;
		model = new MDL1301();
		mListItemLayout = R.layout.scr1301_listitem;
		mFooterLayout = R.layout.scr1301_footer;

		selectedIndex = 0;
	}

	/**
	 * Action codes passed to CMD1301 as actionType.
	 */
	private static final String DISMISS = "1";
	private static final String HIRE = "2";

	@Override
	protected void dispatchListItemClick(View v, int position,
			ModelItem listItem) {
		// Only the province id comes from the clicked row; each resource id is read from the
		// shared field for that resource.
		String provinceId = listItem.getString("id");
		selectedIndex = position;

		switch (v.getId()) {
		case R.id.scr1301_res_plus:
			// The tag is set from the same string literal in prepareItem, and Java interns
			// literals, so this reference comparison matches it.
			if (v.getTag() == "wood") {
				doFastHire(this, provinceId, wood.getString("id"), HIRE);
			}
			if (v.getTag() == "iron") {
				doFastHire(this, provinceId, iron.getString("id"), HIRE);
			}
			if (v.getTag() == "stone") {
				doFastHire(this, provinceId, stone.getString("id"), HIRE);
			}
			break;
		case R.id.scr1301_res_minus:
			if (v.getTag() == "wood") {
				doFastHire(this, provinceId, wood.getString("id"), DISMISS);
			}
			if (v.getTag() == "iron") {
				doFastHire(this, provinceId, iron.getString("id"), DISMISS);
			}
			if (v.getTag() == "stone") {
				doFastHire(this, provinceId, stone.getString("id"), DISMISS);
			}
			break;
		}

	}

	@Override
	protected void setHeaderListeners(View headerView) {
		return;
	}

	@Override
	protected void setFooterListeners(View footerView) {
		// Each of the six footer icons goes through mClickListener to dispatchClick, where its
		// view id picks the resource and the action.
		footerView.findViewById(R.id.scr1301_wood_plus).setOnClickListener(
				mClickListener);
		footerView.findViewById(R.id.scr1301_wood_minus).setOnClickListener(
				mClickListener);

		footerView.findViewById(R.id.scr1301_iron_plus).setOnClickListener(
				mClickListener);
		footerView.findViewById(R.id.scr1301_iron_minus).setOnClickListener(
				mClickListener);

		footerView.findViewById(R.id.scr1301_stone_plus).setOnClickListener(
				mClickListener);
		footerView.findViewById(R.id.scr1301_stone_minus).setOnClickListener(
				mClickListener);
	}

	@Override
	protected void dispatchClick(int viewId) {
		// Saved before the command runs so that update, after the reload, scrolls back to where
		// the user was.
		selectedIndex = mListView.getFirstVisiblePosition();

		switch (viewId) {

		case R.id.scr1301_wood_plus:
			// wood stays null until some bound row has carried wood, and until then this click
			// does nothing.
			if (wood != null) doFastHireAll(this, wood.getString("id"), HIRE);
			break;
		case R.id.scr1301_wood_minus:
			if (wood != null) doFastHireAll(this, wood.getString("id"), DISMISS);
			break;

		case R.id.scr1301_iron_plus:
			if (iron != null) doFastHireAll(this, iron.getString("id"), HIRE);
			break;
		case R.id.scr1301_iron_minus:
			if (iron != null) doFastHireAll(this, iron.getString("id"), DISMISS);
			break;

		case R.id.scr1301_stone_plus:
			if (stone != null) doFastHireAll(this, stone.getString("id"), HIRE);
			break;
		case R.id.scr1301_stone_minus:
			if (stone != null) doFastHireAll(this, stone.getString("id"), DISMISS);
			break;

		case R.id.btnOptimal:
			// Last case, so no break is needed.
			CMD1301.doOptimalIncome(this);
		}
	}

	@Override
	protected void prepareItem(View view, int position, ModelItem listItem) {

		TextView province = (TextView) view.findViewById(R.id.scr1301_province);
		// The label and number are joined by one space, e.g. the province label followed by "3"
		// when province_num is 3.
		province.setText(new StringBuilder(String.valueOf(getRealString(R.string.ui_province)))
				.append(" ").append(listItem.getString("province_num"))
				.toString());
		province.setTypeface(null, Typeface.BOLD);

		String provinceString = getRealString(R.string.stats_population);
		// Also passed to the hire icon logic: with 0 idle people, hiring is shown as inactive.
		int idlePopulationCnt = listItem.getInt("idle_population_count");
		String idlePopulationCntString = NumberUtils
				.formatNumberWithSpaces(idlePopulationCnt);
		String populationInfoMsg = String.format("%s %s", provinceString,
				idlePopulationCntString);
		((TextView) view.findViewById(R.id.scr1301_population))
				.setText(populationInfoMsg);

		resources_mdl = listItem.getObject("resources");
		if (resources_mdl.getObject("wood") != null) wood = resources_mdl.getObject("wood");
		if (resources_mdl.getObject("iron") != null) iron = resources_mdl.getObject("iron");
		if (resources_mdl.getObject("stone") != null) stone = resources_mdl.getObject("stone");
		boolean hasRiot = listItem.getBoolean("has_riot");

		View woodContainer = view.findViewById(R.id.src1301_wood);
		// A null here makes prepareItemSingleResource hide the container instead of binding it.
		ModelItem woodData = (ModelItem) resources_mdl.get("wood");
		prepareItemSingleResource(woodContainer, woodData, idlePopulationCnt,
				"wood", R.drawable.img_res_wood, hasRiot);

		View ironContainer = view.findViewById(R.id.src1301_iron);
		ModelItem ironData = (ModelItem) resources_mdl.get("iron");
		prepareItemSingleResource(ironContainer, ironData, idlePopulationCnt,
				"iron", R.drawable.img_res_iron, hasRiot);

		View stoneContainer = view.findViewById(R.id.src1301_stone);
		ModelItem stoneData = (ModelItem) resources_mdl.get("stone");
		prepareItemSingleResource(stoneContainer, stoneData, idlePopulationCnt,
				"stone", R.drawable.img_res_stone, hasRiot);
	}

	private void prepareItemSingleResource(View container, ModelItem data,
			int idlePopulationCnt, String tag, int imageResourceId,
			boolean hasRiot) {
		// Without data the container is set GONE and none of its child views are touched.
		if (data != null) {
			ImageView res = (ImageView) container.findViewById(R.id.scr1301_res);
			res.setImageResource(imageResourceId);

			// hire and dismiss images setup
			int workerCnt = data.getInt("worker_count");
			int capacity = data.getInt("capacity");
			prepareSingleProvSingleResImgs(container, workerCnt, capacity,
					idlePopulationCnt, tag, hasRiot);

			TextView capacityView = (TextView) container
					.findViewById(R.id.scr1301_capacity);
			// Shows workers over capacity, e.g. 12 workers and capacity 40 give "12 / 40", with
			// the digits grouped by NumberUtils.
			String capacityText = String
					.format("%s / %s", NumberUtils
							.formatNumberWithSpaces(workerCnt), NumberUtils
							.formatNumberWithSpaces(capacity));
			capacityView.setText(capacityText);

			prepareIncome(container, data);

		} else {
			container.setVisibility(View.GONE);
		}
	}

	private void prepareIncome(View container, ModelItem data) {
		TextView perc = (TextView) container.findViewById(R.id.scr1301_res_perc);
		int income = data.getInt("income_modifier");
		// %+d always prints a sign: 5 becomes "+5%", -3 becomes "-3%" and 0 becomes "+0%".
		String incomeText = String.format("%+d%%", income);
		perc.setTextColor(getResources().getColor(getColorForIncome(income)));
		perc.setText(incomeText);
	}

	/**
	 * Sets the hire (plus) and dismiss (minus) icons. Both carry the resource name as their tag,
	 * which dispatchListItemClick reads.
	 */
	private void prepareSingleProvSingleResImgs(View parentView, int workerCnt,
			int capacity, int idlePopulationCnt, String tag, boolean hasRiot) {
		// plus image setup
		ImageView resHire = (ImageView) parentView
				.findViewById(R.id.scr1301_res_plus);
		prepareSingleProvHireImg(resHire, workerCnt, capacity,
				idlePopulationCnt, tag, hasRiot);

		// minus image setup
		ImageView resDismiss = (ImageView) parentView
				.findViewById(R.id.scr1301_res_minus);
		prepareSingleProvDismissImg(resDismiss, workerCnt, tag);
	}

	private void prepareSingleProvHireImg(ImageView resHire, int workerCnt,
			int capacity, int idlePopulationCnt, String tag, boolean hasRiot) {
		int hireIconId;
		// Hiring shows as inactive when the resource is full, no idle people remain, or the
		// province has a riot; e.g. 40 workers with capacity 40 gives the inactive icon. The click
		// listener is attached only in the active branch.
		if (workerCnt == capacity || idlePopulationCnt == 0 || hasRiot) {
			hireIconId = R.drawable.img_hire_workers_inactive;
		} else {
			hireIconId = R.drawable.img_hire_workers;
			resHire.setOnClickListener(mItemClickListener);
		}
		resHire.setImageResource(hireIconId);
		resHire.setTag(tag);
	}

	private void prepareSingleProvDismissImg(ImageView resDismiss,
			int workerCnt, String tag) {
		int dismissIconId;
		// Dismissing needs at least one worker. With 0 workers the inactive icon is shown and no
		// listener is attached here.
		if (workerCnt == 0) {
			dismissIconId = R.drawable.img_dismiss_workers_inactive;
		} else {
			dismissIconId = R.drawable.img_dismiss_workers;
			resDismiss.setOnClickListener(mItemClickListener);
		}
		resDismiss.setImageResource(dismissIconId);
		resDismiss.setTag(tag);
	}

	/**
	 * Returns a color resource id, not a color: red for negative, green for positive, black for
	 * zero.
	 */
	public int getColorForIncome(int income) {
		return income < 0 ? R.color.TextColorRed : income > 0 ? R.color.TextColorGreen
				: R.color.TextColorBlack;
	}

	@Override
	public void update() {
		// The footer icons are set to their active images on every update, whatever the rows hold.
		final MDL1301 mdl = (MDL1301) model;

		((ImageView) mFooter.findViewById(R.id.scr1301_wood))
				.setImageResource(R.drawable.img_res_wood);
		((ImageView) mFooter.findViewById(R.id.scr1301_wood_plus))
				.setImageResource(R.drawable.img_hire_workers);

		((ImageView) mFooter.findViewById(R.id.scr1301_wood_minus))
				.setImageResource(R.drawable.img_dismiss_workers);

		((ImageView) mFooter.findViewById(R.id.scr1301_iron))
				.setImageResource(R.drawable.img_res_iron);
		((ImageView) mFooter.findViewById(R.id.scr1301_iron_plus))
				.setImageResource(R.drawable.img_hire_workers);
		((ImageView) mFooter.findViewById(R.id.scr1301_iron_minus))
				.setImageResource(R.drawable.img_dismiss_workers);

		((ImageView) mFooter.findViewById(R.id.scr1301_stone))
				.setImageResource(R.drawable.img_res_stone);
		((ImageView) mFooter.findViewById(R.id.scr1301_stone_plus))
				.setImageResource(R.drawable.img_hire_workers);
		((ImageView) mFooter.findViewById(R.id.scr1301_stone_minus))
				.setImageResource(R.drawable.img_dismiss_workers);

		// The list items are the provinces that the load command placed in MDL1301.
		mListItems = mdl.provinces;
		// Posted so it runs after update returns, which applies the selection after super.update
		// has rebound the list.
		mListView.post(new Runnable() {
			@Override
			public void run() {
				mListView.setSelection(selectedIndex);
			}
		});
		super.update();
	}

	@Override
	protected void onLoad() {
		CMD1301.doLoad(this);
	}

	/**
	 * These two wrappers forward to CMD1301, passing the screen through as the caller.
	 */
	public void doFastHire(Screen screen, String provinceId,
			String resourceType, String actionType) {
		CMD1301.doFastHire(screen, provinceId, resourceType, actionType);
	}

	public void doFastHireAll(Screen screen, String resourceType,
			String actionType) {
		CMD1301.doFastHireAll(screen, resourceType, actionType);
	}

	@Override
	protected String getUid() {
		return "1301";
	}
}
