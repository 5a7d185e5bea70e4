/*
 * Stand-in written for this project, not the original Google Play expansion-file downloader
 * library (which no registry serves). Only the members this project calls.
 */
package com.google.android.vending.expansion.downloader;

import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

/**
 * Turns IDownloaderService calls into messages to the download service.
 */
public class DownloaderServiceMarshaller {
	private static final String TAG = "DownloaderServiceMarshaller";

	/*
	 * Messages a client sends to the service (handled by impl.DownloaderService).
	 */
	public static final int MSG_CONTINUE_DOWNLOAD = 1;
	/** arg1 holds the flags. */
	public static final int MSG_SET_FLAGS = 2;
	/** replyTo holds the client's messenger. */
	public static final int MSG_CLIENT_UPDATED = 3;

	private DownloaderServiceMarshaller() {
	}

	/**
	 * @param msg the service's messenger, as passed to IDownloaderClient.onServiceConnected
	 */
	public static IDownloaderService CreateProxy(final Messenger msg) {
		return new IDownloaderService() {
			@Override
			public void requestContinueDownload() {
				send(Message.obtain(null, MSG_CONTINUE_DOWNLOAD));
			}

			@Override
			public void setDownloadFlags(int flags) {
				send(Message.obtain(null, MSG_SET_FLAGS, flags, 0));
			}

			@Override
			public void onClientUpdated(Messenger clientMessenger) {
				Message message = Message.obtain(null, MSG_CLIENT_UPDATED);
				message.replyTo = clientMessenger;
				send(message);
			}

			private void send(Message message) {
				try {
					msg.send(message);
				} catch (RemoteException e) {
					Log.w(TAG, "Download service is gone", e);
				}
			}
		};
	}
}
