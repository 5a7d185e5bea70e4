/*
 * Stand-in written for this project, not the original Google Play expansion-file downloader
 * library (which no registry serves). Only the members this project calls.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * Receives the download service's messages, on the main thread.
 */
public interface IDownloaderClient {
	/*
	 * Download states. The values are the numbers the implementing SplashActivity switches on.
	 */
	int STATE_IDLE = 1;
	int STATE_FETCHING_URL = 2;
	int STATE_CONNECTING = 3;
	int STATE_DOWNLOADING = 4;
	int STATE_COMPLETED = 5;
	int STATE_PAUSED_NEED_CELLULAR_PERMISSION = 8;
	int STATE_PAUSED_WIFI_DISABLED_NEED_CELLULAR_PERMISSION = 9;
	int STATE_PAUSED_ROAMING = 12;
	int STATE_PAUSED_SDCARD_UNAVAILABLE = 14;
	int STATE_FAILED_UNLICENSED = 15;
	int STATE_FAILED_FETCHING_URL = 16;
	int STATE_FAILED_SDCARD_FULL = 17;
	int STATE_FAILED_CANCELED = 18;
	int STATE_FAILED = 19;

	/**
	 * @param m messenger of the service; wrap it with DownloaderServiceMarshaller.CreateProxy
	 */
	void onServiceConnected(Messenger m);

	void onDownloadStateChanged(int newState);

	void onDownloadProgress(DownloadProgressInfo progress);
}
