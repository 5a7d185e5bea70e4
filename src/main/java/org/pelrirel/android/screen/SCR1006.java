/*
 * Shows a list with header, item and footer layouts, backed by an MDL1006 model. The header and
 * footer each register one view with the shared click listener. Each row gets its itm_1 text, a
 * fixed go image and a button that uses the item click listener.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.pelrirel.android.R;
import org.pelrirel.android.model.MDL1006;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;

public class SCR1006 extends ListScreenEx<ModelItem> {

    private static final String TAG = LogUtils.makeLogTag("SCR1006");

    public SCR1006() {
        title = R.string.scr1006_title;
        model = new MDL1006();

        // All three layouts are fixed, so every row uses scr1006_listitem whatever its data.
        mHeaderLayout = R.layout.scr1006_header;
        mListItemLayout = R.layout.scr1006_listitem;
    	mFooterLayout = R.layout.scr1006_footer;
    }

    @Override
	protected void setHeaderListeners(View view) {
		// The header's scr1006_header_2 view is the id that dispatchClick switches on.
		view.findViewById(R.id.scr1006_header_2).setOnClickListener(
				mClickListener);
		
	}

	@Override
	protected void setFooterListeners(View view) {
		view.findViewById(R.id.scr1006_footer_2).setOnClickListener(
				mClickListener);
		
	}

    @Override
    protected void dispatchClick(int id) {
        switch (id) {
        case R.id.scr1006_header_2:
            break;
        default:
            break;
        }
    }

    @Override
    protected void dispatchListItemClick(View view, int position, ModelItem item) {
    }

    @Override
    public void update() {
        super.update();
    }

    @Override
    protected void prepareItem(View v, int position, ModelItem item) {
        ((TextView) v.findViewById(R.id.scr1006_itm_1)).setText((item).getString("itm_1"));
        ((ImageView) v.findViewById(R.id.scr1006_img_2)).setImageResource(R.drawable.img_go);
        Button btn = (Button) v.findViewById(R.id.scr1006_btn_3);
        btn.setOnClickListener(mItemClickListener);
    }

    @Override
    protected void onLoad() {
    }

    @Override
    protected String getUid() {
        return "1006";
    }
}
