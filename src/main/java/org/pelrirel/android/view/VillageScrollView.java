/*
 * Draws a village map in a scrollable view and turns taps on it into navigation. drawInternal
 * scales a fixed 967x501 background to the view height, then stacks the background, the foreground
 * assets and the countdown labels in one container. Touches on that container go through a
 * GestureDetector to onSingleTapUp. That method maps the tap back to background coordinates, finds
 * the zone polygon that contains it and dispatches by the current settlement type. One
 * BroadcastTimer drives every label, and each finished timer hides its label and notifies the
 * listener. drawInternal sets the model and SCALE_FACTOR, which tap handling reads, so it must run
 * before taps arrive.
 */
package org.pelrirel.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.R;
import org.pelrirel.android.model.ModelItem;
import org.pelrirel.android.model.Village;
import org.pelrirel.android.timer.BroadcastTimer;
import org.pelrirel.android.utils.LogUtils;

public class VillageScrollView extends MapScrollView<Village> implements GestureDetector.OnGestureListener,
		BroadcastTimer.OnBroadcastSubscriberFinished {
	
	static final String TAG = LogUtils.makeLogTag("VillageScrollView");
	/**
	 * Ratio of drawn size to background size, set in drawInternal. Asset and timer margins are
	 * multiplied by it, and tap coordinates are divided by it.
	 */
	private static double SCALE_FACTOR = 1.0;
	/**
	 * Unscaled background size in pixels, which is the coordinate space of asset x/y values and
	 * zone vertices.
	 */
	private static final double BACKGROUND_WIDTH = 967.0;
	private static final double BACKGROUND_HEIGHT = 501.0;
	private Point screenSize = new Point();
	private GestureDetector gestureScanner;
	private FrameLayout villageAssetsContainer;
	private BroadcastTimer timer;
	/**
	 * Timer label size in dp, converted to pixels by getScaledMetric.
	 */
	private static int TIMER_TEXT_WIDTH = 65;
	private static int TIMER_TEXT_HEIGHT = 19;
	/**
	 * Makes centerMap scroll only on its first call.
	 */
	private boolean isCentered;
	private OnZoneClickListener zoneClickListener;
	private OnBuildingFinishedListener buildingFinishedListener;
	private Village model;

	@SuppressLint("NewApi")
	public VillageScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureScanner = new GestureDetector(context, this);
		villageAssetsContainer = new TiledLayout(context);
		// setOverScrollMode is only available from API 9, hence the version check.
		if (Build.VERSION.SDK_INT >= 9) {
			villageAssetsContainer
					.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}
		// The detector's result is returned as the touch result. Because onDown returns true, the
		// rest of each gesture keeps reaching the detector, so onSingleTapUp can fire.
		villageAssetsContainer.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				return gestureScanner.onTouchEvent(event);
			}
		});
		timer = new BroadcastTimer(this);
		isCentered = false;
	}

	public void setZoneClickListener(OnZoneClickListener zoneClickListener) {
		this.zoneClickListener = zoneClickListener;
	}
	
	public void setBuildingFinishedListener(OnBuildingFinishedListener buildingFinishedListener) {
		this.buildingFinishedListener = buildingFinishedListener;
	}
	
	/**
	 * GestureDetector only delivers later callbacks such as onSingleTapUp when onDown returns
	 * true.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return true;
	}

	/**
	 * Returning false reports flings as not consumed by this listener.
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	/**
	 * Returning false reports scrolls as not consumed by this listener.
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		// Undoes the scaling so the tap can be compared with unscaled vertices. Example: with
		// SCALE_FACTOR 2, a tap at (400, 300) is tested as (200, 150).
		float pointX = (float) (e.getX() / SCALE_FACTOR);
		float pointY = (float) (e.getY() / SCALE_FACTOR);
		boolean result = false;
		int activeZonesSize = model.activeZones.size();
		// Zones are checked in activeZones order, and the first polygon containing the point wins
		// because of the break. A tap outside every zone returns false and triggers nothing.
		for (int i = 0; i < activeZonesSize; i++) {
			if (isPointInPolygon(
					model.activeZones.valueAt(i).get("vertX").length,
					model.activeZones.valueAt(i).get("vertX"),
					model.activeZones.valueAt(i).get("vertY"), pointX,
					pointY)) {
				int keyAt = model.activeZones.keyAt(i);
				onZoneClick(keyAt);
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * The listener hears about every zone hit, even when the dispatch below navigates nowhere.
	 * Settlement types without a case only notify the listener.
	 */
	private void onZoneClick(int zoneId) {
		if (zoneClickListener != null) {
			zoneClickListener.onZoneClick();
		}
		switch (App.currentSettlementType) {
		case PROVINCE:
			onVillageZoneClick(zoneId);
			break;
		case CAPITAL:
			onCapitalZoneClick(zoneId);
			break;
		case COLONY:
			onColonyZoneClick(zoneId);
			break;
		case CASTLE:
			onACZoneClick(zoneId);
			break;
		case RALLY_POINT:
			onRPZoneClick(zoneId);
			break;
		default:
			break;
		}
	}


	/**
	 * The capital handles five zone ids itself. Every other active zone falls through to the
	 * province mapping.
	 */
	private void onCapitalZoneClick(int zoneId) {
		if(model.currentlyActiveTapZones.contains(zoneId)) {
		switch (zoneId) {
		case 8:
			App.navigate(1268, null);
			break;
		case 13:
			App.navigate(1299, null);
			break;
		case 14:
			App.navigate(1293, null);
			break;
		case 19:
			App.navigate(1259, null);
			break;
		case 20:
			App.navigate(1315, null);
			break;
		default:
			onVillageZoneClick(zoneId);
		}
		}
	}

	/**
	 * Only zones listed in currentlyActiveTapZones navigate. Zones 9, 10 and 11 share one target,
	 * and ids with no case do nothing.
	 */
	private void onVillageZoneClick(int zoneId) {
		if (model.currentlyActiveTapZones.contains(zoneId)) {
			switch (zoneId) {
			case 1:
				App.navigate(1213, null);
				break;
			case 2:
				App.navigate(1202, null);
				break;
			case 3:
				App.navigate(1231, null);
				break;
			case 4:
				App.navigate(1224, null);
				break;
			case 5:
				App.navigate(1242, null);
				break;
			case 6:
				App.navigate(1288, null);
				break;
			case 7:
				App.navigate(1181, null);
				break;
			case 9:
				App.navigate(1300, null);
				break;
			case 10:
				App.navigate(1300, null);
				break;
			case 11:
				App.navigate(1300, null);
				break;
			case 12:
				App.navigate(1304, null);
				break;
			case 15:
				App.navigate(1476, null);
				break;
			case 16:
				App.navigate(1278, null);
				break;
			case 17:
				App.navigate(1295, null);
				break;
			case 18:
				App.navigate(1302, null);
				break;
			}
		}
	}


	/**
	 * No currentlyActiveTapZones check is made here, so zones 30 and 31 always navigate when hit.
	 */
	private void onACZoneClick(int zoneId) {
        switch (zoneId) {
        case 30:
                App.navigate(1424, null);
                break;
        case 31:
                App.navigate(1405, null);
                break;
        }
    }

	private void onRPZoneClick(int zoneId) {
        switch (zoneId) {
        case 30:
                App.navigate(1398, null);
                break;
        case 31:
                App.navigate(1379, null);
                break;
        }
    }

	/**
	 * Like the province mapping, this acts only for zones in currentlyActiveTapZones.
	 */
	private void onColonyZoneClick(int zoneId) {
        if (model.currentlyActiveTapZones.contains(zoneId)) {
                switch (zoneId) {
                case 5:
                        App.navigate(1341, null);
                        break;
                case 7:
                        App.navigate(1320, null);
                        break;
                case 12:
                        App.navigate(1374, null);
                        break;
                case 15:
                        App.navigate(1476, null);
                        break;
                case 16:
                        App.navigate(1359, null);
                        break;
                case 17:
                        App.navigate(1295, null);
                        break;
                case 18:
                        App.navigate(1372, null);
                        break;
                case 1520:
                        App.navigate(1376, null);
                        break;
                }
        }
}

	@Override
	public void drawInternal(Village model) {
		this.model = model;
		double villageViewHeight = getHeight();
		// The map is scaled up to fill a taller view but never scaled down. Example: height 1002
		// gives factor 2 and a 1934x1002 container, while height 400 keeps factor 1 and 967x501.
		if (villageViewHeight > BACKGROUND_HEIGHT) {
			SCALE_FACTOR = villageViewHeight / BACKGROUND_HEIGHT;
		} else {
			SCALE_FACTOR = 1;
		}
		// imageFetcher receives the factor before any image below is requested.
		imageFetcher.setScaleFactor(SCALE_FACTOR);
		Map<String, String> villageBackgroundAsset = model.assets
				.get(model.backgroundAssetId);
		int reqWidth = (int) (BACKGROUND_WIDTH * SCALE_FACTOR);
		int reqHeight = (int) (BACKGROUND_HEIGHT * SCALE_FACTOR);
		FrameLayout.LayoutParams villageAssetsContainerParams = new FrameLayout.LayoutParams(
				reqWidth, reqHeight);

		villageAssetsContainer.setMinimumWidth(reqWidth);
		villageAssetsContainer.setMinimumHeight(reqHeight);
		villageAssetsContainer.setLayoutParams(villageAssetsContainerParams);
		// Children of the container cannot take focus.
		villageAssetsContainer
				.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
		addView(villageAssetsContainer, villageAssetsContainerParams);

		ImageView villageBackgroundView = new ImageView(getContext());
		FrameLayout.LayoutParams villageBackgroundViewParams = new FrameLayout.LayoutParams(
				reqWidth, reqHeight);
		villageBackgroundViewParams.leftMargin = 0;
		villageBackgroundViewParams.topMargin = 0;
		villageBackgroundViewParams.gravity = Gravity.LEFT | Gravity.TOP;
		villageBackgroundView.setLayoutParams(villageBackgroundViewParams);
		final String path = Village
				.fixBackgroundAssetUrl(villageBackgroundAsset
						.get("image"));
		imageFetcher.loadImage(path, villageBackgroundView);
		// Added first, so the foreground assets and timer labels added later draw above it.
		villageAssetsContainer.addView(villageBackgroundView,
				villageBackgroundViewParams);

		// Each asset's x/y are strings in background coordinates, parsed and scaled into margins.
		// For example, x "100" at factor 2 becomes a left margin of 200. A missing or non-numeric
		// value makes Double.valueOf throw.
		for (String assetType : model.villageAssets) {

			Map<String, String> villageAsset = model.assets.get(assetType);

			FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
					FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
			layoutParams.leftMargin = (int) (Double.valueOf(villageAsset
					.get("x")) * SCALE_FACTOR);
			layoutParams.topMargin = (int) (Double.valueOf(villageAsset
					.get("y")) * SCALE_FACTOR);
			layoutParams.gravity = Gravity.LEFT | Gravity.TOP;

			ImageView villageAssetView = new ImageView(getContext());
			villageAssetView.setLayoutParams(layoutParams);
			imageFetcher.loadImage(
					Village.fixForegroundAssetUrl(villageAsset
							.get("image")), villageAssetView);
			villageAssetsContainer.addView(villageAssetView, layoutParams);
		}

		drawTimers(model);
	}

	/**
	 * Adds one label per timer item, then starts the shared timer.
	 */
	public void drawTimers(Village model) {
		for (ModelItem timerItem : model.timers) {
			createTimerText(timerItem);
		}
		timer.start();
	}

	/**
	 * subscribeToTimer returns the shared timer field, so this start call acts on that same timer.
	 */
	private void createTimerText(ModelItem timerItem) {
		TextView timerText = createTimerTextView();
		drawTimer(timerText, timerItem);
		BroadcastTimer timer = subscribeToTimer(timerItem, timerText);
		timer.start();
	}

	private void drawTimer(TextView timerText, ModelItem timerItem) {
		LinearLayout container = createTimerContainer();
		int id = timerItem.getInt("buildingType");
		// The building type becomes the container's view id, which is how onTimerFinished finds
		// the label. The icon is added before the text, so the clock sits left of it in the
		// horizontal layout.
		container.setId(id);
		addTimerIcon(container);
		addTimerText(timerText, container);
		FrameLayout.LayoutParams containerParams = createTimerConatinerParams(timerItem);
		villageAssetsContainer.addView(container, containerParams);
	}

	private FrameLayout.LayoutParams createTimerConatinerParams(ModelItem timerItem) {
		FrameLayout.LayoutParams containerParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		// The compound assignment multiplies by a double and truncates back to int. Example: x 101
		// at factor 1.5 gives 151.
		int x = timerItem.getInt("x");
		x *= SCALE_FACTOR;
		containerParams.leftMargin = x;
		int y = timerItem.getInt("y");
		y *= SCALE_FACTOR;
		containerParams.topMargin = y;
		containerParams.gravity = Gravity.LEFT | Gravity.TOP;
		return containerParams;
	}

	/**
	 * The label size depends on screen density only, not on SCALE_FACTOR.
	 */
	private void addTimerText(TextView timerText, LinearLayout container) {
		int height = getTextViewHeight();
		int width = getTextViewWidth();
		FrameLayout.LayoutParams timerTextParams = new FrameLayout.LayoutParams(
				width, height);
		container.addView(timerText, timerTextParams);
	}

	private void addTimerIcon(LinearLayout container) {
		ImageView timerIcon = new ImageView(getContext());
		timerIcon.setImageResource(R.drawable.img_clock);
		FrameLayout.LayoutParams timerIconParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
		container.addView(timerIcon, timerIconParams);
	}

	private LinearLayout createTimerContainer() {
		LinearLayout container = new LinearLayout(getContext());
		container.setOrientation(LinearLayout.HORIZONTAL);
		container.setGravity(Gravity.CENTER);
		return container;
	}

	private int getTextViewWidth() {
		int width = getScaledMetric(TIMER_TEXT_WIDTH);
		return width;
	}

	/**
	 * Converts dp to pixels with truncation. Example: 65 dp at density 2.0 gives 130 px.
	 */
	private int getScaledMetric(int metric) {
		float density = getResources().getDisplayMetrics().density;
		return (int) (metric * density);
	}

	private int getTextViewHeight() {
		int heigth = getScaledMetric(TIMER_TEXT_HEIGHT);
		return heigth;
	}

	private TextView createTimerTextView() {
		TextView timerText = new TextView(getContext());
		timerText.setBackgroundColor(Color.BLACK);
		timerText.setTextColor(Color.WHITE);
		timerText.setFocusable(false);
		timerText.setFocusableInTouchMode(false);
		timerText.setGravity(Gravity.CENTER);
		return timerText;
	}

	private BroadcastTimer subscribeToTimer(ModelItem timerItem,
			TextView timerText) {
		// The 1000L makes the multiplication long, so large second counts do not overflow int.
		long millisecondsLeft = 1000L
				* timerItem.getInt("secondsLeft");
		int buildingType = timerItem.getInt("buildingType");
		BroadcastTimer.BroadcastTimerSubscriber subscriber = new BroadcastTimer.BroadcastTimerSubscriber(
				millisecondsLeft, buildingType, timerText);
		// Any earlier subscriber for the same building type is dropped first, so a repeated
		// building type replaces the old label's subscription instead of adding a second one.
		timer.removeSubscriber(buildingType);
		timer.subscribe(subscriber);
		return timer;
	}

	@SuppressWarnings("deprecation")
	private void centerMap() {
		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int displayW;
		int displayH;

		// aquiring screen size in different ways for different versions of SDK
		if (Build.VERSION.SDK_INT >= 13) {
			display.getSize(screenSize);
			displayW = screenSize.x;
			displayH = screenSize.y;
		} else {
			displayH = display.getHeight();
			displayW = display.getWidth();
		}

		// Only the first call scrolls, so later redraws keep the user's scroll position.
		if (!isCentered) {
			isCentered = true;
			scrollToXY(
					(int) (BACKGROUND_WIDTH * SCALE_FACTOR / 2) - displayW / 2,
					(int) (BACKGROUND_HEIGHT * SCALE_FACTOR / 2) - displayH / 2);
		}
	}

	@Override
	protected void afterDraw() {
		super.afterDraw();
		centerMap();
	}

	@Override
	public void onTimerFinished(int buildingType) {
		View timer = villageAssetsContainer.findViewById(buildingType);
		if (timer != null) {
			timer.setVisibility(View.GONE);
		}
		if (buildingFinishedListener != null) {
			buildingFinishedListener.onBuildingFinished();
		}
	}
	
	/**
	 * Logs and returns null when the asset cannot be opened. A non-null stream is left for the
	 * caller to close.
	 */
	private InputStream getAssetInputStream(String path) {
		AssetManager am = getContext().getAssets();
		InputStream stream;
		try {
			stream = am.open(path);
		} catch (IOException e) {
			LogUtils.logE(TAG, "Could not open asset input stream",e);
			stream = null;
		}
		return stream;
	}
	
	@Override
	public void cleanupBitmapMemory() {
		if (villageAssetsContainer != null) {
			villageAssetsContainer.removeAllViews();
		}
	}
	
	/**
	 * Called on every zone hit, before any navigation.
	 */
	public interface OnZoneClickListener {
		void onZoneClick();
	}
	
	/**
	 * Called once for each timer that finishes.
	 */
	public interface OnBuildingFinishedListener {
		void onBuildingFinished();
	}
}
