/*
 * Small replacement written for this project, not the original expansion zip library (which no
 * registry serves). Only the members this project calls; the reading is done by java.util.zip.
 */
package com.android.vending.expansion.zipfile;

import java.io.IOException;
import java.io.InputStream;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Read-only view of one expansion zip, or of a main zip with a patch zip over it: an entry in the
 * patch replaces the main zip's entry of the same name.
 */
public class ZipResourceFile {

	/**
	 * One entry of the zip, with the values of its central directory record.
	 */
	public static final class ZipEntryRO {
		public final String mFileName;
		/** -1 when the zip does not record it. */
		public final long mCRC32;
		public final long mCompressedLength;
		public final long mUncompressedLength;
		private final String zipFileName;
		private final ZipFile zipFile;
		private final ZipEntry zipEntry;

		ZipEntryRO(String zipFileName, ZipFile zipFile, ZipEntry zipEntry) {
			this.zipFileName = zipFileName;
			this.zipFile = zipFile;
			this.zipEntry = zipEntry;
			mFileName = zipEntry.getName();
			mCRC32 = zipEntry.getCrc();
			mCompressedLength = zipEntry.getCompressedSize();
			mUncompressedLength = zipEntry.getSize();
		}

		/**
		 * @return the path of the zip file that holds this entry
		 */
		public String getZipFileName() {
			return zipFileName;
		}
	}

	private final Map<String, ZipEntryRO> entries = new LinkedHashMap<>();

	public ZipResourceFile(String zipFileName) throws IOException {
		addPatchFile(zipFileName);
	}

	/**
	 * Adds the entries of another zip, replacing those of the same name.
	 */
	void addPatchFile(String zipFileName) throws IOException {
		ZipFile zipFile = new ZipFile(zipFileName);
		Enumeration<? extends ZipEntry> zipEntries = zipFile.entries();
		while (zipEntries.hasMoreElements()) {
			ZipEntryRO entry = new ZipEntryRO(zipFileName, zipFile, zipEntries.nextElement());
			entries.put(entry.mFileName, entry);
		}
	}

	public ZipEntryRO[] getAllEntries() {
		return entries.values().toArray(new ZipEntryRO[0]);
	}

	/**
	 * @param assetPath the entry's name in the zip, e.g. "assets/village/..."
	 * @return a new stream of the entry's uncompressed content, or null when there is no such entry
	 */
	public InputStream getInputStream(String assetPath) throws IOException {
		ZipEntryRO entry = entries.get(assetPath);
		if (entry == null) {
			return null;
		}
		return entry.zipFile.getInputStream(entry.zipEntry);
	}
}
