/*
 * Stand-in written for this project, not the original Google Play expansion-file downloader
 * library (which no registry serves). Only the members this project calls.
 */
package com.google.android.vending.expansion.downloader.impl;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.IDownloaderClient;

/**
 * Download service for the expansion files. The download location would come from Google Play's
 * licence server, which is not rebuilt: every request for it is refused, so no download ever
 * happens and clients are told the download failed as unlicensed. The service stops after each
 * start; a bound client keeps it until it unbinds.
 */
public abstract class DownloaderService extends Service {
	private static final String TAG = "DownloaderService";

	/**
	 * The one client that registered last (see IDownloaderService.onClientUpdated).
	 */
	private Messenger client;

	private final Messenger serviceMessenger = new Messenger(new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case DownloaderServiceMarshaller.MSG_CLIENT_UPDATED:
				client = msg.replyTo;
				requestDownloadLocation();
				break;
			case DownloaderServiceMarshaller.MSG_CONTINUE_DOWNLOAD:
				requestDownloadLocation();
				break;
			default:
				// MSG_SET_FLAGS: there is no download the flags could apply to.
				break;
			}
		}
	});

	/**
	 * @return the app's Base64 licensing public key
	 */
	public abstract String getPublicKey();

	/**
	 * @return the salt for obfuscating the licence response
	 */
	public abstract byte[] getSALT();

	/**
	 * @return the class name of the receiver that restarts the service
	 */
	public abstract String getAlarmReceiverClassName();

	@Override
	public IBinder onBind(Intent intent) {
		return serviceMessenger.getBinder();
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		requestDownloadLocation();
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	/**
	 * Asks the licence server where the expansion files are. It is not rebuilt, so the answer is
	 * always a refusal, reported to the client as STATE_FAILED_UNLICENSED.
	 */
	private void requestDownloadLocation() {
		if (client != null) {
			try {
				client.send(Message.obtain(null, DownloaderClientMarshaller.MSG_STATE_CHANGED,
						IDownloaderClient.STATE_FAILED_UNLICENSED, 0));
			} catch (RemoteException e) {
				Log.w(TAG, "Download client is gone", e);
				client = null;
			}
		}
	}
}
