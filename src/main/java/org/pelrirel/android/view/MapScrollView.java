/*
 * Base for scrollable map views that owns the image fetcher and the load callbacks. draw runs in a
 * fixed order: beforeDraw removes child views and lets the subclass release its bitmaps,
 * drawInternal rebuilds the map from the model, and afterDraw reports onLoadStarted.
 * onLoadComplete is reported when onDiskCacheInit is called.
 */
package org.pelrirel.android.view;

import android.content.Context;
import android.util.AttributeSet;

import org.pelrirel.android.cache.APKExpansionImageFetcher;
import org.pelrirel.android.cache.ImageCache;
import org.pelrirel.android.cache.ImageWorker;
import org.pelrirel.android.model.BaseModel;

public abstract class MapScrollView<M extends BaseModel> extends TwoDimensionalScrollView implements
        ImageWorker.OnDiskCacheInitListener {
	
	public interface OnLoadCompleteListener {
		void onLoadStarted();

		void onLoadComplete();
	}

    protected APKExpansionImageFetcher imageFetcher;
    protected OnLoadCompleteListener onLoadCompleteListener;

    public void setOnLoadCompleteListener(OnLoadCompleteListener onLoadCompleteListener) {
        this.onLoadCompleteListener = onLoadCompleteListener;
    }

    public MapScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initImageFetcher(context);
    }

    private void initImageFetcher(Context context) {
        // Skipped in the layout editor, leaving imageFetcher null; the null checks in this class
        // cover that case.
        if (!isInEditMode()) {
            ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(context,
                    "images");
            cacheParams.setMemCacheSizePercent(context, 0.25f);
            imageFetcher = new APKExpansionImageFetcher(context, 2048, 2048);
            imageFetcher.setScaleFactor(1);
        }
    }

    public void cancelLoadingImages() {
        if (imageFetcher != null) {
            imageFetcher.setExitEarly(true);
        }
    }

    public abstract void cleanupBitmapMemory();

    protected abstract void drawInternal(M model);

    // Even-odd ray casting point-in-polygon test
    // ----------------------------------------
    protected boolean isPointInPolygon(int nVert, float[] vertX, float[] vertY, float pointX,
            float pointY) {

        int i, j;
        boolean oddNodes = false;

        // Starting j at the last vertex pairs each vertex with the previous one and closes the
        // polygon. For the square (0,0),(10,0),(10,10),(0,10) and point (5,5), only the edges at
        // x=0 and x=10 cross y=5, and only 5 < 10 toggles, so the point is inside. The first
        // condition ensures the two y values differ, so the division never divides by zero; nVert
        // 0 gives false.
        j = nVert - 1;
        for (i = 0; i < nVert; i++) {
            if (vertY[i] > pointY != vertY[j] > pointY
                    && pointX < (vertX[j] - vertX[i]) * (pointY - vertY[i]) / (vertY[j] - vertY[i])
                    + vertX[i]) {
                oddNodes = !oddNodes;
            }
            j = i;
        }

        return oddNodes;
    }

    // ----------------------------------------

    @Override
    public void onDiskCacheInit() {
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.onLoadComplete();
        }
    }
    
    public void draw(M model) {
    	// Clearing first matters: a subclass that re-adds the same child would otherwise break
    	// Android's rule that a view which already has a parent cannot be added.
    	beforeDraw();
    	drawInternal(model);
    	afterDraw();
    }
    
    protected void afterDraw() {
    	notifyDrawStart();
    }
    
    private void beforeDraw() {
        removeAllViews();
        cleanupBitmapMemory();
    }

    private void notifyDrawStart() {
        if (onLoadCompleteListener != null) {
            onLoadCompleteListener.onLoadStarted();
        }
    }
    
    public void clearImageMemCache() {
        if (imageFetcher != null) {
            imageFetcher.clearCache();
        }
    }
}
