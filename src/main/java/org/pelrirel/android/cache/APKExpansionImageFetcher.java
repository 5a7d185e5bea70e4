package org.pelrirel.android.cache;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.android.vending.expansion.zipfile.APKExpansionSupport;
import com.android.vending.expansion.zipfile.ZipResourceFile;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.pelrirel.android.utils.LogUtils;

/**
 * Loads images from the APK expansion zip, decodes them on a shared thread pool and keeps them in
 * an LRU cache limited by bytes.
 */
public class APKExpansionImageFetcher {
	private static final float DEFAULT_MEM_CACHE_MEMORY_PERCENT = 0.20f;
	private static final String FOLDER_PREFIX = "assets/";
	/**
	 * Static, so the zip is opened once and shared by every fetcher. If opening fails, it stays
	 * null and every load returns null until a later constructor retries.
	 */
	private static ZipResourceFile apkExpansionZipFile;
	private static final String TAG = LogUtils.makeLogTag("APKExpansionImageFetcher");
	private static ImageCache.ImageCacheParams defaultCacheParams;
	private static int MSG_IMAGE_LOADED = 1;
	private LruCache<String, Bitmap> bitmapCache;
	private int memCacheMaxMemory;
	private double scaleFactor;
	
	private boolean isExitEarly;
		
	private int imageHeight;
	private int imageWidth;
	
	/**
	 * Ten threads shared by all instances.
	 */
	private static final Executor CONCURRENT_EXECUTOR = Executors.newFixedThreadPool(10);
	
    public APKExpansionImageFetcher(Context context, int imageWidth, int imageHeight) {
    	initApkExpansionZipFile(context);
		setMemCacheMemoryPercent(context, DEFAULT_MEM_CACHE_MEMORY_PERCENT);
		this.scaleFactor = 1.0;
		this.imageHeight = imageHeight;
		this.imageWidth = imageWidth;
	}
    
    public APKExpansionImageFetcher(Context context){
    	initApkExpansionZipFile(context);
		setMemCacheMemoryPercent(context, DEFAULT_MEM_CACHE_MEMORY_PERCENT);
		this.scaleFactor = 1.0;
    }
	
	/**
	 * Sets the size of the cache in memory based on the app's available memory and a percentage value.
	 * Also resets the scale factor to 1.0.
	 * 
	 * @param context
	 * @param percent Percent of app memory to use. Value should be between 0.05 and 0.8 (5% to 80%)
	 */
	public void setMemCacheMemoryPercent(Context context, float percent) {
		if (percent < 0.05f || percent > 0.8f) {
			throw new IllegalArgumentException("setMemCacheSizePercent - percent must be "
					+ "between 0.05 and 0.8 (inclusive)");
		}
		// The memory class is in megabytes. For example, 0.20 of a 64 MB class gives round(0.2 *
		// 64 * 1024 * 1024), about 13,421,773 bytes.
		this.memCacheMaxMemory = Math.round(percent * getMemoryClass(context) * 1024 * 1024);
		this.scaleFactor = 1.0;
	}
	
	public void setScaleFactor(double scaleFactor){
	  this.scaleFactor = scaleFactor;
	}
	
	public void setExitEarly(boolean isExitEarly) {
		this.isExitEarly = isExitEarly;
	}
	
	private void initBitmapCache(){
		// The cache is built lazily on the first lookup. A percent set after that does not resize
		// it.
		bitmapCache = new LruCache<String, Bitmap>(memCacheMaxMemory){
        	// Entries are measured in bytes, matching the byte limit passed to the cache.
        	protected int sizeOf(String key, Bitmap value) {
                return getBitmapSize(value);
            };
        };
	}
	
	private static int getMemoryClass(Context context){
	 return ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryClass();
	}
	
	@TargetApi(12)
	public static int getBitmapSize(Bitmap bitmap){
		// getByteCount exists only from API 12. Row bytes times height gives the same figure on
		// older versions.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
        	return bitmap.getByteCount();
		}
		return bitmap.getRowBytes() * bitmap.getHeight();
	}
	
	@Deprecated
	private void initDefaultCachceParams(Context context){
		if (defaultCacheParams == null) {
			defaultCacheParams= new ImageCache.ImageCacheParams(context);
			defaultCacheParams.diskCacheEnabled= false;
		}
	};
	
	private void initApkExpansionZipFile(Context context){
		if (apkExpansionZipFile == null) {
			try {
				// Main expansion version 1, patch version 0.
				apkExpansionZipFile = APKExpansionSupport.getAPKExpansionZipFile(context, 1, 0);
			} catch (IOException e) {
				LogUtils.logW(TAG, "Could not read APK Expansion ZIP file", e);
			}
		}
	};
	
	protected Bitmap processBitmap(String imageKey) {
		 // Keys are given relative to the zip's assets/ folder.
		 imageKey = FOLDER_PREFIX + imageKey;
         if (apkExpansionZipFile != null && !isExitEarly) {
        	InputStream is = null;
			try {
				 is = apkExpansionZipFile.getInputStream(imageKey);
				 // The bounds pass closes its stream, so the full decode must open a new one.
				 BitmapFactory.Options options = decodeBitmapBounds(is);
				 options.inSampleSize = calculateInSampleSize(options, imageWidth, imageHeight);
				 is = apkExpansionZipFile.getInputStream(imageKey);
				 options.inJustDecodeBounds = false;
				 Bitmap ret = BitmapFactory.decodeStream(is, null, options);
				 
				 // A null decode is retried once with a fresh stream and the same options. If it
				 // is null again, null is returned.
				 if (ret == null) {		
					 if (is != null) {
						 try {
							 is.close();
						 } catch (IOException e) {
						 }
					 }
					 is = apkExpansionZipFile.getInputStream(imageKey);
					 ret = BitmapFactory.decodeStream(is, null, options);
				 }
				
				 return ret;
			} catch (IOException e) {
				LogUtils.logW(TAG, "Could not read file with key " + imageKey + " from APK Expansion ZIP file");
			} finally {
				// Only the stream opened last is closed here. The bounds stream was closed by
				// decodeBitmapBounds.
				if (is != null) {
					try {
						is.close();
					} catch (IOException e) {
					}
				}
			}
         }
		return null;
	}
	
	/**
	 * Always closes the given stream, even when decoding throws. Callers must open a new stream
	 * for any further read.
	 */
	private BitmapFactory.Options decodeBitmapBounds(InputStream is) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        try {
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(is, null, options);
        } finally {
            if (is != null) {
                is.close();
            }
        }
        return options;
    }
	
	/**
     * Calculate an inSampleSize for use in a {@link BitmapFactory.Options} object when decoding
     * bitmaps using the decode* methods from {@link BitmapFactory}. This implementation calculates
     * the closest inSampleSize that will result in the final decoded bitmap having a width and
     * height equal to or larger than the requested width and height. This implementation does not
     * ensure a power of 2 is returned for inSampleSize which can be faster when decoding but
     * results in a larger bitmap which isn't as useful for caching purposes.
     *
     * @param options An options object with out* params already populated (run through a decode*
     *            method with inJustDecodeBounds==true
     * @param reqWidth The requested width of the resulting bitmap
     * @param reqHeight The requested height of the resulting bitmap
     * @return The value to be used for inSampleSize
     */
	public static int calculateInSampleSize(BitmapFactory.Options options,
			int reqWidth, int reqHeight) {
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		// Example: 2000x1000 requested at 500x500. Width is the larger side, so the ratio comes
		// from the height: round(1000/500) = 2. 2,000,000 pixels / 4 = 500,000, which does not
		// exceed the cap of 500*500*2, so the result is 2.
		if (height > reqHeight || width > reqWidth) {
			if (width > height) {
				inSampleSize = Math.round((float) height / (float) reqHeight);
			} else {
				inSampleSize = Math.round((float) width / (float) reqWidth);
			}

			// This offers some additional logic in case the image has a strange
			// aspect ratio. For example, a panorama may have a much larger
			// width than height. In these cases the total pixels might still
			// end up being too large to fit into memory. So we should be more
			// aggressive with sample down the image (=larger inSampleSize).

			final float totalPixels = width * height;

			// Anything more than 2x the requested pixels we'll sample down further
			final float totalReqPixelsCap = reqWidth * reqHeight * 2;

			// The result is raised one step at a time, so it need not be a power of two.
			while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
				inSampleSize++;
			}
		}
		return inSampleSize;
	}
		
	/**
     * Sets the image on the {@link ImageView} from the memory cache, or if not in
     * cache, loads it asynchronously from the APK Expansion file and sets it
     * when loading finished.
     *
     * @param imageKey Key in APK Expansion
     * @param imageView The associated {@link ImageView}.
     */
	public void loadImage(String imageKey, ImageView imageView) {		
		Bitmap bitmap = null;
		
		// When exiting early, the cache is skipped and fetchBitmap does nothing, so the view is
		// left unchanged.
		if (!isExitEarly) {
			bitmap = getBitmapFromMemoryCache(imageKey);
		}
		
		ImageLoadCallback callback = new ImageLoadCallback();
		callback.setImageView(imageView);
		
        if (bitmap == null) {
            fetchBitmap(imageKey, callback);
        } else {
        	// Even a cache hit goes through the handler. The bitmap is applied later on the
        	// calling thread's looper, so that thread must have a Looper.
        	Message msg = callback.obtainMessage(MSG_IMAGE_LOADED, bitmap);
       	 	callback.sendMessage(msg);
        } 
	}
	
	public int[] getImageBounds(String imageKey) {
        // Holds {width, height}. It stays {0, 0} when the zip is missing or cannot be read.
        int[] bounds = new int[2];
		
		if (apkExpansionZipFile != null) {
			try {
				imageKey = FOLDER_PREFIX + imageKey;
				InputStream is = apkExpansionZipFile.getInputStream(imageKey);
				BitmapFactory.Options options = decodeBitmapBounds(is);
				bounds[0] = options.outWidth;
				bounds[1] = options.outHeight;
			} catch (IOException e) {
				LogUtils.logE(TAG, "Could not decode bitmap bounds: " + imageKey, e);
			}
		}
		
		return bounds;
	}
	
	private void fetchBitmap(final String imageKey, final ImageLoadCallback callback) {
		if (!isExitEarly) {
	       	CONCURRENT_EXECUTOR.execute(new Runnable(){
				@Override
				public void run() {
					Bitmap bitmap = processBitmap(imageKey);
	 
					// A failed decode sends no message, so the view keeps its current content.
					if (bitmap != null) {
						addBitmapToMemoryCache(imageKey, bitmap);
						Message msg = callback.obtainMessage(MSG_IMAGE_LOADED, bitmap);
						callback.sendMessage(msg);
					}
				}});
		}
    }
	
    /**
     * Called when the processing is complete and the final bitmap should be set on the {@link ImageView}.
     *
     * @param imageView
     * @param bitmap
     */
    public void onLoadImage(final ImageView imageView, Bitmap bitmap) {
    	// Minimum and maximum are both set to the scaled bitmap size. For example, a 100x40 bitmap
    	// at scale 1.5 gives 150x60.
    	if (imageView != null && !isExitEarly) {
			double width = bitmap.getWidth() * scaleFactor;
			double height = bitmap.getHeight() * scaleFactor;

			imageView.setMinimumWidth((int)width);
			imageView.setMinimumHeight((int)height);
			imageView.setMaxWidth((int)width);
			imageView.setMaxHeight((int)height);
			imageView.setImageBitmap(bitmap);
		}
    }
    
    private void addBitmapToMemoryCache(String data, Bitmap bitmap) {
    	// If two loads for a key race, the bitmap stored first is kept.
    	if (getBitmapFromMemoryCache(data) == null) {
    		bitmapCache.put(data,  bitmap);
    	}
    }
    
    private Bitmap getBitmapFromMemoryCache(String key) {
    	if (bitmapCache == null) {
    		initBitmapCache();
    	}
    	
    	final Bitmap bitmap =  bitmapCache.get(key);
    	
    	return bitmap;
    }

	public void clearCache() {		
		if (bitmapCache != null) {
			bitmapCache.evictAll();
		}
	}
    
    /**
     * Holds the view weakly, so a pending load does not keep it alive. If the view has been
     * collected, onLoadImage gets null and does nothing.
     */
    private class ImageLoadCallback extends Handler {
    	
    	private WeakReference<ImageView> imageViewRef;

    	public ImageLoadCallback() {
    		imageViewRef = new WeakReference<ImageView>(null);
    	}

		public ImageView getImageView() {
			return imageViewRef.get();
		}

		public void setImageView(ImageView imageView) {
			this.imageViewRef = new WeakReference<ImageView>(imageView);
		}

		@Override
        public void handleMessage(Message msg) {
			int what = msg.what;
			
			if (what == MSG_IMAGE_LOADED) {
				Bitmap bitmap = (Bitmap) msg.obj;
	 
				onLoadImage(getImageView(), bitmap);
			}
       }
    }
    
}
