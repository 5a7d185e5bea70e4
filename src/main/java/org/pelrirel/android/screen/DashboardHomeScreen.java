/*
 * Builds a dashboard grid of icon-and-label tiles. On each load the item list is recreated, filled
 * by the subclass through addItem, and then displayed.
 */
package org.pelrirel.android.screen;

import android.view.View;

import java.util.ArrayList;

public abstract class DashboardHomeScreen extends GridScreen<DashboardHomeScreen.Item> {

    @Override
    protected void onLoad() {
        // Clearing before addListItems stops tiles from piling up across reloads.
        mListItems = new ArrayList<Item>();
        addListItems();
        update();
    }

    protected abstract void addListItems();

    protected void addItem(int stringId, int iconId) {
        mListItems.add(new Item(stringId, iconId));
    }

    @Override
    public void prepareItem(View v, int position, Item item) {
        // Binding relies on the view's tag already being an IconTag that holds its icon and label
        // views.
        IconTag tag = (IconTag) v.getTag();
        tag.mIcon.setImageResource(item.iconId);
        tag.mLabel.setText(item.stringId);
    }

    /**
     * Holds string and drawable resource ids, resolved only when a tile is bound.
     */
    public static class Item {
        int stringId;
        int iconId;

        public Item(int stringId, int iconId) {
            this.stringId = stringId;
            this.iconId = iconId;
        }
    }
}
