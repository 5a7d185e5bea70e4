package org.pelrirel.android.cache;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.LruCache;

import org.pelrirel.android.utils.LogUtils;

/**
 * Memory cache of bitmaps, limited by bytes. There is no disk cache. One cache is kept per
 * unique name in a retained fragment, so it outlives configuration changes of the activity.
 */
public class ImageCache {
	private static final String TAG = LogUtils.makeLogTag("ImageCache");
	private static final float DEFAULT_MEM_CACHE_SIZE_PERCENT = 0.20f;
	private static final String DEFAULT_UNIQUE_NAME = "images";
	private static final String RETAIN_FRAGMENT_TAG_PREFIX = "ImageCache_";

	private LruCache<String, Bitmap> memoryCache;

	private ImageCache(ImageCacheParams cacheParams) {
		LogUtils.logD(TAG, "Memory cache created, size " + cacheParams.memCacheSize + " bytes");
		memoryCache = new LruCache<String, Bitmap>(cacheParams.memCacheSize) {
			// Entries are measured in bytes, matching the byte limit passed to the cache.
			@Override
			protected int sizeOf(String key, Bitmap value) {
				return APKExpansionImageFetcher.getBitmapSize(value);
			}
		};
	}

	/**
	 * Returns the cache kept under the params' unique name in the given fragment manager, creating
	 * it (and its retained fragment) the first time. The fragment is added asynchronously, so
	 * calls made before that transaction runs each create their own cache; the last one added is
	 * found afterwards.
	 */
	public static ImageCache getInstance(FragmentManager fragmentManager,
			ImageCacheParams cacheParams) {
		String tag = RETAIN_FRAGMENT_TAG_PREFIX + cacheParams.uniqueName;
		RetainFragment retainFragment = (RetainFragment) fragmentManager.findFragmentByTag(tag);
		if (retainFragment == null) {
			retainFragment = new RetainFragment();
			fragmentManager.beginTransaction().add(retainFragment, tag).commitAllowingStateLoss();
		}
		// After the process is restored the fragment comes back without its cache.
		if (retainFragment.imageCache == null) {
			retainFragment.imageCache = new ImageCache(cacheParams);
		}
		return retainFragment.imageCache;
	}

	public Bitmap getBitmapFromMemCache(String data) {
		return memoryCache.get(data);
	}

	public void addBitmapToCache(String data, Bitmap bitmap) {
		memoryCache.put(data, bitmap);
	}

	/**
	 * Settings for an {@link ImageCache}. The memory cache defaults to 20% of the app's memory
	 * class.
	 */
	public static class ImageCacheParams {
		String uniqueName;
		int memCacheSize;
		/**
		 * Kept for callers only: ImageCache has no disk cache, so images are held in memory
		 * whatever this says.
		 */
		public boolean diskCacheEnabled;

		/**
		 * Uses the default unique name "images".
		 */
		public ImageCacheParams(Context context) {
			this(context, DEFAULT_UNIQUE_NAME);
		}

		/**
		 * @param uniqueName Caches are shared by name within an activity.
		 */
		public ImageCacheParams(Context context, String uniqueName) {
			this.uniqueName = uniqueName;
			setMemCacheSizePercent(context, DEFAULT_MEM_CACHE_SIZE_PERCENT);
		}

		/**
		 * Sets the size of the memory cache as a share of the app's memory class. For example,
		 * 0.25 of a 64 MB class gives round(0.25 * 64 * 1024 * 1024) = 16,777,216 bytes. Only a
		 * cache created after this call gets the new size.
		 *
		 * @param percent Share of app memory, e.g. 0.25f for 25%
		 */
		public void setMemCacheSizePercent(Context context, float percent) {
			int memoryClass = ((ActivityManager) context
					.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
			memCacheSize = Math.round(percent * memoryClass * 1024 * 1024);
		}
	}

	/**
	 * Holds a cache across configuration changes. Public with a public constructor, so the
	 * fragment manager can recreate it.
	 */
	public static class RetainFragment extends Fragment {
		private ImageCache imageCache;

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setRetainInstance(true);
		}
	}
}
