/*
 * Holds the process-wide state of the app in static fields: one shared HTTP client with persistent
 * cookies, the stored login credentials, and the current settlement with the ordered lists that
 * swiping cycles through. httpGet and httpPost add the request's uid to the parameters and send
 * everything to URL_CONNECTOR, but first show a no-connection dialog and drop the request when
 * offline. Navigation by screen id either launches one of the mapped activities or builds a Screen
 * through ScreenFactory and shows it as a dialog or a fragment inside screenHostActivity. onCreate
 * must run before any request, because it configures the client and cookie store, and every
 * navigation method dereferences screenHostActivity, so that field must be assigned before any of
 * them is called.
 */
package org.pelrirel.android;

import android.app.Application;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.pelrirel.android.screen.DialogScreen;
import org.pelrirel.android.screen.ModuleUnderConstrDialog;
import org.pelrirel.android.screen.NoConnectionDialog;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.screen.ScreenFactory;
import org.pelrirel.android.test.annotation.UnderConstruction;
import org.pelrirel.android.utils.ConnectionUtils;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.SharedPreferencesUtils;

public class App extends Application {
	public static final String APP_PREFERENCES = "PelriRelPreferences";
	public static final String USERNAME_KEY = "username";
	public static final String PASSWORD_KEY = "password";

	private static final String TAG = LogUtils.makeLogTag("App");

	public static final String START_PARAMETERS = "startParameters";

	public static final String IMAGE_CACHE_DIR = "images";

	/** Intent request to select photo */
	public static final int INTENT_SELECT_PHOTO = 100;

	/**
	 * CAPITAL and PROVINCE share the ownedProvinces list, and CASTLE and RALLY_POINT share
	 * allianceHoldings; the switches below rely on this pairing.
	 */
	public enum SettlementType {
		PROVINCE,
		CAPITAL,
		COLONY,
		CASTLE,
		RALLY_POINT
	}

	private static App sInstance;

	/**
	 * A single client serves every request, so the timeout and cookie store set in initInstance
	 * apply to all calls.
	 */
	public static AsyncHttpClient httpClient = new AsyncHttpClient();
	public static PersistentCookieStore cookieStore;
	public static ScreenHostActivity screenHostActivity;
	/**
	 * These defaults hold until real data is loaded; clearUserInfo replaces them with empty
	 * strings, not with these values.
	 */
	public static String capitalProvinceId = "4";
	public static String currentSettlementId = "4";
	public static SettlementType currentSettlementType = SettlementType.CAPITAL;
	public static String raceId;
	public static String SESSION_ID;
	public static String BID;
	public static String USERNAME;
	public static String PASSWORD;
	public static String REALM_ID;
	public static String BASE_URL;
	public static String URL_CONNECTOR;
	public static String VERSION;
	public static String userId;
	public static String townX;
	public static String townY;
	public static String playerPoints = "0";
	public static String allianceName = "";
	/**
	 * List order defines what next and previous mean when swiping, and getSettlementsByType hands
	 * out these same list objects.
	 */
	public static List<String> ownedProvinces = new ArrayList<String>();
	public static List<String> ownedColonies = new ArrayList<String>();
	public static List<String> allianceHoldings = new ArrayList<String>();
	public static boolean goldIsPositive = true;
	/**
	 * Set by swipeNext and swipePrevious, read through isSwiped, and reset only by clearSwipeFlag
	 * or setSwiped.
	 */
	private static boolean flgSwiped = false;
	
	public static Screen view;

	public static void setSwiped(boolean isSwiped) {
		flgSwiped = isSwiped;
	}

	public static App getInstance() {
		return sInstance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		// sInstance must be assigned before initInstance runs, because initInstance passes it to
		// PersistentCookieStore and checkInternetConnection passes it to ConnectionUtils.
		sInstance = this;
		sInstance.initInstance();
	}

	protected void initInstance() {
		// The timeout is in milliseconds, so 5 * 1000 gives five seconds.
		httpClient.setTimeout(5 * 1000);
		httpClient.getHttpClient().getParams()
				.setParameter("http.protocol.allow-circular-redirects", true);
		cookieStore = new PersistentCookieStore(sInstance);
		httpClient.setCookieStore(cookieStore);
		// Stored credentials fall back to empty strings when absent, so USERNAME and PASSWORD are
		// never null after startup.
		BID = SharedPreferencesUtils.getBid();
		USERNAME = SharedPreferencesUtils.getString(USERNAME_KEY, "");
		PASSWORD = SharedPreferencesUtils.getString(PASSWORD_KEY, "");
	}

	/**
	 * When offline this returns without calling responseHandler at all, so callers get neither a
	 * success nor a failure callback.
	 */
	public static void httpGet(String uid, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		if (!checkInternetConnection(null))
			return;
		if (params == null) {
			params = new RequestParams();
		}
		// The caller's params object is modified in place, and any uid it already held is
		// overwritten.
		params.put("uid", uid);
		LogUtils.logD(TAG, "GET: " + URL_CONNECTOR + "?" + params.toString());
		httpClient.get(URL_CONNECTOR, params, responseHandler);
	}

	/**
	 * uid.equals throws a NullPointerException for a null uid, but only after the connection check
	 * passes.
	 */
	public static void httpPost(String uid, RequestParams params,
			AsyncHttpResponseHandler responseHandler) {
		if (checkInternetConnection(null)) {
			if (params == null) {
				params = new RequestParams();
			}
			params.put("uid", uid);
			// the global map request is sent as GET
			if (uid.equals("1019")) {
				LogUtils.logD(TAG, "GET: " + URL_CONNECTOR + params.toString());
				httpClient.get(URL_CONNECTOR, params, responseHandler);
			} else {
				LogUtils.logD(TAG, "POST: " + URL_CONNECTOR + "?" + params.toString());
				httpClient.post(URL_CONNECTOR, params, responseHandler);
			}
		}
	}

	/**
	 * Both callers pass a null listener; the dialog is attached to screenHostActivity.
	 */
	private static boolean checkInternetConnection(NoConnectionDialog.OnNoConnectionDialogListener listener) {
		// check if user has active network connection
		boolean isConnected = ConnectionUtils.isConnected(sInstance);
		if (!isConnected)
			showNoConnectionDialog(screenHostActivity, listener);
		return isConnected;
	}

	public static void showNoConnectionDialog(FragmentActivity activity,
			NoConnectionDialog.OnNoConnectionDialogListener listener) {
		NoConnectionDialog dialog = NoConnectionDialog.getInstance(listener);
		FragmentManager fm = activity.getSupportFragmentManager();
		dialog.show(fm, NoConnectionDialog.TAG);
	}

	public static void navigate(Integer screenId) {
		navigate(screenId, null);
	}

	/**
	 * An id of 0 does nothing. An id that getActivityForScreenId maps starts that activity; any
	 * other id becomes a Screen shown inside the host, and open dialogs are dismissed first. For
	 * example, 1019 starts GlobalMapActivity.
	 */
	public static void navigate(Integer screenId, Bundle params) {
		if (screenId != 0) {
			if (getActivityForScreenId(screenId) != null) {
				navigate(getActivityForScreenId(screenId), params);
			} else {
				navigate(ScreenFactory.createScreen(screenId, params), params,
						false);
			}
		}
	}

	/**
	 * Passes true so the dialogs already on the stack stay open beneath the new screen.
	 */
	public static void navigateToNestedDialog(Integer screenId, Bundle params) {
		navigate(ScreenFactory.createScreen(screenId, params), params, true);
	}

	/**
	 * CLEAR_TOP together with NEW_TASK replaces the activity stack, and finishing the host keeps
	 * it from being left underneath. The target reads its params from the START_PARAMETERS extra.
	 */
	private static void navigate(Class<?> screen, Bundle params) {
		Intent launchScreen = new Intent(screenHostActivity, screen);
		launchScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		launchScreen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		launchScreen.putExtra(START_PARAMETERS, params);
		screenHostActivity.startActivity(launchScreen);
		screenHostActivity.finish();
	}

	public static void refreshScreenHostAcitivtyOnBackButton() {
		if (screenHostActivity.isVisible(true)) {
			screenHostActivity.notifyScreenClosed();
		}
	}

	public static void forceRefreshHostActivity() {
		screenHostActivity.forceRefresh();
	}

	/**
	 * A null result tells navigate to build a Screen through ScreenFactory instead of starting an
	 * activity.
	 */
	private static Class<?> getActivityForScreenId(Integer screenId) {
		Class<?> c;
		switch (screenId) {
		case 1045:
			c = VillageActivity.class;
			break;
		case 1319:
			c = VillageActivity.class;
			break;
		case 1378:
			c = VillageActivity.class;
			break;
		case 1404:
			c = VillageActivity.class;
			break;
		case 1011:
			c = ImperialMapActivity.class;
			break;
		case 1019:
			c = GlobalMapActivity.class;
			break;
			
			
		case 1016:
			c = ImperialMapActivity.class;
			break;

		default:
			c = null;
			break;
		}
		return c;
	}

	private static void navigate(Screen screen, Bundle params,
			boolean navigatesFromDialog) {
		if (params != null) {
			screen.setArguments(params);
		}
		// Unless the caller is a dialog, every visible dialog is popped and dismissed before the
		// new screen appears. Exceptions are only logged, so navigation still goes ahead.
		if (!navigatesFromDialog) {
			try{
				while (!screenHostActivity.mVisibleDialogs.empty()) {
					DialogScreen comingFrom = screenHostActivity.mVisibleDialogs
							.pop();
					if (comingFrom != null && comingFrom.getDialog() != null)
						comingFrom.getDialog().dismiss();
				}
			}catch (Exception e){
				e.printStackTrace();
				LogUtils.logE(TAG, "CRASH: navigate with nested dialogs");
			}
		}
	
		Class<? extends Screen> scrClass = screen.getClass();
		// A screen class annotated UnderConstruction is never shown; a placeholder dialog appears
		// instead.
		if (scrClass.isAnnotationPresent(UnderConstruction.class)) {
			ModuleUnderConstrDialog moduleUCDialog = new ModuleUnderConstrDialog();
			moduleUCDialog.show(screenHostActivity.getSupportFragmentManager(),
					"ucDialog");
		} else { // if the screen is not "under construction"
			// The tag counts the dialogs already open, so a third dialog is tagged "DIALOG2". The
			// push comes after show so the size still has its earlier value when the tag is built.
			if (screen instanceof DialogScreen) {
				((DialogScreen) screen).show(screenHostActivity
						.getSupportFragmentManager(), "DIALOG"
						+ screenHostActivity.mVisibleDialogs.size());
				screenHostActivity.mVisibleDialogs.push((DialogScreen) screen);
			} else {
				FragmentManager fm = screenHostActivity
						.getSupportFragmentManager();
				FragmentTransaction t = fm.beginTransaction().replace(
						R.id.screenContent, screen);
				// The first screen opened on the host is named "ROOT" in the back stack;
				// navigateToHostActivity pops up to and including that name to return to the bare
				// host.
				if (screenHostActivity.mScreenOpened) {
					// if it is a generic screen
					LogUtils.logD(TAG, "adding generic entry to backstack");
					t.addToBackStack(screen.getClass().getSimpleName());
				} else { // it is the first screen on screenHost
					LogUtils.logD(TAG, "adding root entry to backstack");
					t.addToBackStack("ROOT");
				}
				t.commit();
				screenHostActivity.findViewById(R.id.screenContent)
						.setVisibility(View.VISIBLE);
				screenHostActivity.mCurrentScreen = screen;
				// A fragment screen replaces the whole content area, so no dialog stays tracked
				// after it opens.
				screenHostActivity.mVisibleDialogs.clear();
				screenHostActivity.mScreenOpened = true;
			}
		}
	}

	/**
	 * The inclusive pop to "ROOT" removes every screen opened since the host was last bare, then
	 * the host is told that its screen closed.
	 */
	public static void navigateToHostActivity(Screen currentScreen) {
		screenHostActivity.mCurrentScreen = null;
		screenHostActivity.getSupportFragmentManager().popBackStackImmediate(
				"ROOT", FragmentManager.POP_BACK_STACK_INCLUSIVE);
		screenHostActivity.notifyScreenClosed();
	}

	/**
	 * The dialog being closed is assumed to be on top of mVisibleDialogs. With more than one
	 * dialog, it is popped and the data goes to the dialog beneath. Otherwise the data goes to the
	 * current screen, and a pop from an empty stack is caught and printed.
	 */
	public static void navigateBackFromDialog(DialogScreen dialog,
			Bundle returnedData) {
		dialog.getDialog().dismiss();
		if (screenHostActivity.mVisibleDialogs.size() > 1) {
			screenHostActivity.mVisibleDialogs.pop();
			screenHostActivity.mVisibleDialogs.peek().onDialogClosed(
					returnedData);
		} else {
			try {
				screenHostActivity.mVisibleDialogs.pop();
			} catch (Exception e) {
				e.printStackTrace();
			}

			if (screenHostActivity.mCurrentScreen != null)
				screenHostActivity.mCurrentScreen.onDialogClosed(returnedData);
		}
	}

	/**
	 * The result goes to whichever screen mCurrentScreen points to after the immediate pop, or
	 * nowhere if it is null.
	 */
	public static void navigateBackWithResult(Bundle resultData) {
		navigateToPrevious();
		if (screenHostActivity.mCurrentScreen != null)
			screenHostActivity.mCurrentScreen.onResult(resultData);
	}

	/**
	 * Syncs the current screen with the top of the fragment back stack.
	 */
	public static void onBackStackChanged() {
		LogUtils.logD(TAG, "onBackStackChanged");
		LogUtils.logD(TAG, "backstack after backstack change");
		FragmentManager fm = screenHostActivity.getSupportFragmentManager();
		// Logs every back stack entry from bottom to top.
		for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
			LogUtils.logD(TAG, fm.getBackStackEntryAt(i).toString());
		}
		Fragment currentFragment = screenHostActivity
				.getSupportFragmentManager().findFragmentById(
						R.id.screenContent);
		// With no Screen left in the container, the host goes back to its unopened state:
		// mScreenOpened becomes false, so the next fragment navigation adds a fresh "ROOT" entry,
		// and the content area is hidden.
		if (currentFragment != null && currentFragment instanceof Screen) {
			LogUtils.logD(TAG, "currentFragment " + currentFragment);
			screenHostActivity.mCurrentScreen = (Screen) currentFragment;
		} else {
			LogUtils.logD(TAG, "currentFragment == null");
			screenHostActivity.mCurrentScreen = null;
			screenHostActivity.mScreenOpened = false;
			screenHostActivity.findViewById(R.id.screenContent).setVisibility(
					View.GONE);
		}
	}

	public static void navigateBack() {
		FragmentManager fragmentManager = screenHostActivity
				.getSupportFragmentManager();
		LogUtils.logD(TAG, "popping back stack");
		fragmentManager.popBackStackImmediate();
	}

	public static void navigateToPrevious() {
		FragmentManager fragmentManager = screenHostActivity
				.getSupportFragmentManager();
		LogUtils.logD(TAG, "popping back stack");
		fragmentManager.popBackStackImmediate();
	}

	/**
	 * The chosen image comes back to screenHostActivity's activity result handling under the
	 * request code INTENT_SELECT_PHOTO.
	 */
	public static void startImageSelectionIntent() {
		Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
		photoPickerIntent.setType("image/*");
		screenHostActivity.startActivityForResult(photoPickerIntent,
				INTENT_SELECT_PHOTO);
	}

	public static String getCurrentSettlementName() {
		return currentSettlementId;
	}

	public static String getCurrentSettlementId() {
		return currentSettlementId;
	}

	public static String getPreviousSettlementName() {
		// TODO all this methods should return the name not the id
		return getPreviousSettlementId();
	}
	
	/**
	 * Moves backwards through the list of the current type and wraps around. With ownedProvinces
	 * ["4","7","9"], current "7" gives "4", current "4" (idx 0) gives "9", and an id missing from
	 * the list (idx -1) also gives "9". An empty list leaves the current id unchanged.
	 */
	public static String getPreviousSettlementId() {
		String previousSettlementId;
		switch(currentSettlementType) {
		case CAPITAL:
		case PROVINCE:
			int len = ownedProvinces.size();
			int idx = ownedProvinces.indexOf(currentSettlementId);
			previousSettlementId = (len == 0) ? currentSettlementId :
				(idx <= 0) ? ownedProvinces.get(len - 1) :
				ownedProvinces.get(idx - 1);
			break;
		case COLONY:
			len = ownedColonies.size();
			idx = ownedColonies.indexOf(currentSettlementId);
			previousSettlementId = (len == 0) ? currentSettlementId :
				(idx <= 0) ? ownedColonies.get(len - 1) :
				ownedColonies.get(idx - 1);
			break;
		case RALLY_POINT:
		case CASTLE:
			len = allianceHoldings.size();
			idx = allianceHoldings.indexOf(currentSettlementId);
			previousSettlementId = (len == 0) ? currentSettlementId :
				(idx <= 0) ? allianceHoldings.get(len - 1) :
				allianceHoldings.get(idx - 1);
			break;
		default:
			// fall back to capital
			previousSettlementId = "4";
		}
		return previousSettlementId; 
	}

	public static String getNextSettlementName() {
		return getNextSettlementId();
	}
	
	/**
	 * Moves forwards and wraps around. With ["4","7","9"], current "9" gives "4". An id missing
	 * from the list has idx -1, which never equals len - 1 for a non-empty list, so it falls
	 * through to get(0), giving "4". An empty list returns the current id.
	 */
	public static String getNextSettlementId() {
		String nextSettlementId;
		switch(currentSettlementType) {
		case CAPITAL:
		case PROVINCE:
			int len = ownedProvinces.size();
			int idx = ownedProvinces.indexOf(currentSettlementId);
			nextSettlementId = (len == 0) ? currentSettlementId :
				(idx == len - 1) ? ownedProvinces.get(0) :
				ownedProvinces.get(idx + 1);
			break;
		case COLONY:
			len = ownedColonies.size();
			idx = ownedColonies.indexOf(currentSettlementId);
			nextSettlementId = (len == 0) ? currentSettlementId :
				(idx == len - 1) ? ownedColonies.get(0) :
				ownedColonies.get(idx + 1);
			break;
		case CASTLE:
		case RALLY_POINT:
			len = allianceHoldings.size();
			idx = allianceHoldings.indexOf(currentSettlementId);
			nextSettlementId = (len == 0) ? currentSettlementId :
				(idx == len - 1) ? allianceHoldings.get(0) :
				allianceHoldings.get(idx + 1);
			break;
		default:
			// fall back to capital
			nextSettlementId = "4";
		}
		return nextSettlementId; 
	}
	
	public static void applyLanguageToActivity(FragmentActivity activity) {
		// The first run saves the device language, so later changes to the device locale are
		// ignored in favour of the saved value.
		String languageToLoad = SharedPreferencesUtils.getString("language",
				null);
		if (languageToLoad == null) {
			// get the language and save it to the SharedPreferences
			languageToLoad = Locale.getDefault().getLanguage();
			SharedPreferencesUtils.setString("language",
					languageToLoad);
		}
		Locale locale = new Locale(languageToLoad);
		// Setting the JVM default as well as the resource configuration keeps Locale.getDefault()
		// in line with the strings the activity shows.
		Locale.setDefault(locale);
		Configuration config = new Configuration();
		config.locale = locale;
		activity.getBaseContext().getResources()
				.updateConfiguration(config,
						activity.getBaseContext().getResources()
								.getDisplayMetrics());
	}
	
	/**
	 * Only raceId "1" gives IMPERIAN; any other value, including null or the empty string set by
	 * clearUserInfo, gives NOMAD.
	 */
	public static RaceType getRace() {
		return "1".equals(raceId) ? RaceType.IMPERIAN : RaceType.NOMAD;
	}	
	
	public static RaceType getRace( String raceId ) {
		return "1".equals(raceId) ? RaceType.IMPERIAN : RaceType.NOMAD;
	}
	
	public static boolean hasAlliance() {
		return !(allianceName.length() == 0);
	}

	public enum RaceType {
		NOMAD, IMPERIAN

	}

    /**
     * Keeps the in-memory copies and the shared preferences in step, so initInstance reloads the
     * same values on the next start.
     */
    public static void saveUsernameAndPassword(String username, String password) {
        USERNAME = username;
        PASSWORD = password;
        SharedPreferencesUtils.setString(App.USERNAME_KEY, username);
        SharedPreferencesUtils.setString(App.PASSWORD_KEY, password);
    }

	public static void goToMap(String x, String y) {
		Bundle b = new Bundle();
		b.putString("targetX", x);
		b.putString("targetY", y);
		// Screen id 1019 maps to GlobalMapActivity, which receives the coordinates under the keys
		// targetX and targetY.
		navigate(1019, b);
	}

	public static void loggedOut() {
		clearUserInfo();
		navigate(1004);
	}

	/**
	 * Clearing the cookie store drops any session cookies from later requests. BID, USERNAME,
	 * PASSWORD and currentSettlementType are left as they were.
	 */
	public static void clearUserInfo(){
		allianceName = "";
		raceId = "";
		currentSettlementId = "";
		capitalProvinceId = "";
		townX = "";
		townY = "";
		userId = "";
		ownedProvinces.clear();
		ownedColonies.clear();
		allianceHoldings.clear();
		cookieStore.clear();
	}

	public static void swipeNext() {		
		flgSwiped = true;
		currentSettlementId = getNextSettlementId();
		// The type is refreshed after the id changes, because moving within ownedProvinces can
		// land on or leave the capital.
		checkSettlementType();
	}

	public static void swipePrevious() {		
		flgSwiped = true;
		currentSettlementId = getPreviousSettlementId();
		checkSettlementType();
	}

	/**
	 * Only CAPITAL and PROVINCE are re-derived, by comparing the id with capitalProvinceId.
	 * Colonies and alliance holdings keep their type, since swiping stays within the same list.
	 */
	private static void checkSettlementType() {
		if(currentSettlementType == SettlementType.CAPITAL || 
				currentSettlementType == SettlementType.PROVINCE) {
			if(currentSettlementId.equals(App.capitalProvinceId)) {
				currentSettlementType = SettlementType.CAPITAL;
			} else {
				currentSettlementType = SettlementType.PROVINCE;
			}				
		}
	}

	public static String getCurrentSettlementType() {
		String settlementType;
		// CAPITAL, PROVINCE and COLONY all map to "prov"; CASTLE and RALLY_POINT map to "castle".
		switch (currentSettlementType) {
		case CAPITAL:
		case PROVINCE:
		case COLONY:
			settlementType = "prov";
			break;
		case CASTLE:
		case RALLY_POINT:
				settlementType = "castle";
			break;
		default:
			settlementType = "";
		}
		return settlementType;
	}

	public static boolean isSwiped() {
		return flgSwiped;
	}

	public static void clearSwipeFlag() {
		flgSwiped = false;
	}

	public static List<String> getCurrentSettlements() {
		return getSettlementsByType(currentSettlementType);
	}

	/**
	 * Returns the live static lists, so a caller that modifies the result changes App's state;
	 * only the default branch returns a new empty list.
	 */
	public static List<String> getSettlementsByType(SettlementType type) {
		List<String> settlements;
		switch (type) {
		case CAPITAL:
		case PROVINCE:
			settlements = ownedProvinces;
			break;
		case COLONY:
			settlements = ownedColonies;
			break;
		case CASTLE:
		case RALLY_POINT:
			settlements = allianceHoldings;
			break;	
		default:
			settlements = new ArrayList<String>();
		}
		return settlements;
	}
}
