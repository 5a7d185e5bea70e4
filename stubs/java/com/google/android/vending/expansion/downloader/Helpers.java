/*
 * Stand-in written for this project, not the original Google Play expansion-file downloader
 * library (which no registry serves). Only the members this project calls.
 */
package com.google.android.vending.expansion.downloader;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Names and locations of the expansion files on shared storage.
 */
public class Helpers {

	private Helpers() {
	}

	/**
	 * @return the bare file name, e.g. "main.1.org.pelrirel.android.obb"
	 */
	public static String getExpansionAPKFileName(Context c, boolean mainFile, int versionCode) {
		return (mainFile ? "main." : "patch.") + versionCode + "." + c.getPackageName() + ".obb";
	}

	/**
	 * @return the expansion folder of the app: Android/obb/&lt;package&gt; on shared storage
	 */
	private static String getSaveFilePath(Context c) {
		return Environment.getExternalStorageDirectory() + File.separator + "Android"
				+ File.separator + "obb" + File.separator + c.getPackageName();
	}

	/**
	 * @return the full path of the given file name in the expansion folder
	 */
	public static String generateSaveFileName(Context c, String fileName) {
		return getSaveFilePath(c) + File.separator + fileName;
	}

	/**
	 * @return true when the file is in the expansion folder with exactly fileSize bytes. A file of
	 *         another size is deleted when deleteFileOnMismatch is set.
	 */
	public static boolean doesFileExist(Context c, String fileName, long fileSize,
			boolean deleteFileOnMismatch) {
		File file = new File(generateSaveFileName(c, fileName));
		if (file.exists()) {
			if (file.length() == fileSize) {
				return true;
			}
			if (deleteFileOnMismatch) {
				file.delete();
			}
		}
		return false;
	}

	/**
	 * @return the time as "m:ss", or "h:mm:ss" from one hour on
	 */
	public static String getTimeRemaining(long durationInMilliseconds) {
		long seconds = durationInMilliseconds / 1000;
		long hours = seconds / 3600;
		long minutes = seconds / 60 % 60;
		if (hours > 0) {
			return String.format("%d:%02d:%02d", hours, minutes, seconds % 60);
		}
		return String.format("%d:%02d", minutes, seconds % 60);
	}
}
