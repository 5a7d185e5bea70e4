/*
 * Base activity that hosts screen fragments: it registers itself as App.screenHostActivity on
 * create, restart and resume, forwards back-stack changes to App, and opens a start screen named
 * in its intent extras. Back presses go to the current screen first, and image-picker results are
 * turned into a file path and handed to that screen. Subclasses override notifyScreenClosed,
 * forceRefresh and onHttpResponse, which do nothing here.
 */
package org.pelrirel.android;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore.Images.ImageColumns;
import android.support.v4.app.FragmentManager;
import android.view.Menu;
import android.view.WindowManager;

import java.io.File;
import java.util.Stack;

import org.pelrirel.android.screen.DialogScreen;
import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.utils.LogUtils;
import org.pelrirel.android.utils.ViewServer;

public class ScreenHostActivity extends BaseFragmentActivity {
	public static final String TAG = LogUtils.makeLogTag("ScreenHostActivity");

	Screen mCurrentScreen;

	Stack<DialogScreen> mVisibleDialogs = new Stack<DialogScreen>();

	boolean mScreenOpened = false;

	private boolean isLayoutComplete = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		App.applyLanguageToActivity(this);
		App.screenHostActivity = this;

		setContentView(R.layout.activity_screen_host);

		FragmentManager fm = getSupportFragmentManager();

		fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
			@Override
			public void onBackStackChanged() {
				App.onBackStackChanged();
			}
		});

		Intent mIntent = getIntent();
		if (mIntent.getExtras() != null) {
			// A value of -1 marks a missing targetscreenid, and then no screen is opened; the args
			// bundle may be null.
			int targetScreenId = mIntent.getExtras().getInt("targetscreenid", -1);
			Bundle targetScreenArgs = mIntent.getExtras().getBundle("targetscreenargs");
			if (targetScreenId != -1) {
				App.navigate(Integer.valueOf(targetScreenId), targetScreenArgs);
			}
		}

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

		isLayoutComplete = false;

		ViewServer.get(this).addWindow(this);
	}

	public void notifyScreenClosed() {

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent imageReturnedIntent) {
		super.onActivityResult(requestCode, resultCode, imageReturnedIntent);

		switch (requestCode) {
		case 100:
			if (resultCode == RESULT_OK) {
				// Only request code 100 with RESULT_OK is handled; if the uri's path cannot be
				// resolved, the screen is not notified.
				Uri selectedImage = imageReturnedIntent.getData();
				LogUtils.logD(TAG, "Image selected uri " + selectedImage);
				String imagePath = getRealPathFromURI(selectedImage);
				if (imagePath == null) {
					break;
				}
				File imageFile = new File(imagePath);
				LogUtils.logD(TAG, "Image selected " + imageFile);

				if (mCurrentScreen != null) {
					mCurrentScreen.onImageSelected(imageFile);
				}
			}
			break;
		}
	}

	/**
	 * Reads the MediaStore DATA column for the uri. It returns null when the query yields no row
	 * or lacks that column, and the cursor is closed on every path.
	 */
	private String getRealPathFromURI(Uri contentURI) {
		Cursor cursor = getContentResolver().query(contentURI, null, null, null, null);
		try {
			if (!cursor.moveToFirst()) {
				return null;
			}
			int idx = cursor.getColumnIndex(ImageColumns.DATA);
			if (idx == -1) {
				return null;
			}
			return cursor.getString(idx);
		} finally {
			cursor.close();
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		mCurrentScreen = null;
		ViewServer.get(this).removeWindow(this);
	}

	@Override
	public void onResume() {
		App.applyLanguageToActivity(this);

		// Each host sets this field in onCreate, so it is set again here in case another host took
		// it while this one was in the background.
		App.screenHostActivity = this;

		super.onResume();

		ViewServer.get(this).setFocusedWindow(this);
	}

	@Override
	protected void onRestart() {
		App.screenHostActivity = this;

		super.onRestart();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	@Override
	protected void onHttpResponse(String uid, String action, String content) {

	}

	@Override
	public void onBackPressed() {
		boolean shouldCallSuper = true;
		if (mCurrentScreen != null) {
			// A true result lets the default handling pop the stack or finish; false means the
			// screen consumed the press.
			shouldCallSuper = mCurrentScreen.onBackPressed();
		}

		if (shouldCallSuper) {
			super.onBackPressed();
		}
	}

	public void forceRefresh() {

	}

	public boolean isVisible(boolean isFromBackButton) {
		FragmentManager fm = getSupportFragmentManager();
		int count = fm.getBackStackEntryCount();
		// The host counts as visible only when its class matches App's current host and it is not
		// finishing. A back press then expects exactly one back-stack entry and any other call
		// expects none: a count of 1 gives true from the back button but false otherwise.
		boolean isVisible = this.getClass().equals(App.screenHostActivity.getClass()) && !isFinishing();
		if (isVisible) {
			if (isFromBackButton) {
				isVisible = count == 1 ? true : false;
			} else {
				isVisible = count == 0 ? true : false;
			}
		}
		return isVisible;
	}
}
