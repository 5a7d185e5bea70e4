/*
 * Builds a statistics screen for the current settlement: resources, gold income and upkeep,
 * population, happiness and terrain modifiers. prepareScreen inflates every row once into the main
 * container and keeps each row's value TextView in a field. update then fills those fields from
 * the MDL1099 model, so it depends on prepareScreen having run first. onLoad passes the screen to
 * CMD1099.doLoad. Province bonus rows are the only rows added and removed after setup; the
 * fromBonus and bonusStartIdx fields record them so the next update can take them out before
 * adding new ones.
 */
package org.pelrirel.android.screen;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1099;
import org.pelrirel.android.model.MDL1099;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;
import org.pelrirel.android.utils.StringUtils;

/**
 * Swipeable screen whose rows are built in code rather than in the layout file; mMainLayout
 * supplies only the scrolling container.
 */
public class SCR1099 extends SwipeableSimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1099");
	private LayoutInflater inflater;
	/**
	 * Holds the eight terrain modifier rows and any bonus rows after them, so one visibility
	 * switch hides all of them for colonies.
	 */
	private LinearLayout notColonyContainer;
	/**
	 * Wraps only the homeless row, so update can hide the whole row, label and icon included, for
	 * nomads.
	 */
	private LinearLayout homelessContainer;

	/**
	 * Whole row view rather than its value TextView, because update changes both the value text
	 * and the icon.
	 */
	private View hapiness;
	private TextView availWood;
	private TextView capacityWood;
	private TextView bonusWood;
	private TextView taxWood;
	private TextView incomeWood;
	private TextView availIron;
	private TextView capacityIron;
	private TextView bonusIron;
	private TextView taxIron;
	private TextView incomeIron;
	private TextView availStone;
	private TextView capacityStone;
	private TextView bonusStone;
	private TextView taxStone;
	private TextView incomeStone;
	private TextView availGold;
	private TextView capacityGold;
	private TextView bonusGold;
	private TextView provinceIncGold;
	private TextView interestIncGold;
	private TextView taxGold;
	private TextView armyUpkeep;
	private TextView onMissionUpkeep;
	private TextView incomeGold;
	private TextView population;
	private TextView popGrowth;
	private TextView homeless;
	private TextView popLimit;
	private TextView terrainTypeHeader;
	private TextView cavAttack;
	private TextView rangeAttack;
	private TextView defence;
	private TextView fortress;
	private TextView farms;
	private TextView woodProd;
	private TextView ironProd;
	private TextView stoneProd;
	private TextView efficiency;
	private TextView productionBonus;
	/**
	 * True while bonus rows from setBonusValue are still attached to notColonyContainer;
	 * showHideBonus reads it to decide whether to remove them.
	 */
	private boolean fromBonus;
	/**
	 * Child index in notColonyContainer where the appended bonus rows begin, recorded before the
	 * first of them is added.
	 */
	private int bonusStartIdx;

	/**
	 * Sets the title resource, the main layout and an empty model that the load and update steps
	 * fill in and read.
	 */
	public SCR1099() {
		title = R.string.scr1099_title;
		mMainLayout = R.layout.scr1099_main;
		model = new MDL1099();
	}

	@Override
	protected void prepareScreen() {
		// Tabs are added only when the player owns provinces; otherwise the screen shows no tabs.
		if (hasOwnedProvinces) {
			addTab(R.string.tab_current, 0, true);
			addTab(R.string.tab_all, 1100, false);
		}

		inflater = getLayoutInflater();

		LinearLayout layout_container = (LinearLayout) mMainView.findViewById(R.id.scr1099_container_layout);

		// Each add call appends to the end of its container, so the order of these calls is the
		// order of the rows on screen.
		efficiency = addNoImageItem(inflater, layout_container, getRealString(R.string.stats_efficiency), false, false);
		addDividerLine(inflater, layout_container);
		availWood = addImageItem(inflater, layout_container, getRealString(R.string.stats_available),
				R.drawable.img_res_wood);
		capacityWood = addImageItem(inflater, layout_container, getRealString(R.string.stats_capacity),
				R.drawable.img_res_wood);
		bonusWood = addImageItem(inflater, layout_container, getRealString(R.string.scr1304_special_res_bonus),
				R.drawable.img_res_wood);
		taxWood = addImageItem(inflater, layout_container, getRealString(R.string.stats_alliance_tax),
				R.drawable.img_res_wood);
		incomeWood = addImageItem(inflater, layout_container, getRealString(R.string.stats_total_income),
				R.drawable.img_res_wood);
		addDividerLine(inflater, layout_container);
		availIron = addImageItem(inflater, layout_container, getRealString(R.string.stats_available),
				R.drawable.img_res_iron);
		capacityIron = addImageItem(inflater, layout_container, getRealString(R.string.stats_capacity),
				R.drawable.img_res_iron);
		bonusIron = addImageItem(inflater, layout_container, getRealString(R.string.scr1304_special_res_bonus),
				R.drawable.img_res_iron);
		taxIron = addImageItem(inflater, layout_container, getRealString(R.string.stats_alliance_tax),
				R.drawable.img_res_iron);
		incomeIron = addImageItem(inflater, layout_container, getRealString(R.string.stats_total_income),
				R.drawable.img_res_iron);
		addDividerLine(inflater, layout_container);
		availStone = addImageItem(inflater, layout_container, getRealString(R.string.stats_available),
				R.drawable.img_res_stone);
		capacityStone = addImageItem(inflater, layout_container, getRealString(R.string.stats_capacity),
				R.drawable.img_res_stone);
		bonusStone = addImageItem(inflater, layout_container, getRealString(R.string.scr1304_special_res_bonus),
				R.drawable.img_res_stone);
		taxStone = addImageItem(inflater, layout_container, getRealString(R.string.stats_alliance_tax),
				R.drawable.img_res_stone);
		incomeStone = addImageItem(inflater, layout_container, getRealString(R.string.stats_total_income),
				R.drawable.img_res_stone);
		addDividerLine(inflater, layout_container);
		availGold = addImageItem(inflater, layout_container, getRealString(R.string.stats_available),
				R.drawable.img_res_gold);
		capacityGold = addImageItem(inflater, layout_container, getRealString(R.string.stats_capacity),
				R.drawable.img_res_gold);
		bonusGold = addImageItem(inflater, layout_container, getRealString(R.string.scr1304_special_res_bonus),
				R.drawable.img_res_gold);
		provinceIncGold = addImageItem(inflater, layout_container, getRealString(R.string.stats_province_income),
				R.drawable.img_res_gold);
		interestIncGold = addImageItem(inflater, layout_container, getRealString(R.string.stats_interest_income),
				R.drawable.img_res_gold);
		taxGold = addImageItem(inflater, layout_container, getRealString(R.string.stats_alliance_tax),
				R.drawable.img_res_gold);
		armyUpkeep = addImageItem(inflater, layout_container, getRealString(R.string.stats_army_upkeep),
				R.drawable.img_res_gold);
		onMissionUpkeep = addImageItem(inflater, layout_container, getRealString(R.string.stats_mission_upkeep),
				R.drawable.img_res_gold);
		incomeGold = addImageItem(inflater, layout_container, getRealString(R.string.stats_total_income),
				R.drawable.img_res_gold);
		addDividerLine(inflater, layout_container);
		population = addImageItem(inflater, layout_container, getRealString(R.string.stats_population),
				R.drawable.img_res_population);
		popGrowth = addImageItem(inflater, layout_container, getRealString(R.string.stats_pop_growth),
				R.drawable.img_res_population);

		// The homeless row sits in its own vertical container between the growth and limit rows,
		// so hiding it keeps the rows around it in place.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);
		homelessContainer = new LinearLayout(getActivity());
		homelessContainer.setLayoutParams(params);
		homelessContainer.setOrientation(LinearLayout.VERTICAL);
		layout_container.addView(homelessContainer);
		homeless = addImageItem(inflater, homelessContainer, getRealString(R.string.stats_homeless_pop),
				R.drawable.img_res_population);
		popLimit = addImageItem(inflater, layout_container, getRealString(R.string.stats_pop_limit),
				R.drawable.img_res_population);
		// Built with the category 0 icon; update swaps the icon once a happiness category parses.
		hapiness = addHappinessImageItem(inflater, layout_container,
				(getRealString(R.string.io_common_words_str_happiness) + ":"),
				IconUtils.getHapinessCategoryIcon(0));
		addDividerLine(inflater, layout_container);
		// Header row with an empty label; because it is a header, the returned view is the bold
		// label itself, and update writes the terrain type into it.
		terrainTypeHeader = addNoImageItem(inflater, layout_container, "", true, false);
		// Fills the parent's width; the eight fixed rows added below take child indexes 0 to 7,
		// and bonus rows come after them.
		notColonyContainer = new LinearLayout(getActivity());
		LinearLayout.LayoutParams paramsNotColonyContainer = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		notColonyContainer.setLayoutParams(paramsNotColonyContainer);
		notColonyContainer.setOrientation(LinearLayout.VERTICAL);
		layout_container.addView(notColonyContainer);
		cavAttack = addNoImageItem(inflater, notColonyContainer, getRealString(R.string.stats_cavalry_attack), false,
				false);
		rangeAttack = addNoImageItem(inflater, notColonyContainer, getRealString(R.string.stats_range_attack), false,
				false);
		defence = addNoImageItem(inflater, notColonyContainer, getRealString(R.string.stats_in_defence), false, false);
		fortress = addNoImageItem(inflater, notColonyContainer, getRealString(R.string.stats_fortress), false, false);
		farms = addNoImageItem(inflater, notColonyContainer, getRealString(R.string.stats_farms), false, false);
		woodProd = addNoImageItem(inflater, notColonyContainer, getRealString(R.string.stats_wood_production), false,
				false);
		ironProd = addNoImageItem(inflater, notColonyContainer, getRealString(R.string.stats_iron_production), false,
				false);
		stoneProd = addNoImageItem(inflater, notColonyContainer, getRealString(R.string.stats_stone_production), false,
				false);

	}

	@Override
	protected void onLoad() {
		// Loading is left to the command class, which receives this screen.
		CMD1099.doLoad(this);
	}

	@Override
	public void update() {
		// The title is rebuilt on each update so it shows the current settlement name.
		setProperTitle();
		// Jumps back to the top so a newly loaded settlement is not shown at the old scroll
		// position.
		scrollContainer.scrollTo(0, 0);

		MDL1099 mdl = (MDL1099) model;

		ModelItem resources = mdl.resources;
		ModelItem wood = resources.getObject("wood");
		ModelItem iron = resources.getObject("iron");
		ModelItem stone = resources.getObject("stone");
		ModelItem gold = resources.getObject("gold");

		// Values arrive from the model as strings and are formatted by NumberUtils before display.
		availWood.setText(NumberUtils.formatSignedResource(wood.getString("available")));
		availIron.setText(NumberUtils.formatSignedResource(iron.getString("available")));
		availGold.setText(NumberUtils.formatSignedResource(gold.getString("available")));
		availStone.setText(NumberUtils.formatSignedResource(stone.getString("available")));

		capacityWood.setText(NumberUtils.formatSignedResource(wood.getString("capacity")));
		capacityIron.setText(NumberUtils.formatSignedResource(iron.getString("capacity")));
		capacityGold.setText(NumberUtils.formatSignedResource(gold.getString("capacity")));
		capacityStone.setText(NumberUtils.formatSignedResource(stone.getString("capacity")));

		showSpecialResourceBonus(wood, iron, stone, gold);

		// Tax values get no number formatting, only a percent sign, so "5" is shown as "5%".
		taxWood.setText(wood.getString("alliance_tax") + "%");
		taxIron.setText(iron.getString("alliance_tax") + "%");
		taxGold.setText(gold.getString("alliance_tax") + "%");
		taxStone.setText(stone.getString("alliance_tax") + "%");

		incomeWood.setText(NumberUtils.formatSignedResource(wood.getString("total_income")));
		incomeIron.setText(NumberUtils.formatSignedResource(iron.getString("total_income")));
		incomeGold.setText(NumberUtils.formatSignedResource(gold.getString("total_income")));
		incomeStone.setText(NumberUtils.formatSignedResource(stone.getString("total_income")));

		// Efficiency is a model field used as is, with a percent sign added.
		efficiency.setText(mdl.efficiency + "%");

		// show gold properties

		provinceIncGold.setText(NumberUtils.formatSignedResource(gold.getString("province_income")));
		interestIncGold.setText(NumberUtils.formatSignedResource(gold.getString("interest_income")));
		armyUpkeep.setText(NumberUtils.formatSignedResource(gold.getString("army_upkeep")));
		onMissionUpkeep.setText(NumberUtils.formatSignedResource(gold.getString("on_mission_upkeep")));

		population.setText(NumberUtils.formatSignedResource(mdl.populationCount));
		popGrowth.setText(NumberUtils.formatSignedResource(mdl.populationGrowth));
		// For nomads the whole homeless row is hidden; for other races it shows the formatted
		// homeless count.
		if (App.getRace() == App.RaceType.NOMAD) {
			homelessContainer.setVisibility(View.GONE);
		} else {
			homeless.setText(NumberUtils.formatSignedResource(mdl.homelessPopulation));
		}
		// The population limit is set as the raw model string, without the signed formatting used
		// by the rows above.
		popLimit.setText(mdl.populationLimit);

		((TextView) hapiness.findViewById(R.id.value)).setText(mdl.currentHappiness + "/" + mdl.maxHappiness);
		terrainTypeHeader.setText(mdl.terrainType);

		// Show/hide info for conquered territory
		if (mdl.isColony) {
			notColonyContainer.setVisibility(View.GONE);
		} else {
			notColonyContainer.setVisibility(View.VISIBLE);
			cavAttack.setText(mdl.cavalryAttackModifier + "%");
			rangeAttack.setText(mdl.rangeAttackModifier + "%");
			defence.setText(mdl.defenseModifier + "%");
			fortress.setText(mdl.fortressModifier + "%");
			farms.setText(mdl.farmsModifier + "%");
			woodProd.setText(mdl.woodProduction + "%");
			ironProd.setText(mdl.ironProduction + "%");
			stoneProd.setText(mdl.stoneProduction + "%");
			// Called only in this branch because bonus rows live inside notColonyContainer, which
			// is hidden for colonies.
			showHideBonus(mdl);
		}

		// -1 stands for "no category"; if parsing fails, the icon set earlier stays, which is the
		// initial category 0 icon or the one from the last update.
		int happinessCategory = -1;
		try {
			happinessCategory = Integer.parseInt(mdl.happinessCategory);
		} catch (Exception e) {
			// no parsable happiness category, keep the default icon
		}
		if (happinessCategory != -1) {
			int iconHappinessId = IconUtils.getHapinessCategoryIcon(happinessCategory);
			((ImageView) hapiness.findViewById(R.id.icon)).setImageResource(iconHappinessId);
		}

	}

	/**
	 * For each of the four resources, hides the bonus row's parent, which is the whole inflated
	 * row, when the value is exactly the string "0". Any other string, such as "0.0", is shown
	 * with a percent sign.
	 */
	private void showSpecialResourceBonus(ModelItem wood, ModelItem iron, ModelItem stone, ModelItem gold) {
		String woodResBonus = wood.getString("special_resource_bonus");
		if (woodResBonus.equals("0")) {
			((View) bonusWood.getParent()).setVisibility(View.GONE);
		} else {
			((View) bonusWood.getParent()).setVisibility(View.VISIBLE);
			bonusWood.setText(woodResBonus + "%");
		}

		String ironResBonus = iron.getString("special_resource_bonus");
		if (ironResBonus.equals("0")) {
			((View) bonusIron.getParent()).setVisibility(View.GONE);
		} else {
			((View) bonusIron.getParent()).setVisibility(View.VISIBLE);
			bonusIron.setText(ironResBonus + "%");
		}

		String stoneResBonus = stone.getString("special_resource_bonus");
		if (stoneResBonus.equals("0")) {
			((View) bonusStone.getParent()).setVisibility(View.GONE);
		} else {
			((View) bonusStone.getParent()).setVisibility(View.VISIBLE);
			bonusStone.setText(stoneResBonus + "%");
		}

		String goldResBonus = gold.getString("special_resource_bonus");
		if (goldResBonus.equals("0")) {
			((View) bonusGold.getParent()).setVisibility(View.GONE);
		} else {
			((View) bonusGold.getParent()).setVisibility(View.VISIBLE);
			bonusGold.setText(goldResBonus + "%");
		}
	}

	/**
	 * Treats bonus rows as a four-case state change. If a type is present and rows exist, they are
	 * removed and rebuilt. If a type is present and no rows exist, rows are added. If no type is
	 * present and rows exist, they are removed. If neither, nothing happens. bonusType has to
	 * parse as an int in the first two cases.
	 */
	private void showHideBonus(MDL1099 mdl) {
		if (!StringUtils.isNull(mdl.bonusType) && fromBonus) {
			// The name holds the child count, not an index. The children from bonusStartIdx on are
			// the rows setBonusValue appended: the bonus header and its value row, if any.
			int lastChildIdx = notColonyContainer.getChildCount();
			// Example: with the eight fixed rows, bonusStartIdx is 8; after a type 1 bonus the
			// count is 10, so removeViews(8, 2) drops the header and its value row.
			if (lastChildIdx > 0) {
				notColonyContainer.removeViews(bonusStartIdx, lastChildIdx - bonusStartIdx);
			}
			// Cleared before rebuilding, because setBonusValue sets it back to true only if it
			// actually adds rows.
			fromBonus = false;

			int bonusTypeInt = Integer.parseInt(mdl.bonusType);
			String bonusValue = mdl.bonusValue;
			// A bonus value of "0" adds no rows, so fromBonus stays false and the next update
			// removes nothing.
			if (!bonusValue.equals("0")) {
				setBonusValue(bonusTypeInt, bonusValue);
			}
		} else if (!StringUtils.isNull(mdl.bonusType) && !fromBonus) {
			int bonusTypeInt = Integer.parseInt(mdl.bonusType);
			String bonusValue = mdl.bonusValue;
			if (!bonusValue.equals("0")) {
				setBonusValue(bonusTypeInt, bonusValue);
			}
		} else if (StringUtils.isNull(mdl.bonusType) && fromBonus) {
			int lastChildIdx = notColonyContainer.getChildCount();
			if (lastChildIdx > 0) {
				notColonyContainer.removeViews(bonusStartIdx, lastChildIdx - bonusStartIdx);
			}
			fromBonus = false;
		}
	}

	/**
	 * Always adds the green bonus header and adds a green value row only for types 1, 2 and 3, for
	 * wood, iron and stone production. Any other type leaves just the header, so the next removal
	 * count is 1.
	 */
	private void setBonusValue(int bonusType, String bonusValue) {
		fromBonus = true;
		// Must be read before the header is added, so the index points at the first appended row.
		bonusStartIdx = notColonyContainer.getChildCount();
		addNoImageItem(inflater, notColonyContainer, getRealString(R.string.io_common_words_str_prov_bonus), false,
				true);

		switch (bonusType) {
		case 1:
			productionBonus = addNoImageItem(inflater, notColonyContainer,
					getRealString(R.string.stats_wood_production), false, true);
			// Shown with an explicit plus sign, for example "12" becomes "+12%".
			productionBonus.setText("+" + bonusValue + "%");
			break;
		case 2:
			productionBonus = addNoImageItem(inflater, notColonyContainer,
					getRealString(R.string.stats_iron_production), false, true);
			productionBonus.setText("+" + bonusValue + "%");
			break;
		case 3:
			productionBonus = addNoImageItem(inflater, notColonyContainer,
					getRealString(R.string.stats_stone_production), false, true);
			productionBonus.setText("+" + bonusValue + "%");
			break;
		default:
			break;
		}
	}

	/**
	 * Produces the title followed by the settlement name in brackets, for example "Stats
	 * [Riverton]" (illustrative).
	 */
	private void setProperTitle() {
		String titleString = getRealString(title);
		String completeTitle = String.format("%s [%s]", titleString,
				App.getCurrentSettlementName());
		setScreenTitle(completeTitle);
	}

	/**
	 * No row on this screen needs click handling, so nothing is dispatched.
	 */
	@Override
	protected void dispatchClick(int viewId) {

	}

	/**
	 * Inflated without a parent and then appended at the end of ll.
	 */
	public void addDividerLine(LayoutInflater infl, LinearLayout ll) {
		View item = infl.inflate(R.layout.stats_divider_line, null);
		ll.addView(item);
	}

	/**
	 * Sets the icon and label now and returns the empty value TextView, which update fills later.
	 */
	public TextView addImageItem(LayoutInflater infl, LinearLayout ll, String descr, int iconId) {
		View item = infl.inflate(R.layout.list_view_stats_img, null);

		ll.addView(item);

		ImageView icon = (ImageView) item.findViewById(R.id.icon);
		icon.setImageResource(iconId);

		TextView description = (TextView) item.findViewById(R.id.description);
		description.setText(descr);

		TextView val = (TextView) item.findViewById(R.id.value);

		return val;
	}

	/**
	 * Same row layout as addImageItem, but returns the whole row so the caller can later reach
	 * both its icon and its value.
	 */
	public View addHappinessImageItem(LayoutInflater infl, LinearLayout ll, String descr, int iconId) {
		View item = infl.inflate(R.layout.list_view_stats_img, null);
		ll.addView(item);

		ImageView icon = (ImageView) item.findViewById(R.id.icon);
		icon.setImageResource(iconId);

		TextView description = (TextView) item.findViewById(R.id.description);
		description.setText(descr);

		return item;
	}

	/**
	 * For a header, the label is made bold and returned. Otherwise the value TextView is returned,
	 * and isBonus colours both label and value green.
	 */
	public TextView addNoImageItem(LayoutInflater infl, LinearLayout ll, String descr, boolean isHeader, boolean isBonus) {
		View item = infl.inflate(R.layout.list_view_stats_no_img, null);
		ll.addView(item);

		TextView description = (TextView) item.findViewById(R.id.description);
		description.setText(descr);

		if (isHeader) {
			description.setTypeface(null, Typeface.BOLD);
		} else {
			TextView val = (TextView) item.findViewById(R.id.value);
			if (isBonus) {
				description.setTextColor(getResources().getColor(R.color.TextColorGreen));
				val.setTextColor(getResources().getColor(R.color.TextColorGreen));
			}

			// Reassigned so that the single return gives the value view for non-header rows.
			description = val;
		}

		return description;
	}

	@Override
	protected boolean isEqualScreen(String id) {
		String screenUid = getUid();
		boolean isEqualScreen = screenUid.equals(id);
		return isEqualScreen;
	}

	@Override
	protected String getUid() {
		return "1099";
	}
}
