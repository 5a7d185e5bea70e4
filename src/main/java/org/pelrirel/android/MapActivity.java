package org.pelrirel.android;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.pelrirel.android.screen.Screen;
import org.pelrirel.android.view.HorizontalScrollMenuView;
import org.pelrirel.android.view.MapScrollView;

/**
 * Base activity for the map screens.
 * 
 * @param <SV>
 *            the map view type
 */
public abstract class MapActivity<SV extends MapScrollView<?>> extends ScreenHostActivity
		implements MapScrollView.OnLoadCompleteListener {
	protected SV view;

	protected HorizontalScrollMenuView menu;

	protected MenuListener menuListener = new MenuListener();

	/**
	 * Frees the map view's bitmaps and stops pending image loads.
	 */
	public void cleanupOnExitMap() {
		// view stays null until a subclass's onCreate assigns it, so cleanup may run before that.
		if (view != null) {
			view.cleanupBitmapMemory();
			view.cancelLoadingImages();
			view.clearImageMemCache();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A new instance starts with every button enabled and the listener accepting clicks.
		menuListener.reset();
	}

	@Override
	public void onLoadStarted() {
	}

	/**
	 * Disables the menu.
	 */
	protected void disableMenu() {
		menuListener.setDisabled(true);
	}

	@Override
	public void onLoadComplete() {
	}

	/**
	 * Enables the menu.
	 */
	protected void enableMenu() {
		menuListener.setDisabled(false);
	}

	@Override
	public void notifyScreenClosed() {
		menuListener.reset();
	}

	@Override
	public void onBackPressed() {
		FragmentManager fm = getSupportFragmentManager();
		Fragment currentFragment = fm.findFragmentById(R.id.screenContent);
		// Back is handled only while a Screen fragment fills screenContent; otherwise the press is
		// swallowed and the map stays open.
		if (currentFragment != null && currentFragment instanceof Screen) {
			super.onBackPressed();
		}
	}

	/**
	 * On menu click.
	 * 
	 * @param id
	 *            the id of the clicked view
	 */
	protected abstract void onMenuClick(int id);

	/**
	 * Click listener for the map menu buttons. A clicked button is disabled
	 * until {@link #reset()}, except the boards and home buttons.
	 */
	public class MenuListener implements View.OnClickListener {

		private boolean disabled;

		private Map<View, Boolean> enabled = new HashMap<View, Boolean>();

		@Override
		public void onClick(View v) {
			// While a load is running, clicks are dropped without changing any button state.
			if (!disabled) {
				Boolean state = enabled.get(v);
				// A view with no entry has never been clicked and counts as enabled.
				if (state == null)
					state = true;
				if (state) {
					onMenuClick(v.getId());
					// Boards and home act inside the map rather than leaving it, so they stay
					// clickable for repeated use.
					if (v.getId() != R.id.buttonBoards && v.getId() != R.id.buttonHome) {
						v.setEnabled(false);
						enabled.put(v, false);
					}
				}
			}
		}

		/**
		 * Re-enables all buttons and the listener.
		 */
		public void reset() {
			if (enabled != null) {
				for (View view : enabled.keySet()) {
					view.setEnabled(true);
				}
				enabled.clear();
			}
			// Also clears the load-time disable, so reset fully reopens the menu.
			disabled = false;
		}

		/**
		 * Sets the disabled.
		 * 
		 * @param disabled
		 *            the new disabled
		 */
		public void setDisabled(boolean disabled) {
			this.disabled = disabled;
		}
	}
}
