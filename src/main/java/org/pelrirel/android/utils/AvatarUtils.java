/*
 * Loads an avatar into an ImageView from a URL-encoded source string, which is decoded as UTF-8
 * before being handed to an image fetcher. The three-argument form builds a fetcher backed by an
 * image cache, then delegates to the four-argument form.
 */
package org.pelrirel.android.utils;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.widget.ImageView;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.pelrirel.android.R;
import org.pelrirel.android.cache.ImageCache;
import org.pelrirel.android.cache.ImageFetcher;
import org.pelrirel.android.cache.URLImageFetcher;

public class AvatarUtils {	
	public static void applyAvatar(ImageView v, String avatarSrc, Context ctx,
			ImageFetcher imageFetcher) {
		try {
			imageFetcher
					.loadImage(URLDecoder.decode(avatarSrc, "UTF-8"), v);
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
			// UTF-8 is a charset every Java platform must support, so this placeholder path is
			// only a fallback.
			v.setImageResource(R.drawable.img_avatar_default_placeholder_small);
		}
	}
		
	public static void applyAvatar(ImageView v, String avatarSrc, Context ctx) {
		ImageFetcher imageFetcher = new URLImageFetcher(ctx, 640, 640);
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(ctx, "images");
		cacheParams.setMemCacheSizePercent(ctx, 0.25f);
		// The cast requires ctx to be a FragmentActivity, and any other Context throws
		// ClassCastException; a new fetcher and cache setup is built on every call.
		imageFetcher.addImageCache(((FragmentActivity) ctx)
				.getSupportFragmentManager(), cacheParams);
		applyAvatar(v, avatarSrc, ctx, imageFetcher);
	}
}
