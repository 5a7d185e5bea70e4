/*
 * Drives the chest-opening screen. The player picks one of three reward categories, opens one of
 * three chests, sees what it held, and may move on to the next chest. Data arrives through CMD1295
 * calls into the shared MDL1295 model, and update() redraws prices, category highlight and chest
 * state from it. Picking the second or third category first opens screen 1296, and its choice
 * comes back through onResult() to be applied in the next update(). The flags fromNextChest and
 * fromOpen are set around each command and decide whether update() shows closed chests, an opened
 * chest, reused prices or the all-opened notice.
 */
package org.pelrirel.android.screen;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1295;
import org.pelrirel.android.model.MDL1295;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;

/**
 * Screen represent Temple of happiness.
 */
public class SCR1295 extends SimpleScreen {
	private static final String TAG = LogUtils.makeLogTag("SCR1295");
    private RelativeLayout chooseNormal;
    private RelativeLayout chooseSpecial;
    private RelativeLayout chooseExtra;
    /**
     * Category last returned by the rewards dialog. The change-reward button reopens the dialog in
     * this category. It stays empty until onResult() runs.
     */
    private String chosenRewardCategory = "";
    /**
     * Selected category as a string, "1", "2" or "3". chooseCategory() treats any other value as
     * "1".
     */
    private String rewardCategory = "1";
    /**
     * Reward option picked for the second or third category. EMPTY leaves the reward icon
     * unchanged.
     */
    private String rewardType = "";
    /**
     * Upper amount shown beside the special reward icon, kept as text.
     */
    private String rewardMaxValue ="0";
	/**
	 * True only while handling the response of a command tagged "open". In that case update()
	 * keeps the prices read earlier instead of rereading them.
	 */
	private boolean fromOpen = false;
	/**
	 * Set when onLoad() or nextChest() starts a fresh load, and cleared by openChest(). While it
	 * is set, update() shows closed chests, or the all-opened notice when no next chest exists.
	 */
	private boolean fromNextChest;

    /**
     * Price strings of the three categories, read from the model's packCategoriesCost under keys
     * "1", "2" and "3".
     */
    private String normal;
	private String special;
	private String extra;

	private ImageView firstChest;
	private ImageView secondChest;
	private ImageView thirdChest;
	
	private MDL1295 mdl;
	/**
	 * Reward type value that marks an empty chest or reward.
	 */
	private static final String EMPTY = "empty";


    /**
     * Create Temple of happiness screen.
     */
    public SCR1295() {
        title = R.string.scr1295_title;
        mMainLayout = R.layout.screen_layout_1295;
        model = new MDL1295();
        // Typed alias of the base model. update() reassigns it from model before every redraw.
        this.mdl = (MDL1295) model;
    }

    @Override
    protected void prepareScreen() {
        addTab(R.string.scr1295_title, 0, true);
        addTab(R.string.scr1297_title, 1297, false);

        /* hide the view until the data is shown in update() */
        mMainView.setVisibility(View.INVISIBLE);

        // The open-chest and next buttons are wired later in updateChestStatus(), because whether
        // they are shown depends on the loaded chest state.
        mMainView.findViewById(R.id.scr_1295_btn_change_special_reward)
                .setOnClickListener(mClickListener);

        chooseNormal = (RelativeLayout) mMainView
                .findViewById(R.id.scr_1295_choose_normal);
        chooseNormal.setOnClickListener(mClickListener);

        chooseSpecial = (RelativeLayout) mMainView
                .findViewById(R.id.scr_1295_choose_special);
        chooseSpecial.setOnClickListener(mClickListener);

        chooseExtra = (RelativeLayout) mMainView
                .findViewById(R.id.scr_1295_choose_extra);
        chooseExtra.setOnClickListener(mClickListener);
        
        // The chest images are cached because updateChests() and setChestIcon() replace their
        // images on every redraw.
        firstChest = (ImageView) mMainView
        		.findViewById(R.id.scr_1295_chest_1);
        secondChest = (ImageView) mMainView
        		.findViewById(R.id.scr_1295_chest_2);
        thirdChest = (ImageView) mMainView
        		.findViewById(R.id.scr_1295_chest_3);

    }

    /**
     * Receives the bundle that SCR1296 sends back with navigateBackWithResult(). Missing keys fall
     * back to the same defaults as resetUserSelections(): category "1", no reward type and maximum
     * "0". The values take effect in the next update() through chooseCategory().
     */
    @Override
    public void onResult(Bundle result) {
        rewardCategory = result.getString("rewardCategory") != null ? result
                .getString("rewardCategory") : "1";
        chosenRewardCategory = rewardCategory;
        rewardType = result.getString("rewardType") != null ? result
                .getString("rewardType") : "";
        rewardMaxValue = result.getString("rewardMaxValue") != null ? result
                .getString("rewardMaxValue") : "0";
    }
    
    /**
     * Restores the default selection and clears the argument bundle, so a later onLoad() no longer
     * finds fromRewards and calls CMD1295.doLoad again. chosenRewardCategory is left as it was.
     */
    public void resetUserSelections(){
		rewardCategory = "1";
		rewardType = "";
		rewardMaxValue = "0";
		Bundle args = getArguments();
        if (args != null) {
            args.clear();
        }    	
    }

    @Override
    protected void dispatchClick(int viewId) {
        // A tap on the special or extra selector only opens the rewards dialog. The chest buttons
        // pass their position, 1 to 3, together with the model's current isBonusStep flag.
        switch (viewId) {
            case R.id.scr_1295_choose_normal:
                chooseNormal();
                break;
            case R.id.scr_1295_choose_special:
                chooseSpecial(true);
                break;
            case R.id.scr_1295_choose_extra:
                chooseExtra(true);
                break;
            case R.id.scr_1295_btn_change_special_reward:
                changeSpecialReward();
                break;
            case R.id.scr_1295_btn_open_chest_1:
            	openChest(1, mdl.isBonusStep);
            	break;
            case R.id.scr_1295_btn_open_chest_2:
            	openChest(2, mdl.isBonusStep);
            	break;
            case R.id.scr_1295_btn_open_chest_3:
            	openChest(3, mdl.isBonusStep);
            	break;
            case R.id.scr_1295_btn_next:
            	nextChest();
            	break;
        }
    }

    /**
     * Reopens the rewards dialog in the category last returned, so the reward can be swapped
     * without picking the category again.
     */
    private void changeSpecialReward() {
        loadRewardDialog(chosenRewardCategory);
    }

    /**
     * Redraws the selector for rewardCategory, then sends CMD1295.selectPackOption when that
     * category differs from the model's currentCategory. Example: the dialog returned "3" while
     * the model still reports "1". chooseExtra(false) redraws without sending anything, and one
     * selectPackOption call then sends "3" with the chosen rewardType.
     */
    private void chooseCategory() {
        if (rewardCategory.equals("1")) {
            chooseNormal();
        } else if (rewardCategory.equals("2")) {
            chooseSpecial(false);
        } else if (rewardCategory.equals("3")) {
            chooseExtra(false);
        } else {
        	chooseNormal();
        }
        if(!rewardCategory.equals(mdl.currentCategory)){
            CMD1295.selectPackOption(this, rewardCategory, rewardType);
        }
    }

    /**
     * Highlights the first selector and shows the plain reward label in place of the special
     * reward box. It also sets rewardCategory itself, so it serves both taps and chooseCategory().
     */
    private void chooseNormal() {
        rewardCategory = "1";
        chooseNormal.setBackgroundResource(R.drawable.img_temple_button_on);
        chooseSpecial.setBackgroundResource(R.drawable.img_temple_button_off);
        chooseExtra.setBackgroundResource(R.drawable.img_temple_button_off);

        mMainView.findViewById(R.id.scr_1295_reward_type_label).setVisibility(
                View.VISIBLE);
        mMainView.findViewById(R.id.scr_1295_special_reward_container)
                .setVisibility(View.GONE);
        // Needs normal to be loaded already, which update() does before it calls chooseCategory().
        updateChestPrice(normal);
		// Sends the choice only when the model is not already on category "1".
		if(!"1".equals(mdl.currentCategory)){
			CMD1295.selectPackOption(this, rewardCategory, rewardType);
		}
    }

    /**
     * With load true (a tap), only the dialog opens for category "2". The choice is applied later,
     * when update() calls this with false. That path highlights the second selector, shows the
     * special box with rewardMaxValue and the chosen icon, and leaves rewardCategory unchanged.
     */
    private void chooseSpecial(Boolean load) {
    	if(load){
    		loadRewardDialog("2");
    	}else{
            chooseNormal.setBackgroundResource(R.drawable.img_temple_button_off);
            chooseSpecial.setBackgroundResource(R.drawable.img_temple_button_on);
            chooseExtra.setBackgroundResource(R.drawable.img_temple_button_off);
            
            mMainView.findViewById(R.id.scr_1295_reward_type_label)
                    .setVisibility(View.GONE);
            mMainView.findViewById(R.id.scr_1295_special_reward_container)
                    .setVisibility(View.VISIBLE);

            ((TextView) mMainView.findViewById(R.id.scr_1295_special_reward_up_to))
                    .setText(rewardMaxValue);

			setRewardType();
			updateChestPrice(special);
    	}
    }

    /**
     * Same two paths as chooseSpecial(), for category "3" and showing the extra price.
     */
    private void chooseExtra(Boolean load) {
    	if(load){
    		loadRewardDialog("3");
    	}else{
            chooseNormal.setBackgroundResource(R.drawable.img_temple_button_off);
            chooseSpecial.setBackgroundResource(R.drawable.img_temple_button_off);
            chooseExtra.setBackgroundResource(R.drawable.img_temple_button_on);

            mMainView.findViewById(R.id.scr_1295_reward_type_label)
                    .setVisibility(View.GONE);
            mMainView.findViewById(R.id.scr_1295_special_reward_container)
                    .setVisibility(View.VISIBLE);

            ((TextView) mMainView.findViewById(R.id.scr_1295_special_reward_up_to))
                    .setText(rewardMaxValue);
            
			setRewardType();
			updateChestPrice(extra);
    	}
    }

    /**
     * Keeps the previous image when rewardType is EMPTY.
     */
    private void setRewardType() {
		if (!rewardType.equals(EMPTY)) {
			ImageView reward = (ImageView) mMainView
			.findViewById(R.id.scr_1295_special_reward_image);
			reward.setImageResource(IconUtils.getRewardIcon(rewardType));
		} 
	}
    
    /**
     * Opens screen 1296 with the category in its arguments. SCR1296 reads the category in
     * prepareScreen() and returns it with the picked reward.
     */
    private void loadRewardDialog(String cat) {
        Bundle args = new Bundle();
        args.putString("rewardCategory", cat);
        App.navigate(1296, args);
    }
    
    /**
     * Sends the position and bonus flag as strings. For example, chest 2 outside a bonus step
     * sends "2" and "false". Clearing fromNextChest lets the following update() show the opened
     * chest.
     */
    private void openChest(int param, boolean isBonusStep) {
    	CMD1295.openChest(this, String.valueOf(param), String.valueOf(isBonusStep));
    	fromNextChest = false;
    }
    
    /**
     * Chooses between two states. If every field of openedChest is filled and this redraw does not
     * follow a fresh load, the chest at chest_position shows its reward, all costs and open
     * buttons are hidden, and category changes are locked. Otherwise the three open buttons are
     * shown and wired, the next button is hidden and category changes are unlocked.
     */
    private void updateChestStatus(){
    	if (!mdl.openedChest.values().contains("") && !fromNextChest) {
    		int chestPosition = mdl.openedChest.getInt("chest_position");
	    	((TextView) mMainView
	                .findViewById(R.id.scr_1295_diamod_cost_chest_1)).setText("");
	    	((TextView) mMainView
	                .findViewById(R.id.scr_1295_diamod_cost_chest_2)).setText("");
	    	((TextView) mMainView
	                .findViewById(R.id.scr_1295_diamod_cost_chest_3)).setText("");
	    	
	    	mMainView
			.findViewById(R.id.scr_1295_diamond_const_chest_1_icon).setVisibility(View.GONE);
	    	mMainView
			.findViewById(R.id.scr_1295_diamond_const_chest_2_icon).setVisibility(View.GONE);
	    	mMainView
			.findViewById(R.id.scr_1295_diamond_const_chest_3_icon).setVisibility(View.GONE);
	    	
	    	mMainView
			.findViewById(R.id.scr_1295_btn_open_chest_1).setVisibility(View.GONE);
	    	mMainView
			.findViewById(R.id.scr_1295_btn_open_chest_2).setVisibility(View.GONE);
	    	mMainView
			.findViewById(R.id.scr_1295_btn_open_chest_3).setVisibility(View.GONE);
	    	
    		// A value of "0" leaves the cost text blank. For example, value "150" at position 2
    		// shows 150 under the second chest only.
    		String openedChestValue = mdl.openedChest.getString("value");
    		String openedChestRewType = mdl.openedChest.getString("reward_type");
    		if(chestPosition == 1){
    			setChestIcon(openedChestRewType, firstChest);
    			if(!openedChestValue.equals("0")){
    				((TextView) mMainView
			                .findViewById(R.id.scr_1295_diamod_cost_chest_1)).setText(openedChestValue);
    			}
    		}
    		if(chestPosition == 2){
    			setChestIcon(openedChestRewType, secondChest);
    			if(!openedChestValue.equals("0")){
    				((TextView) mMainView
			                .findViewById(R.id.scr_1295_diamod_cost_chest_2)).setText(openedChestValue);
    			}
    		}
    		if(chestPosition == 3){
    			setChestIcon(openedChestRewType, thirdChest);
    			if(!openedChestValue.equals("0")){
    				((TextView) mMainView
			                .findViewById(R.id.scr_1295_diamod_cost_chest_3)).setText(openedChestValue);
    			}
    		}
    		// The next button gets its listener here, since prepareScreen() never sets one.
    		if(mdl.isNextChestAvailable){
    			Button nextChest = (Button) mMainView
    					.findViewById(R.id.scr_1295_btn_next);
    			nextChest.setVisibility(View.VISIBLE);
    			nextChest.setOnClickListener(mClickListener);
    		}else{
    			mMainView
    			.findViewById(R.id.scr_1295_btn_next).setVisibility(View.GONE);
    		}
    		disableChangeRewButtons();
    	} else{
    		Button openChest1 = (Button) mMainView.findViewById(R.id.scr_1295_btn_open_chest_1);
	    	Button openChest2 = (Button) mMainView.findViewById(R.id.scr_1295_btn_open_chest_2);
	    	Button openChest3 = (Button) mMainView.findViewById(R.id.scr_1295_btn_open_chest_3);
	    	
	    	openChest1.setOnClickListener(mClickListener);
	    	openChest2.setOnClickListener(mClickListener);
	    	openChest3.setOnClickListener(mClickListener);
	    	
    		openChest1.setVisibility(View.VISIBLE);
    		openChest2.setVisibility(View.VISIBLE);
    		openChest3.setVisibility(View.VISIBLE);
    		
    		mMainView.findViewById(R.id.scr_1295_btn_next).setVisibility(View.GONE);
    		enableChangeRewButtons();
    	}
    }
    
    /**
     * An EMPTY reward shows the open bonus chest during a bonus step, or otherwise the empty icon
     * for mdl.chestCategory, which must parse as an int. Any other type shows its reward icon.
     */
    private void setChestIcon(String rewType, ImageView chest){
    	if(rewType.equals(EMPTY)){
    		if(mdl.isBonusStep){
    			chest.setImageResource(R.drawable.img_chest_7_open);
    		}else{
    			chest.setImageResource(IconUtils
						.getRewardCategoryIconEmpty(Integer.parseInt(mdl.chestCategory)));
    		}
    	}else{
    		chest.setImageResource(IconUtils
					.getRewardIcon(rewType));
    	}
    }
    
    /**
     * Removes the selector listeners rather than only changing their look, so taps do nothing
     * until enableChangeRewButtons() sets them again.
     */
    private void disableChangeRewButtons(){
    	chooseNormal.setOnClickListener(null);
    	chooseNormal.setBackgroundResource(R.drawable.img_temple_button_inactive);
    	chooseSpecial.setOnClickListener(null);
    	chooseSpecial.setBackgroundResource(R.drawable.img_temple_button_inactive);
    	chooseExtra.setOnClickListener(null);
    	chooseExtra.setBackgroundResource(R.drawable.img_temple_button_inactive);
    	
    	Button changeSpecialReward = (Button) mMainView.findViewById(R.id.scr_1295_btn_change_special_reward);
    	changeSpecialReward.setEnabled(false);
    	changeSpecialReward.setBackgroundResource(R.drawable.img_button_default_inactive);
    }
    
    /**
     * Selector backgrounds are not reset here. In update(), chooseCategory() has already drawn
     * them just before updateChestStatus() calls this.
     */
    private void enableChangeRewButtons(){
    	chooseNormal.setOnClickListener(mClickListener);
    	chooseSpecial.setOnClickListener(mClickListener);
    	chooseExtra.setOnClickListener(mClickListener);
    	
    	Button changeSpecialReward = (Button) mMainView.findViewById(R.id.scr_1295_btn_change_special_reward);
    	changeSpecialReward.setEnabled(true);
    	changeSpecialReward.setBackgroundResource(R.drawable.img_button_default);
    }
    
    /**
     * Prepares the next round from the model's choosedGift. For category "3" the reward type
     * becomes the one just won unless it was empty, and for "2" it becomes the gift's type.
     * rewardMaxValue takes the gift's amount in every category. The reload then runs with
     * fromNextChest set, so update() shows closed chests again. Without a gift, only the
     * selections are reset.
     */
    private void nextChest(){
    	if(mdl.choosedGift != null){
	    	if(rewardCategory.equals("3")){
	    		if(!mdl.openedChest.getString("reward_type").equals("empty")){
	    			rewardType = mdl.openedChest.getString("reward_type");
	    		}
	    	}else if(rewardCategory.equals("2")){
	    		rewardType = mdl.choosedGift.getString("type");
	    	}
	    	String amount = mdl.choosedGift.getString("amount");
	    	rewardMaxValue = amount;
			fromNextChest = true;
	    	CMD1295.doLoad(this);
    	}else{
    		resetUserSelections();
    	}
    }
    
    /**
     * Example: price "0" becomes the scr_1295_item10 text with the diamond icons hidden, while
     * "20" shows 20 beside a diamond icon under each chest.
     */
    private void updateChestPrice(String price){
    	if(price.equals("0")){
    		price = getRealString(R.string.scr_1295_item10);
    		mMainView
			.findViewById(R.id.scr_1295_diamond_const_chest_1_icon).setVisibility(View.GONE);
	    	mMainView
			.findViewById(R.id.scr_1295_diamond_const_chest_2_icon).setVisibility(View.GONE);
	    	mMainView
			.findViewById(R.id.scr_1295_diamond_const_chest_3_icon).setVisibility(View.GONE);
    	} else {
	    	mMainView
			.findViewById(R.id.scr_1295_diamond_const_chest_1_icon).setVisibility(View.VISIBLE);
	    	mMainView
			.findViewById(R.id.scr_1295_diamond_const_chest_2_icon).setVisibility(View.VISIBLE);
	    	mMainView
			.findViewById(R.id.scr_1295_diamond_const_chest_3_icon).setVisibility(View.VISIBLE);
    	}
    	((TextView) mMainView
                .findViewById(R.id.scr_1295_diamod_cost_chest_1)).setText(price);
    	((TextView) mMainView
                .findViewById(R.id.scr_1295_diamod_cost_chest_2)).setText(price);
    	((TextView) mMainView
                .findViewById(R.id.scr_1295_diamod_cost_chest_3)).setText(price);
    }

    @Override
    public void update() {
    	mdl = (MDL1295) model;

    	checkForTutorial();
		
		TextView level = (TextView)mMainView
				.findViewById(R.id.scr_1295_temple_level);
		level.setText(mdl.templeLevel);
		
		TextView happy = (TextView)mMainView
				.findViewById(R.id.scr_1295_temple_happiness_bonus);
		happy.setText(mdl.happinessBonus);
		
		if(!mdl.isNextChestAvailable && fromNextChest){
				TextView allOpen = (TextView)mMainView
						.findViewById(R.id.scr_1295_all_opened);
				allOpen.setVisibility(View.VISIBLE);				
				LinearLayout choose_btns = (LinearLayout)mMainView
						.findViewById(R.id.scr_1295_choose_gift_button_container);
				choose_btns.setVisibility(View.GONE);
				RelativeLayout type = (RelativeLayout)mMainView
						.findViewById(R.id.scr_1295_reward_type_container);
				type.setVisibility(View.GONE);
				LinearLayout chest_con = (LinearLayout) mMainView
						.findViewById(R.id.scr_1295_chest_container);
				chest_con.setVisibility(View.GONE);
				TextView choose_gift = (TextView)mMainView
						.findViewById(R.id.scr_1295_choose_gift);
				choose_gift.setVisibility(View.GONE);
				mMainView.setVisibility(View.VISIBLE);
		}else{
	    	updateChests();

	    	if(!fromOpen){
	        	// after opening a chest the previously loaded prices are kept
	    		normal = mdl.packCategoriesCost.getString("1");
	    		special = mdl.packCategoriesCost.getString("2");
	    		extra = mdl.packCategoriesCost.getString("3");
	    	}
	    	
	    	((TextView) mMainView.findViewById(R.id.scr_1295_gift_normal_price))
	    	.setText(normal);
	    	((TextView) mMainView.findViewById(R.id.scr_1295_gift_special_price))
	    	.setText(special);			
	    	((TextView) mMainView.findViewById(R.id.scr_1295_gift_extra_price))
	    	.setText(extra);
	    	
	        chooseCategory(); 
	        
	        updateChestStatus();
	
			/* show the view */
	        mMainView.setVisibility(View.VISIBLE);
		}
    }

	/**
	 * During the tutorial the gift label and category buttons are hidden; otherwise they are shown
	 * again.
	 */
	private void checkForTutorial() {
		int visibility;
		visibility = mdl.isInTutorial ? View.GONE :View. VISIBLE;
		mMainView.findViewById(R.id.scr_1295_choose_gift).setVisibility(visibility);
		mMainView.findViewById(R.id.scr_1295_choose_gift_button_container).setVisibility(visibility);
	}

	/**
	 * All three chests get the same closed image and background: the bonus chest on a bonus step,
	 * otherwise the icon for mdl.chestCategory parsed as an int.
	 */
	private void updateChests() {
		int chestImg;
		int bckImg;
		if (mdl.isBonusStep) {
			chestImg = R.drawable.img_chest_7;
			bckImg = R.drawable.img_reward_bgr_extra;
		} else {
			chestImg = IconUtils
					.getRewardCategoryIcon(Integer.parseInt(mdl.chestCategory));
			bckImg = R.drawable.img_reward_bgr_normal;
		}
		firstChest.setImageResource(chestImg);
		secondChest.setImageResource(chestImg);
		thirdChest.setImageResource(chestImg);
		
		firstChest.setBackgroundResource(bckImg);
		secondChest.setBackgroundResource(bckImg);
		thirdChest.setBackgroundResource(bckImg);
	}

	/**
	 * Skips the reload when the arguments carry fromRewards, a flag SCR1296 puts in the bundle it
	 * returns; the choice then arrives through onResult(). Otherwise it loads and sets
	 * fromNextChest, so the first update() shows closed chests.
	 */
	@Override
	protected void onLoad() {
		Bundle args = getArguments();
		boolean fromRewards = args!=null && args.getBoolean("fromRewards");
		if(!fromRewards){
			CMD1295.doLoad(this);
			fromNextChest = true;
		}
	}

	@Override
	protected String getUid() {
		return "1295";
	}

	/**
	 * fromOpen is recorded before the base handler runs, so it already holds for this response. An
	 * error code of 2404 after the base handler resets the selections and arguments.
	 */
	@Override
	public void onCmdSuccess(String uid, String command_tag, String content) {
		fromOpen = "open".equals(command_tag);
		super.onCmdSuccess(uid, command_tag, content);
		if(model.hasError() && model.getErrorCode() == 2404) {
            resetUserSelections();
        }
	}

}
