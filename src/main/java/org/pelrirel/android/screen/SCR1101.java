/*
 * Shows the player's army units from MDL1101 as a grid of unit icons with counts, loaded through
 * CMD1101. Tapping a cell opens an InfoDialog with that unit's icon, name and description. update
 * points mListItems at model.army before the base class redraws, and onItemClick indexes the same
 * list by position, so the cells and the dialog stay aligned.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.AdapterView;

import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1101;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.MDL1101;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.IconUtils;

public class SCR1101 extends GridScreen<ModelItem> {

    public SCR1101() {
        title = R.string.scr1101_title;
        model = new MDL1101();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes army directly, which matches the grid because update made army the list
        // of items.
        ModelItem item = ((MDL1101) model).army.get(position);
        InfoDialog dlg = InfoDialog.newInstance(
                IconUtils.getUnitIcon(item.getString("unit_id")),
                item.getString("unit_name"),
                item.getString("unit_description")
        );

        dlg.show(getFragmentManager(), "SCR1101Dialog");
    }

    @Override
    protected void onLoad() {
        CMD1101.doLoad(this);
    }

    @Override
    public void update() {
        mListItems = ((MDL1101) model).army;
        super.update();
    }

    @Override
    public void prepareItem(View v, int position, ModelItem data) {
        // Relies on the cell's tag being an IconTag that holds the icon and label views.
        IconTag tag = (IconTag) v.getTag();
        tag.mIcon.setImageResource(IconUtils.getUnitIcon(data.getString("unit_id")));
        tag.mLabel.setText(data.getString("unit_count"));
    }

    @Override
    protected String getUid() {
        return "1101";
    }
}
