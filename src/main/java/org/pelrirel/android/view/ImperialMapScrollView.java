/*
 * Shows a scaled map built from a model: a background image, further images placed at model
 * coordinates, and an overlay that outlines and fills each active zone polygon. drawInternal sizes
 * one reused container to the background scaled to the view height and fills it, and onLayout then
 * centres the scroll on the display. Single taps on the container are scaled back to model units
 * and tested against the zone polygons, and the first hit opens a province dialog. The scale lives
 * in a static field, so every instance reads the value set by the latest drawInternal.
 */
package org.pelrirel.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.fasterxml.jackson.databind.JsonNode;

import java.util.Map;

import org.pelrirel.android.App;
import org.pelrirel.android.model.ImperialMap;
import org.pelrirel.android.screen.ProvinceDialogScreen;
import org.pelrirel.android.utils.LogUtils;

public class ImperialMapScrollView extends MapScrollView<ImperialMap>
		implements GestureDetector.OnGestureListener {

	static final String TAG = LogUtils.makeLogTag("ImperialMapScrollView");
	private final static String BACKGROUND_ASSET_ID = "background";
	private final static double BACKGROUND_WIDTH = 968, BACKGROUND_HEIGHT = 501;

	private static double SCALE_FACTOR = 1;

	private ImperialMap model;
	private GestureDetector gestureScanner;
	private FrameLayout mapAssetsContainer;
	private Point screenSize = new Point();
	/**
	 * Set by drawInternal so the next onLayout recentres even when the layout did not change.
	 */
	private boolean centrePending;

	@SuppressLint("NewApi")
	public ImperialMapScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);

		gestureScanner = new GestureDetector(context,
				this);
		// Created once and reused: each draw removes it from this view, empties it through
		// cleanupBitmapMemory, and adds it back in drawInternal.
		mapAssetsContainer = new TiledLayout(context);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			// Disable over-scroll indicator
			mapAssetsContainer.setOverScrollMode(View.OVER_SCROLL_NEVER);
		}

		// Touches on the container, with coordinates relative to it, go to the gesture detector,
		// which calls back into this class.
		mapAssetsContainer.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureScanner.onTouchEvent(event);
			}
		});
	}

	// Implementation of GestureDetector.OnGestureListener
	// -------------------------
	@Override
	public boolean onDown(MotionEvent arg0) {
		// Returning true for the down event keeps the rest of the gesture coming, which
		// onSingleTapUp needs.
		return true;
	}

	@Override
	public boolean onFling(MotionEvent arg0, MotionEvent arg1, float arg2,
			float arg3) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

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
		// Undoing the scale gives model coordinates: at scale 2 a tap at (200, 100) is tested as
		// (100, 50).
		float pointX = (float) (e.getX() / SCALE_FACTOR);
		float pointY = (float) (e.getY() / SCALE_FACTOR);

		// Zones are tested in index order and only the first containing zone is reported; a tap
		// outside all of them returns false. model must already have been set by drawInternal.
		int n = model.activeZones.size();
		for (int i = 0; i < n; i++) {
			if (isPointInPolygon(model.activeZones.valueAt(i).get("vertX").length,
					model.activeZones.valueAt(i).get("vertX"),
					model.activeZones.valueAt(i).get("vertY"), pointX,
					pointY)) {
				onZoneClick(model.activeZones.keyAt(i));
				return true;
			}
		}

		return false;
	}

	// --------------------------------------------

	private void onZoneClick(int zone) {
		// Zones with no info entry are ignored; otherwise arguments built from the info are passed
		// to App.navigate.
		JsonNode zoneInfo = model.zoneInfo.get(zone);
		if (zoneInfo != null) {
			Bundle targetScreenArgs = ProvinceDialogScreen.createArgs(zoneInfo);
			App.navigate(Integer.valueOf(1012), targetScreenArgs);
		}
	}

	@Override
	public void drawInternal(ImperialMap model) {
		
		this.model = model;

		// The map only grows to fill a taller view and never shrinks: a height of 1002 gives scale
		// 2 and a 1936 by 1002 container, while any height up to 501 keeps scale 1.
		double mapViewHeight = this.getHeight();
		if (mapViewHeight > BACKGROUND_HEIGHT) {
			SCALE_FACTOR = mapViewHeight / BACKGROUND_HEIGHT;
		} else {
			SCALE_FACTOR = 1;
		}
		imageFetcher.setScaleFactor(SCALE_FACTOR);

		Map<String, String> mapBackgroundAsset = model.assets
				.get(BACKGROUND_ASSET_ID);

		FrameLayout.LayoutParams mapAssetsContainerParams = new FrameLayout.LayoutParams(
				(int) (BACKGROUND_WIDTH * SCALE_FACTOR),
				(int) (BACKGROUND_HEIGHT * SCALE_FACTOR));
		mapAssetsContainer
				.setMinimumWidth((int) (BACKGROUND_WIDTH * SCALE_FACTOR));
		mapAssetsContainer
				.setMinimumHeight((int) (BACKGROUND_HEIGHT * SCALE_FACTOR));
		mapAssetsContainer.setLayoutParams(mapAssetsContainerParams);
		// beforeDraw has already removed the container from this view, so it can be added again
		// here.
		addView(mapAssetsContainer, mapAssetsContainerParams);

		// This immediate scroll to the midpoint is replaced by the display-centred scroll in the
		// next onLayout, which centrePending forces.
		scrollTo((int) (BACKGROUND_WIDTH * SCALE_FACTOR / 2),
				(int) (BACKGROUND_HEIGHT * SCALE_FACTOR / 2));
		centrePending = true;

		// Add background asset
		ImageView mapBackgroundView = new ImageView(getContext());
		FrameLayout.LayoutParams mapBackgroundViewParams = new FrameLayout.LayoutParams(
				(int) (BACKGROUND_WIDTH * SCALE_FACTOR),
				(int) (BACKGROUND_HEIGHT * SCALE_FACTOR));
		mapBackgroundViewParams.leftMargin = 0;
		mapBackgroundViewParams.topMargin = 0;
		mapBackgroundViewParams.gravity = Gravity.TOP | Gravity.LEFT;
		mapBackgroundView.setLayoutParams(mapBackgroundViewParams);
		// The model must hold a background asset with an image path.
		String path = mapBackgroundAsset.get("image");
		imageFetcher.loadImage(path, mapBackgroundView);
		mapAssetsContainer.addView(mapBackgroundView, mapBackgroundViewParams);

		// Remaining assets are added in mapAssets order, so later ones draw above earlier ones;
		// their x and y strings are parsed as numbers, scaled, and used as margins from the top
		// left corner.
		for (String assetType : model.mapAssets) {
			if (!BACKGROUND_ASSET_ID.equals(assetType)) {
				Map<String, String> mapAsset = model.assets.get(assetType);

				FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				layoutParams.leftMargin = (int) (Double.valueOf(mapAsset
						.get("x")) * SCALE_FACTOR);
				layoutParams.topMargin = (int) (Double.valueOf(mapAsset
						.get("y")) * SCALE_FACTOR);
				layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

				ImageView mapAssetView = new ImageView(getContext());
				mapAssetView.setLayoutParams(layoutParams);
				imageFetcher.loadImage(mapAsset.get("image"),
						mapAssetView);

				mapAssetsContainer.addView(mapAssetView, layoutParams);
			}
		}

		// Added last so the zone overlay draws above every image; a new overlay on each draw means
		// its cached bitmap reflects the current model.
		View v = new OverlayView(getContext());
		FrameLayout.LayoutParams overlayLayoutParams = new FrameLayout.LayoutParams(
				(int) (BACKGROUND_WIDTH * SCALE_FACTOR),
				(int) (BACKGROUND_HEIGHT * SCALE_FACTOR));
		v.setLayoutParams(overlayLayoutParams);
		mapAssetsContainer.addView(v, overlayLayoutParams);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		WindowManager wm = (WindowManager) getContext().getSystemService(
				Context.WINDOW_SERVICE);
		Display display = wm.getDefaultDisplay();
		int displayW;
		int displayH;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2) {
			display.getSize(screenSize);
			displayW = screenSize.x;
			displayH = screenSize.y;
		} else {
			displayH = display.getHeight();
			displayW = display.getWidth();
		}

		// Centres the map on the display size rather than the view size. At scale 1 with an 800
		// wide display: 484 - 400 = 84. This runs after a new model is drawn or the size changes.
		if (changed || centrePending) {
			centrePending = false;
			scrollTo((int) (BACKGROUND_WIDTH * SCALE_FACTOR / 2) - displayW / 2,
					(int) (BACKGROUND_HEIGHT * SCALE_FACTOR / 2) - displayH / 2);
		}
	}

	@Override
	public void cleanupBitmapMemory() {
		// Drops cached images and detaches the images and overlay, leaving the empty container for
		// the next drawInternal.
		if (mapAssetsContainer != null) {
			imageFetcher.clearCache();
			mapAssetsContainer.removeAllViews();
		}
	}

	/**
	 * Renders all zones once into an offscreen bitmap and reuses it on every later draw.
	 */
	private class OverlayView extends View {

		private Paint mPaint;
		private Path mPath;
		private Bitmap bufBitmap;

		public OverlayView(Context context) {
			super(context);

			mPaint = new Paint();
			mPath = new Path();
		}

		private void drawBitmap() {
			// Sized to the view, so this runs only after layout has given it a non-zero size,
			// which createBitmap requires.
			bufBitmap = Bitmap.createBitmap(this.getWidth(), this.getHeight(),
					Bitmap.Config.ARGB_4444);
			Canvas bufCanvas = new Canvas(bufBitmap);
			bufCanvas.drawColor(0x00000000);
			float[] x, y;
			int outColor, fillColor;

			int n = model.activeZones.size();
			for (int i = 0; i < n; i++) {
				// Outline and fill colours are read at the same index as activeZones, so the three
				// collections must line up entry for entry.
				outColor = model.zoneOutColors.valueAt(i).intValue();
				fillColor = model.zoneFillColors.valueAt(i).intValue();
				x = model.activeZones.valueAt(i).get("vertX");
				y = model.activeZones.valueAt(i).get("vertY");

				// One path is reused for every zone; rewind clears the previous polygon, and
				// vertices are scaled like the images.
				mPath.rewind();
				for (int j = 0; j < x.length; j++) {
					if (j == 0) {
						mPath.moveTo((float) (x[j] * SCALE_FACTOR),
								(float) (y[j] * SCALE_FACTOR));
					} else {
						mPath.lineTo((float) (x[j] * SCALE_FACTOR),
								(float) (y[j] * SCALE_FACTOR));
					}
				}
				mPath.close();

				mPaint.setStyle(Paint.Style.STROKE);
				mPaint.setColor(outColor);
				// setAlpha after setColor replaces the colour's own alpha with half opacity.
				mPaint.setAlpha(127);
				// Black outlines are thinner: at scale 2 they are 4 pixels wide, other colours 8.
				// A fill colour of 0 means outline only.
				mPaint.setStrokeWidth((float) (((outColor == Color.BLACK) ? 2 : 4) * SCALE_FACTOR));
				bufCanvas.drawPath(mPath, mPaint);

				if (fillColor != 0) {
					mPaint.setStyle(Paint.Style.FILL);
					mPaint.setColor(fillColor);
					mPaint.setAlpha(127);
					bufCanvas.drawPath(mPath, mPaint);
				}
			}
		}

		@Override
		protected void onDraw(Canvas canvas) {
			super.onDraw(canvas);

			if (bufBitmap == null) {
				drawBitmap();
			}
			canvas.drawBitmap(bufBitmap, 0, 0, null);
		}
	}
}
