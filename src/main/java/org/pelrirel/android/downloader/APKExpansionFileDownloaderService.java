/*
 * Subclasses the library's DownloaderService to supply its licensing public key, its salt and the
 * class name of the alarm receiver the library uses to restart the service.
 */
package org.pelrirel.android.downloader;

import com.google.android.vending.expansion.downloader.impl.DownloaderService;

public class APKExpansionFileDownloaderService extends DownloaderService {

    private static final String PUBLIC_KEY = "YOUR_BASE64_PUBLIC_KEY";
    private static final byte[] SALT = new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public String getPublicKey() {
        return PUBLIC_KEY;
    }

    @Override
    public byte[] getSALT() {
        return SALT;
    }

    @Override
    public String getAlarmReceiverClassName() {
        // Names APKExpansionFileDownloadAlarmReceiver, whose onReceive calls
        // startDownloadServiceIfRequired with this service class.
        return APKExpansionFileDownloadAlarmReceiver.class.getName();
    }
}
