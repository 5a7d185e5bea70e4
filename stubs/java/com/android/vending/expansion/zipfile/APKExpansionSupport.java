/*
 * Small replacement written for this project, not the original expansion zip library (which no
 * registry serves). Only the members this project calls.
 */
package com.android.vending.expansion.zipfile;

import android.content.Context;

import com.google.android.vending.expansion.downloader.Helpers;

import java.io.File;
import java.io.IOException;

/**
 * Opens the app's expansion files from the expansion folder on shared storage.
 */
public class APKExpansionSupport {

	private APKExpansionSupport() {
	}

	/**
	 * @param mainVersion  version code in the main file's name
	 * @param patchVersion version code in the patch file's name; 0 for none. A patch file that is
	 *                     not there is left out.
	 * @return the main file's entries, with the patch file's over them
	 * @throws IOException when the main file is missing or cannot be read as a zip
	 */
	public static ZipResourceFile getAPKExpansionZipFile(Context ctx, int mainVersion,
			int patchVersion) throws IOException {
		ZipResourceFile zipFile = new ZipResourceFile(Helpers.generateSaveFileName(ctx,
				Helpers.getExpansionAPKFileName(ctx, true, mainVersion)));
		if (patchVersion > 0) {
			String patchPath = Helpers.generateSaveFileName(ctx,
					Helpers.getExpansionAPKFileName(ctx, false, patchVersion));
			if (new File(patchPath).exists()) {
				zipFile.addPatchFile(patchPath);
			}
		}
		return zipFile;
	}
}
