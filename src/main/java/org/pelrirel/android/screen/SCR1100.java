/*
 * Builds a statistics page of rows for efficiency, wood, iron, stone, gold, population and
 * happiness, then fills them from the MDL1100 model whenever update is called. prepareScreen
 * inflates every row once into the container and keeps each row's value TextView (or, for
 * happiness, the whole row) in a field. update then only writes text, swaps the happiness icon and
 * toggles visibility on those stored views, so it needs prepareScreen to have run first. The three
 * add*Item helpers each inflate a stats row layout, append it to a given LinearLayout, and set its
 * icon and label. The loan payment and homeless rows sit inside their own wrapper layouts so that
 * hiding the wrapper hides the row.
 */
package org.pelrirel.android.screen;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1100;
import org.pelrirel.android.model.MDL1100;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.NumberUtils;

public class SCR1100 extends SimpleScreen {
    private static final String TAG = LogUtils.makeLogTag("SCR1100");

    private TextView availWood;
    private TextView availIron;
    private TextView availStone;
    private TextView availGold;

    /**
     * Only gold has a capacity row; the other resources have no equivalent field.
     */
    private TextView capacityGold;

    /**
     * Each bonus row's parent view is hidden by showSpecialResourceBonus when that resource's
     * bonus is exactly "0".
     */
    private TextView bonusWood;
    private TextView bonusIron;
    private TextView bonusStone;
    private TextView bonusGold;

    private TextView taxWood;
    private TextView taxIron;
    private TextView taxStone;
    private TextView taxGold;

    private TextView incomeWood;
    private TextView incomeIron;
    private TextView incomeStone;
    private TextView incomeGold;

    private TextView efficiency;

    private TextView interestIncGold;

    /**
     * Wrapper around the loan payment row; it starts GONE and update shows it only for a nonzero
     * loan_payment.
     */
    private LinearLayout loanPaymentContainer;
    private TextView loanPayment;
    private TextView armyUpkeep;
    private TextView onMissionUpkeep;

    private TextView population;
    private TextView popGrowth;

    /**
     * Wrapper around the homeless row; update hides it when the player's race is NOMAD.
     */
    LinearLayout homelessContainer;
    private TextView homeless;

    private TextView popLimit;
    /**
     * Holds the whole happiness row rather than its value view, because update must replace both
     * the icon and the value text inside it.
     */
    private View hapiness;
    
    /**
     * Set in prepareScreen and reused for every row inflated there.
     */
    private LayoutInflater inflater;

    /**
     * Sets the title and main layout resource ids and creates the empty MDL1100 that update later
     * reads from.
     */
    public SCR1100() {
        title = R.string.scr1100_title;
        mMainLayout = R.layout.scr1100_main;
        model = new MDL1100();
    }

    @Override
    protected void prepareScreen() {        
        // Two tabs with ids 1099 and 1100; the third argument is true only for 1100, the id this
        // screen returns from getUid.
        addTab(R.string.tab_current, 1099, false);
        addTab(R.string.tab_all, 1100, true);
        // This one LayoutParams instance is given to both wrapper layouts created below.
        LinearLayout.LayoutParams wrapContentParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        inflater = getLayoutInflater();
        // Every row and divider is appended to this container in call order, so the order of the
        // add calls below is the on-screen order.
        LinearLayout layout_container = (LinearLayout) mMainView.findViewById(R.id.scr1100_container_layout);

        // add efficiency
        efficiency = addNoImageItem(inflater, layout_container, getRealString(R.string.stats_efficiency));
        // A divider line ends each group of rows: efficiency, then each resource, then gold's
        // extra rows.
        addDividerLine(inflater, layout_container);
        
        // add wood details
        availWood = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_available),
                R.drawable.img_res_wood);
        //bonusWood 
        bonusWood = addImageItem(inflater, layout_container, 
                getRealString(R.string.scr1304_special_res_bonus),
                R.drawable.img_res_wood);
        // The tax rows receive a raw percentage with "%" appended in update, not a formatted
        // number.
        taxWood = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_alliance_tax),
                R.drawable.img_res_wood);
        incomeWood = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_total_income),
                R.drawable.img_res_wood);       
        addDividerLine(inflater, layout_container);

        // add iron details
        availIron = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_available),
                R.drawable.img_res_iron);
        //bonusIron 
        bonusIron = addImageItem(inflater, layout_container, 
                getRealString(R.string.scr1304_special_res_bonus),
                R.drawable.img_res_iron);
        taxIron = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_alliance_tax),
                R.drawable.img_res_iron);
        incomeIron = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_total_income),
                R.drawable.img_res_iron);
        addDividerLine(inflater, layout_container);
        // add stone details
        availStone = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_available),
                R.drawable.img_res_stone);
        
        //bonusStone
        bonusStone = addImageItem(inflater, layout_container, 
                getRealString(R.string.scr1304_special_res_bonus),
                R.drawable.img_res_stone);
        
        taxStone = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_alliance_tax),
                R.drawable.img_res_stone);
        incomeStone = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_total_income),
                R.drawable.img_res_stone);
        addDividerLine(inflater, layout_container);
        // add gold details
        availGold = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_available),
                R.drawable.img_res_gold);
        // The capacity row has the same gold icon as the rows around it; only its label tells them
        // apart.
        capacityGold = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_capacity),
                R.drawable.img_res_gold);
        //bonusGold
        bonusGold = addImageItem(inflater, layout_container, 
                getRealString(R.string.scr1304_special_res_bonus),
                R.drawable.img_res_gold);
        
        interestIncGold = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_interest_income),
                R.drawable.img_res_gold);
        // Starts GONE so the loan row stays hidden until update sees a nonzero loan payment.
        loanPaymentContainer = new LinearLayout(getActivity());
        loanPaymentContainer.setLayoutParams(wrapContentParams);
        loanPaymentContainer.setOrientation(LinearLayout.VERTICAL);
        loanPaymentContainer.setVisibility(View.GONE);
        layout_container.addView(loanPaymentContainer);
        // Added to the wrapper, not to layout_container, so toggling the wrapper's visibility
        // shows or hides this row.
        loanPayment = addImageItem(inflater, loanPaymentContainer,
                getRealString(R.string.scr1127_loan_payment_lbl),
                R.drawable.img_res_gold);
        
        taxGold = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_alliance_tax),
                R.drawable.img_res_gold);
        armyUpkeep = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_army_upkeep),
                R.drawable.img_res_gold);
        onMissionUpkeep = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_mission_upkeep),
                R.drawable.img_res_gold);
        incomeGold = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_total_income),
                R.drawable.img_res_gold);
        addDividerLine(inflater, layout_container); 
        population = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_population),
                R.drawable.img_res_population);
        popGrowth = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_pop_growth),
                R.drawable.img_res_population);
        
        // Unlike the loan wrapper this one starts visible; only update hides it.
        homelessContainer = new LinearLayout(getActivity());
        homelessContainer.setLayoutParams(wrapContentParams);  
        homelessContainer.setOrientation(LinearLayout.VERTICAL);
        layout_container.addView(homelessContainer);
        homeless = addImageItem(inflater, homelessContainer, 
                getRealString(R.string.stats_homeless_pop),
                R.drawable.img_res_population); 

        popLimit = addImageItem(inflater, layout_container, 
                getRealString(R.string.stats_pop_limit),
                R.drawable.img_res_population);
        // Starts with the icon for happiness category 0; update swaps in the icon for the model's
        // real category and appends ":" to the label here.
        hapiness = addHappinessImageItem(inflater, layout_container,
                		getRealString(R.string.io_common_words_str_happiness) + ":",
                IconUtils.getHapinessCategoryIcon(0));
    }

    @Override
    protected void onLoad() {
        // Loading is delegated to CMD1100, which receives this screen.
        CMD1100.doLoad(this);
    }

    @Override
    public void update() {
        // resources holds one child item per resource, looked up below by the keys "wood", "iron",
        // "stone" and "gold".
        MDL1100 mdl = (MDL1100) model;
        ModelItem resources = mdl.resources;
        
        ModelItem wood = resources.getObject("wood");
        ModelItem iron = resources.getObject("iron");
        ModelItem stone = resources.getObject("stone");
        ModelItem gold = resources.getObject("gold");

        // The model's values arrive as strings and are passed to formatSignedResource unchanged.
        availWood.setText(NumberUtils.formatSignedResource(wood.getString("available")));
        availIron.setText(NumberUtils.formatSignedResource(iron.getString("available")));
        availGold.setText(NumberUtils.formatSignedResource(gold.getString("available")));
        availStone.setText(NumberUtils.formatSignedResource(stone.getString("available")));
        
        // Bonus rows are handled per resource because each can be hidden on its own.
        showSpecialResourceBonus(wood, iron, stone, gold);
        
        capacityGold.setText(NumberUtils.formatSignedResource(gold.getString("capacity")));

        // Tax is shown as the raw string plus "%", so a value of "10" displays as "10%".
        taxWood.setText(wood.getString("alliance_tax") + "%");
        taxIron.setText(iron.getString("alliance_tax") + "%");
        taxGold.setText(gold.getString("alliance_tax") + "%");
        taxStone.setText(stone.getString("alliance_tax") + "%");
        
        incomeWood.setText(NumberUtils.formatSignedResource(wood.getString("total_income")));
        incomeIron.setText(NumberUtils.formatSignedResource(iron.getString("total_income")));
        incomeGold.setText(NumberUtils.formatSignedResource(gold.getString("total_income")));
        incomeStone.setText(NumberUtils.formatSignedResource(stone.getString("total_income")));

        efficiency.setText(mdl.efficiency + "%");

        interestIncGold.setText(NumberUtils.formatSignedResource(gold.getString("interest_income")));
        // Loan payment is read as an int: zero hides the whole wrapper, any other value shows it
        // and is formatted with formatResource instead of the signed formatter used for the other
        // rows.
        int loanPaymentValue = gold.getInt("loan_payment");
        if(loanPaymentValue == 0) {
        	loanPaymentContainer.setVisibility(View.GONE);
        } else {
        	loanPaymentContainer.setVisibility(View.VISIBLE);
            loanPayment.setText(NumberUtils.formatResource(loanPaymentValue));
        }
        
        armyUpkeep.setText(NumberUtils.formatSignedResource(gold.getString("army_upkeep")));
        onMissionUpkeep.setText(NumberUtils.formatSignedResource(gold.getString("on_mission_upkeep")));
        
        population.setText(NumberUtils.formatSignedResource(mdl.populationCount));
        popGrowth.setText(NumberUtils.formatSignedResource(mdl.populationGrowth));

        // Nomads get no homeless row; for every other race the homeless count is written into the
        // visible row.
        if(App.getRace() == App.RaceType.NOMAD) {
        	homelessContainer.setVisibility(View.GONE);
        } else {
            homeless.setText(NumberUtils.formatSignedResource(mdl.homelessPopulation));
        }
        
        popLimit.setText(NumberUtils.formatSignedResource(mdl.populationLimit));

        // happinessCategory is stored as a string, so a non-numeric value makes Integer.parseInt
        // throw NumberFormatException here.
        int happinessCategory = Integer.parseInt(mdl.happinessCategory);
        int iconHappinessId = IconUtils.getHapinessCategoryIcon(happinessCategory);
        // The icon and value views are looked up inside the stored happiness row each time, since
        // only the row itself is kept in a field.
        ImageView icon = (ImageView) hapiness.findViewById(R.id.icon);		
        icon.setImageResource(iconHappinessId);

        TextView value = (TextView) hapiness.findViewById(R.id.value);
        // Shows current over maximum, so 40 and 100 display as "40/100".
        value.setText(mdl.currentHappiness + "/" + mdl.maxHappiness);	        	
        		
    }

	/**
	 * For each of the four resources, an exact string match on "0" hides the value view's parent,
	 * which holds the bonus row; any other string, e.g. "15", is shown as "15%". Values such as
	 * "0.0" do not match and are shown.
	 */
	private void showSpecialResourceBonus(ModelItem wood, ModelItem iron,
			ModelItem stone, ModelItem gold) {
		String woodResBonus = wood.getString("special_resource_bonus");
		if (woodResBonus.equals("0")) {
			((View)bonusWood.getParent()).setVisibility(View.GONE);
		} else {
			bonusWood.setText(woodResBonus + "%");
		}
		
		String ironResBonus = iron.getString("special_resource_bonus");
		if (ironResBonus.equals("0")) {
			((View)bonusIron.getParent()).setVisibility(View.GONE);
		} else {
			bonusIron.setText(ironResBonus + "%");
		}
		
		String stoneResBonus = stone.getString("special_resource_bonus");
		if (stoneResBonus.equals("0")) {
			((View)bonusStone.getParent()).setVisibility(View.GONE);
		} else {
			bonusStone.setText(stoneResBonus + "%");
		}
		
		String goldResBonus = gold.getString("special_resource_bonus");
		if (goldResBonus.equals("0")) {
			((View)bonusGold.getParent()).setVisibility(View.GONE);
		} else {
			bonusGold.setText(goldResBonus + "%");
		}
	}

    /**
     * No view on this screen dispatches clicks, so there is nothing to handle.
     */
    @Override
    protected void dispatchClick(int viewId) {
    }

    /**
     * Inflating with a null parent means the layout root's layout_* attributes are not applied;
     * addView gives the view the container's default params instead.
     */
    public void addDividerLine(LayoutInflater infl, LinearLayout ll){       
        // add divider
        View item = infl.inflate(R.layout.stats_divider_line, null);
        ll.addView(item);
    }
    
    /**
     * Returns only the row's value TextView, which the caller stores in a field so update can set
     * its text later.
     */
    public TextView addImageItem(LayoutInflater infl, LinearLayout ll, String descr, int iconId ) {
        // add icon
        View item = infl.inflate(R.layout.list_view_stats_img, null);
        ll.addView(item);
        ImageView icon=(ImageView) item.findViewById(R.id.icon);
        icon.setImageResource(iconId);
        // add description
        TextView description=(TextView) item.findViewById(R.id.description);
        description.setText(descr);
        // add value
        TextView val=(TextView) item.findViewById(R.id.value);
        return val;
    }
    
    //  add Happiness  with image
    public View addHappinessImageItem(LayoutInflater infl, LinearLayout ll, String descr, int iconId) {
        // add icon
        View item = infl.inflate(R.layout.list_view_stats_img, null);
        ll.addView(item);
        ImageView icon=(ImageView) item.findViewById(R.id.icon);
        icon.setImageResource(iconId);
        // add description
        TextView description=(TextView) item.findViewById(R.id.description);
        description.setText(descr);
        return item;
    }
    
    /**
     * Uses the layout without an icon; here it is used only for the efficiency row.
     */
    public TextView addNoImageItem(LayoutInflater infl, LinearLayout ll, String descr) {
        View item = infl.inflate(R.layout.list_view_stats_no_img, null);
        ll.addView(item);
        // add description
        TextView description=(TextView) item.findViewById(R.id.description);
        description.setText(descr);
        // add value
        TextView val=(TextView) item.findViewById(R.id.value);
        return val;
    }

    @Override
    protected boolean isEqualScreen(String id) {
        // True only when id equals this screen's uid "1100", e.g. "1099" gives false.
        boolean isEqualScreen = getUid().equals(id);
        return isEqualScreen;
    }

    @Override
    protected String getUid() {
        return "1100";
    }
}
