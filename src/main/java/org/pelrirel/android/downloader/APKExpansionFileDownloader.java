/*
 * Coordinates the checking and download of APK expansion files through the Play expansion
 * downloader library. The xAPKS table lists every expected file by main flag, version and byte
 * size. expansionFilesDelivered and validateXAPKZipFiles both check that table: the first checks
 * only name and size, while the second also compares each zip entry's CRC on a background thread.
 * downloadIfNeeded starts the library's service and tells the DownloadListener when a download is
 * required. The downloadService field is set only by onServiceConnected, and requestContinue does
 * nothing until that has run.
 */
package org.pelrirel.android.downloader;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Messenger;
import android.os.SystemClock;

import com.android.vending.expansion.zipfile.ZipResourceFile;
import com.google.android.vending.expansion.downloader.DownloadProgressInfo;
import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;
import com.google.android.vending.expansion.downloader.DownloaderServiceMarshaller;
import com.google.android.vending.expansion.downloader.Helpers;
import com.google.android.vending.expansion.downloader.IDownloaderService;
import com.google.android.vending.expansion.downloader.IStub;

import java.io.DataInputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.util.zip.CRC32;

import org.pelrirel.android.utils.LogUtils;

public class APKExpansionFileDownloader {
    private static final String TAG = LogUtils.makeLogTag("ApkExpansionFileDownloadService");
    /**
     * Held softly, so getContext can return null once the referent is collected.
     */
    private SoftReference<Context> contextRef;
    /**
     * Read after each chunk during validation; when true, the task stops and returns true without
     * checking the remaining entries.
     */
    private boolean cancelValidation;
    private IDownloaderService downloadService;
    private DownloadListener downloadListener;


    private void setContext(Context ctx) {
        this.contextRef = new SoftReference<>(ctx);
    }

    private Context getContext() {
        return this.contextRef.get();
    }

    /**
     * One expected expansion file: main or patch, its version code and its exact size in bytes.
     */
    private static class XAPKFile {
        public final boolean mIsMain;
        public final int mFileVersion;
        public final long mFileSize;

        XAPKFile(boolean isMain, int fileVersion, long fileSize) {
            mIsMain = isMain;
            mFileVersion = fileVersion;
            mFileSize = fileSize;
        }
    }

    /**
     * One main expansion file, version 1, whose size is compared by Helpers.doesFileExist.
     */
    private static final XAPKFile[] xAPKS = {
            new XAPKFile(true, 1, 83197535L)
    };

    public APKExpansionFileDownloader(Context context, DownloadListener downloadListener) {
        setContext(context);
        this.downloadListener = downloadListener;
    }

    /**
     * @param downloadClientStub object implementing the IStub interface
     * @param m                  - messenger for the downloadService
     */
    public void onServiceConnected(IStub downloadClientStub, Messenger m) {
        // Wraps the service's messenger in a proxy, then registers the client stub's messenger so
        // the service can send its updates back.
        downloadService = DownloaderServiceMarshaller.CreateProxy(m);
        downloadService.onClientUpdated(downloadClientStub.getMessenger());
    }

    /**
     * Returns false at the first file that is missing or has the wrong size; the final false
     * argument leaves a mismatched file in place.
     */
    public boolean expansionFilesDelivered() {
        Context context = getContext();

        for (XAPKFile xf : xAPKS) {
            String fileName = Helpers.getExpansionAPKFileName(context, xf.mIsMain, xf.mFileVersion);
            if (!Helpers.doesFileExist(context, fileName, xf.mFileSize, false)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Weight of the newest sample in the exponential moving average of verification speed.
     */
    private static final float SMOOTHING_FACTOR = 0.005f;

    /**
     * Go through each of the APK Expansion files defined in the
     * structure above and determine if the files are present
     * and match the required size, then check the CRC of every entry.
     */
    public void validateXAPKZipFiles() {
        // The AsyncTask runs the zip checks off the UI thread.
        AsyncTask<Object, DownloadProgressInfo, Boolean> validationTask = new AsyncTask<Object, DownloadProgressInfo, Boolean>() {
            @Override
            protected void onPreExecute() {
            }

            @Override
            protected Boolean doInBackground(Object... params) {
                Context context = getContext();

                for (XAPKFile xf : xAPKS) {
                    String fileName = Helpers.getExpansionAPKFileName(context, xf.mIsMain, xf.mFileVersion);
                    if (!Helpers.doesFileExist(context, fileName, xf.mFileSize, false)) {
                        return false;
                    }
                    // Turns the bare expansion file name into the full path under the app's
                    // expansion directory.
                    fileName = Helpers.generateSaveFileName(context, fileName);
                    ZipResourceFile zrf;
                    // A 256 KiB buffer that is reused for every entry of the file.
                    byte[] buf = new byte[1024 * 256];
                    try {
                        zrf = new ZipResourceFile(fileName);
                        ZipResourceFile.ZipEntryRO[] entries = zrf.getAllEntries();
                        /**
                         * First calculate the total compressed length
                         */
                        long totalCompressedLength = 0;
                        for (ZipResourceFile.ZipEntryRO entry : entries) {
                            totalCompressedLength += entry.mCompressedLength;
                        }
                        float averageVerifySpeed = 0;
                        long totalBytesRemaining = totalCompressedLength;
                        long timeRemaining;
                        /**
                         * Then calculate a CRC for every file in the
                         * Zip file, comparing it to what is stored in
                         * the Zip directory. Note that for compressed
                         * Zip files we must extract the contents to do this
                         * comparison.
                         */
                        for (ZipResourceFile.ZipEntryRO entry : entries) {
                            // Entries whose stored CRC is -1 are skipped.
                            if (-1 != entry.mCRC32) {
                                long length = entry.mUncompressedLength;
                                CRC32 crc = new CRC32();
                                DataInputStream dis = null;
                                try {
                                    dis = new DataInputStream(zrf.getInputStream(entry.mFileName));
                                    long timeCheckStart = SystemClock.uptimeMillis();
                                    while (length > 0) {
                                        // Reads at most one buffer at a time; a 600 KiB entry, for
                                        // example, is read as 256, 256 and 88 KiB.
                                        int seek = (int) (length > buf.length ? buf.length : length);
                                        dis.readFully(buf, 0, seek);
                                        crc.update(buf, 0, seek);
                                        length -= seek;
                                        long timeCheckEnd = SystemClock.uptimeMillis();
                                        long timePassed = timeCheckEnd - timeCheckStart;
                                        if (timePassed > 0) {
                                            // Speed in bytes per millisecond for this chunk.
                                            float currentSpeedSample = (float) seek / (float) timePassed;
                                            // The first sample seeds the average; after that, an
                                            // average of 100 with a sample of 200 gives 0.005*200
                                            // + 0.995*100 = 100.5.
                                            if (0 != averageVerifySpeed) {
                                                averageVerifySpeed =
                                                        SMOOTHING_FACTOR * currentSpeedSample
                                                                + (1 - SMOOTHING_FACTOR)
                                                                * averageVerifySpeed;
                                            } else {
                                                averageVerifySpeed = currentSpeedSample;
                                            }
                                            totalBytesRemaining -= seek;
                                            // Remaining bytes divided by bytes per millisecond
                                            // gives the time left in milliseconds.
                                            timeRemaining = (long) (totalBytesRemaining / averageVerifySpeed);
                                            this.publishProgress(
                                                    new DownloadProgressInfo(
                                                            totalCompressedLength,
                                                            totalCompressedLength
                                                                    - totalBytesRemaining,
                                                            timeRemaining,
                                                            averageVerifySpeed)
                                            );
                                        }
                                        // Resets the timer so the next sample measures only the
                                        // next read.
                                        timeCheckStart = timeCheckEnd;
                                        if (true == cancelValidation) {
                                            return true;
                                        }
                                    }
                                    // A single mismatched entry fails the whole validation.
                                    if (crc.getValue() != entry.mCRC32) {
                                        LogUtils.logE(TAG, "CRC does not match for entry: "
                                                + entry.mFileName);
                                        LogUtils.logE(TAG, "In file: "
                                                + entry.getZipFileName());
                                        return false;
                                    }
                                } finally {
                                    // Runs from the finally block, so the stream closes on every
                                    // exit, including the early returns for cancel and CRC
                                    // mismatch.
                                    if (dis != null) {
                                        dis.close();
                                    }
                                }
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // Any read or zip-parsing error counts as a failed validation.
                        return false;
                    }
                }
                return true;
            }

            @Override
            protected void onProgressUpdate(DownloadProgressInfo... values) {
            }

            @Override
            protected void onPostExecute(Boolean result) {
            }
        };
        // The parameter object is not used by doInBackground.
        validationTask.execute(new Object());
    }

    public void downloadIfNeeded() {
        try {
            // The context must be an Activity; any other type throws a ClassCastException, which
            // this catch does not handle.
            Activity activity = (Activity) getContext();
            Intent launchIntent = activity.getIntent();
            // Build PendingIntent used to open this activity from notifications
            Intent intentToLaunchThisActivityFromNotification =
                    new Intent(activity, activity.getClass());
            // NEW_TASK and CLEAR_TOP let a tap on the notification reuse a running instance of the
            // activity instead of stacking a new one.
            intentToLaunchThisActivityFromNotification.setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Copies the launch action and categories so the notification reopens the activity the
            // same way it was first started.
            intentToLaunchThisActivityFromNotification.setAction(launchIntent.getAction());
            if (launchIntent.getCategories() != null) {
                for (String category : launchIntent.getCategories()) {
                    intentToLaunchThisActivityFromNotification.addCategory(category);
                }
            }
            // FLAG_UPDATE_CURRENT keeps an existing PendingIntent for request code 0 but replaces
            // its extras.
            PendingIntent pendingIntent =
                    PendingIntent.getActivity(activity, 0,
                            intentToLaunchThisActivityFromNotification, PendingIntent.FLAG_UPDATE_CURRENT);
            int startResult =
                    DownloaderClientMarshaller.startDownloadServiceIfRequired(
                            activity, pendingIntent, APKExpansionFileDownloaderService.class);
            // Any result other than NO_DOWNLOAD_REQUIRED means the service was started, so the
            // listener is told a download is needed.
            if (startResult != DownloaderClientMarshaller.NO_DOWNLOAD_REQUIRED) {
                notifyDownloadNeeded();
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.logE(TAG, "Cannot find own package! MAYDAY!");
            e.printStackTrace();
        }
    }

    private void notifyDownloadNeeded() {
        if (null != downloadListener) {
            downloadListener.onDownloadNeeded();
        }
    }

    public interface DownloadListener {
        void onDownloadNeeded();
    }

    /**
     * Signal to the service that we want to continue a
     * download that did not complete. This is used both
     * to start a download and to resume a partially completed
     * download.
     */
    public void requestContinue(boolean isDownloadOverCellularPermitted) {
        // Nothing happens until onServiceConnected has set downloadService.
        if (downloadService != null) {
            if (isDownloadOverCellularPermitted) {
                // Flags are set before the continue request so the service applies the cellular
                // choice to this download.
                downloadService.setDownloadFlags(IDownloaderService.FLAGS_DOWNLOAD_OVER_CELLULAR);
            } else {
                downloadService.setDownloadFlags(0);
            }
            downloadService.requestContinueDownload();
        }
    }
}
