/*
 * Lists the reward options of one category and returns the chosen one to the calling screen. The
 * category comes from the arguments read in prepareScreen(), onLoad() requests its options through
 * CMD1295.selectPack, and update() shows the model's packHolderOptions. When the model reports
 * isUnderAttack, a footer appears and army options are dimmed and cannot be picked.
 */
package org.pelrirel.android.screen;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1295;
import org.pelrirel.android.model.MDL1295;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.UIUtils;

/**
 * Screen represent Temple of happiness rewards dialog.
 */
public class SCR1296 extends ListScreenEx<ModelItem> {
    private static final String TAG = LogUtils.makeLogTag("SCR1296");
    private MDL1295 mdl;
    /**
     * Values of an option's category field, checked in prepareItem() and dispatchListItemClick().
     */
    public static final int CATEGORY_RESOURCES = 1;
    public static final int CATEGORY_ARMY = 2;
    private String rewardCategory ="";
    private boolean isUnderAttack;


    public SCR1296() {
        title = R.string.scr1296_title;
        model = new MDL1295();
        mdl = (MDL1295) model;
        mListItemLayout = R.layout.scr1296_listitem;
        mFooterLayout = R.layout.scr1296_footer;
    }

    @Override
    public void update() {
        mdl = (MDL1295) model;
        mListItems = mdl.packHolderOptions;

        // Cached here for prepareItem() and dispatchListItemClick().
        isUnderAttack = mdl.isUnderAttack;
        if(isUnderAttack){
            mFooter.setVisibility(View.VISIBLE);
        } else{
            mFooter.setVisibility(View.GONE);
        }

        super.update();
    }

    @Override
    protected void prepareItem(View listItem, int position, ModelItem listItemData) {
        ((TextView) listItem.findViewById(R.id.scr_1296_up_to_value)).setText(listItemData.getString("quantity"));
        ImageView rewardIcon = (ImageView) listItem.findViewById(R.id.scr_1296_resource_icon);
        rewardIcon.setImageResource(IconUtils.getRewardIcon(listItemData.getString("option")));

        // Options whose img starts with "PR" get the normal reward background; all others get a
        // transparent one.
        if(listItemData.getString("img").startsWith("PR")){
            rewardIcon.setBackgroundResource(R.drawable.img_reward_bgr_normal);
        } else {
            rewardIcon.setBackgroundResource(R.color.Transparent);
        }

        // A row stays enabled unless the screen is under attack and the row's category is
        // CATEGORY_ARMY.
        updateListItem(listItem,
                !isUnderAttack || CATEGORY_ARMY != listItemData.getInt("category"));

        listItem.findViewById(R.id.scr1296_change_btn).setOnClickListener(mItemClickListener);
    }


    private void updateListItem(View listItem, boolean enabled){
        Button changeBtn = (Button) listItem.findViewById(R.id.scr1296_change_btn);
        if(enabled){
            UIUtils.enableButton(changeBtn);
        } else{
            UIUtils.disableButton(changeBtn);
        }
        ImageView rewardIcon = (ImageView) listItem.findViewById(R.id.scr_1296_resource_icon);
        // mutate() gives this view its own drawable state, so the alpha change does not affect
        // other views sharing the icon. A value of 175 out of 255 dims disabled rows.
        Drawable rewardIconDrawable = rewardIcon.getDrawable().mutate();
        rewardIconDrawable.setAlpha(enabled ? 255 : 175);
    }

    @Override
    protected void setHeaderListeners(View header) {
    }

    @Override
    protected void setFooterListeners(View footer) {
    }

    @Override
    protected String getUid() {
        return "1296";
    }

    /**
     * Under attack, only CATEGORY_RESOURCES options respond. The choice is written into this
     * screen's own argument bundle along with the unchanged category and fromRewards, and that
     * bundle is sent back to SCR1295.onResult().
     */
    @Override
    protected void dispatchListItemClick(View listItem, int position, ModelItem listItemData) {
        int category = listItemData.getInt("category");
        if(!isUnderAttack || category == CATEGORY_RESOURCES){
            String rewardTyp = listItemData.getString("option");
            String maxVal = listItemData.getString("quantity");

            Bundle args = getArguments();
            args.putString("rewardType", rewardTyp);
            args.putString("rewardMaxValue", maxVal);
            args.putString("rewardCategory", rewardCategory);
            args.putBoolean("fromRewards", true);
            App.navigateBackWithResult(args);
        }
    }

    /**
     * The footer stays hidden until update() knows the attack state. Without a rewardCategory
     * argument, the category stays empty.
     */
    @Override
    protected void prepareScreen() {
        super.prepareScreen();
        mFooter.setVisibility(View.GONE);
        Bundle args = getArguments();
        if (args != null && args.containsKey("rewardCategory")) {
            rewardCategory = args.getString("rewardCategory");
        }
    }

    /**
     * Requests the option list for the category taken in prepareScreen().
     */
    @Override
    protected void onLoad() {
        CMD1295.selectPack(this, rewardCategory);
    }
}
