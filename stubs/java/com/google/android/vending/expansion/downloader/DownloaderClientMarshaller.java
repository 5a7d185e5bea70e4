/*
 * Stand-in written for this project, not the original Google Play expansion-file downloader
 * library (which no registry serves). Only the members this project calls.
 */
package com.google.android.vending.expansion.downloader;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Messenger;

import java.io.File;

/**
 * Client side of the download service: starts the service when the expansion file is missing and
 * connects a client to it.
 */
public class DownloaderClientMarshaller {
	/**
	 * Message the service sends to a client: arg1 is the new IDownloaderClient state.
	 */
	public static final int MSG_STATE_CHANGED = 1;

	public static final int NO_DOWNLOAD_REQUIRED = 0;
	public static final int DOWNLOAD_REQUIRED = 1;

	private DownloaderClientMarshaller() {
	}

	/**
	 * @param serviceClass the download service to bind to
	 */
	public static IStub CreateStub(final IDownloaderClient client, final Class<?> serviceClass) {
		return new IStub() {
			private boolean bound;
			private final Messenger messenger = new Messenger(new Handler(Looper.getMainLooper()) {
				@Override
				public void handleMessage(Message msg) {
					if (msg.what == MSG_STATE_CHANGED) {
						client.onDownloadStateChanged(msg.arg1);
					}
				}
			});
			private final ServiceConnection connection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName name, IBinder service) {
					// A callback may still arrive after disconnect, and a host that runs no
					// service hands a null binder: neither has a service to talk to.
					if (bound && service != null) {
						client.onServiceConnected(new Messenger(service));
					}
				}

				@Override
				public void onServiceDisconnected(ComponentName name) {
				}
			};

			@Override
			public Messenger getMessenger() {
				return messenger;
			}

			@Override
			public void connect(Context c) {
				if (!bound) {
					bound = c.bindService(new Intent(c, serviceClass), connection,
							Context.BIND_AUTO_CREATE);
				}
			}

			@Override
			public void disconnect(Context c) {
				if (bound) {
					bound = false;
					c.unbindService(connection);
				}
			}
		};
	}

	/**
	 * @param notificationClient opens the app from a notification; this stand-in shows none
	 */
	public static int startDownloadServiceIfRequired(Context context,
			PendingIntent notificationClient, Class<?> serviceClass)
			throws PackageManager.NameNotFoundException {
		return startServiceIfFileMissing(context, serviceClass);
	}

	/**
	 * @param notificationClient the intent the alarm receiver got; not needed here
	 */
	public static int startDownloadServiceIfRequired(Context context, Intent notificationClient,
			Class<?> serviceClass) throws PackageManager.NameNotFoundException {
		return startServiceIfFileMissing(context, serviceClass);
	}

	/**
	 * The service's expansion file is the main file for the app's version code (no licence
	 * response ever names others). When it is in the expansion folder nothing is started.
	 *
	 * @return NO_DOWNLOAD_REQUIRED, or DOWNLOAD_REQUIRED after starting the service
	 */
	private static int startServiceIfFileMissing(Context context, Class<?> serviceClass)
			throws PackageManager.NameNotFoundException {
		int versionCode = context.getPackageManager()
				.getPackageInfo(context.getPackageName(), 0).versionCode;
		String fileName = Helpers.getExpansionAPKFileName(context, true, versionCode);
		if (new File(Helpers.generateSaveFileName(context, fileName)).exists()) {
			return NO_DOWNLOAD_REQUIRED;
		}
		context.startService(new Intent(context, serviceClass));
		return DOWNLOAD_REQUIRED;
	}
}
