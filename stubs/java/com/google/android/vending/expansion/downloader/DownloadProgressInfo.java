/*
 * Stand-in written for this project, not the original Google Play expansion-file downloader
 * library (which no registry serves). Only the members this project calls.
 */
package com.google.android.vending.expansion.downloader;

/**
 * Snapshot of a download's or a validation's progress. Sizes are in bytes, the time in
 * milliseconds. The speed (bytes per millisecond) is not kept: nothing reads it.
 */
public class DownloadProgressInfo {
	public long mOverallTotal;
	public long mOverallProgress;
	public long mTimeRemaining;

	public DownloadProgressInfo(long overallTotal, long overallProgress, long timeRemaining,
			float currentSpeed) {
		mOverallTotal = overallTotal;
		mOverallProgress = overallProgress;
		mTimeRemaining = timeRemaining;
	}
}
