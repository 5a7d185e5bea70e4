package org.pelrirel.android.screen;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.dialog.InfoDialog;
import org.pelrirel.android.model.BaseModel;
import org.pelrirel.android.utils.LogUtils;

/**
 * Base for all screens. It inflates `layout` and resolves its title, bars and headers from the
 * container. Subclasses hook in through drawScreenContent, prepareScreen, onLoad, update,
 * isEqualScreen and getUid.
 */
public class Screen extends DialogFragment {

    public BaseModel model;
    public boolean failed;
    /**
     * Per instance and reassignable by subclasses. It is also sent to the feedback dialog as
     * "tag".
     */
    protected String TAG = LogUtils.makeLogTag("Screen");
    protected int layout = R.layout.screen_layout_default;
    protected int screenContentFrameId = R.id.BodyLayout;
    protected int title = 0;
    protected ViewGroup mGlobalHeader;
    protected ViewGroup mScreenRootView;
    protected ScreenBehaviour mBehaviour;
    protected ViewGroup mFooter;
    protected ViewGroup mHeader;
    protected View.OnClickListener mClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dispatchClick(v.getId());
        }
    };
    protected boolean tabsInitialized = false;
    private ProgressDialog progressDialog;
    /**
     * Always true. It is passed to the feedback dialog as "debugmode".
     */
    private final boolean	   debugMode	 = true;
    private String locale;
    private Map<Integer, Map<String, String>> editedStringsMap;
    private static final String HIGHLIGHT_COLOR_ORANGE = "#EECFA1";

    public Screen() {
        super();
    }

    public Screen(Bundle params) {
        super();
        if (params != null) {
            setArguments(params);
        }
    }

    public void setBehaviour(ScreenBehaviour behaviour) {
        mBehaviour = behaviour;
    }

    /**
     * The dialog is built once and reused until closeProgressDialog clears it. It cannot be
     * cancelled by the user. Nothing is shown while the fragment is detached.
     */
    public void showProgressDialog() {
        if (isAdded()) {
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(getActivity());
                progressDialog.setCancelable(false);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(getRealString(R.string.progress_dialog_message));
            }
            progressDialog.show();
        }
    }

    public void closeProgressDialog() {
        if (progressDialog != null) {
            progressDialog.cancel();
            // Clearing the field makes this callable repeatedly and makes the next show build a
            // fresh dialog.
            progressDialog = null;
        }
    }

    /**
     * Requires an attached activity. getActivity() returns null otherwise.
     */
    public LayoutInflater getLayoutInflater() {
        return getActivity().getLayoutInflater();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(this.layout, container, false);
        // Reset so a recreated view inflates the tab bar again into its new global header.
        this.tabsInitialized = false;
        // The root is the container passed in, not the inflated view. Every later findViewById on
        // mScreenRootView searches the container, so the title, close button, header and footer
        // ids must be found there.
        mScreenRootView = container;
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // A title of 0 means none was set. The empty-string resource is used instead so
        // getRealString always gets a real id.
        if (this.title == 0) {
            this.title = R.string.ui_empty_string;
        }
        String strTitle = this.getRealString(this.title);

        if (this.hasNavigationBar()) {
            this.setScreenTitle(strTitle);

            mScreenRootView.findViewById(R.id.imageButtonClose).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Screen.this.doClose();
                }
            });
        }

        //Prevent clicks on elements in root view
        mScreenRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //Does nothing and consumes the click event

            }
        });

        // These must be looked up before content is drawn, because subclasses show or hide them
        // through showActionBar, hideLayoutHeader and the like. A missing id leaves the field
        // null, and those methods then throw.
        mGlobalHeader = (ViewGroup) mScreenRootView.findViewById(R.id.globalHeader);
        mHeader = (ViewGroup) mScreenRootView.findViewById(R.id.body_layout_header);
        mFooter = (ViewGroup) mScreenRootView.findViewById(R.id.action_bar);

        // If attached, apply behaviour before screen visualized!
        if (mBehaviour != null) {
            // The behaviour receives the swipeable frame, not the content frame, and runs before
            // any content exists.
            mBehaviour.doApplyBeforeDrawScreenContent(this, getSwipeableFrame());
        }

        // Content is drawn before prepareScreen and onLoad, so those can use the views
        // drawScreenContent creates.
        drawScreenContent(getLayoutInflater(), getScreenContentFrame(mScreenRootView), savedInstanceState);

        // Exceptions from prepareScreen or onLoad are logged and swallowed, so the screen still
        // appears. If prepareScreen throws, onLoad is skipped.
        try {
            prepareScreen();
            onLoad();
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logE(TAG, "screen prepare went wrong");
        }

        // Resource overrides are applied last so they also reach views added by drawScreenContent.
        // This call is also what fills editedStringsMap. On the first view, the title resolved
        // above comes from plain resources.
        Map<String, Object> updateResInfo = getUpdateResInfo();
        if (updateResInfo != null) {
            new ViewResUpdater(view, updateResInfo, locale).update();
        }

    }

    protected void doClose() {
        hideKeyboard();
        App.navigateToHostActivity(this);
    }

    protected void prepareScreen() {
        //sub screens can prepare the screen
    }

    protected ViewGroup getSwipeableFrame() {
        ViewGroup layoutContainer = (ViewGroup) mScreenRootView;
        layoutContainer = (ViewGroup) layoutContainer.findViewById(R.id.container_body_layout_container);
        return layoutContainer;
    }

    protected ViewGroup getScreenContentFrame(ViewGroup container) {
        return (ViewGroup) container.findViewById(screenContentFrameId);
    }

    public boolean hasNavigationBar() {
        // The navigation bar counts as present exactly when the title view exists in the
        // container.
        return mScreenRootView.findViewById(R.id.textViewTitle) != null;
    }

    public void setScreenTitle(String text) {
        TextView textView = (TextView) mScreenRootView.findViewById(R.id.textViewTitle);
        if (textView != null) {
            textView.setText(text);
        }
    }

    protected void showNavigationBar() {
        mScreenRootView.findViewById(R.id.NavigationBarLayout).setVisibility(View.VISIBLE);
    }

    protected void hideNavigationBar() {
        mScreenRootView.findViewById(R.id.NavigationBarLayout).setVisibility(View.GONE);
    }

    protected void hideCloseButton() {
        mScreenRootView.findViewById(R.id.imageButtonClose).setVisibility(View.GONE);
    }

    protected void showGlobalHeaderView() {
        mScreenRootView.findViewById(R.id.globalHeader).setVisibility(View.VISIBLE);
    }

    protected void hideGlobalHeaderView() {
        mScreenRootView.findViewById(R.id.globalHeader).setVisibility(View.GONE);
    }

    protected void showActionBar() {
        mFooter.setVisibility(View.VISIBLE);
    }

    protected void hideActionBar() {
        mFooter.setVisibility(View.GONE);
    }

    protected void showLayoutHeader() {
        mHeader.setVisibility(View.VISIBLE);
    }

    protected void hideLayoutHeader() {
        mHeader.setVisibility(View.GONE);
    }

    protected void addTab(int stringId, final int targetScreenId, boolean isActive) {
        doAddTab(stringId, targetScreenId, isActive, null);
    }

    protected void addTab(int stringId, final int targetScreenId, boolean isActive, Bundle args) {
        doAddTab(stringId, targetScreenId, isActive, args);
    }

    protected void addIconTab(int iconId, final int targetScreenId, boolean isActive) {
        doAddIconTab(iconId, targetScreenId, isActive, null);
    }

    protected void addIconTab(int iconId, final int targetScreenId, boolean isActive, Bundle args) {
        doAddIconTab(iconId, targetScreenId, isActive, args);
    }

    /**
     * The tab bar is inflated into the global header only on the first tab. Later tabs append to
     * the same LinearLayout. The active tab is disabled so it cannot navigate to its own screen.
     */
    protected void doAddTab(int stringId, final int targetScreenId, boolean isActive, final Bundle args) {
        if(!tabsInitialized) {
            getLayoutInflater().inflate(R.layout.sys_tab_bar, mGlobalHeader);
            showGlobalHeaderView();
            tabsInitialized = true;
        }

        final LinearLayout tabBar = (LinearLayout)mGlobalHeader.findViewById(R.id.sys_tab_bar);
        Button tab = new Button(getActivity());
        tab.setText(stringId);
        tab.setBackgroundResource(R.drawable.img_button_tab);

        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabBar.addView(tab, tabLayoutParams);
        if(isActive) {
            tab.setBackgroundResource(R.drawable.img_button_tab_clicked);
            tab.setEnabled(false);
        }

        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(targetScreenId, args);
            }
        });
    }

    /**
     * Same as doAddTab but with an icon. Both share tabsInitialized, so text and icon tabs can be
     * mixed in one bar.
     */
    protected void doAddIconTab(int iconId, final int targetScreenId, boolean isActive, final Bundle args) {
        if(!tabsInitialized) {
            getLayoutInflater().inflate(R.layout.sys_tab_bar, mGlobalHeader);
            showGlobalHeaderView();
            tabsInitialized = true;
        }

        final LinearLayout tabBar = (LinearLayout) mGlobalHeader.findViewById(R.id.sys_tab_bar);
        ImageButton tab = new ImageButton(getActivity());
        tab.setImageResource(iconId);
        tab.setBackgroundResource(R.drawable.img_button_tab);

        LinearLayout.LayoutParams tabLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tabBar.addView(tab, tabLayoutParams);
        if(isActive) {
            tab.setBackgroundResource(R.drawable.img_button_tab_clicked);
            tab.setEnabled(false);
        }

        tab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onTabClick(targetScreenId, args);
            }
        });
    }

    /**
     * A target of 0 only closes the progress dialog and does not navigate.
     */
    protected void onTabClick(int targetScreenId, Bundle args) {
        closeProgressDialog();
        if (targetScreenId != 0){
            App.navigate(targetScreenId, args);
        }
    }

    /**
     * Called when a command fails; shows a request timeout warning.
     * Protocol errors are handled by onCmdSuccess() instead.
     */
    public void onCmdFailure() {
        closeProgressDialog();
        // Nothing in this class resets failed to false.
        failed = true;
        InfoDialog infoDialog = InfoDialog.newInstance(R.drawable.img_stop, getRealString(R.string.ui_warning),
                getRealString(R.string.request_timeout));
        infoDialog.show(getFragmentManager(), InfoDialog.TAG);
    }

    /**
     * Called when a command finishes.
     */
    public void onCmdFinish() {
    }

    /**
     * Called when a command starts; shows the progress dialog.
     */
    public void onCmdStart() {
        showProgressDialog();
    }

    /**
     * Handles a successful response.<br>
     * <p/>
     * Checks that the response is for this screen, updates the model
     * and the screen, and shows errors or success messages.
     *
     * @param uid
     * @param action
     * @param context    - the content received
     */
    public void onCmdSuccess(String uid, String action, String context) {
        // Steps run in order: screen check, model update, error routing, then success message and
        // update, then closing the progress dialog. The early returns below skip the final close.
        LogUtils.logD(TAG, uid + " - " + action + ": " + context);

        // Prevents redrawing the UI if the screen in server is not the screen we're on
        if(!checkEqualScreen(context)) {
            closeProgressDialog();
            return;
        }

        //update model
        try {
            // An IOException here shows the model-update error. A null model only logs, and then
            // fails again in the render step below.
            model.update(context);
            if (model.hasError()) {

                // The wrong-credentials message is matched by its exact English text. On any
                // screen whose uid is not "1004" it ends the session and returns at once. On
                // "1004" it falls through to the normal error handling.
                boolean isLoginScreen = "1004".equals(this.getUid());
                if("Wrong username or password.".equals(model.getErrorMessage()) && !isLoginScreen) {
                    //something went wrong and user is not on login screen - end session
                    App.loggedOut();
                    return;
                }

                // Codes listed in handleError navigate away, so no feedback dialog is shown for
                // them.
                if (handleError(model)) {
                    return;
                }

                showNegativeFeedback(model.getErrorMessage());
                onModelError();

            }

        } catch (IOException e) {
            showNegativeFeedback(R.string.err_model_update);
            e.printStackTrace();
            LogUtils.logE(TAG, "model update went wrong");

        } catch (NullPointerException e) {
            e.printStackTrace();
            LogUtils.logE(TAG, "warning: no model for screen defined to update after command!");
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.logE(TAG, "model update went wrong");
        }

        //prepare for rendering
        try {

            // This runs even when the model update threw. A null model lands in the catch below
            // and shows the screen-update error.
            if (!model.hasError()) {
                showSuccessMessage();
                update();
            }

        } catch(Exception e) {
            e.printStackTrace();
            showNegativeFeedback(R.string.err_screen_update);
            LogUtils.logE(TAG, "screen update went wrong");
        }

        //stop showing connection dialog
        closeProgressDialog();

    }

    // Checks if the model update is for the same screen.
    private boolean checkEqualScreen(String response) {
        ObjectMapper objectMapper = new ObjectMapper();
        JsonNode node = null;
        try {
            node = objectMapper.readTree(response);
        }
        catch (JsonProcessingException e) {
            LogUtils.logE(TAG, "Unable to parse response content", e);
        }
        catch (IOException e) {
            LogUtils.logE(TAG, "Unable to read response content", e);
        }
        // The response must be a JSON object with an "id" field. Its text is passed to
        // isEqualScreen. Without one, the response is not taken as meant for this screen.
        if (node == null || node.get("id") == null) {
            return false;
        }
        String serverScreenId = node.get("id").asText();
        boolean isEqual = isEqualScreen(serverScreenId);
        return isEqual;
    }

    /**
     * Checks whether the screen id in the response
     * is the same as the screen on the device.
     * @param serverScreenId the screen id in the response.
     * @return true if the id corresponds to this screen.
     */
    protected boolean isEqualScreen(String serverScreenId) {
        // By default every response id is accepted. Subclasses override this to drop responses
        // meant for another screen.
        return true;
    }

    /**
     * Toast the model success message.
     */
    private void showSuccessMessage() {
        if(model.hasSuccessMessage()) {
            String message = model.getSuccessMessage();
            showPositiveFeedback(message);
        }
    }

    protected void onLoad(){

    }

    /**
     * Draws the screen content into the given container.
     * Called from onViewCreated.
     */
    protected void drawScreenContent(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    public void update() {

    }

    /**
     * Called when a dialog is closed. Subclasses override it
     * to handle the dialog result.
     *
     * @param result - result from the dialog
     */
    public void onDialogClosed(Bundle result){
        LogUtils.logW(TAG, "Base onDialogClosed was called, you probably need to override it");
    }

    /**
     * Callback for the case when the model contains an error.
     * Called after the error message is shown.
     */
    protected void onModelError() {

    }

	/**
	 * Code 4767 shows the server's own message. The other listed codes use local strings. Any
	 * other code returns false, and the caller then shows the server message through
	 * showNegativeFeedback.
	 */
	private boolean handleError(BaseModel model) {
		boolean handled = true;
		int errorCode = model.getErrorCode();

		switch (errorCode) {
		case 4767:
			// errorMessage is declared in the first case and reused by the next group. A switch
			// shares one scope, and each path assigns it before use.
			String errorMessage = model.getErrorMessage();
			handleCriticalError(errorCode, errorMessage);
			break;
		case 4748:
		case 4750:
		case 9999:
		case 9998:
			int errorMsgId = getCriticalErrorMessage(errorCode);
			errorMessage = this.getRealString(errorMsgId);
			handleCriticalError(errorCode, errorMessage);
			break;
		default:
			handled = false;
		}

		return handled;
	}

	private void handleCriticalError(int errorCode, String errorMessage) {
		this.closeProgressDialog();
		// Only 9998 and 9999 have their own titles. Every other code gets the generic error title.
		int title = getCriticalErrorTitle(errorCode);

		Bundle params = new Bundle();
		params.putInt("title", title);
		params.putString("message_content", errorMessage);
		App.navigate(1600, (Bundle) params);
	}

	private int getCriticalErrorTitle(int errorCode) {
		int titleId = R.string.io_monitor_str_Error;
		switch (errorCode) {
		case 9998:
			titleId = R.string.io_monitor_str_BidErrorTitle;
			break;
		case 9999:
			titleId = R.string.session_expired_title;
			break;
		default:
			break;
		}
		return titleId;
	}

	private int getCriticalErrorMessage(int errorCode) {
		// The empty-string default is never reached from handleError, which calls this only with
		// the four codes mapped below.
		int messageId = R.string.ui_empty_string;
		switch (errorCode) {
		case 4748:
			messageId = R.string.io_common_words_str_blocked;
			break;
		case 4750:
			messageId = R.string.io_common_words_str_world_ended;
			break;
		case 9999:
			messageId = R.string.session_expired;
			break;
		case 9998:
			messageId = R.string.io_monitor_str_BidError;
			break;
		default:
			break;
		}
		return messageId;
	}
    
    /**
     * Fade in animation for the provided view
     *
     * @param v
     */
    protected void fadeIn(View v) {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(getActivity(), R.anim.screen_fade_in);
        v.startAnimation(fadeInAnimation);
    }

    /**
     * Displays a confirmation dialog for an action.
     * <p/>
     * Override onDialogClosed() to catch the result.
     *
     * @param actionTag Allows the dialog results to be handled depending on this parameter
     * @param messageResourceId
     */
    protected void showConfirmation(String actionTag, int messageResourceId) {
        Bundle arguments = new Bundle();
        arguments.putString("dialog_name", actionTag); //handler for the result of this dialog
        arguments.putString("message", getRealString(messageResourceId));
        App.navigate(1510, arguments);
    }

    /**
     * Shows the message as a long toast.
     *
     * @param messageResourceId
     */
    protected void showPositiveFeedback(int messageResourceId) {
        Toast.makeText(getActivity(), messageResourceId, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the message as a long toast.
     *
     * @param messageResource
     */
    protected void showPositiveFeedback(String messageResource) {
        Toast.makeText(getActivity(), messageResource, Toast.LENGTH_LONG).show();
    }

    /**
     * Shows the message in an info dialog if the screen is added.
     *
     * @param message
     */
    protected void showNegativeFeedback(String message) {
        // Skipped when the fragment is detached, so a late response shows nothing.
        if (isAdded()) {
            Bundle arguments = new Bundle();
            arguments.putString("message", message);
            App.navigate(1509, arguments);
        }
    }

    /**
     * Unlike the other negative-feedback methods, this one opens the dialog as a nested dialog.
     */
    protected void showNegativeFeedbackAsNestedDialog(int messageResourceId) {
        Bundle arguments = new Bundle();
        arguments.putString("message", getRealString(messageResourceId));
        App.navigateToNestedDialog(1509, arguments);
    }

    /**
     * Shows the message in an info dialog if the screen is added.
     *
     * @param messageResourceId
     */
    protected void showNegativeFeedback(int messageResourceId) {
        if (isAdded()) {
            Bundle arguments = new Bundle();
            arguments.putString("message", getRealString(messageResourceId));
            App.navigate(1509, arguments);
        }
    }

	protected void dispatchClick(int tag) {

	}

	/**
	 * Opens the feedback dialog for this screen.
	 */
	protected final void showFeedbackDialog() {
		Bundle arguments = new Bundle();
		arguments.putBoolean("debugmode", debugMode);
		arguments.putString("tag", TAG);
		arguments.putString("classname", getClass().toString());
		App.navigate(5000, arguments);
	}

    /**
     *MUST be overridden to catch the dialog result
     */
    public void onResult(Bundle result) {

    }

    public void onImageSelected(File imageFile) {
        LogUtils.logW(TAG, "Base onImageSelected was called, you probably need to override it");
    }

    private Map<String, Object> getUpdateResInfo() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // Preferences are keyed by getUid(). Screens that keep the default "SCREEN" share one
        // entry.
        String rawResInfo = sharedPref.getString(this.getUid(), null);
        // Texts are chosen by the language the app applies (App.applyLanguageToActivity).
        locale = sharedPref.getString("language", null);
        Map<String, Object> resInfo = ResUpdateParser.parseResInfo(rawResInfo);
        if (resInfo != null) {
            initStringsInfo(resInfo.get("strings"));
        }
        return resInfo;
    }

    @SuppressWarnings("unchecked")
    private void initStringsInfo(Object stringsInfoObject) {
        // Every key of the strings map must be a decimal integer. Otherwise Integer.parseInt
        // throws NumberFormatException.
        Map<String, Object> stringsInfo = (Map<String, Object>) stringsInfoObject;
        editedStringsMap = new HashMap<Integer, Map<String, String>>();

        for (Map.Entry<String, Object> singleStringInfo : stringsInfo.entrySet()) {
            int id = Integer.parseInt(singleStringInfo.getKey());

            Map<String, String> map = (Map<String, String>) ((Map<String, Object>) singleStringInfo
                    .getValue()).get("lang");

            editedStringsMap.put(id, map);
        }
    }

    /**
     * Lookup order is the edited string for this id and locale, then the app resource. Returns
     * null when there is no override and the fragment is not attached.
     */
    public String getRealString(int id) {
        String string = null;
        if (editedStringsMap != null) {
            Map<String, String> map = editedStringsMap.get(id);
            if (map != null) {
                string = map.get(locale);
                if (string != null) {
                    return string;
                }
            }
        }

        if (isAdded()) {
            string = getString(id);
        }
        return string;
    }

    /**
     * Method to be called when the user presses hardware back key.
     * If the method return value is true it is assumed, that the
     * method has taken care of the event instead of the Activity.
     *
     * @return true if the event is handled
     */
    public boolean onBackPressed() {
        // Always returns true, so the activity never applies its own back handling.
        App.refreshScreenHostAcitivtyOnBackButton();
        return true;
    }

    /**
     * Subclasses override this method to return their unique screen id.
     *
     * @return The id of the screen
     */
    protected String getUid() {
        return "SCREEN";
    }

    protected static void highlightView(View v) {
        v.setBackgroundColor(Color.parseColor(HIGHLIGHT_COLOR_ORANGE));
    }
	
	protected void showSoftKeyboard(View v){
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
			      Context.INPUT_METHOD_SERVICE);
			imm.showSoftInput(v, 0);
	}

    protected void hideKeyboard() {
        Activity activity = getActivity();
        if (activity != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // The root is null before onCreateView, and then hiding the keyboard is skipped.
            if (mScreenRootView != null) {
                IBinder windowToken = mScreenRootView.getWindowToken();
                imm.hideSoftInputFromWindow(windowToken, 0);
            }
        }
    }

    /**
     * Closing here keeps the dialog from staying up after the screen leaves the foreground. The
     * next command start builds a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeProgressDialog();
    }

}
