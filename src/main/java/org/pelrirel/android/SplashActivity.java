/*
 * Runs the startup screen: it reads the installed version name, fetches a remote configuration for
 * that version on a background task, and sets the app's server URLs and a "bid" cookie from it. It
 * then either shows an update dialog or moves on to the expansion-file download. The download side
 * binds a downloader client stub to a service and maps each reported state to a download dialog, a
 * cellular confirmation dialog or the login screen. Progress is forwarded to the open download
 * dialog. The stub follows the activity lifecycle, and isVisible decides whether new dialogs may
 * be shown.
 */
package org.pelrirel.android;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Messenger;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;

import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderClient;
import com.google.android.vending.expansion.downloader.IStub;
import com.loopj.android.http.SyncHttpClient;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.Date;

import org.apache.http.impl.cookie.BasicClientCookie;
import org.pelrirel.android.dialog.ConfirmDialog;
import org.pelrirel.android.dialog.DownloadDialog;
import org.pelrirel.android.dialog.UpdateInfoDialog;
import org.pelrirel.android.downloader.APKExpansionFileDownloader;
import org.pelrirel.android.downloader.APKExpansionFileDownloaderService;
import org.pelrirel.android.model.ConfigModel;
import org.pelrirel.android.model.UpdatesModel;
import org.pelrirel.android.screen.NoConnectionDialog;
import org.pelrirel.android.screen.UpdateVersionDialog;
import org.pelrirel.android.utils.ConnectionUtils;
import org.pelrirel.android.utils.StringUtils;

public class SplashActivity extends FragmentActivity implements IDownloaderClient {
	private APKExpansionFileDownloader downloader;
	/**
	 * Set once the login screen has been launched, so the two paths that reach startLoginActivity
	 * launch it at most once.
	 */
	private boolean isLoginStarted;
	private IStub downloadClientStub;
	/**
	 * True between onResume and onStop; new dialogs are only shown while it is true.
	 */
	private boolean isVisible;
	/**
	 * The installed version name is appended to this prefix to form the configuration request.
	 */
	private static final String CONFIG_URL = "http://config.mobile.pelrirel.org/mobileConfigAndroid1.php?version=";
	/**
	 * Written by LoaderTask on its background thread and read in onPostExecute; it stays null when
	 * the fetch failed.
	 */
	private ConfigModel configModel;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		App.applyLanguageToActivity(this);
		downloader = new APKExpansionFileDownloader(this, new APKExpansionFileDownloader.DownloadListener() {

			@Override
			public void onDownloadNeeded() {
				startDownload();
			}
		});
		// The layout must be set before loadAppConfiguration, because the task's onPreExecute
		// looks up the splash progress bar in it.
		setContentView(R.layout.activity_splash);
		loadAppConfiguration();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
	}

	/**
	 * Replaces any existing stub, disconnecting it first so that no earlier stub stays connected.
	 * It then asks the downloader to continue with false, while the cellular dialog's OK passes
	 * true.
	 */
	private void startDownload() {
		if (downloadClientStub != null) {
			downloadClientStub.disconnect(this);
			downloadClientStub = null;
		}
		downloadClientStub = DownloaderClientMarshaller.CreateStub(this, APKExpansionFileDownloaderService.class);
		downloadClientStub.connect(this);
		downloader.requestContinue(false);
	}

	/**
	 * Goes to login once the files are present and releases the stub; otherwise it leaves the
	 * decision to downloader.downloadIfNeeded.
	 */
	private void checkApkExpansion() {
		// check whether the expansion files are already delivered
		if (downloader != null) {
			boolean areFilesDelivered = downloader.expansionFilesDelivered();
			if (areFilesDelivered) {
				startLoginActivity();
				if (downloadClientStub != null) {
					downloadClientStub.disconnect(this);
				}
			} else {
				downloader.downloadIfNeeded();
			}
		}
	}

	/**
	 * With no connection it skips the task entirely, and closing the no-connection dialog finishes
	 * the activity.
	 */
	private void loadAppConfiguration() {
		if (ConnectionUtils.isConnected(this)) {
			new LoaderTask().execute();
		} else {
			App.showNoConnectionDialog(this, onNoConnectionListener);
		}
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Returns true without inflating any items.
		return true;
	}

	/**
	 * Fetches and applies the configuration off the main thread. onPostExecute then chooses
	 * between the update dialog, the welcome message and the download.
	 */
	private class LoaderTask extends AsyncTask<Void, Void, Void> {
		@Override
		protected Void doInBackground(Void... arg0) {
			try {
				// App.VERSION feeds both the configuration URL and compareVersions. If the lookup
				// fails, only the stack trace is printed.
				App.VERSION = getApplicationContext().getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
			} catch (PackageManager.NameNotFoundException e1) {
				e1.printStackTrace();
			}
			// Failed requests return null here, and fetchConfig treats null as having no
			// connection.
			SyncHttpClient httpClient = new SyncHttpClient() {
				@Override
				public String onRequestFailed(Throwable exception, String error) {
					return null;
				}
			};
			if (ConnectionUtils.isConnected(SplashActivity.this)) {
				fetchConfig(httpClient);
			} else {
				App.showNoConnectionDialog(SplashActivity.this, onNoConnectionListener);
				return null;
			}
			return null;
		}

		/**
		 * Applies the configuration text to both models. configModel is assigned only after a
		 * successful parse, so a null response leaves it null and onPostExecute does nothing.
		 */
		private void fetchConfig(SyncHttpClient httpClient) {
			String config = httpClient.get(CONFIG_URL + App.VERSION);
			if (config == null) {
				App.showNoConnectionDialog(SplashActivity.this, onNoConnectionListener);
				return;
			}
			ConfigModel configMdl = new ConfigModel();
			configMdl.update(config);
			new UpdatesModel().update(config);
			configModel = configMdl;
			App.BASE_URL = configModel.serverUrl;
			App.URL_CONNECTOR = App.BASE_URL + "android_loader.php";
			// Default cookie domain, kept when the host has fewer than two labels, as with a
			// single-word host.
			String cookieDomain = ".pelrirel.org";
			try {
				URI uri = new URI(App.URL_CONNECTOR);
				String[] items = uri.getHost().split("\\.");
				if (items.length >= 2) {
					// Keeps the last two host labels: a host of "srv.example.com" splits into
					// three items and yields ".example.com".
					cookieDomain = "." + items[items.length - 2] + "." + items[items.length - 1];
				}
			} catch (URISyntaxException e) {
				e.printStackTrace();
			}
			BasicClientCookie bidCookie = new BasicClientCookie("bid", App.BID);
			bidCookie.setVersion(1);
			bidCookie.setDomain(cookieDomain);
			// The expiry is a fixed number of milliseconds after the current time.
			bidCookie.setExpiryDate(new Date(System.currentTimeMillis() + 150196224L));
			App.cookieStore.addCookie(bidCookie);
		}

		/**
		 * Compares the dotted version with minVersion part by part and stops at the first part
		 * that differs. For example, "2.3.1" against "2.4" has equal first parts, then 3 < 4, so
		 * the update dialog is shown and nothing else happens. "3.0" against "2.9" stops at 3 != 2
		 * and passes. When one string has more parts, only the shared prefix is compared, so "2.3"
		 * against "2.3.1" passes.
		 */
		private void compareVersions(ConfigModel configModel) {
			String[] codes = App.VERSION.split("\\.");
			String[] minCodes = configModel.minVersion.split("\\.");
			int idx = 0;
			for (String code : codes) {
				if (idx >= minCodes.length) {
					break;
				}
				int codeInt = Integer.parseInt(code);
				int minCodeInt = Integer.parseInt(minCodes[idx++]);
				if (codeInt < minCodeInt) {
					showUpdateDialog(configModel.minVersionMessage);
					return;
				}
				if (codeInt != minCodeInt) {
					break;
				}
			}
			String msg = configModel.welcomeMessage;
			// A message that is null or empty skips the info dialog and goes straight to the
			// download. Otherwise the download starts only when the dialog closes.
			if (!StringUtils.isNull(msg) && !TextUtils.isEmpty(msg)) {
				showInfoDialog(msg);
			} else {
				startDownload();
				checkApkExpansion();
			}
		}

		private void showInfoDialog(String msg) {
			UpdateInfoDialog dialog = UpdateInfoDialog.newInstance_2(R.drawable.img_info_1,
					getString(R.string.ui_warning), msg);
			dialog.setCloseListener(new UpdateInfoDialog.OnDialogClosedListener() {

				@Override
				public void onClose() {
					startDownload();
					checkApkExpansion();
				}
			});
			// The dialog's close listener repeats the same startDownload and checkApkExpansion
			// pair used when no message is set.
			dialog.show(getSupportFragmentManager(), "info_dialog");
		}

		private void showUpdateDialog(String msg) {
			UpdateVersionDialog dialog = UpdateVersionDialog.newInstance(msg);
			dialog.show(getSupportFragmentManager(), "update_dialog");
		}

		@Override
		protected void onPostExecute(Void result) {
			if (configModel != null) {
				compareVersions(configModel);
			}
		}

		@Override
		protected void onPreExecute() {
			findViewById(R.id.progressBarSplash).setVisibility(View.VISIBLE);
		}

	}

	private void startLoginActivity() {
		if (!isLoginStarted) {
			isLoginStarted = true;
			Intent i = new Intent(this, LoginActivity.class);
			startActivity(i);
			finish();
		}
	}

	@Override
	protected void onResume() {
		if (downloadClientStub != null) {
			downloadClientStub.connect(this);
		}
		isVisible = true;
		super.onResume();
	}

	@Override
	protected void onStop() {
		if (downloadClientStub != null) {
			downloadClientStub.disconnect(this);
		}
		hideDownloadDialog();
		isVisible = false;
		super.onStop();
	}

	@Override
	public void onServiceConnected(Messenger m) {
		if (downloader != null) {
			downloader.onServiceConnected(downloadClientStub, m);
		}
	}

	@Override
	public void onDownloadStateChanged(int newState) {
		// When no case matches, dialogState stays -1 and args stay empty, but showDownloadDialog
		// is still called.
		int dialogState = -1;
		Bundle args = new Bundle();
		// the reason cases fall through; putIntIfMissing keeps the first reason set
		switch (newState) {
		case 1:
		case 2:
		case 3:
			hideCellularConfirmationDialog();
			dialogState = 1;
			break;
		case 4:
			hideCellularConfirmationDialog();
			dialogState = 2;
			break;
		case 5:
			hideCellularConfirmationDialog();
			hideDownloadDialog();
			// Closes both dialogs before leaving for login, and returns so that no download dialog
			// is reopened.
			startLoginActivity();
			return;
		case 8:
		case 9:
			onNoWifi();
			return;
		case 12:
			putIntIfMissing(args, "arg_reason", R.string.reason_roaming);
		case 14:
			hideCellularConfirmationDialog();
			putIntIfMissing(args, "arg_reason", R.string.reason_sdcard_unavailable);
			dialogState = 4;
			break;
		case 18:
			// For example, state 18 stores reason_cancelled; the puts below it are then skipped
			// because the key is set, and dialogState becomes 3. State 12 likewise keeps
			// reason_roaming with dialogState 4.
			putIntIfMissing(args, "arg_reason", R.string.reason_cancelled);
		case 19:
			putIntIfMissing(args, "arg_reason", R.string.reason_general_failure);
		case 16:
			putIntIfMissing(args, "arg_reason", R.string.reason_fetching_url);
		case 15:
			putIntIfMissing(args, "arg_reason", R.string.reason_unlincensed);
		case 17:
			hideCellularConfirmationDialog();
			putIntIfMissing(args, "arg_reason", R.string.reason_sdcard_full);
			dialogState = 3;
			break;
		default:
			break;
		}
		showDownloadDialog(dialogState, args);
	}

	/**
	 * Bundle.getInt returns 0 for a missing key, so a stored value of 0 counts as missing too.
	 */
	private void putIntIfMissing(Bundle args, String key, int value) {
		int old = args.getInt(key);
		if (old == 0) {
			args.putInt(key, value);
		}
	}

	private void onNoWifi() {
		hideDownloadDialog();
		showCellularConfirmationDialog();
	}

	/**
	 * Reuses the dialog found by tag and updates its state. A new dialog is created only while
	 * visible, so when hidden the call does nothing.
	 */
	private void showDownloadDialog(int dialogState, Bundle args) {
		FragmentManager fm = getSupportFragmentManager();
		DownloadDialog dialog = (DownloadDialog) fm.findFragmentByTag("download_dialog");
		if (dialog == null) {
			if (isVisible) {
				dialog = DownloadDialog.newInstance(dialogState, args);
				dialog.show(fm, "download_dialog");
			}
		} else {
			dialog.updateState(dialogState, args);
		}
	}

	private void hideDownloadDialog() {
		hideDialog("download_dialog");
	}

	private void hideCellularConfirmationDialog() {
		hideDialog("cellular_confirm_dialog");
	}

	private void hideDialog(String tag) {
		FragmentManager fm = getSupportFragmentManager();
		DialogFragment dialog = (DialogFragment) fm.findFragmentByTag(tag);
		if (dialog != null) {
			// Dismisses allowing state loss, because this is also called from onStop.
			dialog.dismissAllowingStateLoss();
		}
	}

	private void showCellularConfirmationDialog() {
		String title = getString(R.string.cellular_confirmation_title);
		CharSequence text = getString(R.string.cellular_confirmation_message);
		// If the dialog already exists nothing changes. A new one is configured but only shown
		// while visible.
		ConfirmDialog dialog = (ConfirmDialog) getSupportFragmentManager().findFragmentByTag("cellular_confirm_dialog");
		if (dialog == null) {
			dialog = ConfirmDialog.newInstance(false, 0, title, text, "cellular_confirm_dialog",
					R.string.cellular_button_download, R.string.cellular_button_later);
			dialog.setListener(new ConfirmDialog.OnConfirmDialogListener() {

				@Override
				public void onOk(String tag) {
					downloader.requestContinue(true);
				}

				@Override
				public void onCancel(String tag) {
					// Both Later and closing the dialog lead to the same wifi-unavailable download
					// dialog.
					onCellularDenied();
				}
			});
			dialog.setCloseListener(new ConfirmDialog.OnConfirmDialogCloseListener() {

				@Override
				public void onClose() {
					onCellularDenied();
				}
			});
			if (isVisible) {
				dialog.show(getSupportFragmentManager(), "cellular_confirm_dialog");
			}
		}
	}

	private void onCellularDenied() {
		Bundle args = new Bundle();
		args.putInt("arg_reason", R.string.reason_wifi_unavailable);
		// Uses state 4, the same state the switch assigns for states 12 and 14.
		showDownloadDialog(4, args);
	}

	@Override
	public void onDownloadProgress(DownloadProgressInfo progress) {
		Bundle progressArgs = new Bundle();
		String timeLeft = getString(R.string.time_remaining, Helpers.getTimeRemaining(progress.mTimeRemaining));
		progressArgs.putString("arg_progress_timeLeft", timeLeft);
		String progressPercent = getProgressPercent(progress);
		progressArgs.putString("arg_progress_percent", progressPercent);
		// The right shift by 8 divides by 256, rounding down. For example, 1024 becomes 4. The
		// same shift is applied to the current count, so their ratio is roughly kept.
		int total = (int) (progress.mOverallTotal >> 8);
		progressArgs.putInt("arg_progress_total", total);
		int current = (int) (progress.mOverallProgress >> 8);
		progressArgs.putInt("arg_progress_current", current);

		// Progress only reaches an open download dialog and is dropped otherwise.
		DownloadDialog dialog = (DownloadDialog) getSupportFragmentManager().findFragmentByTag("download_dialog");
		if (dialog != null) {
			dialog.updateProgress(progressArgs);
		}
	}

	private String getProgressPercent(DownloadProgressInfo progress) {
		// Integer division truncates, so 50 of 200 yields "25%", and 1 of 3 yields "33%".
		long percent = progress.mOverallProgress * 100 / progress.mOverallTotal;
		String percentString = String.format("%d%%", percent);
		return percentString;
	}

	/**
	 * Closing the no-connection dialog ends the splash screen.
	 */
	private NoConnectionDialog.OnNoConnectionDialogListener onNoConnectionListener = new NoConnectionDialog.OnNoConnectionDialogListener() {
		@Override
		public void onClose(NoConnectionDialog dialog) {
			finish();
		}
	};

	@Override
	protected void onDestroy() {
		// Disconnects and clears the stub so that a later startDownload or onResume does not reuse
		// it.
		if (downloadClientStub != null) {
			downloadClientStub.disconnect(this);
			downloadClientStub = null;
		}
		super.onDestroy();
	}
}
