/*
 * Base for search screens: it puts a search bar into the global header and runs the subclass's
 * performSearch once the query has stayed unchanged for one second. Each text change re-posts a
 * delayed message on mHandler, and only the last one fires. prepareScreen reads the callback
 * arguments before building the bar. The cancel button sets isCancelled and pops the back stack,
 * so a search still pending afterwards is dropped. clearSearchList swaps in a shared empty list
 * instead of changing the current one.
 */
package org.pelrirel.android.screen;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import java.util.ArrayList;

import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;

/**
 * helpers for search screens
 * 
 */
public abstract class SearchScreen extends MultiLayoutListScreenEx<ModelItem> {
    protected EditText searchQueryField;
    protected ProgressBar progressBar;

    // list
    protected ListView searchResultsList;
    /**
     * Static, so one instance is shared by every search screen; clearSearchList points mListItems
     * at it, so anything added to it would appear in every cleared list.
     */
    private static final ArrayList<ModelItem> emptySearchListResults = new ArrayList<ModelItem>(0);

    // "super" parameters
    public final static String P_CALLBACK = "p_callback";
    /**
     * Argument keys whose string values name the keys that the picked item's name and id are
     * returned under; processParameters copies them into callbackNameKey and callbackIdKey.
     */
    public final static String P_CALLBACK_KEY_NAME = "p_callback_name";
    public final static String P_CALLBACK_KEY_ID = "p_callback_id";

    // other parameters
    private final int SEARCH_AS_YOU_TYPE_DELAY_MS = 1000;
    /**
     * The handler acts only on messages with this what value and ignores all others.
     */
    private final int SEARCH_QUERY_CHANGED = 123;

    // callback
    protected Integer callbackID = 0;
    /**
     * Null here unless a subclass constructor or the screen arguments set it.
     */
    protected String callbackNameKey;
    protected String callbackIdKey;

    /**
     * Only ever set to true here, so after cancelling, the handler ignores every delayed search.
     */
    private boolean isCancelled = false;

    // remove all list items from the search list
    public void clearSearchList() {
        // The list is replaced, not cleared, so the previous results object is left untouched.
        mListItems = emptySearchListResults;
        super.update();
    }

    /**
     * Called on the handler's thread, and only with a non-empty query.
     */
    public abstract void performSearch(String query);

    /**
     * The spinner starts as GONE, so it takes no space in the content frame until its visibility
     * is changed.
     */
    protected void addProgressSpinner() {
        ViewGroup screenContent = getScreenContentFrame(mScreenRootView);

        progressBar = new ProgressBar(getActivity());
        progressBar.setIndeterminate(true);
        screenContent.addView(progressBar, new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        progressBar.setVisibility(View.GONE);
    }

    public SearchScreen() {
        title = R.string.ui_search;
    }

    @Override
    protected void prepareScreen() {
        processParameters();
        hideNavigationBar();
        // Because a root is passed, inflate attaches the bar to mGlobalHeader and returns that
        // header, so the findViewById calls below search inside it.
        final View searchBar = getLayoutInflater().inflate(R.layout.layout_search_bar, mGlobalHeader);
        showGlobalHeaderView();
        ImageView clearButton = (ImageView) searchBar.findViewById(R.id.buttonClearSearchQuery);
        searchQueryField = (EditText) searchBar.findViewById(R.id.textFieldSearchQuery);

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                searchQueryField.setText("");
                clearSearchList();
            }
        });

        searchQueryField.requestFocus();
        searchQueryField.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Dropping the pending message restarts the delay: keystrokes at 0.0s, 0.5s and
                // 0.8s give a single search at 1.8s.
                if (mHandler.hasMessages(SEARCH_QUERY_CHANGED)) {
                    mHandler.removeMessages(SEARCH_QUERY_CHANGED);
                }
                Message msg = mHandler.obtainMessage(SEARCH_QUERY_CHANGED);
                mHandler.sendMessageDelayed(msg, SEARCH_AS_YOU_TYPE_DELAY_MS);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        searchQueryField.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                boolean handled = false;

                // The search key only hides the keyboard when there is text; the search itself
                // still comes from the delayed message. Returning true consumes this action, and
                // other actions are left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String query = v.getText().toString();
                    if (query.length() != 0) {
                        hideSoftKeyboard();
                    }

                    handled = true;
                }
                return handled;
            }
        });
        Button btnCancel = (Button) searchBar.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Set before popping so that a delayed message arriving afterwards does not start
                // a search.
                isCancelled = true;
                hideSoftKeyboard();
                getActivity().getSupportFragmentManager().popBackStackImmediate();
            }

        });
        showSoftKeyboard(searchQueryField);
    }

    /**
     * Keys that are missing keep their current values: callbackID stays 0 and the name and id keys
     * keep whatever the constructor set.
     */
    private void processParameters() {
        Bundle args = getArguments();
        if (args != null) {
            if (args.containsKey(P_CALLBACK)) {
                callbackID = args.getInt(P_CALLBACK);
            }

            // target parameter names
            if (args.containsKey(P_CALLBACK_KEY_NAME)) {
                callbackNameKey = args.getString(P_CALLBACK_KEY_NAME);
            }

            if (args.containsKey(P_CALLBACK_KEY_ID)) {
                callbackIdKey = args.getString(P_CALLBACK_KEY_ID);
            }
        }
    }

    /**
     * Needs searchQueryField, so it only works after prepareScreen has run.
     */
    protected void hideSoftKeyboard() {
        ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                searchQueryField.getWindowToken(), 0);
    }

    @Override
    protected void doClose() {
        hideSoftKeyboard();
        super.doClose();
    }

    // runs the search once the query has not changed for the delay
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isCancelled) {
                return;
            }
            switch (msg.what) {
                case SEARCH_QUERY_CHANGED:
                    String query = searchQueryField.getText().toString();
                    // An empty query never searches; clearing the text leaves the list as it is,
                    // and the clear button empties it separately.
                    if (query.length() != 0) {
                        performSearch(query);
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        hideSoftKeyboard();
    }
}
