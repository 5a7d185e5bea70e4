package org.pelrirel.android.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Debug registry of the app's windows: activities add and remove their window and report which
 * one has focus. No socket server for desktop view inspectors is run here.
 */
public class ViewServer {
	private static final String TAG = LogUtils.makeLogTag("ViewServer");

	private static ViewServer sServer;

	private final Map<View, String> mWindows = new HashMap<View, String>();
	private View mFocusedWindow;

	private ViewServer() {
	}

	public static ViewServer get(Context context) {
		if (sServer == null) {
			sServer = new ViewServer();
		}
		return sServer;
	}

	public void addWindow(Activity activity) {
		View window = activity.getWindow().getDecorView();
		mWindows.put(window, String.valueOf(activity.getTitle()));
		LogUtils.logD(TAG, "window added: " + activity.getClass().getSimpleName());
	}

	public void removeWindow(Activity activity) {
		View window = activity.getWindow().getDecorView();
		mWindows.remove(window);
		if (mFocusedWindow == window) {
			mFocusedWindow = null;
		}
	}

	public void setFocusedWindow(Activity activity) {
		mFocusedWindow = activity.getWindow().getDecorView();
	}
}
