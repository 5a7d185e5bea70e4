package org.pelrirel.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.DetailedState;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.pelrirel.android.downloader.APKExpansionFileDownloaderService;
import org.pelrirel.android.utils.SharedPreferencesUtils;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Expansion-file download, connectivity and language. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

	/** Without the file the splash starts the service; the licence step refuses. */
	@Test
	public void missingFileDownloadFailsUnlicensed() throws Exception {
		startWithoutFile();
		// bind, start (file missing), bind again: the host records binding as a start
		assertEquals(3, shadowOf(app()).getAllStartedServices().size());
		Thread.sleep(300);
		Host.waitFor(() -> true);
		assertEquals(SplashActivity.class, Host.current.getClass());
	}

	/** Cellular confirmation (download / later), pause reasons, progress, then completion. */
	@Test
	public void cellularPauseProgressAndCompletion() throws Exception {
		SplashActivity splash = startWithoutFile();
		splash.onDownloadStateChanged(IDownloaderClient.STATE_PAUSED_NEED_CELLULAR_PERMISSION);
		Host.waitForText("Download over mobile data?");
		Host.click(R.id.buttonOk);
		// allowed over mobile data, the service asks again and is refused again
		Host.waitForText("Download failed: this copy of the app is not licensed");
		splash.onDownloadStateChanged(IDownloaderClient.STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION);
		Host.click(R.id.buttonCancel);
		Host.waitForText("Download paused: Wi-Fi is not available");
		splash.onDownloadStateChanged(IDownloaderClient.STATE_PAUSED_ROAMING);
		Host.waitForText("Download paused: mobile data is off while roaming");

		splash.onDownloadStateChanged(IDownloaderClient.STATE_DOWNLOADING);
		Host.waitForText("Downloading game data");
		splash.onDownloadProgress(new DownloadProgressInfo(83197535L, 20799384L, 65000L, 0f));
		Host.waitForText("25%");
		Host.waitForText("Time remaining: 1:05");
		ProgressBar bar = Host.findView(R.id.download_progress);
		assertEquals(83197535 >> 8, bar.getMax());
		assertEquals(20799384 >> 8, bar.getProgress());

		splash.onDownloadStateChanged(IDownloaderClient.STATE_COMPLETED);
		Host.waitForActivity(LoginActivity.class);
	}

	/** Each failed or paused state shows its own reason, though the cases fall through. */
	@Test
	public void eachStateShowsItsReason() throws Exception {
		SplashActivity splash = startWithoutFile();
		String[][] reasons = { { "14", "paused: the storage is not available" },
				{ "16", "failed: the download location could not be fetched" },
				{ "17", "failed: the storage is full" }, { "18", "failed: the download was cancelled" },
				{ "19", "failed: an error occurred" } };
		for (String[] r : reasons) {
			splash.onDownloadStateChanged(Integer.parseInt(r[0]));
			Host.waitForText("Download " + r[1]);
		}
	}

	/** The alarm receiver restarts the service while the file is missing, not once it is there. */
	@Test
	public void alarmReceiverRestartsServiceOnlyWithoutFile() throws Exception {
		Intent alarm = new Intent().setClassName(app(), bindableService().getAlarmReceiverClassName());
		app().sendBroadcast(alarm);
		Host.waitFor(() -> true);
		Intent started = shadowOf(app()).getNextStartedService();
		assertEquals(APKExpansionFileDownloaderService.class.getName(), started.getComponent().getClassName());
		Host.placeExpansionFile();
		app().sendBroadcast(alarm);
		Host.waitFor(() -> true);
		assertNull(shadowOf(app()).getNextStartedService());
	}

	/** With the file in place no download starts and login opens. */
	@Test
	public void fileInPlaceOpensLoginWithoutDownload() throws Exception {
		Host.launch();
		Host.waitForActivity(LoginActivity.class);
		// the host records binding as a start: only the bind startDownload() makes before the check
		assertEquals(1, shadowOf(app()).getAllStartedServices().size());
	}

	/** Without network the splash asks for nothing and shows the dialog; closing it ends the app. */
	@Test
	public void splashWithoutNetworkShowsNoConnectionAndCloses() throws Exception {
		Host.server().reset();
		disconnect();
		Host.launch();
		Host.waitForText("There is no network connection.");
		Host.click(R.id.closeButton);
		assertTrue(Host.current.isFinishing());
		assertTrue(Host.server().getRequests().isEmpty());
	}

	/** The network drops while the config is fetched: the dialog shows from the background task. */
	@Test
	public void networkLostDuringConfigFetchShowsNoConnection() throws Exception {
		List<Runnable> tasks = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(tasks::add);
		Host.launch();
		disconnect();
		Thread fetch = new Thread(tasks.get(0));
		fetch.start();
		fetch.join();
		Host.waitForText("There is no network connection.");
		Host.click(R.id.closeButton);
		assertTrue(Host.current.isFinishing());
	}

	/** A request without network is not sent; the dialog shows and closing it leaves the screen. */
	@Test
	public void requestWithoutNetworkShowsNoConnection() throws Exception {
		Host.enterVillage();
		disconnect();
		Host.click(R.id.buttonMessages);
		Host.waitForText("There is no network connection.");
		Host.click(R.id.closeButton);
		Host.waitFor(() -> !Host.describe().contains("no network connection"));
		assertEquals(VillageActivity.class, Host.current.getClass());
		assertNull(Host.server().lastRequest("1077", null));
	}

	/** The saved language applies to every activity from the splash on, and the realm login sends it. */
	@Test
	public void savedLanguageAppliesToEveryActivity() throws Exception {
		SharedPreferencesUtils.setString("language", "de");
		Activity splash = Host.launch();
		assertEquals("de", language(splash));
		assertEquals("de", language(Host.waitForActivity(LoginActivity.class)));
		Host.type(R.id.editTextUsername, "alice");
		Host.type(R.id.editTextPassword, "s3cret");
		Host.click(R.id.buttonLogin);
		assertEquals("de", language(Host.waitForActivity(BorderGate.class)));
		Host.click(R.id.layout_realm_btn_login);
		assertEquals("de", language(Host.waitForActivity(VillageActivity.class)));
		assertEquals("de", Host.server().lastRequest("1005", "choose").params.get("params[lang]"));
	}

	/** A language chosen in 1176 is sent, saved, and applies to the village that reloads. */
	@Test
	public void changingLanguageReloadsVillageInIt() throws Exception {
		VillageActivity village = Host.enterVillage();
		assertEquals("en", language(village));
		Host.click(R.id.buttonSettings);
		clickRow("Language");
		clickRow("Deutsch");
		Host.click(R.id.scr1176_btn_done);
		Host.waitFor(() -> Host.current != village && Host.current instanceof VillageActivity);
		VillageActivity reloaded = (VillageActivity) Host.current;
		assertEquals("de", language(reloaded));
		assertEquals("de", Host.server().lastRequest("1176", "change").params.get("params[lang]"));
		Host.waitFor(() -> ((TextView) reloaded.findViewById(R.id.textViewWood)).getText().length() > 0);
	}

	private static String language(Activity activity) {
		return activity.getResources().getConfiguration().locale.getLanguage();
	}

	/** Clicks the list row that shows this text. */
	private static void clickRow(String text) throws Exception {
		Host.waitForReply();
		Host.waitForText(text);
		View row = find(Host.current.getWindow().getDecorView(), text);
		while (!(row.getParent() instanceof ListView)) {
			row = (View) row.getParent();
		}
		ListView list = (ListView) row.getParent();
		list.performItemClick(row, list.getPositionForView(row), 0);
		Host.waitFor(() -> true);
	}

	private static View find(View v, String text) {
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
			return v;
		}
		for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
			View found = find(((ViewGroup) v).getChildAt(i), text);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	private static void disconnect() {
		ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(DetailedState.DISCONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
	}

	private static SplashActivity startWithoutFile() throws Exception {
		bindableService();
		Host.server();
		Host.current = null;
		Host.current = Robolectric.buildActivity(SplashActivity.class).setup().get();
		Host.waitForText("Download failed: this copy of the app is not licensed");
		return (SplashActivity) Host.current;
	}

	/** The host runs the service when the app binds to it, as a device would. */
	private static APKExpansionFileDownloaderService bindableService() {
		APKExpansionFileDownloaderService service = Robolectric.buildService(APKExpansionFileDownloaderService.class)
				.create().get();
		ComponentName name = new ComponentName(app(), APKExpansionFileDownloaderService.class);
		shadowOf(app()).setComponentNameAndServiceForBindService(name, service.onBind(new Intent()));
		return service;
	}

	private static Application app() {
		return RuntimeEnvironment.getApplication();
	}
}
