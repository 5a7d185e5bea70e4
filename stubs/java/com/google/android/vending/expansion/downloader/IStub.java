/*
 * Stand-in written for this project, not the original Google Play expansion-file downloader
 * library (which no registry serves). Only the members this project calls.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Messenger;

/**
 * Client side of the connection to the download service (see DownloaderClientMarshaller.CreateStub).
 */
public interface IStub {
	/**
	 * The messenger the service sends the client's messages to.
	 */
	Messenger getMessenger();

	/**
	 * Binds to the service; the client's onServiceConnected follows once it is bound.
	 */
	void connect(Context c);

	/**
	 * Unbinds from the service. Does nothing when not bound.
	 */
	void disconnect(Context c);
}
