/*
 * Home menu that lists the army sections: deployment, attack, espionage and, when the model
 * enables it, moving the army. Each update clears the list and rebuilds it from the current
 * MDL1181 flags. Opening the attack or move entries is refused with an error message while the
 * model says gold is not positive.
 */
package org.pelrirel.android.screen;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1181;
import org.pelrirel.android.model.MDL1181;

/**
 * Home screen (type: home, id: 1181)
 *
 * @see org.pelrirel.android.command.CMD1181
 */
public class SCR1181 extends HomeScreen {

    private MDL1181 mdl;

    public SCR1181() {
        title = R.string.scr1181_title;
        model = new MDL1181();
        mdl = (MDL1181) model;
    }

    @Override
    protected void onLoad() {
        CMD1181.doLoad(this);
    }

    @Override
    public void update() {
        // The list is cleared first, so repeated updates do not add the same entries twice.
        mListItems.clear();
        addListItems();
        super.update();
    }

    @Override
    protected void addListItems() {
        addItem(1182, R.string.scr1181_item1, R.drawable.img_home_deployment);
        if (mdl.isMoveArmyEnabled) {
            addItem(1183, R.string.scr1181_item2, R.drawable.img_home_move);
        }
        addItem(1188, R.string.scr1181_item4, R.drawable.img_home_attack);
        addItem(1195, R.string.scr1181_item5, R.drawable.img_home_espionage);
    }

    @Override
    protected boolean shouldNavigate(int id) {
        boolean result;
        // Attack (1188) and move (1183) are blocked while isGoldPositive is false; every other id,
        // and these two when gold is positive, go through the base check.
        if ((id == 1188 || id == 1183) && !mdl.isGoldPositive) {
            showNegativeFeedback(R.string.io_attack_str_error_otricatelnozlato);
            result = false;
        } else {
            result = super.shouldNavigate(id);
        }
        return result;
    }

    @Override
    protected String getUid() {
        return "1181";
    }
}
