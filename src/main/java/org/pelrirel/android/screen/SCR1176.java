/*
 * Lists the available languages, one checkbox row each, and applies the chosen one when Done is
 * tapped. onLoad hands loading to CMD1176. update then reads the model's current language name,
 * looks up its code among the languages, and passes the rows to the base list screen. prepareItem
 * checks the row whose code matches currentLanguageCode. Tapping a row or its checkbox only
 * changes the held selection and redraws the list. Nothing is applied until Done, which sends the
 * code to CMD1176, stores it under the "language" preference, reapplies it to the activity and
 * navigates to screen 1045.
 */
package org.pelrirel.android.screen;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.command.CMD1176;
import org.pelrirel.android.model.MDL1176;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.SharedPreferencesUtils;

/**
 * This class represents the screen 1176
 */
public class SCR1176 extends ListScreenEx<ModelItem> {

    private static final String TAG = LogUtils.makeLogTag("SCR1176");
    private String currentLanguage;
    /**
     * Starts empty, so no row is checked unless update finds a language whose name matches the
     * model's current language.
     */
    private String currentLanguageCode = "";

    public SCR1176() {
        title = R.string.scr1176_title;
        model = new MDL1176();
        mHeaderLayout = NO_LAYOUT;
        mListItemLayout = R.layout.scr1176_listitem;
        mFooterLayout = R.layout.scr1176_footer;
    }

    @Override
    protected void setHeaderListeners(View header) {
        // this screen does not have a header.
    }

    @Override
    protected void setFooterListeners(View footer) {
        View btn = footer.findViewById(R.id.scr1176_btn_done);
        btn.setOnClickListener(mClickListener);
    }

    @Override
    protected void dispatchClick(int viewId) {
        switch (viewId) {
            case R.id.scr1176_btn_done:
                // The selection held in memory is applied here, not at tap time, so leaving the
                // screen without Done keeps the previous language.
                CMD1176.changeLanguage(this, currentLanguageCode);
                SharedPreferencesUtils.setString("language", currentLanguageCode);
                App.applyLanguageToActivity(getActivity());
                App.navigate(Integer.valueOf(1045));
                break;

        }
    }

    @Override
    protected void dispatchListItemClick(View v, int position, ModelItem item) {
        switch (v.getId()) {
            case R.id.scr1176_line:
            case R.id.scr1176_checkbox:
                // The row and its checkbox both route here, so tapping either selects the
                // language; refreshListView rebinds the rows, and prepareItem then checks only the
                // rows with the new code.
                changeLanguage(item.getString("language"), item.getString("code"));
                break;
        }
    }

    @Override
    public void update() {
        MDL1176 mdl = (MDL1176) model;
        currentLanguage = mdl.currentLanguage;
        for (ModelItem m : mdl.languages) {
            // The loop does not stop at the first match, so if two items share a name, the code of
            // the later one is kept.
            if (currentLanguage.equals(m.getString("language"))) {
                currentLanguageCode = m.getString("code");
            }
        }
        mListItems = mdl.languages;
        super.update();
    }

    @Override
    protected void prepareItem(View v, int position, ModelItem item) {

        CheckBox checkbox = (CheckBox) v.findViewById(R.id.scr1176_checkbox);
        TextView languageLabel = (TextView) v.findViewById(R.id.scr1176_itm_1);
        String lang = item.getString("language");
        languageLabel.setText(lang);
        // Both states are set explicitly because row views are reused, and a view left checked by
        // an earlier row must be cleared.
        if (currentLanguageCode.equals(item.getString("code"))) {
            checkbox.setChecked(true);
        } else {
            checkbox.setChecked(false);
        }

        checkbox.setOnClickListener(mItemClickListener);
        v.findViewById(R.id.scr1176_line).setOnClickListener(mItemClickListener);

    }

    @Override
    protected void prepareScreen() {
        mFooter.findViewById(R.id.scr1176_btn_done).setOnClickListener(mClickListener);
    }

    private void changeLanguage(String newLanguage, String newLanguageCode) {
        currentLanguage = newLanguage;
        currentLanguageCode = newLanguageCode;
        refreshListView();
    }

    @Override
    protected void onLoad() {
        CMD1176.doLoad(this);
    }

    @Override
    protected String getUid() {
        return "1176";
    }
}
