/*
 * Stand-in written for this project, not the original Google Play expansion-file downloader
 * library (which no registry serves). Only the members this project calls.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Messenger;

/**
 * Requests a client sends to the download service (see DownloaderServiceMarshaller.CreateProxy).
 */
public interface IDownloaderService {
	/**
	 * Allows downloading over a cellular connection. 0 clears it.
	 */
	int FLAGS_DOWNLOAD_OVER_CELLULAR = 1;

	void requestContinueDownload();

	void setDownloadFlags(int flags);

	/**
	 * Registers the client's messenger; the service sends its state changes to it.
	 */
	void onClientUpdated(Messenger clientMessenger);
}
