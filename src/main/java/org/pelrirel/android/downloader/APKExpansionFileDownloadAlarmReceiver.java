/*
 * Passes alarm broadcasts to the expansion downloader library, which starts
 * APKExpansionFileDownloaderService only if a download still needs to run.
 */
package org.pelrirel.android.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.google.android.vending.expansion.downloader.DownloaderClientMarshaller;

/**
 * Starts the APKExpansionFileDownloaderService when needed
 * (for download continuation)
 */
public class APKExpansionFileDownloadAlarmReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            DownloaderClientMarshaller.startDownloadServiceIfRequired(context, intent, APKExpansionFileDownloaderService.class);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing own package is only printed, so the broadcast ends without starting the
            // service.
            e.printStackTrace();
        }
    }
}
